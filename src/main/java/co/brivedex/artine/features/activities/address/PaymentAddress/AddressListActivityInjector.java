/*
 * Static setters that write the five dependencies straight into AddressListActivity. They work
 * only because this class shares the activity's package and those fields are not private.
 */
package co.brivedex.artine.features.activities.address.PaymentAddress;

import co.brivedex.artine.Injection.ApiInterface;
import co.brivedex.artine.common.data.CartManager;
import co.brivedex.artine.common.format.CurrencyFormatter;

import com.bumptech.glide.RequestManager;

import retrofit2.Retrofit;

/**
 * Assigns each injected field of AddressListActivity directly.
 */
public final class AddressListActivityInjector {
    public static void setCartManager(AddressListActivity instance, CartManager cartManager) {
        instance.cartManager = cartManager;
    }

    public static void setCurrency(AddressListActivity instance, CurrencyFormatter currency) {
        instance.currency = currency;
    }

    public static void setImageLoader(AddressListActivity instance, RequestManager imageLoader) {
        instance.imageLoader = imageLoader;
    }

    /**
     * Nothing checks the argument, so passing null simply clears the field.
     */
    public static void setRetrofit(AddressListActivity instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }

    public static void setApiInterface(AddressListActivity instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }
}
