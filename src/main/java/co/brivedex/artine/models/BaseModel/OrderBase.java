package co.brivedex.artine.models.BaseModel;

import java.util.List;

/**
 * Answer of shop/orders/list: one page of orders.
 */
public class OrderBase {
    private int success;
    private String user_message;
    private Results results;

    public int getSuccess() {
        return success;
    }

    public String getUser_message() {
        return user_message;
    }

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
