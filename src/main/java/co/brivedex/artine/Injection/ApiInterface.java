package co.brivedex.artine.Injection;

import co.brivedex.artine.data.home.AppMenu;
import co.brivedex.artine.data.home.InviteFriends;
import co.brivedex.artine.data.home.SliderResponse;
import co.brivedex.artine.data.login.LoginResponse;
import co.brivedex.artine.data.otp.SendOtpResponse;
import co.brivedex.artine.data.wallet.BankList;
import co.brivedex.artine.data.wallet.Transactions;
import co.brivedex.artine.data.wallet.WalletCharge;
import co.brivedex.artine.data.wallet.WalletChargeRequest;
import co.brivedex.artine.data.web.WebContent;
import co.brivedex.artine.models.BaseModel.Cart;
import co.brivedex.artine.models.BaseModel.Chat;
import co.brivedex.artine.models.BaseModel.ChatListRequest;
import co.brivedex.artine.models.BaseModel.Cities;
import co.brivedex.artine.models.BaseModel.OrderBase;
import co.brivedex.artine.models.BaseModel.ProductGroupList;
import co.brivedex.artine.models.BaseModel.Provinces;
import co.brivedex.artine.models.BaseModel.Regions;
import co.brivedex.artine.models.BaseModel.SendChat;
import co.brivedex.artine.models.BaseModel.SendChatRequest;
import co.brivedex.artine.models.BaseModel.SimpleResponse;
import co.brivedex.artine.models.BaseModel.Statuses;
import co.brivedex.artine.models.CheckVersionAuthorizationModel.CheckVersionAuthorizationResponse;
import co.brivedex.artine.models.Messages.Messages;
import co.brivedex.artine.models.address.Address;
import co.brivedex.artine.models.address.AddressRequest;
import co.brivedex.artine.models.category.Category;
import co.brivedex.artine.models.category.CategoryRequest;
import co.brivedex.artine.models.order.OrderCreate;
import co.brivedex.artine.models.order.OrderCreateRequest;
import co.brivedex.artine.models.order.OrderRequest;
import co.brivedex.artine.models.product.CartRequest;
import co.brivedex.artine.models.product.Favorite;
import co.brivedex.artine.models.profile.Profile;
import co.brivedex.artine.models.profile.UserGroups;

import java.util.List;

import h.b.l_2;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoint definitions. Each path is relative to the base URL of the Retrofit instance
 * that creates this interface.
 */
public interface ApiInterface {


    @FormUrlEncoded
    @POST("users/send/otp")
    l_2<SendOtpResponse> sendOtp(@Field("mobile") String mobile);

    /**
     * Same endpoint as verifyOtpCode. This variant adds the registration fields. Retrofit omits a
     * form field whose value is null, and sends one user_groups entry for each list element; an
     * empty list sends none.
     */
    @FormUrlEncoded
    @POST("users/login/otp")
    l_2<LoginResponse> verifyOtpCodeRegister(@Field("mobile") String mobile,
                                 @Field("otp") String one,
                                 @Field("region_id") int region,
                                 @Field("city_id") int city,
                                 @Field("reagent_code") String reagentCode,
                                 @Field("last_name") String lasrName,
                                 @Field("user_groups") List<String> userGroups,
                                 @Field("push_id") String push,
                                 @Field("device") String device);

    @FormUrlEncoded
    @POST("users/login/otp")
    l_2<LoginResponse> verifyOtpCode(@Field("mobile") String mobile,
                         @Field("otp") String one,
                         @Field("push_id") String push,
                         @Field("device") String device);

    @GET("shop/markets/favorites")
    l_2<Favorite> getFavoriteList();

    @GET("users/profile")
    l_2<Profile> getProfile();

    /**
     * Same path as getProductGroupAdvanceSearch. The only difference is the page query parameter,
     * so numbering starts wherever callers start it.
     */
    @POST("shop/products/search")
    l_2<Category> getProductMore(@Query("page") int page, @Body CategoryRequest categoryRequest);

    @GET("application/slideshow")
    l_2<SliderResponse> getSlider();

    @GET("application/usual/{content}")
    l_2<WebContent> getApiWebContent(@Path("content") String content);

    @GET("wallet/transactions")
    l_2<Transactions> getTransactions();

    @POST("payment/wallet/charge")
    l_2<WalletCharge> setWalletChargeRequest(@Body WalletChargeRequest requestModel);

    @GET("application/invite/friends")
    l_2<InviteFriends> inviteFriend();

    @POST("shop/product-groups/search")
    l_2<ProductGroupList> getAdvanceGroups(@Body CategoryRequest categoryRequest);

