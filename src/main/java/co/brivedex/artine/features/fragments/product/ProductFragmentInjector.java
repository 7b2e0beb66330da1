/*
 * Places dependencies straight into the fragment's package-private fields, one static method per
 * field. apiInterface is read when initPresenter builds the repository. requestManager,
 * currencyFormatter and cartManager are read when showProducts builds the adapter, so all must be
 * set before those calls.
 */
package co.brivedex.artine.features.fragments.product;

import co.brivedex.artine.Injection.ApiInterface;
import co.brivedex.artine.common.data.CartManager;
import co.brivedex.artine.common.format.CurrencyFormatter;

import com.bumptech.glide.RequestManager;

public final class ProductFragmentInjector {
    public static void injectRequestManager(ProductFragment fragment, RequestManager requestManager) {
        fragment.requestManager = requestManager;
    }

    public static void injectApiInterface(ProductFragment fragment, ApiInterface apiInterface) {
        fragment.apiInterface = apiInterface;
    }

    public static void injectCurrencyFormatter(ProductFragment fragment, CurrencyFormatter currencyFormatter) {
        fragment.currencyFormatter = currencyFormatter;
    }

    public static void injectCartManager(ProductFragment fragment, CartManager cartManager) {
        fragment.cartManager = cartManager;
    }

}
