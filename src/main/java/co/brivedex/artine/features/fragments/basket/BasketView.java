/*
 * View contract the basket presenter drives: display a cart, a message or a generic error, and
 * show or hide the refresh spinner.
 */
package co.brivedex.artine.features.fragments.basket;

import co.brivedex.artine.common.mvp.BaseView;
import co.brivedex.artine.models.BaseModel.Cart;

public interface BasketView extends BaseView<BasketPresenter> {

    void showError();

    void showCart(Cart cartData);

    void showMessage(String message);

    void hideRefresh();

    void showRefresh();
}
