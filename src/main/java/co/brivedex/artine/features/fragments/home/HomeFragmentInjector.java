/*
 * Static setters that write injected values into the fragment's package-visible fields. Those
 * values must be set before initPresenter and setupViews read them.
 */
package co.brivedex.artine.features.fragments.home;

import co.brivedex.artine.Injection.ApiInterface;
import co.brivedex.artine.common.format.CurrencyFormatter;

import com.bumptech.glide.RequestManager;

public final class HomeFragmentInjector {

    /**
     * Supplies the service that initPresenter passes to HomeDataSourceImpl.getInstance.
     */
    public static void injectApiInterface(HomeFragment target, ApiInterface injectedValue) {
        target.apiInterface = injectedValue;
    }

    /**
     * The CurrencyFormatter stored here is what the fragment hands to its adapters.
     */
    public static void injectCurrencyFormatter(HomeFragment target, CurrencyFormatter injectedValue) {
        target.currencyFormatter = injectedValue;
    }

    /**
     * Supplies the image loader that all three adapters share.
     */
    public static void injectGlide(HomeFragment target, RequestManager injectedValue) {
        target.glide = injectedValue;
    }
}
