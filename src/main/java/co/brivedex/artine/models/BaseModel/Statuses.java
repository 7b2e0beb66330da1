/*
 * Holds the list of order statuses; their ids are the kind an OrderRequest order_statuses filter
 * carries, where 0 asks for every status.
 */
package co.brivedex.artine.models.BaseModel;

import java.util.List;

/**
 * Answer of shop/orders/statuses.
 */
public class Statuses extends BaseResponse {
    private Results results;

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
