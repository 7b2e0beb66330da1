/*
 * Presenter for the product detail screen: it registers itself as the view's presenter when built
 * and holds a CompositeDisposable that dispose clears. onStart does nothing.
 */
package co.brivedex.artine.features.fragments.detailProducts;

import io.reactivex.disposables.CompositeDisposable;

public class ProductDetailPresenterImpl implements ProductDetailPresenter {

    private final ProductDetailView view;
    private final CompositeDisposable disposables;

    public ProductDetailPresenterImpl(ProductDetailView view, ProductDetailDataSource repository) {
        this.view = view;
        this.disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    @Override
    public void onStart() {

    }


    @Override
    public void dispose() {
        disposables.clear();
    }
}
