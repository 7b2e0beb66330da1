/*
 * Source of one order's details as an Observable, keyed by order id. OrderDetailRepositoryImpl
 * fetches it from the API client.
 */
package co.brivedex.artine.features.fragments.order.orderDetail;

import co.brivedex.artine.models.order.OrderCreate;

import io.reactivex.Observable;

public interface OrderDetailRepository {

    Observable<OrderCreate> getOrderDetail(int order_id);

}
