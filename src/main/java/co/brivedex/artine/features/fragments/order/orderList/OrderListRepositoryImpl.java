/*
 * Process-wide singleton that forwards each repository call directly to the injected ApiInterface,
 * with no caching or mapping. Status and order requests are not changed on the way.
 */
package co.brivedex.artine.features.fragments.order.orderList;

import co.brivedex.artine.Injection.ApiInterface;
import co.brivedex.artine.models.BaseModel.OrderBase;
import co.brivedex.artine.models.BaseModel.Statuses;
import co.brivedex.artine.models.order.OrderRequest;

import io.reactivex.Observable;

public class OrderListRepositoryImpl implements OrderListRepository {


    private static OrderListRepositoryImpl instance;
    private static ApiInterface apiService;

    public static OrderListRepositoryImpl getInstance(ApiInterface apiInterface) {

        // Only the first call stores its ApiInterface; later arguments are ignored and the same
        // instance is returned.
        if (instance == null) {
            apiService = apiInterface;
            instance = new OrderListRepositoryImpl();
        }

        return instance;
    }

    private OrderListRepositoryImpl() {
    }

    @Override
    public Observable<Statuses> getStatuses() {
        return apiService.getStatuses();
    }

    @Override
    public Observable<OrderBase> getOrderList(OrderRequest orderRequest) {
        return apiService.getOrderList(orderRequest);
    }

    @Override
    public Observable<OrderBase> getOrderListMore(OrderRequest orderRequest) {
        // Calls the same endpoint as getOrderList; the page number inside the request is what sets
        // a later page apart.
        return apiService.getOrderList(orderRequest);

    }
}
