/*
 * Holds one page of the order list: orders holds that page's rows and paginate.last_page gives the
 * number of the last page a request may ask for.
 */
package co.brivedex.artine.models.BaseModel;

import java.util.List;

/**
 * Answer of shop/orders/list: one page of orders.
 */
public class OrderBase extends BaseResponse {
    private Results results;

    public Results getResults() {
        return results;
    }

    public static class Results {
        private List<OrderList> orders;
        private Paginate paginate;

        public List<OrderList> getOrders() {
            return orders;
        }

        public Paginate getPaginate() {
            return paginate;
        }
    }
}
