/*
 * Four static setters, one for each injected field of DetailProductFragment: the Glide request
 * manager, the cart manager, the API interface and the currency formatter. Each writes its
 * argument straight into the field without checking it, so a later call replaces an earlier value.
 */
package co.brivedex.artine.features.fragments.detailProducts;

import co.brivedex.artine.Injection.ApiInterface;
import co.brivedex.artine.common.data.CartManager;
import co.brivedex.artine.common.format.CurrencyFormatter;

import com.bumptech.glide.RequestManager;

/**
 * Assigns the injected fields of DetailProductFragment. Those fields are package-private, so this
 * class in the same package can set them.
 */
public final class DetailProductFragmentInjector {

    public static void injectGlideRequestManager(DetailProductFragment target, RequestManager injectedValue) {
        target.glideRequestManager = injectedValue;
    }

    public static void injectCartManager(DetailProductFragment target, CartManager injectedValue) {
        target.cartManager = injectedValue;
    }

    public static void injectApiInterface(DetailProductFragment target, ApiInterface injectedValue) {
        target.apiInterface = injectedValue;
    }

    public static void injectCurrencyProvider(DetailProductFragment target, CurrencyFormatter injectedValue) {
        target.currencyProvider = injectedValue;
    }
}
