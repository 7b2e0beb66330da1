/*
 * Callbacks the presenter uses to drive the order list screen: spinners for refresh and load-more,
 * showing or appending a page of orders, listing the statuses, and showing errors.
 */
package co.brivedex.artine.features.fragments.order.orderList;

import co.brivedex.artine.common.mvp.BaseView;
import co.brivedex.artine.models.BaseModel.OrderBase;
import co.brivedex.artine.models.BaseModel.Statuses;

public interface OrderListView extends BaseView<OrderListPresenter> {


    void showOrders(OrderBase orderBase);

    void showError(String message);

    void hideRefresh();

    void appendOrders(OrderBase orderBase);


    void showRefresh();


    void showLoadingMore();

    void hideLoadingMore();

    void showServerError();

    void showStatuses(Statuses statuses);
}
