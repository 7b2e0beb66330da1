package co.brivedex.artine.features.fragments.detailProducts;

import h.b.y.a;

/**
 * Registers itself on the view when constructed. dispose acts on all of its collected
 * subscriptions at once.
 */
public class ProductDetailPresenterImpl implements ProductDetailPresenter {

    private final ProductDetailView view;
    private final a disposables;

    public ProductDetailPresenterImpl(ProductDetailView view, ProductDetailDataSource repository) {
        this.view = view;
        this.disposables = new a();
        // Attaching here means the fragment's presenter field is set to this same object twice.
        this.view.attachPresenter(this);
    }

    @Override
    public void start() {

    }


    @Override
    public void dispose() {
        disposables.a();
    }
}
