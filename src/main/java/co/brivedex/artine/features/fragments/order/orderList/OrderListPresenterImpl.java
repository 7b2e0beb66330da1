/*
 * Runs the list screen's three network loads. Each subscribes on the io scheduler, delivers on the
 * Android main thread and routes the outcome to the view. Every load uses a BaseObserver: request
 * start and end map to a spinner, a success value of 1 to the show or append callback, any other
 * value to showError with the server's user message, and a thrown error to showServerError. Every
 * subscription goes into a single CompositeDisposable, which dispose clears.
 */
package co.brivedex.artine.features.fragments.order.orderList;

import android.util.Log;

import co.brivedex.artine.common.base.BaseObserver;
import co.brivedex.artine.models.BaseModel.OrderBase;
import co.brivedex.artine.models.BaseModel.Statuses;
import co.brivedex.artine.models.order.OrderRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OrderListPresenterImpl implements OrderListPresenter {
    private final OrderListView view;
    private final OrderListRepository repository;
    /**
     * Collects every request's Disposable so dispose can cancel all in-flight loads together.
     */
    private final CompositeDisposable disposables;

    public OrderListPresenterImpl(OrderListView view, OrderListRepository repository) {
        this.view = view;
        this.repository = repository;
        this.disposables = new CompositeDisposable();

        // Registers itself with the view, so the view's presenter field points here with no extra
        // wiring.
        this.view.setPresenter(this);
    }

    @Override
    public void loadStatuses() {

        repository.getStatuses()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Statuses>() {
                               @Override
                               protected void onRequestEnd() {
                                   view.hideRefresh();
                               }

                               @Override
                               protected void onResult(Statuses statuses) {
                                   // Only 1 counts as success. The concatenation turns a null user
                                   // message into the text "null" rather than failing.
                                   if (statuses.getSuccess() == 1) {

                                       view.showStatuses(statuses);
                                   } else
                                       view.showError("" + statuses.getUser_message());

                               }

                               @Override
                               protected void onFailure(Throwable e) {
                                   view.showServerError();
                                   Log.d("onError", ": " + e.getMessage());
                               }

                               @Override
                               protected void onRequestStart() {
                                   view.showRefresh();
                               }

                               @Override
                               public void onSubscribe(Disposable d) {
                                   // Tracking the subscription lets dispose cancel this request if
                                   // the view is destroyed before it finishes.
                                   disposables.add(d);
                               }
                           }

                );

    }

    @Override
    public void loadOrders(OrderRequest orderRequest) {
        repository.getOrderList(orderRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderBase>() {
                               @Override
                               protected void onRequestEnd() {
                                   view.hideRefresh();
                               }

                               @Override
                               protected void onResult(OrderBase orderBase) {
                                   // Same success rule as loadStatuses; a good first page replaces
                                   // the list through showOrders.
                                   if (orderBase.getSuccess() == 1) {

                                       view.showOrders(orderBase);
                                   } else
                                       view.showError("" + orderBase.getUser_message());

                               }

                               @Override
                               protected void onFailure(Throwable e) {
                                   view.showServerError();
                                   Log.d("onError", ": " + e.getMessage());
                               }

                               @Override
                               protected void onRequestStart() {
                                   view.showRefresh();
                               }

                               @Override
                               public void onSubscribe(Disposable d) {
                                   disposables.add(d);
                               }
                           }

                );
    }

    /**
     * No work on start; loads are started by the view.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void loadMoreOrders(OrderRequest orderRequest) {
        // Differs from loadOrders only in its spinner and its result callback. hideLoadingMore
        // here resets the fragment's isLoading flag, which allows the next page request.
        repository.getOrderListMore(orderRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderBase>() {
                               @Override
                               protected void onRequestEnd() {
                                   view.hideLoadingMore();
                               }

                               @Override
                               protected void onResult(OrderBase orderBase) {
                                   if (orderBase.getSuccess() == 1) {

                                       view.appendOrders(orderBase);
                                   } else
                                       view.showError("" + orderBase.getUser_message());

                               }

                               @Override
                               protected void onFailure(Throwable e) {
                                   view.showServerError();
                                   Log.d("onError", ": " + e.getMessage());
                               }

                               @Override
                               protected void onRequestStart() {
                                   view.showLoadingMore();
                               }

                               @Override
                               public void onSubscribe(Disposable d) {
                                   disposables.add(d);
                               }
                           }

                );
    }

    @Override
    public void dispose() {
        // clear disposes the current subscriptions but, unlike dispose, leaves the container
        // usable, so any later load is still tracked.
        disposables.clear();
    }
}
