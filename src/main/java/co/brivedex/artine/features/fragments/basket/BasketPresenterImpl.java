/*
 * Sends the basket's id and count list to the data source off the main thread and routes the
 * outcome back to BasketView. A successful cart is shown, a refused one shows the server's message
 * and a failure shows a generic error, while the refresh spinner follows the request. Every
 * subscription goes into one composite so the view can cancel them all together.
 */
package co.brivedex.artine.features.fragments.basket;

import android.util.Log;

import co.brivedex.artine.common.base.BaseObserver;
import co.brivedex.artine.models.BaseModel.Cart;
import co.brivedex.artine.models.product.CartRequest;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class BasketPresenterImpl implements BasketPresenter {

    private final BasketView view;
    private final CartDataSource repository;
    /**
     * Holds every request's subscription so that dispose, when the view is destroyed, can dispose
     * of them all at once.
     */
    private final CompositeDisposable disposables;

    public BasketPresenterImpl(BasketView view, CartDataSource repository) {

        this.view = view;
        this.repository = repository;
        disposables = new CompositeDisposable();
        // Registers itself with the view during construction, so the view's presenter points here
        // before any request is made.
        this.view.setPresenter(this);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void dispose() {
        // clear disposes the current subscriptions but keeps the composite usable, so later
        // requests still work after the view is recreated.
        disposables.clear();
    }

    @Override
    public void requestCart(CartRequest request) {

        // The request runs on the io scheduler, and results are delivered on the Android main
        // thread, where the view is touched.
        repository.fetchCart(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Cart>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    protected void onResult(Cart cartData) {
                        // Only a success value of 1 counts; any other value shows user_message,
                        // and the string concatenation turns a null message into the text null.
                        if (cartData.getSuccess() == 1) {
                            view.showCart(cartData);
                        } else {
                            view.showMessage("" + cartData.getUser_message());
                        }
                    }

                    @Override
                    protected void onRequestEnd() {
                        view.hideRefresh();
                    }

                    @Override
                    protected void onRequestStart() {
                        view.showRefresh();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }
                });


    }

}
