/*
 * Lazily created singleton that forwards each cart request to the api service's getDetailBasket
 * call.
 */
package co.brivedex.artine.features.fragments.basket;

import co.brivedex.artine.Injection.ApiInterface;
import co.brivedex.artine.models.BaseModel.Cart;
import co.brivedex.artine.models.product.CartRequest;

import io.reactivex.Observable;

public class CartRepository implements CartDataSource {

    private static CartRepository instance = null;
    private static ApiInterface apiService;

    private CartRepository() {
    }

    public static CartRepository getInstance(ApiInterface apiService) {

        // The api service is stored only on the first call; later calls ignore their argument and
        // return the first instance.
        if (instance == null) {
            CartRepository.apiService = apiService;
            instance = new CartRepository();
        }
        return instance;
    }

    @Override
    public Observable<Cart> fetchCart(CartRequest request) {

        return apiService.getDetailBasket(request);
    }


}
