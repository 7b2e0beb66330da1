/*
 * Holds the answer to placing an order and to viewing one: results pairs the Order with its
 * FactorDetails invoice totals. Order reuses OrderStatus, AddressBase and Products, so one order's
 * lines carry the same name, price and count fields as cart products. Money stays in decimal
 * strings, as in the other shop models, so totals must be parsed before any arithmetic.
 */
package co.brivedex.artine.models.order;

import co.brivedex.artine.models.BaseModel.BaseResponse;
import co.brivedex.artine.models.BaseModel.AddressBase;
import co.brivedex.artine.models.BaseModel.OrderStatus;
import co.brivedex.artine.models.BaseModel.Products;
import java.util.List;

/**
 * Answer of shop/orders/create and shop/orders/{id}/view: the order and its invoice totals.
 */
public class OrderCreate extends BaseResponse {
    private Results results;

    public Results getResults() {
        return results;
    }

    public static class Results {
        private Order order;
        private FactorDetails factor_details;

        public Order getOrder() {
            return order;
        }

        public FactorDetails getFactor_details() {
            return factor_details;
        }
    }

    /**
     * Keeps three separate notes, description, market_description and manager_description; each
     * getter returns only its own field, and none falls back to another when empty.
     */
    public static class Order {
        private int id;
        private String tracking_code;
        private String created_at;
        private OrderStatus status;
        private AddressBase address;
        private String description;
        private String market_description;
        private String manager_description;
        /**
         * The ordered lines reuse Products, so each line carries its own full_price and count.
         */
        private List<Products> order_detail;

        public int getId() {
            return id;
        }

        public String getTracking_code() {
            return tracking_code;
        }

        public String getCreated_at() {
            return created_at;
        }

        public OrderStatus getStatus() {
            return status;
        }

        public AddressBase getAddress() {
            return address;
        }

        public String getDescription() {
            return description;
        }

        public String getMarket_description() {
            return market_description;
        }

        public String getManager_description() {
            return manager_description;
        }

        public List<Products> getOrder_detail() {
            return order_detail;
        }
    }

    /**
     * Invoice totals: total_count is an int, while total_discount and payable_price are strings
     * that must be parsed before they are compared or summed.
     */
    public static class FactorDetails {
        private int total_count;
        private String total_discount;
        private String payable_price;

        public int getTotal_count() {
            return total_count;
        }

        public String getTotal_discount() {
            return total_discount;
        }

        public String getPayable_price() {
            return payable_price;
        }
    }
}
