/*
 * Runs the category screen's two requests against a CategoryDataSource and reports the outcome
 * through CategoryView. Each request subscribes on the io scheduler and observes on the Android
 * main thread, so every view callback runs on the UI thread. Each subscription is recorded in one
 * CompositeDisposable, which dispose clears when the view is destroyed.
 */
package co.brivedex.artine.features.fragments.category;

import android.util.Log;

import co.brivedex.artine.common.base.BaseObserver;
import co.brivedex.artine.data.slider.SliderResponse;
import co.brivedex.artine.models.BaseModel.CategoryResponse;
import co.brivedex.artine.models.category.CategoryRequest;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CategoryPresenterImpl implements CategoryPresenter {
    private final CategoryView view;
    private final CategoryDataSource dataSource;
    private final CompositeDisposable disposables;

    public CategoryPresenterImpl(CategoryView view, CategoryDataSource dataSource) {

        this.view = view;
        this.dataSource = dataSource;
        disposables = new CompositeDisposable();
        // The presenter registers itself on the view, so callers need not call setPresenter.
        this.view.setPresenter(this);
    }


    @Override
    public void loadGroups(CategoryRequest categoryRequest) {
        dataSource.getCategoryGroups(categoryRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CategoryResponse>() {
                    @Override
                    protected void onRequestEnd() {
                        // Hides the spinner that onRequestStart showed.
                        view.hideLoading();
                    }

                    @Override
                    protected void onResult(CategoryResponse response) {
                        // A success flag of exactly 1 shows the data, and any other value shows
                        // the server's user message. The + "" turns a null message into the text
                        // "null" rather than passing null.
                        if (response.getSuccess() == 1)
                            view.showCategories(response);
                        else
                            view.showMessage(response.getUser_message() + "");
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        // Logs only the exception message, under the tag onError.
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onRequestStart() {
                        view.showLoading();
                    }

                    // Records this request's Disposable in disposables so dispose can cancel it.
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    @Override
    public void getSlider() {
        dataSource.getSliders()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SliderResponse>() {
                    // The slider load leaves its start and end callbacks empty, so it never shows
                    // or hides the spinner.
                    @Override
                    protected void onRequestEnd() {

                    }

                    @Override
                    protected void onResult(SliderResponse response) {
                        // Uses the same success rule as loadGroups. A failure here also goes to
                        // showServerError, which stops the spinner.
                        if (response.getSuccess() == 1)
                            view.showSliders(response);
                        else
                            view.showMessage(response.getUser_message() + "");
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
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


    @Override
    public void onStart() {

    }


    /**
     * clear disposes every pending request but keeps the container open. Later loadGroups or
     * getSlider calls are still tracked and cancellable.
     */
    @Override
    public void dispose() {
        disposables.clear();
    }
}
