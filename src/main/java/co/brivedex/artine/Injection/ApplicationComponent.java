package co.brivedex.artine.Injection;

import co.brivedex.artine.common.data.CartManager;
import co.brivedex.artine.common.format.CurrencyFormatter;

import com.bumptech.glide.RequestManager;

import javax.inject.Singleton;

import retrofit2.Retrofit;

import dagger.Component;

/**
 * App-wide objects, built in App.onCreate from ApplicationModule and NetModule. MemberInjector
 * reads its fields from here.
 */
@Singleton
@Component(modules = {ApplicationModule.class, NetModule.class})
public interface ApplicationComponent {

    Retrofit retrofit();

    ApiInterface apiInterface();

    RequestManager requestManager();

    CurrencyFormatter currencyFormatter();

    CartManager cartManager();

    /**
     * Creates the providers. Must run once before any getter above is called.
     */
    void initialize();

    /**
     * Builds the singletons that every screen uses, so the first screen finds them ready.
     */
    void prepare();
}
