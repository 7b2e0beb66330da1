/*
 * Fills the injectable fields of activities, fragments and sheets from one ApplicationComponent.
 * Each inject overload takes one screen type, asks the component for the objects that screen needs
 * and passes each to a static setter in that screen's injector helper. The component passed to the
 * Builder is the only state, and every call reads it afresh. The component must be built and
 * initialized before any overload with a body is called, because its getters are what create the
 * shared objects. The first such call may also build the whole Retrofit chain, unless prepare()
 * has already done it.
 */
package co.brivedex.artine.Injection;

import co.brivedex.artine.Sheets.citySheet.CityListSheet;
import co.brivedex.artine.Sheets.cityStateSheet.CityStateListSheet;
import co.brivedex.artine.Sheets.provinceSheet.ProvinceListSheet;
import co.brivedex.artine.Sheets.region.RegionListSheet;
import co.brivedex.artine.Sheets.userGroup.UserGroupListSheet;
import co.brivedex.artine.features.activities.BaseActivity.web.WebActivity;
import co.brivedex.artine.features.activities.address.PaymentAddress.AddressListActivity;
import co.brivedex.artine.features.activities.address.PaymentAddress.AddressListActivityInjector;
import co.brivedex.artine.features.activities.address.edit.NewAddressActivity;
import co.brivedex.artine.features.activities.address.edit.NewAddressActivityInjector;
import co.brivedex.artine.features.activities.address.manage.ManageAddressActivity;
import co.brivedex.artine.features.activities.chat.ChatActivity;
import co.brivedex.artine.features.activities.chat.ChatActivityInjector;
import co.brivedex.artine.features.activities.favorite.FavoriteActivity;
import co.brivedex.artine.features.activities.mainActivity.MainActivity;
import co.brivedex.artine.features.activities.otpProcess.OtpCode.OtpCode;
import co.brivedex.artine.features.activities.otpProcess.OtpCodeWithRegister.OtpCodeWithRegister;
import co.brivedex.artine.features.activities.splashScreen.SplashScreen;
import co.brivedex.artine.features.fragments.basket.BasketFragment;
import co.brivedex.artine.features.fragments.basket.BasketFragmentInjector;
import co.brivedex.artine.features.fragments.category.CategoryFragment;
import co.brivedex.artine.features.fragments.category.CategoryFragmentInjector;
import co.brivedex.artine.features.fragments.detailProducts.DetailProductFragment;
import co.brivedex.artine.features.fragments.detailProducts.DetailProductFragmentInjector;
import co.brivedex.artine.features.fragments.home.HomeFragment;
import co.brivedex.artine.features.fragments.home.HomeFragmentInjector;
import co.brivedex.artine.features.fragments.message.MessageFragment;
import co.brivedex.artine.features.fragments.message.MessageInjector;
import co.brivedex.artine.features.fragments.order.orderDetail.OrderDetailFragment;
import co.brivedex.artine.features.fragments.order.orderDetail.OrderDetailInjector;
import co.brivedex.artine.features.fragments.order.orderList.OrderListFragment;
import co.brivedex.artine.features.fragments.order.orderList.OrderListInjector;
import co.brivedex.artine.features.fragments.product.ProductFragment;
import co.brivedex.artine.features.fragments.product.ProductFragmentInjector;
import co.brivedex.artine.features.fragments.profile.ProfileFragment;
import co.brivedex.artine.features.fragments.profile.edit.ProfileEditFragment;
import co.brivedex.artine.features.fragments.profile.edit.ProfileEditFragmentInjector;
import co.brivedex.artine.features.fragments.search.SearchFragment;
import co.brivedex.artine.features.fragments.search.SearchFragmentInjector;
import co.brivedex.artine.features.fragments.share.InviteFragment;
import co.brivedex.artine.features.fragments.subCategory.SubCategoryFragment;
import co.brivedex.artine.features.fragments.subCategory.SubCategoryFragmentInjector;
import co.brivedex.artine.features.fragments.wallet.WalletFragment;

/**
 * MemberInjector over ApplicationComponent: each inject fills the target's @Inject fields
 * through the injector helper beside that class. A screen with no @Inject fields has nothing to
 * fill.
 */
