/*
 * Serves as the body of two endpoints: each constructor fills only the fields of one use and
 * leaves the others at null or 0. The first builds an order to place; the other two build filters
 * for the order list, with or without a page number.
 */
package co.brivedex.artine.models.order;

import co.brivedex.artine.models.BaseModel.Filters;
import java.util.List;

/**
 * Body of shop/orders/create (items, description, market, address, payment and send type) and of
 * shop/orders/list (page and filters; an order_statuses id of 0 asks for every status).
 */
public class OrderRequest {
    private List<OrderItem> items;
    private String description;
    private int market_id;
    private int address_id;
    private int payment_type;
    private int send_type;
    private int page;
    private Filters markets;
    private Filters order_statuses;
    private Filters payment_types;

    public OrderRequest(List<OrderItem> items, String description, int market_id, int address_id, int payment_type, int send_type) {
        this.items = items;
        this.description = description;
        this.market_id = market_id;
        this.address_id = address_id;
        this.payment_type = payment_type;
        this.send_type = send_type;
    }

    /**
     * Asks for one page of the list: page is the page number, and each Filters narrows the list by
     * market, status or payment type; for example, an order_statuses filter holding id 0 asks for
     * every status.
     */
    public OrderRequest(int page, Filters markets, Filters order_statuses, Filters payment_types) {
        this.page = page;
        this.markets = markets;
        this.order_statuses = order_statuses;
        this.payment_types = payment_types;
    }

    /**
     * Takes the same filters without a page, so page stays 0.
     */
    public OrderRequest(Filters markets, Filters order_statuses, Filters payment_types) {
        this.markets = markets;
        this.order_statuses = order_statuses;
        this.payment_types = payment_types;
    }

    /**
     * Describes one ordered line: the product id and how many of it to order.
     */
    public static class OrderItem {
        private int product_id;
        private int count;

        public OrderItem(int product_id, int count) {
            this.product_id = product_id;
            this.count = count;
        }
    }
}
