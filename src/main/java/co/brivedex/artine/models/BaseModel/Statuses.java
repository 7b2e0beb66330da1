package co.brivedex.artine.models.BaseModel;

import java.util.List;

/**
 * Answer of shop/orders/statuses.
 */
public class Statuses {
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
        private List<OrderStatus> order_statuses;

        public List<OrderStatus> getOrder_statuses() {
            return order_statuses;
        }
    }
}
