package co.brivedex.artine.features.fragments.product;

import android.util.Log;

import co.brivedex.artine.common.mvp.BaseObserver;
import co.brivedex.artine.models.category.Category;
import co.brivedex.artine.models.category.CategoryRequest;

import h.b.y.a;
import h.b.y.b;

public class ProductPresenterImpl implements ProductPresenter {

    private final ProductView view;
    private final ProductRepository repository;
    /**
     * Collects the subscriptions from both loads. dispose() acts on it and is called from the
     * fragment's onDestroyViewCustom.
     */
    private final a disposables;


    public ProductPresenterImpl(ProductView view, ProductRepository repository) {
        this.view = view;
        this.repository = repository;
        this.disposables = new a();
        // Registers itself with the view, which replaces the view's presenter field with this
        // instance.
        view.setPresenter(this);
    }

    @Override
    public void loadMoreProducts(int page, CategoryRequest categoryRequest) {
        // Loading callbacks are empty here, so extra pages never touch the swipe refresh spinner.
        repository.getProductMore(page, categoryRequest)
                .subscribeOn(h.b.f0.a.b())
                .observeOn(h.b.x.b.a.a())
                .subscribe(new BaseObserver<Category>() {
                    @Override
                    protected void onFinishLoading() {
                    }

                    @Override
                    protected void onStartLoading() {
                    }

                    @Override
                    protected void onResponse(Category productsResponse) {
                        // Any success value other than 1 shows the server message instead. A null
                        // message appears as "null" because of the string concatenation.
                        if (productsResponse.getSuccess() == 1)
                            view.appendProducts(productsResponse);
                        else
                            view.showMessage(productsResponse.getUser_message() + "");
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // A failure shows the generic server error and logs only the exception
                        // message.
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    public void onSubscribe(b disposable) {
                        disposables.c(disposable);
                    }
                });
    }

    @Override
    public void loadProducts(CategoryRequest categoryRequest) {
        repository.searchProducts(categoryRequest)
                .subscribeOn(h.b.f0.a.b())
                .observeOn(h.b.x.b.a.a())
                .subscribe(new BaseObserver<Category>() {
                    // Only the first-page load drives the swipe refresh spinner.
                    @Override
                    protected void onFinishLoading() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onStartLoading() {
                        view.showLoading();
                    }

                    @Override
                    protected void onResponse(Category productsResponse) {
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
                    public void onSubscribe(b disposable) {
                        disposables.c(disposable);
                    }
                });
    }

    @Override
    public void onPause() {
    }

    @Override
    public void dispose() {
        disposables.a();
    }

}
