package co.brivedex.artine.features.fragments.order.orderDetail;

import co.brivedex.artine.models.order.OrderCreate;

import h.b.l_2;

public interface OrderDetailRepository {

    /**
     * Fetches one order by id. The fragment passes 0 when it was given no id.
     */
    l_2<OrderCreate> getOrderDetail(int order_id);

}
