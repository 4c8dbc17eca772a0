/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, from which Retrofit generates
 * an implementation that turns each method into a Call. Nearly every method is a POST that takes a
 * Gson JsonObject as its body, and most also take the session token, which is sent as the raw
 * Authorization header value. Each response is converted into an APIResult wrapping the type named
 * in the method's signature. There is one GET, which has no parameters, and one multipart upload.
 * Paths that begin with a slash resolve from the host root, and the rest resolve under the base
 * URL's own path. Several paths are declared more than once, so the same server response can be
 * read into different model types.
 */
package com.ixrivel.network;

import com.google.gson.JsonObject;
import com.ixrivel.model.api.AdvertisementBean;
import com.ixrivel.model.api.BlockedRecord;
import com.ixrivel.model.api.BookMarkListDataBean;
import com.ixrivel.model.api.BookmarkId;
import com.ixrivel.ui.main.features.business.bean.BusinessAddTagBean;
import com.ixrivel.model.api.BusinessEventPostersBean;
import com.ixrivel.ui.main.features.business.bean.BusinessEventPostersTypeBean;
import com.ixrivel.ui.main.features.business.bean.BusinessTicketSetBean;
import com.ixrivel.model.api.CartInfoBean;
import com.ixrivel.model.api.CartPriceBean;
import com.ixrivel.model.api.CheckPasswordCodeRespoonse;
import com.ixrivel.model.api.CityInfoDataBean;
import com.ixrivel.model.api.CityListBean;
import com.ixrivel.model.api.CommentsListBean;
import com.ixrivel.model.api.CountResponse;
import com.ixrivel.model.api.EcploreMainBean;
import com.ixrivel.model.api.EventDetailBean;
import com.ixrivel.model.api.EventHotelListBean;
import com.ixrivel.model.api.EventInfo;
import com.ixrivel.model.api.EventMember;
import com.ixrivel.model.api.FeaturePlayBean;
import com.ixrivel.model.api.FeedbackContentBean;
import com.ixrivel.model.api.FrequentContact;
import com.ixrivel.model.api.GetAppVersionResponse;
import com.ixrivel.model.api.HotelDetailBean;
import com.ixrivel.model.api.HotelList;
import com.ixrivel.model.api.HotelNearbyBean;
import com.ixrivel.model.api.HotelRoomDetails;
import com.ixrivel.model.api.HtmlStaticContentResponse;
import com.ixrivel.model.api.ListEventsDetailsResponse;
import com.ixrivel.model.api.LoginResponse;
import com.ixrivel.model.api.MainCityListBean;
import com.ixrivel.model.api.MainOrderBean;
import com.ixrivel.model.api.OrderDetailInfo;
import com.ixrivel.model.api.OrderInfoListBean;
import com.ixrivel.model.api.PollingCountResponse;
import com.ixrivel.model.api.RegionCode;
import com.ixrivel.model.api.ReplaceDataBean;
import com.ixrivel.model.api.ReportOption;
import com.ixrivel.model.api.SearchBean;
import com.ixrivel.model.api.SearchListbean;
import com.ixrivel.model.api.SearchResult;
import com.ixrivel.model.api.ThirdLoginResponse;
import com.ixrivel.model.api.TicketCount;
import com.ixrivel.model.api.TicketPriceBean;
import com.ixrivel.model.api.TicketsOrderBean;
import com.ixrivel.model.api.UploadFileResponse;
import com.ixrivel.model.api.User;
import com.ixrivel.model.api.ValueBean;
import com.ixrivel.model.api.WechatToPayDataBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import java.util.ArrayList;

/**
 * Retrofit parses and checks each method's annotations the first time that method is invoked,
 * unless eager validation is turned on, so a malformed annotation fails at that call rather than
 * at startup. Every return type here is a parameterized Call, because Retrofit needs the type
 * argument to tell the converter what to build. Each Call can be executed or enqueued only once,
 * and a retry needs clone().
 */
public interface APIService {

    /**
     * The declared Content-Type replaces the media type that the body converter would set, so the
     * request goes out as plain application/json with no charset parameter. A Void data field can
     * only hold null, so callers must judge success from APIResult's other fields. No token
     * parameter exists, so this method never sets an Authorization header itself. The same holds
     * for every call from here through resetPassword except logout.
     */
    @Headers("Content-Type: application/json")
    @POST("/user/check_register_info")
    Call<APIResult<Void>> checkRegisterInfo(@Body JsonObject requestBean);

    /**
     * Returns the same LoginResponse type as login, loginTest and codeLogin, so code that handles
     * a login result can take the result of registration unchanged.
     */
    @Headers("Content-Type: application/json")
    @POST("/user/register")
    Call<APIResult<LoginResponse>> register(@Body JsonObject requestBean);

    /**
     * The body is an untyped JsonObject, so nothing in this interface checks field names or value
     * types. A misspelt key reaches the server as it is and can only show up as a server-side
     * error.
     */
    @Headers("Content-Type: application/json")
    @POST("/user/login")
    Call<APIResult<LoginResponse>> login(@Body JsonObject requestBean);

    /**
     * Has the same body and response types as login and differs only in path. Switching a caller
     * between the two therefore changes nothing else in its handling.
     */
    @Headers("Content-Type: application/json")
    @POST("/user/login_test")
    Call<APIResult<LoginResponse>> loginTest(@Body JsonObject requestBean);

    /**
     * Any credentials travel only inside the JsonObject body, because the method has no header
     * parameter.
     */
    @Headers("Content-Type: application/json")
    @POST("/user/code_login")
    Call<APIResult<LoginResponse>> codeLogin(@Body JsonObject requestBean);

