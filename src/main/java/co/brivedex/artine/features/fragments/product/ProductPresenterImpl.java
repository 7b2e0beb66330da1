/*
 * Runs the fragment's product requests through the repository on the io scheduler and delivers the
 * results on the Android main thread. A response whose success flag is 1 goes to showProducts for
 * the first load, or to appendProducts for later pages. Any other response shows its user message,
 * and a failure shows the generic error. Every subscription is collected in one
 * CompositeDisposable, which dispose clears when the fragment's view is destroyed.
 */
package co.brivedex.artine.features.fragments.product;

import android.util.Log;

import co.brivedex.artine.common.base.BaseObserver;
import co.brivedex.artine.models.category.Category;
import co.brivedex.artine.models.category.CategoryRequest;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ProductPresenterImpl implements ProductPresenter {

    private final ProductView view;
    private final ProductRepository repository;
    private final CompositeDisposable disposables;


    public ProductPresenterImpl(ProductView view, ProductRepository repository) {
        this.view = view;
        this.repository = repository;
        this.disposables = new CompositeDisposable();
        // Hands itself to the view, so the view has its presenter as soon as this constructor
        // returns.
        view.setPresenter(this);
    }

    @Override
    public void loadMoreProducts(int page, CategoryRequest categoryRequest) {
        // Later pages leave the refresh indicator alone, unlike loadProducts.
        repository.getProductMore(page, categoryRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Category>() {
                    @Override
                    protected void onRequestEnd() {
                    }

                    @Override
                    protected void onRequestStart() {
                    }

                    @Override
                    protected void onResult(Category productsResponse) {
                        // Any success value other than 1 shows the server's user message.
                        // Appending an empty string makes a null message appear as the text
                        // "null".
                        if (productsResponse.getSuccess() == 1)
                            view.appendProducts(productsResponse);
                        else
                            view.showMessage(productsResponse.getUser_message() + "");
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Collected so dispose can cancel the request if the view goes away before
                        // it finishes.
                        disposables.add(disposable);
                    }
                });
    }

    @Override
    public void loadProducts(CategoryRequest categoryRequest) {
        repository.searchProducts(categoryRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Category>() {
                    @Override
                    protected void onRequestEnd() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onRequestStart() {
                        // The pull-to-refresh spinner brackets the request through the
                        // BaseObserver start and end hooks.
                        view.showLoading();
                    }

                    @Override
                    protected void onResult(Category productsResponse) {
                        if (productsResponse.getSuccess() == 1)
                            view.showProducts(productsResponse);
                        else
                            view.showMessage(productsResponse.getUser_message() + "");
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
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

    @Override
    public void dispose() {
        // clear disposes the pending requests but, unlike dispose, leaves the container usable, so
        // loads started afterwards are still tracked.
        disposables.clear();
    }

}
