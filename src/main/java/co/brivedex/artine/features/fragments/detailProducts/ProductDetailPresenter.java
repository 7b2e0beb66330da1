package co.brivedex.artine.features.fragments.detailProducts;

import co.brivedex.artine.common.mvp.BasePresenter;

/**
 * Presenter of the product detail screen.
 */
public interface ProductDetailPresenter extends BasePresenter {
}
