/*
 * Builds the app-wide object graph from ApplicationModule and NetModule and hands each object out
 * through the ApplicationComponent getters. A caller gets an instance from builder(), calls
 * initialize() to create the provider fields, may call prepare() to build the main objects early,
 * and then uses the getters, which only delegate to those providers. The providers share state
 * through the fields: Retrofit is made from the Application, Gson and OkHttpClient providers, and
 * ApiInterface is made from Retrofit. NetModule decides how each object is made; this class only
 * wires the providers together and caches each result.
 */
package co.brivedex.artine.Injection;

import android.app.Application;

import co.brivedex.artine.common.data.CartManager;
import co.brivedex.artine.common.format.CurrencyFormatter;

import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * ApplicationComponent over ApplicationModule and NetModule. Each @Singleton is held by a
 * DoubleCheck provider, so it is made once, on first use.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

    /**
     * The Builder refuses to build without both modules, so these fields are never null once the
     * constructor has run.
     */
    private final ApplicationModule applicationModule;
    private final NetModule netModule;

    /**
     * These stay null until initialize() runs. Every getter and prepare() dereference them, so
     * calling any of those first throws a NullPointerException.
     */
    private Provider<Application> applicationProvider;
    private Provider<Gson> gsonProvider;
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<ApiInterface> apiInterfaceProvider;
    private Provider<RequestManager> requestManagerProvider;
    private Provider<CurrencyFormatter> currencyFormatterProvider;
    private Provider<CartManager> cartManagerProvider;

    private DaggerApplicationComponent(ApplicationModule applicationModule, NetModule netModule) {
        this.applicationModule = applicationModule;
        this.netModule = netModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void initialize() {
        // Unlike every other field, the Application provider is not wrapped in DoubleCheck; it
        // comes directly from ApplicationFactory.
        applicationProvider = ApplicationFactory.create(applicationModule);
        gsonProvider = DoubleCheck.provider(netModule::provideGson);
        okHttpClientProvider = DoubleCheck.provider(netModule::provideOkHttpClient);
        // The lambda reads the other provider fields only when Retrofit is first requested, not
        // now. Arguments are evaluated left to right, so the first apiInterface() or retrofit()
        // call builds Gson and then OkHttpClient before Retrofit itself.
        retrofitProvider = DoubleCheck.provider(() -> netModule.provideRetrofit(
                applicationProvider.get(), gsonProvider.get(), okHttpClientProvider.get()));
        apiInterfaceProvider = DoubleCheck.provider(() -> netModule.provideApiInterface(retrofitProvider.get()));
        requestManagerProvider = DoubleCheck.provider(() -> netModule.provideRequestManager(applicationProvider.get()));
        currencyFormatterProvider = DoubleCheck.provider(() -> netModule.provideCurrencyFormatter(applicationProvider.get()));
        cartManagerProvider = DoubleCheck.provider(netModule::provideCartManager);
    }

    @Override
    public void prepare() {
        // Getting these three builds ApiInterface (and through it Retrofit, Gson and
        // OkHttpClient), CurrencyFormatter and CartManager. RequestManager is not touched here, so
        // the Glide call waits for the first requestManager() call.
        apiInterfaceProvider.get();
        currencyFormatterProvider.get();
        cartManagerProvider.get();
    }

    @Override
    public Retrofit retrofit() {
        return retrofitProvider.get();
    }

    @Override
    public ApiInterface apiInterface() {
        return apiInterfaceProvider.get();
    }

    @Override
    public RequestManager requestManager() {
        return requestManagerProvider.get();
    }

    @Override
    public CurrencyFormatter currencyFormatter() {
        return currencyFormatterProvider.get();
    }

    @Override
    public CartManager cartManager() {
        return cartManagerProvider.get();
    }

    public static final class Builder {
        private ApplicationModule applicationModule;
        private NetModule netModule;

        private Builder() {
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public Builder netModule(NetModule netModule) {
            this.netModule = Preconditions.checkNotNull(netModule);
            return this;
        }

        public ApplicationComponent build() {
            // A missing module makes build() throw IllegalStateException. Passing null to either
            // setter throws NullPointerException right away instead.
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
            Preconditions.checkBuilderRequirement(netModule, NetModule.class);
            return new DaggerApplicationComponent(applicationModule, netModule);
        }
    }
}
