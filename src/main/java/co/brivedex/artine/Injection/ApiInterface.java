/*
 * Declares the app's REST calls for Retrofit, which generates the implementation. Each method maps
 * to an HTTP verb and a path resolved against the client's base URL, and returns an RxJava
 * Observable that performs the request when subscribed and emits the parsed response. Arguments
 * become form fields, query or path values, serialized bodies or multipart parts, according to
 * their annotation. The calls cover OTP login, profile, product and category search, cart, orders,
 * addresses, wallet and payment, chat, locations and startup data.
 */
package co.brivedex.artine.Injection;

import co.brivedex.artine.data.home.AppMenu;
import co.brivedex.artine.data.home.InviteFriends;
import co.brivedex.artine.data.slider.SliderResponse;
import co.brivedex.artine.data.login.LoginResponse;
import co.brivedex.artine.data.otp.SendOtpResponse;
import co.brivedex.artine.remote.payment.BankListResponse;
import co.brivedex.artine.remote.wallet.WalletResponse;
import co.brivedex.artine.remote.payment.PaymentResponse;
import co.brivedex.artine.remote.payment.PaymentRequest;
import co.brivedex.artine.data.web.WebContent;
import co.brivedex.artine.models.BaseModel.Cart;
import co.brivedex.artine.models.BaseModel.Chat;
import co.brivedex.artine.models.BaseModel.ChatListRequest;
import co.brivedex.artine.models.BaseModel.Cities;
import co.brivedex.artine.models.BaseModel.OrderBase;
import co.brivedex.artine.models.BaseModel.CategoryResponse;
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
import co.brivedex.artine.models.order.OrderRequest;
import co.brivedex.artine.models.product.CartRequest;
import co.brivedex.artine.models.product.Favorite;
import co.brivedex.artine.models.profile.Profile;
import co.brivedex.artine.models.profile.UserGroups;

import java.util.List;

import io.reactivex.Observable;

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

public interface ApiInterface {