    @GET("users/addresses/{market_id}")
    l_2<Address> getAddressList(@Path("market_id") int market_id);

    /**
     * Deletion is a GET, so it takes no body and everything goes in the path.
     */
    @GET("users/addresses/{id}/delete")
    l_2<SimpleResponse> deleteAddress(@Path("id") int id);

    @GET("application/index")
    l_2<AppMenu> getAppMenu();

    /**
     * Same path as getApiWebContent, but the body comes back untyped, so callers must read the
     * structure themselves.
     */
    @GET("application/usual/{content}")
    l_2<Object> about_Contanct(@Path("content") String content);

    @GET("services/requests/must/have/comment")
    l_2<Object> haveRate();


    @GET("shop/markets/{id}/favorite")
    l_2<Object> addRemoveFavorite(@Path("id") int id);

    @GET("shop/markets/{market_id}")
    l_2<Object> getMarketDetail(@Path("market_id") int id);

    @GET("payment/banks")
    l_2<BankList> getBankList();

    @POST("shop/orders/list")
    l_2<OrderBase> getOrderList(@Body OrderRequest requestModel);

    /**
     * Identical request to getOrderList. Paging state has to travel inside OrderRequest.
     */
    @POST("shop/orders/list")
    l_2<OrderBase> getOrderListMore(@Body OrderRequest requestModel);

    @POST("shop/orders/create")
    l_2<OrderCreate> orderCreate(@Body OrderCreateRequest requestModel);

    @GET("shop/orders/statuses")
    l_2<Statuses> getStatuses();

    @GET("shop/orders/{order_id}/received/{status}")
    l_2<SimpleResponse> setOrderStatus(@Path("order_id") int id, @Path("status") String status);

    @GET("shop/orders/{order_id}/view")
    l_2<OrderCreate> getOrderDetail(@Path("order_id") int id);

    @POST("shop/products/search")
    l_2<Category> getProductGroupAdvanceSearch(@Body CategoryRequest categoryRequest);

    @POST("shop/cart/details")
    l_2<Cart> getDetailBasket(@Body CartRequest cartRequest);

    @POST("notifications")
    l_2<Messages> getNotifications();

    @POST("chat/get/messages")
    l_2<Chat> getChatList(@Body ChatListRequest requestModel);

    @POST("chat/send/message")
    l_2<SendChat> sendChatToWorker(@Body SendChatRequest requestModel);

    /**
     * The no-argument overload hits a different path from getCities(int). Overload choice decides
     * which list comes back.
     */
    @GET("locations/cities/exist/worker")
    l_2<Cities> getCities();

    @GET("locations/cities/{province_id}")
    l_2<Cities> getCities(@Path("province_id") int id);

    @GET("locations/provinces/{country_id}")
    l_2<Provinces> getStates(@Path("country_id") int id);

    @GET("locations/regions/{city_id}")
    l_2<Regions> getRegions(@Path("city_id") int id);

    @GET("users/user-groups/{parent_id}")
    l_2<UserGroups> getUserGroup(@Path("parent_id") int id);

    @POST("users/addresses/save")
    l_2<Address> addNewAddress(@Body AddressRequest requestModel);

    /**
     * Same endpoint and body type as addNewAddress. Only the contents of AddressRequest tell the
     * two apart.
     */
    @POST("users/addresses/save")
    l_2<Address> editAddress(@Body AddressRequest requestModel);

    /**
     * The first argument is sent as the last_name field, whatever the parameter is called.
     */
    @FormUrlEncoded
    @POST("users/update")
    l_2<Profile> updateSignupProfile(@Field("last_name") String first_name,
                                     @Field("province_id") int state,
                                     @Field("city_id") int city,
                                     @Field("reagent_code") String reagent_code,

                                     @Field("user_groups") List<String> userGroups);

    @Multipart
    @POST("users/update")
    l_2<Profile> updateProfile(@Part("first_name") RequestBody fname,
                               @Part("last_name") RequestBody lname,
                               @Part("email") RequestBody email,
                               @Part("tel") RequestBody phone,
                               @Part("birth_date") RequestBody birth,
                               @Part("delete_avatar") RequestBody deleteAvatar,
                               @Part("gender") RequestBody gender,
                               @Part("region_id") RequestBody regionId,
                               @Part("city_id") RequestBody cityId,
                               @Part("province_id") RequestBody provinceId,
                               @Part("user_groups") RequestBody userGroupsId,
                               @Part("sheba") RequestBody shaba,
                               @Part("account_number") RequestBody accountNumber,
                               @Part MultipartBody.Part body,
                               @Part MultipartBody.Part file);


    @GET("application/start")
    l_2<CheckVersionAuthorizationResponse> checkVersionAuthorization();

}
