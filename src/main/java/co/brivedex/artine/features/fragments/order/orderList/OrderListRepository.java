/*
 * Data-source contract for the order list: statuses plus two order-list queries. Each is returned
 * as an Observable that the presenter schedules and subscribes to.
 */
package co.brivedex.artine.features.fragments.order.orderList;

import co.brivedex.artine.models.BaseModel.OrderBase;
import co.brivedex.artine.models.BaseModel.Statuses;
import co.brivedex.artine.models.order.OrderRequest;

import io.reactivex.Observable;

public interface OrderListRepository {

     Observable<Statuses> getStatuses();

     Observable<OrderBase> getOrderList(OrderRequest orderRequest);

     Observable<OrderBase> getOrderListMore(OrderRequest orderRequest);

}
