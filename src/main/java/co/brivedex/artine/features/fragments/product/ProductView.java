/*
 * Callbacks the presenter uses to drive the product screen: the loading indicator, first-page and
 * later-page results, server messages and failures.
 */
package co.brivedex.artine.features.fragments.product;

import co.brivedex.artine.common.mvp.BaseView;
import co.brivedex.artine.models.category.Category;

public interface ProductView extends BaseView<ProductPresenter> {


    void showError();

    void showProducts(Category productsResponse);

    void showMessage(String message);

    void hideLoading();

    void showLoading();

    void appendProducts(Category productsResponse);
}
