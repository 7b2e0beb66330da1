/*
 * Static helpers that each write one dependency into a given SearchFragment's field and do nothing
 * else. No argument is checked, so a null is stored as is.
 */
package co.brivedex.artine.features.fragments.search;

import co.brivedex.artine.Injection.ApiInterface;

import com.bumptech.glide.RequestManager;

/**
 * Sets injected fields directly, so apiInterface, currencyFormatter and imageLoader in
 * SearchFragment must stay non-private.
 */
public final class SearchFragmentInjector {
    public static void injectApiInterface(SearchFragment instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }

    public static void injectCurrencyFormatter(SearchFragment instance, co.brivedex.artine.common.format.CurrencyFormatter currencyFormatter) {
        instance.currencyFormatter = currencyFormatter;
    }

    public static void injectImageLoader(SearchFragment instance, RequestManager imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
