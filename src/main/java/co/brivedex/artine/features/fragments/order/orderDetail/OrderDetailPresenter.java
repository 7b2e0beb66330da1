/*
 * Adds loadOrderDetail to the base presenter contract. It takes the id of the order to show.
 */
package co.brivedex.artine.features.fragments.order.orderDetail;

import co.brivedex.artine.common.mvp.BasePresenter;

public interface OrderDetailPresenter extends BasePresenter {
    void loadOrderDetail(int order_id);
}
