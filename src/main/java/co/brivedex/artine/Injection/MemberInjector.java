/*
 * Lists the activities, fragments, sheets and dialog that receive field injection. The generated
 * DaggerMemberInjector is built in App.onCreate on top of the ApplicationComponent and implements
 * each method by filling that object's @Inject members. It is exposed through App.getComponent().
 * Callers must call the matching inject overload before using injected fields, which stay null
 * until then.
 */
package co.brivedex.artine.Injection;

import co.brivedex.artine.Sheets.citySheet.CityListSheet;
import co.brivedex.artine.Sheets.cityStateSheet.CityStateListSheet;
import co.brivedex.artine.Sheets.provinceSheet.ProvinceListSheet;
import co.brivedex.artine.Sheets.region.RegionListSheet;
import co.brivedex.artine.Sheets.userGroup.UserGroupListSheet;
import co.brivedex.artine.features.activities.BaseActivity.web.WebActivity;
import co.brivedex.artine.features.activities.address.PaymentAddress.AddressListActivity;
import co.brivedex.artine.features.activities.address.edit.NewAddressActivity;
import co.brivedex.artine.features.activities.address.manage.ManageAddressActivity;
import co.brivedex.artine.features.activities.chat.ChatActivity;
import co.brivedex.artine.features.activities.favorite.FavoriteActivity;
import co.brivedex.artine.features.activities.mainActivity.MainActivity;
import co.brivedex.artine.features.activities.otpProcess.OtpCode.OtpCode;
import co.brivedex.artine.features.activities.otpProcess.OtpCodeWithRegister.OtpCodeWithRegister;
import co.brivedex.artine.features.activities.splashScreen.SplashScreen;
import co.brivedex.artine.features.fragments.basket.BasketFragment;
import co.brivedex.artine.features.fragments.category.CategoryFragment;
import co.brivedex.artine.features.fragments.detailProducts.DetailProductFragment;
import co.brivedex.artine.features.fragments.home.HomeFragment;
import co.brivedex.artine.features.fragments.message.MessageFragment;
import co.brivedex.artine.features.fragments.order.orderDetail.OrderDetailFragment;
import co.brivedex.artine.features.fragments.order.orderList.OrderListFragment;
import co.brivedex.artine.features.fragments.product.ProductFragment;
import co.brivedex.artine.features.fragments.profile.ProfileFragment;
import co.brivedex.artine.features.fragments.profile.edit.ProfileEditFragment;
import co.brivedex.artine.features.fragments.search.SearchFragment;
import co.brivedex.artine.features.fragments.share.InviteFragment;
import co.brivedex.artine.features.fragments.subCategory.SubCategoryFragment;
import co.brivedex.artine.features.fragments.wallet.WalletFragment;

public interface MemberInjector {


    // activity

    void inject(MainActivity mainActivity);


    void inject(OtpCode otpCode);

    void inject(SplashScreen splashScreen);

    void inject(NewAddressActivity newAddressActivity);

    void inject(AddressListActivity addressListActivity);

    void inject(ManageAddressActivity manageAddressActivity);

    void inject(FavoriteActivity favoriteActivity);

    void inject(ChatActivity chatActivity);

    /**
     * Passing a subclass typed as BaseActivity injects only the fields that BaseActivity itself
     * declares.
     */
    void inject(co.brivedex.artine.features.activities.BaseActivity.BaseActivity baseActivity);

    void inject(OtpCodeWithRegister otpCodeWithRegister);

    void inject(WebActivity webActivity);


    // fragment

    void inject(HomeFragment homeFragment);

    void inject(MessageFragment messageFragment);

    void inject(BasketFragment basketFragment);

    void inject(DetailProductFragment detailProductFragment);

    void inject(CategoryFragment categoryFragment);

    void inject(SearchFragment searchFragment);

    void inject(ProductFragment productFragment);

    void inject(ProfileFragment profileFragment);

    void inject(ProfileEditFragment profileEditFragment);

    void inject(OrderListFragment orderListFragment);


    void inject(OrderDetailFragment orderDetailFragment);

    void inject(SubCategoryFragment subCategoryFragment);

    void inject(InviteFragment inviteFragment);

    void inject(WalletFragment walletFragment);

    // Sheets


    void inject(CityListSheet cityListSheet);


    void inject(RegionListSheet regionListSheet);


    void inject(ProvinceListSheet provinceListSheet);

    void inject(CityStateListSheet cityStateListSheet);


    void inject(UserGroupListSheet userGroupListSheet);

    /**
     * Fully qualified because PayDialog sits directly in the Sheets package and has no import
     * here.
     */
    void inject(co.brivedex.artine.Sheets.PayDialog payDialog);

}
