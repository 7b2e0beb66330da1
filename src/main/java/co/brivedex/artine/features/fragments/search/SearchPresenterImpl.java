package co.brivedex.artine.features.fragments.search;

import android.util.Log;

import co.brivedex.artine.models.category.Category;
import co.brivedex.artine.models.category.CategoryRequest;

import h.b.y.a;
import h.b.y.b;

import co.brivedex.artine.utils.base.BaseObserver;

/**
 * Runs product searches through the repository and reports loading, results and errors to the
 * view.
 */
public class SearchPresenterImpl implements SearchPresenter {
    private final SearchView view;
    private final CategoryDataSource repository;
    private final a disposables;

    public SearchPresenterImpl(SearchView view, CategoryDataSource repository) {
        this.view = view;
        this.repository = repository;
        disposables = new a();
        view.setPresenter(this);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void search(CategoryRequest categoryRequest) {
        // Each call starts its own subscription, independent of earlier searches.
        repository.search(categoryRequest)
                .subscribeOn(h.b.f0.a.b())
                .observeOn(h.b.x.b.a.a())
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
                    protected void onSuccess(Category category) {
                        // Only a success value of 1 reaches showResults. Anything else shows the
                        // server's user message.
                        if (category.getSuccess() == 1)
                            view.showResults(category);
                        else
                            view.showMessage("" + category.getUser_message());
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // Every thrown error maps to the generic server error. The message is only
                        // logged.
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    public void onSubscribe(b disposable) {
                        disposables.c(disposable);
                    }
                });

    }


    /**
     * Called from SearchFragment.onDestroyViewCustom.
     */
    @Override
    public void onStop() {
        disposables.a();
    }


}
