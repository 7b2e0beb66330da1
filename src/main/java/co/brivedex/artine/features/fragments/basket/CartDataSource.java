/*
 * Source of server carts: given a request's items, it returns an Observable of the resulting Cart.
 */
package co.brivedex.artine.features.fragments.basket;

import co.brivedex.artine.models.BaseModel.Cart;
import co.brivedex.artine.models.product.CartRequest;

import io.reactivex.Observable;

public interface CartDataSource {

    Observable<Cart> fetchCart(CartRequest request);

}
