package co.brivedex.artine.features.fragments.detailProducts;

import co.brivedex.artine.common.mvp.BaseView;

/**
 * The product detail screen. It receives its presenter from ProductDetailPresenterImpl.
 */
public interface ProductDetailView extends BaseView<ProductDetailPresenter> {
}
