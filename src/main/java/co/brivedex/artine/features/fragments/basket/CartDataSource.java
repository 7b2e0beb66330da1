package co.brivedex.artine.features.fragments.basket;

import co.brivedex.artine.models.BaseModel.Cart;
import co.brivedex.artine.models.product.CartRequest;

import h.b.l_2;

public interface CartDataSource {

    /**
     * Source of cart details for a request listing product ids and counts.
     */
    l_2<Cart> fetchCart(CartRequest request);

}
