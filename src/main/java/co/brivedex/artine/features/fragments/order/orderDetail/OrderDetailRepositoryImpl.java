/*
 * Process-wide singleton that passes each order-detail request straight to the API client it was
 * first given.
 */
package co.brivedex.artine.features.fragments.order.orderDetail;

import co.brivedex.artine.Injection.ApiInterface;
import co.brivedex.artine.models.order.OrderCreate;

import io.reactivex.Observable;

public class OrderDetailRepositoryImpl implements OrderDetailRepository {

    private static OrderDetailRepositoryImpl instance;
    private static ApiInterface apiInterface;

    private OrderDetailRepositoryImpl() {
    }

    public static OrderDetailRepositoryImpl getInstance(ApiInterface apiInterface) {
        // Only the first call stores its ApiInterface, in a static field. Later calls return the
        // same instance and ignore their argument.
        if (instance == null) {
            OrderDetailRepositoryImpl.apiInterface = apiInterface;
            instance = new OrderDetailRepositoryImpl();
        }
        return instance;
    }

    @Override
    public Observable<OrderCreate> getOrderDetail(int order_id) {
        return apiInterface.getOrderDetail(order_id);
    }
}
