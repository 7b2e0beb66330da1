package co.brivedex.artine.features.fragments.basket;

import co.brivedex.artine.Injection.ApiInterface;
import co.brivedex.artine.models.BaseModel.Cart;
import co.brivedex.artine.models.product.CartRequest;

import h.b.l_2;

public class CartRepository implements CartDataSource {

    private static CartRepository instance = null;
    private static ApiInterface apiService;

    private CartRepository() {
    }

    /**
     * Only the first apiService is kept. Later calls return the same instance and ignore their
     * argument.
     */
    public static CartRepository getInstance(ApiInterface apiService) {

        if (instance == null) {
            CartRepository.apiService = apiService;
            instance = new CartRepository();
        }
        return instance;
    }

    @Override
    public l_2<Cart> fetchCart(CartRequest request) {

        return apiService.getDetailBasket(request);
    }


}
