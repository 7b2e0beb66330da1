/*
 * Loads one order for the order detail screen: loadOrderDetail asks the repository for it, runs
 * the request on an I/O thread and hands every result to OrderDetailView on the main thread. Each
 * subscription goes into one CompositeDisposable, so dispose can cancel requests that are still
 * running. The constructor registers this presenter with its view.
 */
package co.brivedex.artine.features.fragments.order.orderDetail;

import android.util.Log;

import co.brivedex.artine.common.base.BaseObserver;
import co.brivedex.artine.models.order.OrderCreate;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OrderDetailPresenterImpl implements OrderDetailPresenter {
    private final OrderDetailView view;
    private final OrderDetailRepository repository;
    /**
     * Shared by every loadOrderDetail call; clearing it cancels all requests still in flight.
     */
    private final CompositeDisposable disposables;

    public OrderDetailPresenterImpl(OrderDetailView view, OrderDetailRepository repository) {
        this.view = view;
        this.repository = repository;
        this.disposables = new CompositeDisposable();

        // Gives the view its presenter as soon as it exists.
        this.view.setPresenter(this);
    }

    @Override
    public void loadOrderDetail(int orderId) {
        // The request runs on the I/O scheduler and the callbacks on the main thread, where the
        // view's widgets may be touched.
        repository.getOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderCreate>() {
                               @Override
                               protected void onRequestEnd() {
                                   view.hideLoading();
                               }

                               @Override
                               protected void onResult(OrderCreate orderCreate) {
                                   // A success of 1 shows the order; any other value, such as 0,
                                   // shows the server's user_message, turned into a String by the
                                   // concatenation.
                                   if (orderCreate.getSuccess() == 1) {
                                       view.showOrderDetail(orderCreate);
                                   } else
                                       view.showMessage("" + orderCreate.getUser_message());

                               }

                               @Override
                               protected void onFailure(Throwable e) {
                                   // Errors from the request, such as a failed connection, come
                                   // here instead of onResult.
                                   view.showServerError();
                                   Log.d("onError", ": " + e.getMessage());}

                               @Override
                               protected void onRequestStart() {
                                   view.showLoading();
                               }

                               @Override
                               public void onSubscribe(Disposable d) {
                                   // Tracked so dispose can cancel it; a response that arrived
                                   // after that would otherwise still reach the view.
                                   disposables.add(d);
                               }
                           }

                );
    }

    @Override
    public void onStart() {

    }

    @Override
    public void dispose() {
        // clear cancels the tracked requests but keeps the container usable, so a later
        // loadOrderDetail is still tracked.
        disposables.clear();

    }
}