    /**
     * Retrofit copies the token into the Authorization header verbatim and adds no scheme prefix,
     * so if the server expects one, the caller's string must already contain it. A null token
     * makes Retrofit leave the header out instead of sending an empty value.
     */
    @Headers("Content-Type: application/json")
    @POST("/user/logout")
    Call<APIResult<Void>> logout(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/user/send_register_code")
    Call<APIResult<Void>> sendRegisterCode(@Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/user/check_username")
    Call<APIResult<Void>> checkUsername(@Body JsonObject requestBody);

    @Headers("Content-Type: application/json")
    @POST("/user/send_password_code")
    Call<APIResult<Void>> sendPasswordCode(@Body JsonObject requestBean);

    /**
     * sendPasswordCode and resetPassword return Void, so this CheckPasswordCodeRespoonse is the
     * only data the caller gets back from these three calls. Anything from it that resetPassword's
     * body needs must be kept by the caller.
     */
    @Headers("Content-Type: application/json")
    @POST("/user/check_password_code")
    Call<APIResult<CheckPasswordCodeRespoonse>> checkPasswordCode(@Body JsonObject requestBody);

    @Headers("Content-Type: application/json")
    @POST("/user/edit_password_by_code")
    Call<APIResult<Void>> resetPassword(@Body JsonObject requestBean);

    /**
     * From here through getProfile, each call takes the token first and the body second. Retrofit
     * binds parameters by annotation, not by position, but swapping the two arguments at a call
     * site fails to compile because String and JsonObject differ.
     */
    @Headers("Content-Type: application/json")
    @POST("/user/send_email_code")
    Call<APIResult<Void>> sendEmailCode(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/user/send_edit_phone_code")
    Call<APIResult<Void>> getChangePhoneNumberVerificationCode(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Takes a token even though it returns a login-style result. Passing null is accepted and
     * simply omits the header.
     */
    @Headers("Content-Type: application/json")
    @POST("/user/third_login")
    Call<APIResult<ThirdLoginResponse>> thirdLogin(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * ReplaceDataBean is used by no other method here, so its shape concerns only this call.
     */
    @Headers("Content-Type: application/json")
    @POST("/user/third_replace_info")
    Call<APIResult<ReplaceDataBean>> thirdReplaceInfo(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/user/check_email")
    Call<APIResult<Void>> checkEmail(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/user/edit_email")
    Call<APIResult<Void>> editEmail(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/user/check_phone_number")
    Call<APIResult<Void>> checkPhoneNumber(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/user/edit_phone_number")
    Call<APIResult<Void>> changePhoneNumber(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Returns a User, the same type that getProfile, searchUser, getFriendList and matchContacts
     * produce. The edited profile can therefore stand in wherever any of those results is used.
     */
    @Headers("Content-Type: application/json")
    @POST("/user/edit_profile")
    Call<APIResult<User>> editProfile(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/user/edit_password")
    Call<APIResult<Void>> editPassword(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/user/delete_frequent_contact")
    Call<APIResult<Void>> deleteFrequentContact(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * The converter can only fill an ArrayList from a JSON array, so a data field that arrives as
     * an object or a string fails the call during conversion. Under Gson-style conversion, a JSON
     * null reaches the caller as null rather than as an empty list, so both cases need handling.
     */
    @Headers("Content-Type: application/json")
    @POST("/user/get_frequent_contact")
    Call<APIResult<ArrayList<FrequentContact>>> getFrequentContact(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/user/update_frequent_contact")
    Call<APIResult<Void>> updateFrequentFontact(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/user/search")
    Call<APIResult<ArrayList<User>>> searchUser(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/user/get_profile")
    Call<APIResult<User>> getProfile(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Has no token parameter, yet returns ThirdLoginResponse like thirdLogin, so a single result
     * handler can serve both calls.
     */
    @Headers("Content-Type: application/json")
    @POST("/user/bind_phone")
    Call<APIResult<ThirdLoginResponse>> bindPhone(@Body JsonObject requestBean);


    /**
     * Needs no session. The terms call and the policy calls all parse into
     * HtmlStaticContentResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("/get_tc")
    Call<APIResult<HtmlStaticContentResponse>> getTermsAndConditions(@Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/get_policy")
    Call<APIResult<HtmlStaticContentResponse>> getPrivacyPolicy(@Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/get_policy")
    Call<APIResult<HtmlStaticContentResponse>> getLicenses(@Body JsonObject requestBean);


    /**
     * EventInfo is the same class that createEvent, editEvent, updateActivityRequestStatus,
     * getBusinessEventDetail and both activity list calls return. An event obtained by any of
     * these calls can go through one code path.
     */
    @Headers("Content-Type: application/json")
    @POST("/event/details")
    Call<APIResult<EventInfo>> getEventDetail(@Header("Authorization") String token, @Body JsonObject requestBean);


    /**
     * Each ArrayList result depends on its full generic type surviving in this signature.
     * Declaring a raw ArrayList would leave the converter without an element type, so the elements
     * would not become EventMember objects.
     */
    @Headers("Content-Type: application/json")
    @POST("/event/members")
    Call<APIResult<ArrayList<EventMember>>> getEventMember(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/event/delete")
    Call<APIResult<Void>> deleteEvent(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/event/edit_share_link")
    Call<APIResult<Void>> editEventShareLink(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/event/edit_share_track")
    Call<APIResult<Void>> editShareTrack(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * This path has no leading slash, so it resolves under the base URL's path. With a base path
     * of /api/, it becomes /api/report/list_options, while /friendship/get_friend_count stays at
     * the host root as /friendship/get_friend_count. When the base URL has no path beyond the
     * root, both forms give the same result.
     */
    @Headers("Content-Type: application/json")
    @POST("report/list_options")
    Call<APIResult<ArrayList<ReportOption>>> getReportOptionsList(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Resolves under the base URL's path, in the same way as getReportOptionsList.
     */
    @Headers("Content-Type: application/json")
    @POST("report/create")
    Call<APIResult<Void>> sendReport(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * CountResponse is shared with the album, to-do, note and block counts, so one parser serves
     * all five counters. Changing its fields affects every one of them.
     */
    @Headers("Content-Type: application/json")
    @POST("/friendship/get_friend_count")
    Call<APIResult<CountResponse>> getFriendCount(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/friendship/list_friends")
    Call<APIResult<ArrayList<User>>> getFriendList(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/friendship/create_requests")
    Call<APIResult<Void>> addFriend(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/album/count")
    Call<APIResult<CountResponse>> getGroupAlbumCount(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/todolist/count")
    Call<APIResult<CountResponse>> getGroupToDoListCount(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/note/count")
    Call<APIResult<CountResponse>> getGroupNotesCount(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/blacklist/get_block_count")
    Call<APIResult<CountResponse>> getBlockCount(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Only the list call returns data. unBlockUser and blockUser return Void, so the screen has to
     * refresh the list itself to see the effect of a change.
     */
    @Headers("Content-Type: application/json")
    @POST("/blacklist/list")
    Call<APIResult<ArrayList<BlockedRecord>>> getBlockList(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/blacklist/unblock")
    Call<APIResult<Void>> unBlockUser(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/blacklist/block")
    Call<APIResult<Void>> blockUser(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Relative path. Of the bookmark calls, only this one returns data, as a BookmarkId, and
     * deleteBookmark returns Void, so this response is the only place the id is handed back.
     */
    @Headers("Content-Type: application/json")
    @POST("bookmark/add")
    Call<APIResult<BookmarkId>> addBookmark(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("bookmark/delete")
    Call<APIResult<Void>> deleteBookmark(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Same endpoint as listComments, which reads the list into CommentsResponse instead of
     * CommentsListBean. The server's JSON is the same either way, and only the declared model
     * decides which fields survive conversion.
     */
    @Headers("Content-Type: application/json")
    @POST("/comment/list_comment")
    Call<APIResult<ArrayList<CommentsListBean>>> listComment(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Shares /comment/create_comment with postComment. This variant declares Void, so any returned
     * comment is discarded, while postComment keeps it as a CommentsResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("/comment/create_comment")
    Call<APIResult<Void>> sendComment(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/reaction/react_event")
    Call<APIResult<Void>> setEventReaction(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * createOrderNew, createOrder, createHotelOrder and createCarOrder post to four different
     * paths but all parse into TicketsOrderBean. Code that consumes an order result therefore
     * works with any of them.
     */
    @Headers("Content-Type: application/json")
    @POST("/order/create_order_new")
    Call<APIResult<TicketsOrderBean>> createOrderNew(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Relative path, and the same endpoint as getPayDataWhitWechat. The declared type decides the
     * parse: here data must be a JSON string, because a JSON object cannot be read as a String and
     * would fail the call during conversion.
     */
    @Headers("Content-Type: application/json")
    @POST("payment/third_pay")
    Call<APIResult<String>> getPayDataWhitAlipay(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/order/scenic_create_order")
    Call<APIResult<TicketsOrderBean>> createOrder(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/order/hotel_create_order")
    Call<APIResult<TicketsOrderBean>> createHotelOrder(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/ticket_type/get_price")
    Call<APIResult<TicketPriceBean>> getTicketPrice(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Use this variant when data comes back as a JSON object. The WechatToPayDataBean type lets
     * the converter map its fields, which the String form of the same endpoint cannot do.
     */
    @Headers("Content-Type: application/json")
    @POST("payment/third_pay")
    Call<APIResult<WechatToPayDataBean>> getPayDataWhitWechat(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * This path starts with a slash, unlike the two third_pay calls. Under a base URL with its own
     * path, it is therefore sent under a different prefix than they are.
     */
    @Headers("Content-Type: application/json")
    @POST("/payment/third_pay_cancel")
    Call<APIResult<Void>> thirdPayCancel(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * The only GET and the only method with no parameters, so the request carries no body, no
     * token and no declared Content-Type. The relative path keeps the base URL's path in front of
     * v2/.
     */
    @GET("v2/get_app_version")
    Call<APIResult<GetAppVersionResponse>> getAppVersion();

    /**
     * Relative path. PollingCountResponse is a type of its own, separate from the CountResponse
     * used by the other counters.
     */
    @Headers("Content-Type: application/json")
    @POST("polling/get_polling_count")
    Call<APIResult<PollingCountResponse>> getPollingCount(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * getCarTypeById, getCartInfo and getRealTimeCarType all return CartInfoBean, and
     * getMatchPortList returns a list of its nested PortListBean. A change to that one bean
     * therefore touches four calls.
     */
    @Headers("Content-Type: application/json")
    @POST("/car/get_car_type_by_id")
    Call<APIResult<CartInfoBean>> getCarTypeById(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/order/car_create_order")
    Call<APIResult<TicketsOrderBean>> createCarOrder(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/car/get_cart_info")
    Call<APIResult<CartInfoBean>> getCartInfo(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/car/get_match_port_list")
    Call<APIResult<ArrayList<CartInfoBean.PortListBean>>> getMatchPortList(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * getCartPrice yields a structured CartPriceBean. getRealCartPrice returns its price as a
     * String, so the caller must parse that string and handle a null or malformed value.
     */
    @Headers("Content-Type: application/json")
    @POST("/car/get_cart_price")
    Call<APIResult<CartPriceBean>> getCartPrice(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Relative path. Returns one MainOrderBean, while getMyOrderList returns a bare array of
     * OrderInfoListBean, so the two order lists need separate handling even though both sit under
     * order/.
     */
    @Headers("Content-Type: application/json")
    @POST("order/order_list_by_use_time")
    Call<APIResult<MainOrderBean>> orderListByUseTime(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("order/order_list_by_create_time")
    Call<APIResult<ArrayList<OrderInfoListBean>>> getMyOrderList(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/order/detail")
    Call<APIResult<OrderDetailInfo>> getOrderDetailInfo(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/car/get_real_time_car_type")
    Call<APIResult<CartInfoBean>> getRealTimeCarType(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/car/get_real_time_cart_price")
    Call<APIResult<String>> getRealCartPrice(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Needs no session. The region list comes back as a JSON array of RegionCode.
     */
    @Headers("Content-Type: application/json")
    @POST("/get_region_code")
    Call<APIResult<ArrayList<RegionCode>>> getRegionCode(@Body JsonObject requestBean);

    /**
     * Same /bookmark/bookmark_list endpoint as listBookmarks. Here it is read into
     * BookMarkListDataBean, and there into the response package's Bookmark type.
     */
    @Headers("Content-Type: application/json")
    @POST("/bookmark/bookmark_list")
    Call<APIResult<BookMarkListDataBean>> getBookmarkListData(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Relative path, unlike the other /ticket/ calls further down. Under a base URL with its own
     * path, it lands under a different prefix from them.
     */
    @Headers("Content-Type: application/json")
    @POST("ticket/get_ticket_count")
    Call<APIResult<TicketCount>> getTicketCount(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Returns CityListBean items, while getHomeCityList returns MainCityListBean from another
     * path, so the two city lists are not interchangeable.
     */
    @Headers("Content-Type: application/json")
    @POST("/business/get_city_list")
    Call<APIResult<ArrayList<CityListBean>>> getCityList(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * getModules and getHomePageTags both return lists of BusinessAddTagBean, so one adapter type
     * can hold either result.
     */
    @Headers("Content-Type: application/json")
    @POST("/business/get_modules")
    Call<APIResult<ArrayList<BusinessAddTagBean>>> getModules(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/business/get_home_page_tags")
    Call<APIResult<ArrayList<BusinessAddTagBean>>> getHomePageTags(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * The category list and getBusinessEventPosters below use separate models: a list of
     * BusinessEventPostersTypeBean here and a single BusinessEventPostersBean there.
     */
    @Headers("Content-Type: application/json")
    @POST("/business/get_categories")
    Call<APIResult<ArrayList<BusinessEventPostersTypeBean>>> getBusinessEventPostersType(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/business/get_sign_up_tags")
    Call<APIResult<ArrayList<BusinessTicketSetBean>>> getBusinessTicketSet(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/business/get_categories_images")
    Call<APIResult<BusinessEventPostersBean>> getBusinessEventPosters(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * /business/activities_details is declared twice. Here it is read as a
     * ListEventsDetailsResponse, and in getBusinessEventDetail as a single EventInfo, so choose
     * the method that matches the shape the caller needs.
     */
    @Headers("Content-Type: application/json")
    @POST("/business/activities_details")
    Call<APIResult<ListEventsDetailsResponse>> getBusinessEventDetails(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/business/activities_details")
    Call<APIResult<EventInfo>> getBusinessEventDetail(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * /business/details is declared three times: as ListEventsDetailsResponse here, and as
     * EventDetailBean in the two getEventDetailData overloads.
     */
    @Headers("Content-Type: application/json")
    @POST("/business/details")
    Call<APIResult<ListEventsDetailsResponse>> getNewBusinessEventDetails(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * HotelList is a single object rather than an array, so any paging or list fields come from
     * within that type.
     */
    @Headers("Content-Type: application/json")
    @POST("/hotel/hotel_list")
    Call<APIResult<HotelList>> getHotelList(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Overloaded with the next method on the same path, and Java picks between them by argument
     * count. The one-argument form never sets Authorization. Calling this form with a null token
     * sends the same request, because Retrofit omits null header values.
     */
    @Headers("Content-Type: application/json")
    @POST("/hotel/get_hotel_details")
    Call<APIResult<HotelDetailBean>> getHotelDetailData(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * The tokenless overload, for calls made without a session.
     */
    @Headers("Content-Type: application/json")
    @POST("/hotel/get_hotel_details")
    Call<APIResult<HotelDetailBean>> getHotelDetailData(@Body JsonObject requestBean);

    /**
     * Same pairing as getHotelDetailData: with a token here, and without one in the next overload.
     * Both parse into EventDetailBean.
     */
    @Headers("Content-Type: application/json")
    @POST("/business/details")
    Call<APIResult<EventDetailBean>> getEventDetailData(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/business/details")
    Call<APIResult<EventDetailBean>> getEventDetailData(@Body JsonObject requestBean);

    /**
     * SearchBean is the result type only of this search call. searchList and searchEventList
     * return SearchListbean items and SearchResult instead.
     */
    @Headers("Content-Type: application/json")
    @POST("/business/search")
    Call<APIResult<SearchBean>> getSearchData(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Multipart
    @POST("/file/upload")
    Call<APIResult<UploadFileResponse>> uploadFile(@Header("Authorization") String token, @Part("lang") RequestBody option, @Part MultipartBody.Part file);

    /**
     * The nearby-activity and nearby-hotel calls both return lists of ValueBean. getHotelNearby
     * returns HotelNearbyBean items instead, so its results cannot be mixed with these two.
     */
    @Headers("Content-Type: application/json")
    @POST("/hotel/get_hotel_nearby_activity")
    Call<APIResult<ArrayList<ValueBean>>> getHotelNearEventList(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/hotel/get_hotel_nearby_hotel")
    Call<APIResult<ArrayList<ValueBean>>> getHotelNearList(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * HotelRoomDetails is a single object, unlike the array-valued nearby calls around it.
     */
    @Headers("Content-Type: application/json")
    @POST("/hotel/get_hotel_room_details")
    Call<APIResult<HotelRoomDetails>> getHotelRoomDetails(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/hotel/get_hotel_nearby")
    Call<APIResult<ArrayList<HotelNearbyBean>>> getHotelNearby(@Header("Authorization") String token, @Body JsonObject requestBean);

    ///首页

    @Headers("Content-Type: application/json")
    @POST("/home_page/advertisement_poster")
    Call<APIResult<AdvertisementBean>> getAdvertisement(@Body JsonObject requestBean);

    /**
     * EventHotelListBean is also the result of the four city list calls below, so one parsing path
     * serves all five.
     */
    @Headers("Content-Type: application/json")
    @POST("/home_page/explore_activity_list")
    Call<APIResult<EventHotelListBean>> getExploreActivityList(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * The EcploreMainBean result belongs to this call alone.
     */
    @Headers("Content-Type: application/json")
    @POST("/home_page/explore")
    Call<APIResult<EcploreMainBean>> getExploreMainData(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/home_page/feature_play")
    Call<APIResult<FeaturePlayBean>> getFeaturePlay(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Returns Void, so success can only be judged from APIResult's own fields. The choices that
     * getFeedbackContent lists are not echoed back.
     */
    @Headers("Content-Type: application/json")
    @POST("/home_page/feedback")
    Call<APIResult<Void>> sendFeedback(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Returns MainCityListBean items, a different type from the business city list.
     */
    @Headers("Content-Type: application/json")
    @POST("/home_page/city_list")
    Call<APIResult<ArrayList<MainCityListBean>>> getHomeCityList(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Relative path, while the other home_page calls use absolute ones. Under a base URL with its
     * own path, this call goes under a different prefix from them.
     */
    @Headers("Content-Type: application/json")
    @POST("home_page/feedback_content")
    Call<APIResult<ArrayList<FeedbackContentBean>>> getFeedbackContent(@Header("Authorization") String token, @Body JsonObject requestBean);


    /**
     * CityInfoDataBean is a single object, while the four city list calls that follow return
     * EventHotelListBean.
     */
    @Headers("Content-Type: application/json")
    @POST("/city/city_info")
    Call<APIResult<CityInfoDataBean>> getCityInfo(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/city/city_hotel_list")
    Call<APIResult<EventHotelListBean>> getCityHotelList(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/city/city_food_recommend")
    Call<APIResult<EventHotelListBean>> getCityRecommendList(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/city/city_activities_list")
    Call<APIResult<EventHotelListBean>> getCityActivitiesList(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/city/city_play_recommend")
    Call<APIResult<EventHotelListBean>> getCityPlayRecommend(@Header("Authorization") String token, @Body JsonObject requestBean);

    // explore-activity: public events, bookmarks, comments, reactions and activity join requests.
    @Headers("Content-Type: application/json")
    @POST("/explore/list_menu_items")
    Call<APIResult<com.ixrivel.model.api.response.ListMenuItemsResponse>> listMenuItems(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * listPublicEvents and listOrganizerEvents share ListEventsResponse, so the same list handling
     * fits both.
     */
    @Headers("Content-Type: application/json")
    @POST("/explore/list_events")
    Call<APIResult<com.ixrivel.model.api.response.ListEventsResponse>> listPublicEvents(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * ListFeaturedEventsResponse is a separate type from ListEventsResponse, so featured results
     * need their own handling.
     */
    @Headers("Content-Type: application/json")
    @POST("/explore/list_featured_events")
    Call<APIResult<com.ixrivel.model.api.response.ListFeaturedEventsResponse>> listFeaturedEvents(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Fourth method reading into ListEventsDetailsResponse, after getBusinessEventDetails and
     * getNewBusinessEventDetails.
     */
    @Headers("Content-Type: application/json")
    @POST("/explore/event_detail")
    Call<APIResult<ListEventsDetailsResponse>> getPublicEventDetail(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Returns a bare array of TicketInfo, so per-type details come only from the list elements.
     */
    @Headers("Content-Type: application/json")
    @POST("/explore/list_ticket_types")
    Call<APIResult<ArrayList<com.ixrivel.model.api.response.TicketInfo>>> listTicketTypes(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/explore/list_organizer_events")
    Call<APIResult<com.ixrivel.model.api.response.ListEventsResponse>> listOrganizerEvents(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * ListCouponsResponse is unrelated to the CouponBean lists of getCouponList and
     * getCouponUseList, even though both deal with coupons.
     */
    @Headers("Content-Type: application/json")
    @POST("/explore/list_coupons")
    Call<APIResult<com.ixrivel.model.api.response.ListCouponsResponse>> listCoupons(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/bookmark/bookmark_list")
    Call<APIResult<com.ixrivel.model.api.response.Bookmark>> listBookmarks(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Creating, deleting and reacting to a comment all return a CommentsResponse, the same type
     * this list holds, so the result of each change can be put back into the list directly.
     */
    @Headers("Content-Type: application/json")
    @POST("/comment/list_comment")
    Call<APIResult<ArrayList<com.ixrivel.model.api.response.CommentsResponse>>> listComments(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/comment/create_comment")
    Call<APIResult<com.ixrivel.model.api.response.CommentsResponse>> postComment(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/comment/delete_comment")
    Call<APIResult<com.ixrivel.model.api.response.CommentsResponse>> deleteComment(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/comment/react_comment")
    Call<APIResult<com.ixrivel.model.api.response.CommentsResponse>> reactToComment(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * getReactionList yields Reaction items, and listEventReactions yields UserEventReaction
     * items, so the two lists have different shapes.
     */
    @Headers("Content-Type: application/json")
    @POST("/reaction/list_reactions")
    Call<APIResult<ArrayList<com.ixrivel.model.api.response.Reaction>>> getReactionList(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/reaction/list_event_reactions")
    Call<APIResult<ArrayList<com.ixrivel.model.api.response.UserEventReaction>>> listEventReactions(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * listActivities and listMyActivities both return EventInfo arrays.
     */
    @Headers("Content-Type: application/json")
    @POST("/activity/list_activities")
    Call<APIResult<ArrayList<EventInfo>>> listActivities(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * EventRequestCountResponse is a type of its own, not the shared CountResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("/activity/request_count")
    Call<APIResult<com.ixrivel.model.api.response.EventRequestCountResponse>> getActivityRequestCount(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/activity/my_activities")
    Call<APIResult<ArrayList<EventInfo>>> listMyActivities(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * The request list calls and sendActivityRequest all use EventRequestApproval, so a newly sent
     * request has the same shape as an entry in either list.
     */
    @Headers("Content-Type: application/json")
    @POST("/activity/my_requests")
    Call<APIResult<ArrayList<com.ixrivel.model.api.EventRequestApproval>>> listMyActivityRequests(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/activity/list_requests")
    Call<APIResult<ArrayList<com.ixrivel.model.api.EventRequestApproval>>> listActivityRequests(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/activity/send_request")
    Call<APIResult<com.ixrivel.model.api.EventRequestApproval>> sendActivityRequest(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Returns Void, unlike sendActivityRequest, so after a cancel the caller has to update its own
     * state.
     */
    @Headers("Content-Type: application/json")
    @POST("/activity/cancel_request")
    Call<APIResult<Void>> cancelActivityRequest(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Returns an EventInfo rather than the request itself, so the result describes the event after
     * the status change.
     */
    @Headers("Content-Type: application/json")
    @POST("/activity/update_request_status")
    Call<APIResult<EventInfo>> updateActivityRequestStatus(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/activity/reply_invitation")
    Call<APIResult<Void>> replyActivityInvitation(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * BookmarkSorting items are used by this method alone.
     */
    @Headers("Content-Type: application/json")
    @POST("/bookmark/list_sortings")
    Call<APIResult<ArrayList<com.ixrivel.model.api.response.BookmarkSorting>>> listBookmarkSortings(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Promotion checking, ticket summing and order submission are separate calls with separate
     * result types. Only submitTicketOrder's result is a plain String.
     */
    @Headers("Content-Type: application/json")
    @POST("/ticket/check_promotion_code")
    Call<APIResult<com.ixrivel.model.api.response.CheckPromotionCodeResponse>> checkPromotionCode(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/ticket/check_and_sum")
    Call<APIResult<com.ixrivel.model.api.response.CheckAndSumResponse>> checkAndSumTickets(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Data must be a JSON string here. A JSON object would fail the call during conversion.
     */
    @Headers("Content-Type: application/json")
    @POST("/ticket/submit_order")
    Call<APIResult<String>> submitTicketOrder(@Header("Authorization") String token, @Body JsonObject requestBean);
    // travel-account: coupons (CouponActivity)
    @Headers("Content-Type: application/json")
    @POST("/coupon/coupon_list")
    Call<APIResult<java.util.ArrayList<com.ixrivel.model.api.CouponBean>>> getCouponList(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Same CouponBean element type as getCouponList, so both lists can share one adapter.
     */
    @Headers("Content-Type: application/json")
    @POST("/coupon/coupon_use_list")
    Call<APIResult<java.util.ArrayList<com.ixrivel.model.api.CouponBean>>> getCouponUseList(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Returns Void even though its name begins with get, so nothing comes back beyond APIResult's
     * own fields.
     */
    @Headers("Content-Type: application/json")
    @POST("/coupon/exchange_coupon")
    Call<APIResult<Void>> getExchangeCoupon(@Header("Authorization") String token, @Body JsonObject requestBean);

    // travel-shell: the keyword search screens (ui.activity.search)
    @Headers("Content-Type: application/json")
    @POST("/business/search_list")
    Call<APIResult<ArrayList<SearchListbean>>> searchList(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * SearchResult is a single object, unlike the SearchListbean array from searchList.
     */
    @Headers("Content-Type: application/json")
    @POST("/business/search_event_list")
    Call<APIResult<SearchResult>> searchEventList(@Header("Authorization") String token, @Body JsonObject requestBean);
    // chat: friend requests, friends, groups
    @Headers("Content-Type: application/json")
    @POST("/friendship/list_requests")
    Call<APIResult<java.util.ArrayList<com.ixrivel.model.api.FriendRequest>>> getFriendRequestList(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Responding to a request and deleting a friend both return Void, so the friend and request
     * lists have to be refetched to reflect the change.
     */
    @Headers("Content-Type: application/json")
    @POST("/friendship/respond_request")
    Call<APIResult<Void>> respondFriendRequest(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/friendship/delete")
    Call<APIResult<Void>> deleteFriend(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * createGroup, getGroupDetail and editGroup each return a GroupDetail, the same element type
     * that getGroupList holds, so results can replace list entries.
     */
    @Headers("Content-Type: application/json")
    @POST("/group/create")
    Call<APIResult<com.ixrivel.model.api.GroupDetail>> createGroup(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/group/list")
    Call<APIResult<java.util.ArrayList<com.ixrivel.model.api.GroupDetail>>> getGroupList(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * GroupMember is its own element type, not User.
     */
    @Headers("Content-Type: application/json")
    @POST("/group/members")
    Call<APIResult<java.util.ArrayList<com.ixrivel.model.api.GroupMember>>> getGroupMemberList(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/group/detail")
    Call<APIResult<com.ixrivel.model.api.GroupDetail>> getGroupDetail(@Header("Authorization") String token, @Body JsonObject requestBean);

    // chat: groups, friends' names, contacts, albums, notes, to-dos, events and polls in chats
    @Headers("Content-Type: application/json")
    @POST("/group/remove_member")
    Call<APIResult<Void>> removeGroupMember(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Adding and removing members return Void. The member list comes only from getGroupMemberList.
     */
    @Headers("Content-Type: application/json")
    @POST("/group/add_members")
    Call<APIResult<Void>> addGroupMembers(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/group/edit")
    Call<APIResult<com.ixrivel.model.api.GroupDetail>> editGroup(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Returns Void, so the new display name is not echoed back by the server.
     */
    @Headers("Content-Type: application/json")
    @POST("/friendship/set_display_name")
    Call<APIResult<Void>> setFriendDisplayName(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Sits under /user/ and returns User items, the same type as searchUser.
     */
    @Headers("Content-Type: application/json")
    @POST("/user/match_contacts")
    Call<APIResult<java.util.ArrayList<User>>> matchContacts(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Creating, reading, renaming, adding files to and removing files from an album all return an
     * Album, matching this list's element type. Only deleteAlbum returns Void.
     */
    @Headers("Content-Type: application/json")
    @POST("/album/list")
    Call<APIResult<java.util.ArrayList<com.ixrivel.model.api.Album>>> getAlbumList(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/album/create")
    Call<APIResult<com.ixrivel.model.api.Album>> createAlbum(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/album/detail")
    Call<APIResult<com.ixrivel.model.api.Album>> getAlbumDetail(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/album/add_files")
    Call<APIResult<com.ixrivel.model.api.Album>> addAlbumFiles(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/album/rename")
    Call<APIResult<com.ixrivel.model.api.Album>> renameAlbum(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/album/delete")
    Call<APIResult<Void>> deleteAlbum(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/album/remove_files")
    Call<APIResult<com.ixrivel.model.api.Album>> removeAlbumFiles(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Each note call except deleteNote returns a Note, the element type of this list.
     */
    @Headers("Content-Type: application/json")
    @POST("/note/list")
    Call<APIResult<java.util.ArrayList<com.ixrivel.model.api.Note>>> getNoteList(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/note/create")
    Call<APIResult<com.ixrivel.model.api.Note>> createNote(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/note/detail")
    Call<APIResult<com.ixrivel.model.api.Note>> getNoteDetail(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/note/delete")
    Call<APIResult<Void>> deleteNote(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/note/edit")
    Call<APIResult<com.ixrivel.model.api.Note>> editNote(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/todolist/chat_list")
    Call<APIResult<java.util.ArrayList<com.ixrivel.model.api.ToDoItem>>> getChatToDoList(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/todolist/reply")
    Call<APIResult<com.ixrivel.model.api.ToDoItem>> replyToDoList(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/todolist/complete")
    Call<APIResult<com.ixrivel.model.api.ToDoItem>> completeToDoList(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/todolist/detail")
    Call<APIResult<com.ixrivel.model.api.ToDoItem>> getToDoDetail(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * ShareableEvent is a distinct type from EventInfo, so shareable entries cannot be passed
     * where an EventInfo is expected.
     */
    @Headers("Content-Type: application/json")
    @POST("/event/shareable_list")
    Call<APIResult<java.util.ArrayList<com.ixrivel.model.api.response.ShareableEvent>>> getShareableEvents(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * The poll list, detail, create, update, vote, end and share-link calls all return
     * PollingInfo, and so does the past list. One model serves every poll screen.
     */
    @Headers("Content-Type: application/json")
    @POST("/polling/list")
    Call<APIResult<java.util.ArrayList<com.ixrivel.model.api.response.PollingInfo>>> getPollingList(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/polling/detail")
    Call<APIResult<com.ixrivel.model.api.response.PollingInfo>> getPollingDetail(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Removing and adding participants both return Void, so the member list has to be fetched
     * again through getEventMember.
     */
    @Headers("Content-Type: application/json")
    @POST("/event/remove_participant")
    Call<APIResult<Void>> removeEventParticipant(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/event/add_participants")
    Call<APIResult<Void>> addEventParticipants(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Imported EventInfo under its full name, so createEvent and editEvent return exactly what
     * getEventDetail returns.
     */
    @Headers("Content-Type: application/json")
    @POST("/event/create")
    Call<APIResult<com.ixrivel.model.api.EventInfo>> createEvent(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/event/edit")
    Call<APIResult<com.ixrivel.model.api.EventInfo>> editEvent(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * CalendarItemListResponse is a single wrapper object, while getCalendarDates returns a bare
     * array of CalendarDate.
     */
    @Headers("Content-Type: application/json")
    @POST("/calendar/item_list")
    Call<APIResult<com.ixrivel.model.api.response.CalendarItemListResponse>> getCalendarItemList(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/calendar/dates")
    Call<APIResult<java.util.ArrayList<com.ixrivel.model.api.CalendarDate>>> getCalendarDates(@Header("Authorization") String token, @Body JsonObject requestBean);

    // explore-activity: the events explore home's city, route and hot-event pages
    @Headers("Content-Type: application/json")
    @POST("/home_page/activity_list")
    Call<APIResult<com.ixrivel.model.api.response.newBean.ActivityListBean>> getActivityList(@Header("Authorization") String token, @Body JsonObject requestBean);
    // --- business (create/portal) part
    @Headers("Content-Type: application/json")
    @POST("/business/activities_list")
    Call<APIResult<com.ixrivel.ui.main.features.business.bean.BusinessEventListBean>> getBusinessEventList(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Returns Void, so no id for the new activity comes back from this call.
     */
    @Headers("Content-Type: application/json")
    @POST("/business/create_activities")
    Call<APIResult<Void>> createBusinessEvent(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * EventManagerBean is used only here.
     */
    @Headers("Content-Type: application/json")
    @POST("/business/activities_manage")
    Call<APIResult<com.ixrivel.ui.main.features.business.bean.EventManagerBean>> getBusinessEventMessage(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Returns Void. The saved join setting is not echoed back.
     */
    @Headers("Content-Type: application/json")
    @POST("/business/join_setting")
    Call<APIResult<Void>> setJoinSetting(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * BusinessAccountBean lives in the response package, while most business types come from the
     * business bean package.
     */
    @Headers("Content-Type: application/json")
    @POST("/business/account_info")
    Call<APIResult<com.ixrivel.model.api.response.BusinessAccountBean>> getBusinessAccountInfo(@Header("Authorization") String token, @Body JsonObject requestBean);

    // events-shell: going / not going to an event, leaving a group
    @Headers("Content-Type: application/json")
    @POST("/event/join")
    Call<APIResult<Void>> joinEvent(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Joining, quitting an event and quitting a group all return Void, so the caller keeps its own
     * view of membership up to date.
     */
    @Headers("Content-Type: application/json")
    @POST("/event/quit")
    Call<APIResult<Void>> quitEvent(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/group/quit")
    Call<APIResult<Void>> quitGroup(@Header("Authorization") String token, @Body JsonObject requestBean);
    // calendar: a to-do's deletion, creation and change
    @Headers("Content-Type: application/json")
    @POST("/todolist/delete")
    Call<APIResult<Void>> deleteToDoList(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/todolist/create")
    Call<APIResult<com.ixrivel.model.api.ToDoItem>> createToDoList(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/todolist/edit")
    Call<APIResult<com.ixrivel.model.api.ToDoItem>> editToDoList(@Header("Authorization") String token, @Body JsonObject requestBean);
    // business-money: tickets, check-in, wallet, bank cards, refunds, orders

    @Headers("Content-Type: application/json")
    @POST("/business/check_ticket")
    Call<APIResult<com.ixrivel.ui.main.features.business.bean.CheckTicketsBean>> checkTicketsId(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Shares CheckTicketsBean with checkTicketsId, so the check and the use of a ticket yield the
     * same shape.
     */
    @Headers("Content-Type: application/json")
    @POST("/business/use_ticket")
    Call<APIResult<com.ixrivel.ui.main.features.business.bean.CheckTicketsBean>> userTheTickets(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * BankMessageBean is returned by bankcard_info, while bandBankcard returns Void and
     * getBankList returns BankListbean. The three bank calls use three different types.
     */
    @Headers("Content-Type: application/json")
    @POST("/business/bankcard_info")
    Call<APIResult<com.ixrivel.ui.main.features.business.bean.BankMessageBean>> getBankcards(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/business/band_bankcard")
    Call<APIResult<Void>> bandBankcard(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/business/bankcard_list")
    Call<APIResult<com.ixrivel.ui.main.features.business.bean.BankListbean>> getBankList(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * BusinessWalletBean is used only for the wallet summary. businessWithdraw returns Void, so
     * the balance must be fetched again to see a withdrawal.
     */
    @Headers("Content-Type: application/json")
    @POST("/business/my_wallet")
    Call<APIResult<com.ixrivel.ui.main.features.business.bean.BusinessWalletBean>> getMyWallet(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/business/withdraw")
    Call<APIResult<Void>> businessWithdraw(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/business/balance_list")
    Call<APIResult<com.ixrivel.ui.main.features.business.bean.BusinessWalletDetailBean>> getBalanceInfo(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * TicketMessageBean and OrderBean are single objects, not arrays.
     */
    @Headers("Content-Type: application/json")
    @POST("/business/ticket_message_list")
    Call<APIResult<com.ixrivel.ui.main.features.business.bean.TicketMessageBean>> getTicketMessageList(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/business/order_list")
    Call<APIResult<com.ixrivel.ui.main.features.business.bean.OrderBean>> getOrderList(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * getTicketsDetail and applyRefundTicket both return QrCodeDetailBean, so a refund's result
     * can replace the displayed ticket detail.
     */
    @Headers("Content-Type: application/json")
    @POST("/business/ticket_detail")
    Call<APIResult<com.ixrivel.ui.main.features.business.bean.QrCodeDetailBean>> getTicketsDetail(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * The refund management calls return BackEventTicketsBean and ReturnTicketActivityBean, and
     * checkReturnTicket returns Void.
     */
    @Headers("Content-Type: application/json")
    @POST("/business/return_ticket_manage")
    Call<APIResult<com.ixrivel.ui.main.features.business.bean.BackEventTicketsBean>> returnTicketManage(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/business/return_ticket_activity")
    Call<APIResult<com.ixrivel.ui.main.features.business.bean.ReturnTicketActivityBean>> returnTicketActivity(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/business/check_return_ticket")
    Call<APIResult<Void>> checkReturnTicket(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/business/apply_refund_ticket")
    Call<APIResult<com.ixrivel.ui.main.features.business.bean.QrCodeDetailBean>> applyRefundTicket(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/polling/create")
    Call<APIResult<com.ixrivel.model.api.response.PollingInfo>> createPolling(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/polling/update")
    Call<APIResult<com.ixrivel.model.api.response.PollingInfo>> updatePolling(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/polling/vote")
    Call<APIResult<com.ixrivel.model.api.response.PollingInfo>> votePolling(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/polling/end")
    Call<APIResult<com.ixrivel.model.api.response.PollingInfo>> endPolling(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/polling/delete")
    Call<APIResult<Void>> deletePolling(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/polling/share_link")
    Call<APIResult<com.ixrivel.model.api.response.PollingInfo>> setPollingShareLink(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/polling/past_list")
    Call<APIResult<java.util.ArrayList<com.ixrivel.model.api.response.PollingInfo>>> getPastPollingList(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/polling/time_options")
    Call<APIResult<java.util.ArrayList<com.ixrivel.model.api.response.PollingTimeOptions>>> getPollingTimeOptions(@Header("Authorization") String token, @Body JsonObject requestBean);
    // --- business (consumer side) part
    @Headers("Content-Type: application/json")
    @POST("/ticket_type/get_calendar")
    Call<APIResult<com.ixrivel.model.api.response.DatePriceBean>> getCalendar(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * getCalendar returns DatePriceBean, and getPriceFromDate returns PriceCalendar, so the two
     * price calls need separate parsing.
     */
    @Headers("Content-Type: application/json")
    @POST("/ticket_type/get_price_by_date")
    Call<APIResult<com.ixrivel.model.api.response.PriceCalendar>> getPriceFromDate(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * NoIncomeBean is used by this method alone.
     */
    @Headers("Content-Type: application/json")
    @POST("/business/no_income_list")
    Call<APIResult<com.ixrivel.ui.main.features.business.bean.NoIncomeBean>> noIncomeInfo(@Header("Authorization") String token, @Body JsonObject requestBean);
    // --- business (orders) part
    @Headers("Content-Type: application/json")
    @POST("/business/order_detail")
    Call<APIResult<com.ixrivel.ui.main.features.business.bean.OrderDetailBean>> getOrderDetail(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Ticket code detail and check-in both return TicketDetails, as saveTicketInfo does, so one
     * model serves all three.
     */
    @Headers("Content-Type: application/json")
    @POST("/business/ticket_code_detail")
    Call<APIResult<com.ixrivel.model.api.response.TicketDetails>> getTicketCodeDetail(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/business/ticket_code_check_in")
    Call<APIResult<com.ixrivel.model.api.response.TicketDetails>> checkInTicketCode(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Coupon detail returns a Coupon, and redemption returns Void, so the redeemed state needs
     * another detail fetch.
     */
    @Headers("Content-Type: application/json")
    @POST("/business/coupon_detail")
    Call<APIResult<com.ixrivel.model.api.Coupon>> getCouponDetail(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/business/coupon_redeem")
    Call<APIResult<Void>> redeemCoupon(@Header("Authorization") String token, @Body JsonObject requestBean);
    @POST("/business/register")
    Call<APIResult<com.ixrivel.model.api.BusinessInfo>> registerBusiness(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * BusinessRegisterStatus is a separate type from the BusinessInfo returned by
     * registerBusiness.
     */
    @Headers("Content-Type: application/json")
    @POST("/business/register_status")
    Call<APIResult<com.ixrivel.model.api.response.BusinessRegisterStatus>> getBusinessRegisterStatus(@Header("Authorization") String token, @Body JsonObject requestBean);
    // --- business (older ticket order) part
    @Headers("Content-Type: application/json")
    @POST("/business/create_tickets_order")
    Call<APIResult<com.ixrivel.model.api.TicketsOrderBean>> createTicketsOrder(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * TicketsListBean is a single object, unlike the bare arrays used elsewhere.
     */
    @Headers("Content-Type: application/json")
    @POST("/ticket/my_tickets")
    Call<APIResult<com.ixrivel.ui.main.features.business.bean.TicketsListBean>> getTicketsList(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * ListTicketDetails wraps the ticket entries, which differ from the TicketsListBean of
     * getTicketsList.
     */
    @Headers("Content-Type: application/json")
    @POST("/ticket/my_event_tickets")
    Call<APIResult<com.ixrivel.model.api.response.ListTicketDetails>> getMyEventTickets(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/ticket/save_info")
    Call<APIResult<com.ixrivel.model.api.response.TicketDetails>> saveTicketInfo(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * Declared with Object, so the caller receives whatever generic structure the converter builds
     * and must inspect it at runtime. Under Gson this means maps, lists, strings and doubles: a
     * JSON value of 5 arrives as 5.0.
     */
    @Headers("Content-Type: application/json")
    @POST("/ticket/transfer")
    Call<APIResult<Object>> transferTicket(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * The element type is the nested Transacations class of TicketTransactionsList, spelled as it
     * stands. The outer class is not what comes back.
     */
    @Headers("Content-Type: application/json")
    @POST("/ticket/transactions")
    Call<APIResult<java.util.ArrayList<com.ixrivel.model.api.response.TicketTransactionsList.Transacations>>> getTicketTransactions(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/ticket/transaction_detail")
    Call<APIResult<com.ixrivel.model.api.response.TicketTransaction>> getTicketTransaction(@Header("Authorization") String token, @Body JsonObject requestBean);

    /**
     * The record list returns TicketTransferRecords, and getTicketTransferRecord returns its
     * nested TransferRecord, so a single record has the same shape as an entry inside the list
     * type.
     */
    @Headers("Content-Type: application/json")
    @POST("/ticket/transfer_records")
    Call<APIResult<com.ixrivel.model.api.response.TicketTransferRecords>> getTicketTransferRecords(@Header("Authorization") String token, @Body JsonObject requestBean);

    @Headers("Content-Type: application/json")
    @POST("/ticket/transfer_record_detail")
    Call<APIResult<com.ixrivel.model.api.response.TicketTransferRecords.TransferRecord>> getTicketTransferRecord(@Header("Authorization") String token, @Body JsonObject requestBean);
}
