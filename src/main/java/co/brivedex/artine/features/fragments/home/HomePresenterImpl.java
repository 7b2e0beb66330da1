/*
 * Runs the home loads for a HomeView. Each load subscribes to a data-source Observable on the io
 * scheduler, delivers on the Android main thread and handles events in a BaseObserver. A response
 * whose success value is 1 goes to the matching view method; any other response shows the server's
 * user message, and a failure calls showError and logs. Every subscription goes into one
 * CompositeDisposable, which dispose clears. The constructor registers this presenter with the
 * view, so the view can call loads as soon as construction ends.
 */
package co.brivedex.artine.features.fragments.home;

import android.util.Log;

import co.brivedex.artine.common.base.BaseObserver;
import co.brivedex.artine.data.slider.SliderResponse;
import co.brivedex.artine.models.category.Category;
import co.brivedex.artine.models.category.CategoryRequest;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class HomePresenterImpl implements HomePresenter {


    private final HomeDataSource dataSource;

    private final HomeView view;

    /**
     * Holds every load's subscription so that dispose can cancel them all at once.
     */
    private final CompositeDisposable disposables;


    public HomePresenterImpl(HomeView view,
                             HomeDataSource dataSource) {
        this.view = view;
        this.dataSource = dataSource;

        disposables = new CompositeDisposable();
        // The view receives this presenter during construction, before any load can run.
        this.view.setPresenter(this);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void dispose() {
        // clear disposes the current subscriptions but keeps the container usable, so loads
        // started after dispose are still tracked.
        disposables.clear();

    }



    @Override
    public void loadSpecialSell(CategoryRequest categoryRequest) {
        // Specials use the product-group search. The special filter travels inside the request
        // itself.
        dataSource.searchProductGroup(categoryRequest).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Category>() {
                    @Override
                    protected void onRequestEnd() {
                        // The three product loads share the view's single spinner: each load turns
                        // it on at request start and off at request end.
                        view.hideLoading();
                    }

                    @Override
                    protected void onResult(Category response) {
                        // Only a success value of 1 renders the row. Any other value, for example
                        // 0, shows the user message, and because of the string concatenation a
                        // null message appears as the text "null".
                        if (response.getSuccess() == 1) {

                            view.showSpecialSell(response);

                        } else {
                            view.showMessage("" + response.getUser_message());
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        // The failure is logged under the tag "onError" with its message.
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onRequestStart() {
                        view.showLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Each disposable is added when the subscription starts, so dispose can
                        // cancel requests that are still in flight.
                        disposables.add(disposable);
                    }
                });
    }

    @Override
    public void loadNewSell(CategoryRequest categoryRequest) {
        dataSource.searchProductGroup(categoryRequest).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Category>() {
                    @Override
                    protected void onRequestEnd() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onResult(Category response) {
                        if (response.getSuccess() == 1) {
                            view.showNewSell(response);

                        } else {
                            view.showMessage("" + response.getUser_message());
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onRequestStart() {
                        view.showLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });

    }

    @Override
    public void loadTopSell(CategoryRequest categoryGroupWithIdsRequest) {
        // Top sellers go through searchTopSellGroup. The sort key set in the request is what
        // separates them from the other rows.
        dataSource.searchTopSellGroup(categoryGroupWithIdsRequest).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Category>() {
                    @Override
                    protected void onRequestEnd() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onResult(Category response) {
                        if (response.getSuccess() == 1) {
                            view.showTopSell(response);
                        } else {
                            view.showMessage("" + response.getUser_message());
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onRequestStart() {
                        view.showLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    @Override
    public void getSlider() {

        dataSource.fetchSliders().
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SliderResponse>() {
                    // The slider hooks are left empty, so a slider load never turns the spinner on
                    // or off. A failure still stops it through showError.
                    @Override
                    protected void onRequestEnd() {
                    }

                    @Override
                    protected void onResult(SliderResponse response) {
                        if (response.getSuccess() == 1) {
                            view.showSliders(response);
                        } else {
                            view.showMessage("" + response.getUser_message());
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }
}
