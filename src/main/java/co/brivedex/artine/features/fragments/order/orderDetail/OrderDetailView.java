/*
 * What OrderDetailFragment shows for an order fetch: a loading layer turned on and off, the order
 * itself, or a message or server error.
 */
package co.brivedex.artine.features.fragments.order.orderDetail;

import co.brivedex.artine.common.mvp.BaseView;
import co.brivedex.artine.models.order.OrderCreate;

public interface OrderDetailView extends BaseView<OrderDetailPresenter> {
    void showServerError();

    void showMessage(String msg);

    void showOrderDetail(OrderCreate orderCreate);

    /*loading*/

    void hideLoading();

    void showLoading();

}