    @FormUrlEncoded
    @POST("users/send/otp")
    Observable<SendOtpResponse> sendOtp(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("users/login/otp")
    Observable<LoginResponse> verifyOtpCodeRegister(@Field("mobile") String mobile,
                                 @Field("otp") String otp,
                                 @Field("region_id") int region,
                                 @Field("city_id") int city,
                                 @Field("reagent_code") String reagentCode,
                                 @Field("last_name") String lastName,
                                 @Field("user_groups") List<String> userGroups,
                                 @Field("push_id") String push,
                                 @Field("device") String device);

    /**
     * Posts only the mobile number, the received code, the push id and the device, with no
     * registration fields.
     */
    @FormUrlEncoded
    @POST("users/login/otp")
    Observable<LoginResponse> verifyOtpCode(@Field("mobile") String mobile,
                         @Field("otp") String otp,
                         @Field("push_id") String push,
                         @Field("device") String device);

    @GET("shop/markets/favorites")
    Observable<Favorite> getFavoriteList();

    @GET("users/profile")
    Observable<Profile> getProfile();

    /**
     * Posts the same body as getProductGroupAdvanceSearch plus a page query parameter; page 2, for
     * example, requests shop/products/search?page=2.
     */
    @POST("shop/products/search")
    Observable<Category> getProductMore(@Query("page") int page, @Body CategoryRequest categoryRequest);

    @GET("application/slideshow")
    Observable<SliderResponse> getSlider();

    /**
     * Retrofit URL-encodes the content value before placing it in the path. about_Contanct
     * requests the same URL but leaves the response untyped.
     */
    @GET("application/usual/{content}")
    Observable<WebContent> getApiWebContent(@Path("content") String content);

    @GET("wallet/transactions")
    Observable<WalletResponse> getTransactions();

    @POST("payment/wallet/charge")
    Observable<PaymentResponse> setWalletChargeRequest(@Body PaymentRequest requestModel);

    @GET("application/invite/friends")
    Observable<InviteFriends> inviteFriend();

    @POST("shop/product-groups/search")
    Observable<CategoryResponse> getAdvanceGroups(@Body CategoryRequest categoryRequest);

    @GET("users/addresses/{market_id}")
    Observable<Address> getAddressList(@Path("market_id") int market_id);

    /**
     * Deletion is requested with a GET on the address id, not with the DELETE verb.
     */
    @GET("users/addresses/{id}/delete")
    Observable<SimpleResponse> deleteAddress(@Path("id") int id);

    @GET("application/index")
    Observable<AppMenu> getAppMenu();

    /**
     * Observable<Object> maps the response to no model class, so callers must inspect the
     * converted structure themselves.
     */
    @GET("application/usual/{content}")
    Observable<Object> about_Contanct(@Path("content") String content);

    @GET("services/requests/must/have/comment")
    Observable<Object> haveRate();


    @GET("shop/markets/{id}/favorite")
    Observable<Object> addRemoveFavorite(@Path("id") int id);

    @GET("shop/markets/{market_id}")
    Observable<Object> getMarketDetail(@Path("market_id") int id);

    @GET("payment/banks")
    Observable<BankListResponse> getBankList();

    /**
     * getOrderList and getOrderListMore post to the same path with the same argument type, so any
     * paging difference must travel inside OrderRequest.
     */
    @POST("shop/orders/list")
    Observable<OrderBase> getOrderList(@Body OrderRequest requestModel);

    @POST("shop/orders/list")
    Observable<OrderBase> getOrderListMore(@Body OrderRequest requestModel);

    @POST("shop/orders/create")
    Observable<OrderCreate> orderCreate(@Body OrderRequest requestModel);

    @GET("shop/orders/statuses")
    Observable<Statuses> getStatuses();

    /**
     * Each placeholder is filled from its matching argument; id 15 with status "yes" requests
     * shop/orders/15/received/yes.
     */
    @GET("shop/orders/{order_id}/received/{status}")
    Observable<SimpleResponse> setOrderStatus(@Path("order_id") int id, @Path("status") String status);

    @GET("shop/orders/{order_id}/view")
    Observable<OrderCreate> getOrderDetail(@Path("order_id") int id);

    @POST("shop/products/search")
    Observable<Category> getProductGroupAdvanceSearch(@Body CategoryRequest categoryRequest);

    @POST("shop/cart/details")
    Observable<Cart> getDetailBasket(@Body CartRequest cartRequest);

    /**
     * Sent as a POST with no request body.
     */
    @POST("notifications")
    Observable<Messages> getNotifications();

    @POST("chat/get/messages")
    Observable<Chat> getChatList(@Body ChatListRequest requestModel);

    @POST("chat/send/message")
    Observable<SendChat> sendChatToWorker(@Body SendChatRequest requestModel);

    /**
     * This overload takes no id and asks for the cities that have a worker. The next one lists the
     * cities of the given province.
     */
    @GET("locations/cities/exist/worker")
    Observable<Cities> getCities();

    @GET("locations/cities/{province_id}")
    Observable<Cities> getCities(@Path("province_id") int id);

    @GET("locations/provinces/{country_id}")
    Observable<Provinces> getStates(@Path("country_id") int id);

    @GET("locations/regions/{city_id}")
    Observable<Regions> getRegions(@Path("city_id") int id);

    @GET("users/user-groups/{parent_id}")
    Observable<UserGroups> getUserGroup(@Path("parent_id") int id);

    /**
     * addNewAddress and editAddress share one save endpoint, so only the AddressRequest content
     * distinguishes them.
     */
    @POST("users/addresses/save")
    Observable<Address> addNewAddress(@Body AddressRequest requestModel);

    @POST("users/addresses/save")
    Observable<Address> editAddress(@Body AddressRequest requestModel);

    /**
     * Sends a form-encoded profile update, with user_groups repeated once per list element.
     */
    @FormUrlEncoded
    @POST("users/update")
    Observable<Profile> updateSignupProfile(@Field("last_name") String lastName,
                                     @Field("province_id") int state,
                                     @Field("city_id") int city,
                                     @Field("reagent_code") String reagent_code,

                                     @Field("user_groups") List<String> userGroups);

    /**
     * Each named RequestBody becomes a multipart part under its name, and a null part is left out.
     * The two unnamed parts must be MultipartBody.Part values that carry their own part name and
     * filename.
     */
    @Multipart
    @POST("users/update")
    Observable<Profile> updateProfile(@Part("first_name") RequestBody fname,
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
    Observable<CheckVersionAuthorizationResponse> checkVersionAuthorization();

}
