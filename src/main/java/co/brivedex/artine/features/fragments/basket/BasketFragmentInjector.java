/*
 * Static setters that each assign one injected dependency to a package-visible field of a
 * BasketFragment: the api service, the cart manager, the currency formatter and the image request
 * manager. Nothing here checks for null or enforces an order; each call simply overwrites its
 * field.
 */
package co.brivedex.artine.features.fragments.basket;

import co.brivedex.artine.Injection.ApiInterface;
import co.brivedex.artine.common.data.CartManager;
import co.brivedex.artine.common.format.CurrencyFormatter;

import com.bumptech.glide.RequestManager;

public final class BasketFragmentInjector {
    public static void setApiService(BasketFragment instance, ApiInterface apiService) {
        instance.apiService = apiService;
    }

    public static void setCartManager(BasketFragment instance, CartManager cartManager) {
        instance.cartManager = cartManager;
    }

    public static void setCurrencyProvider(BasketFragment instance, CurrencyFormatter currencyProvider) {
        instance.currencyProvider = currencyProvider;
    }

    public static void setRequestManager(BasketFragment instance, RequestManager requestManager) {
        instance.requestManager = requestManager;
    }
}
