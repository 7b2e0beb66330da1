/*
 * Tells Dagger how to make each shared object: a Retrofit client on OkHttp with Gson parsing and
 * RxJava2 return types, the ApiInterface made from it, Glide's RequestManager, CurrencyFormatter
 * and CartManager. Each method makes a new object on every call; DaggerApplicationComponent's
 * caching is what keeps one of each.
 */
package co.brivedex.artine.Injection;

import android.app.Application;

import co.brivedex.artine.R;
import co.brivedex.artine.common.data.CartManager;
import co.brivedex.artine.common.format.CurrencyFormatter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Network and app-wide helpers. The API base URL is the string resource api_base_url; the system
 * property artine.api.url, when set, takes its place.
 */
@Module
public class NetModule {

    @Provides
    @Singleton
    Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        return new OkHttpClient();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(Application application, Gson gson, OkHttpClient okHttpClient) {
        // The property is checked first and the resource is its fallback. Retrofit rejects a base
        // URL that does not end in "/", so either value must end with one.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("artine.api.url", application.getString(R.string.api_base_url)))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    ApiInterface provideApiInterface(Retrofit retrofit) {
        return retrofit.create(ApiInterface.class);
    }

    @Provides
    @Singleton
    RequestManager provideRequestManager(Application application) {
        // Being tied to the Application rather than to a screen, this manager does not pause or
        // clear requests when an activity stops.
        return Glide.with(application);
    }

    @Provides
    @Singleton
    CurrencyFormatter provideCurrencyFormatter(Application application) {
        return new CurrencyFormatter(application);
    }

    @Provides
    @Singleton
    CartManager provideCartManager() {
        return new CartManager();
    }
}