public final class DaggerMemberInjector implements MemberInjector {

    /**
     * Read on every inject call rather than copied. With DaggerApplicationComponent each getter
     * returns a cached singleton, so all screens receive the same ApiInterface, CartManager,
     * CurrencyFormatter and RequestManager instances.
     */
    private final ApplicationComponent component;

    private DaggerMemberInjector(ApplicationComponent component) {
        this.component = component;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Overloads with empty bodies call no component getter, so they build nothing and still work
     * even if the component has not been initialized yet.
     */
    @Override
    public void inject(MainActivity mainActivity) {
    }

    @Override
    public void inject(OtpCode otpCode) {
    }

    @Override
    public void inject(SplashScreen splashScreen) {
    }

    @Override
    public void inject(NewAddressActivity newAddressActivity) {
        // The first getter call here builds Retrofit, Gson and OkHttpClient if prepare() has not
        // already done so.
        NewAddressActivityInjector.setApiInterface(newAddressActivity, component.apiInterface());
    }

    @Override
    public void inject(AddressListActivity addressListActivity) {
        // The only target given Retrofit itself besides ApiInterface. It receives the very
        // Retrofit that ApiInterface was created from, along with the shared cart, the price
        // formatter and Glide's RequestManager.
        AddressListActivityInjector.setCartManager(addressListActivity, component.cartManager());
        AddressListActivityInjector.setCurrency(addressListActivity, component.currencyFormatter());
        AddressListActivityInjector.setImageLoader(addressListActivity, component.requestManager());
        AddressListActivityInjector.setRetrofit(addressListActivity, component.retrofit());
        AddressListActivityInjector.setApiInterface(addressListActivity, component.apiInterface());
    }

    @Override
    public void inject(ManageAddressActivity manageAddressActivity) {
    }

    @Override
    public void inject(FavoriteActivity favoriteActivity) {
    }

    @Override
    public void inject(ChatActivity chatActivity) {
        // ChatActivity gets no CartManager. Its RequestManager comes from requestManager(), so
        // this call is what first creates the Glide manager if no earlier screen needed it.
        ChatActivityInjector.setApiInterface(chatActivity, component.apiInterface());
        ChatActivityInjector.setCurrencyFormatter(chatActivity, component.currencyFormatter());
        ChatActivityInjector.setRequestManager(chatActivity, component.requestManager());
    }

    @Override
    public void inject(co.brivedex.artine.features.activities.BaseActivity.BaseActivity baseActivity) {
    }

    @Override
    public void inject(OtpCodeWithRegister otpCodeWithRegister) {
    }

    @Override
    public void inject(WebActivity webActivity) {
    }

    @Override
    public void inject(HomeFragment homeFragment) {
        // The home screen needs the formatter for prices and RequestManager for covers, which its
        // helper receives through injectGlide.
        HomeFragmentInjector.injectApiInterface(homeFragment, component.apiInterface());
        HomeFragmentInjector.injectCurrencyFormatter(homeFragment, component.currencyFormatter());
        HomeFragmentInjector.injectGlide(homeFragment, component.requestManager());
    }

    @Override
    public void inject(MessageFragment messageFragment) {
        // Messages need only the API and image loading, not the price formatter or the cart.
        MessageInjector.injectApiInterface(messageFragment, component.apiInterface());
        MessageInjector.injectRequestManager(messageFragment, component.requestManager());
    }

    @Override
    public void inject(BasketFragment basketFragment) {
        // The basket receives the same CartManager object as AddressListActivity,
        // DetailProductFragment and ProductFragment, so a change made through one of them is
        // visible to the others.
        BasketFragmentInjector.setApiService(basketFragment, component.apiInterface());
        BasketFragmentInjector.setCartManager(basketFragment, component.cartManager());
        BasketFragmentInjector.setCurrencyProvider(basketFragment, component.currencyFormatter());
        BasketFragmentInjector.setRequestManager(basketFragment, component.requestManager());
    }

    @Override
    public void inject(DetailProductFragment detailProductFragment) {
        // The setter order does not depend on the getters: each getter returns its cached instance
        // whatever was requested before.
        DetailProductFragmentInjector.injectGlideRequestManager(detailProductFragment, component.requestManager());
        DetailProductFragmentInjector.injectCartManager(detailProductFragment, component.cartManager());
        DetailProductFragmentInjector.injectApiInterface(detailProductFragment, component.apiInterface());
        DetailProductFragmentInjector.injectCurrencyProvider(detailProductFragment, component.currencyFormatter());
    }

    @Override
    public void inject(CategoryFragment categoryFragment) {
        // Category and subcategory screens (see below) receive the same pair, the API and the
        // image loader.
        CategoryFragmentInjector.injectApiInterface(categoryFragment, component.apiInterface());
        CategoryFragmentInjector.injectRequestManager(categoryFragment, component.requestManager());
    }

    @Override
    public void inject(SearchFragment searchFragment) {
        // The search helper's image-loader setter is handed Glide's RequestManager, the same
        // object other screens get under other setter names.
        SearchFragmentInjector.injectApiInterface(searchFragment, component.apiInterface());
        SearchFragmentInjector.injectCurrencyFormatter(searchFragment, component.currencyFormatter());
        SearchFragmentInjector.injectImageLoader(searchFragment, component.requestManager());
    }

    @Override
    public void inject(ProductFragment productFragment) {
        // The product list is one of the four targets that hold CartManager, so items it adds to
        // the cart appear in the basket.
        ProductFragmentInjector.injectApiInterface(productFragment, component.apiInterface());
        ProductFragmentInjector.injectRequestManager(productFragment, component.requestManager());
        ProductFragmentInjector.injectCurrencyFormatter(productFragment, component.currencyFormatter());
        ProductFragmentInjector.injectCartManager(productFragment, component.cartManager());
    }

    @Override
    public void inject(ProfileFragment profileFragment) {
    }

    @Override
    public void inject(ProfileEditFragment profileEditFragment) {
        // Profile editing needs only the API; ProfileFragment itself has nothing to fill.
        ProfileEditFragmentInjector.injectApiInterface(profileEditFragment, component.apiInterface());
    }

    @Override
    public void inject(OrderListFragment orderListFragment) {
        // The order list's helper takes ApiInterface through a setter called setApiService, as
        // BasketFragmentInjector does.
        OrderListInjector.setApiService(orderListFragment, component.apiInterface());
        OrderListInjector.setCurrencyFormatter(orderListFragment, component.currencyFormatter());
    }

    @Override
    public void inject(OrderDetailFragment orderDetailFragment) {
        // Order details add RequestManager to the order list's pair of API and formatter.
        OrderDetailInjector.injectApiInterface(orderDetailFragment, component.apiInterface());
        OrderDetailInjector.injectCurrencyFormatter(orderDetailFragment, component.currencyFormatter());
        OrderDetailInjector.injectRequestManager(orderDetailFragment, component.requestManager());
    }

    @Override
    public void inject(SubCategoryFragment subCategoryFragment) {
        // Same two objects as CategoryFragment.
        SubCategoryFragmentInjector.injectApiInterface(subCategoryFragment, component.apiInterface());
        SubCategoryFragmentInjector.injectRequestManager(subCategoryFragment, component.requestManager());
    }

    @Override
    public void inject(InviteFragment inviteFragment) {
    }

    @Override
    public void inject(WalletFragment walletFragment) {
    }

    @Override
    public void inject(CityListSheet cityListSheet) {
    }

    @Override
    public void inject(RegionListSheet regionListSheet) {
    }

    @Override
    public void inject(ProvinceListSheet provinceListSheet) {
    }

    @Override
    public void inject(CityStateListSheet cityStateListSheet) {
    }

    @Override
    public void inject(UserGroupListSheet userGroupListSheet) {
    }

    @Override
    public void inject(co.brivedex.artine.Sheets.PayDialog payDialog) {
    }

    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = dagger.internal.Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public MemberInjector build() {
            // Throws IllegalStateException when no component was set; applicationComponent(null)
            // throws NullPointerException earlier.
            dagger.internal.Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerMemberInjector(applicationComponent);
        }
    }
}
