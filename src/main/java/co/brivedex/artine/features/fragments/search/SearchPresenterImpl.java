/*
 * Runs category searches for a SearchView. Each request runs on the IO scheduler, and its result
 * comes back on the main thread to update the loading state, results or messages. Every
 * subscription is added to one CompositeDisposable that dispose clears. A success flag of 1 shows
 * the results. Any other flag shows the server's message, and a thrown error shows a generic error
 * and is logged.
 */
package co.brivedex.artine.features.fragments.search;

import android.util.Log;

import co.brivedex.artine.models.category.Category;
import co.brivedex.artine.models.category.CategoryRequest;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import co.brivedex.artine.common.base.BaseObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SearchPresenterImpl implements SearchPresenter {
    private final SearchView view;
    private final CategoryDataSource repository;
    private final CompositeDisposable disposables;

    public SearchPresenterImpl(SearchView view, CategoryDataSource repository) {
        this.view = view;
        this.repository = repository;
        disposables = new CompositeDisposable();
        view.setPresenter(this);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void search(CategoryRequest categoryRequest) {
        // Each call starts an independent request. Earlier ones keep running, and each one
        // delivers its own result when it arrives.
        repository.search(categoryRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Category>() {
                    @Override
                    protected void onRequestEnd() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onRequestStart() {
                        view.showLoading();
                    }

                    @Override
                    protected void onResult(Category category) {
                        // Only a flag of exactly 1 counts as success. For any other value, a null
                        // message is shown as "null".
                        if (category.getSuccess() == 1)
                            view.showResults(category);
                        else
                            view.showMessage("" + category.getUser_message());
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });

    }


    @Override
    public void dispose() {
        // Disposes every tracked search but keeps the container usable, so later searches still
        // work.
        disposables.clear();
    }


}
