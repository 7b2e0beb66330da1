/*
 * Presenter contract for the basket: on top of the base lifecycle, it sends a cart request to the
 * server.
 */
package co.brivedex.artine.features.fragments.basket;

import co.brivedex.artine.common.mvp.BasePresenter;
import co.brivedex.artine.models.product.CartRequest;

public interface BasketPresenter extends BasePresenter {

    void requestCart(CartRequest request);
}
