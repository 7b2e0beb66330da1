/*
 * Contract the fragment calls to load the status filters, a first page of orders, and further
 * pages for endless scrolling.
 */
package co.brivedex.artine.features.fragments.order.orderList;

import co.brivedex.artine.common.mvp.BasePresenter;
import co.brivedex.artine.models.order.OrderRequest;

public interface OrderListPresenter extends BasePresenter {

    void loadStatuses();

    void loadOrders(OrderRequest orderRequest);

    void loadMoreOrders(OrderRequest orderRequest);
}
