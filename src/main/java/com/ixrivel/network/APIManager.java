package com.ixrivel.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.model.api.CarInfo;
import com.ixrivel.model.api.CarInfoBean;
import com.ixrivel.model.api.CarInfoJsonString;
import com.ixrivel.model.api.FriendRequestUser;
import com.ixrivel.model.api.HotelInfoList;
import com.ixrivel.model.api.HotelUserInfo;
import com.ixrivel.model.api.PackageCarInfo;
import com.ixrivel.model.api.ThirdInfo;
import com.ixrivel.model.api.TouristList;
import com.ixrivel.model.api.User;
import com.ixrivel.model.api.WifiEggInfo;
import com.ixrivel.utils.LanguageUtil;
import com.ixrivel.utils.PriceFormatter;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Single entry point for API calls. Each public method builds a parameter map, wraps it with
 * buildJsonObject, and enqueues it through enqueueCall. enqueueCall may show a loading indicator
 * on the callback's activity.
 */
public class APIManager {
    /**
     * Page size shared by every paged call that reads it. Because it is static and mutable, a
     * change applies to all later requests. It is stored as an int, so it is sent as a JSON
     * number, not a string.
     */
    public static int counts = 10;

    public static String RequestData = "";
    private APIService mAPIService;
    private static APIManager instance;
    private ArrayList<Request> showLoadingAPIRequestList;

    /**
     * Every request shares this one client. It has 30-second connect, read and write timeouts and
     * the TLS setup from CustomTrust. LoggingInterceptor is added as an application interceptor,
     * so it runs once per call.
     */
    private APIManager() {
        showLoadingAPIRequestList = new ArrayList<>();
        CustomTrust customTrust = new CustomTrust();
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
        OkHttpClient.Builder builder = customTrust.getBuilder();
        builder.addInterceptor(loggingInterceptor);
        builder.readTimeout(30, TimeUnit.SECONDS);
        // Read, write and connect each get their own 30-second limit. A slow but steady transfer
        // can take longer in total.
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.connectTimeout(30, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();
        Retrofit.Builder rBuilder = new Retrofit.Builder();
        // The base URL has no path, so relative endpoint paths resolve against the host root.
        // It is one setting: the system property api_base_url (the start and the tests point it
        // at the backend stand-in on 127.0.0.1), else the app's own host.
        rBuilder.baseUrl(System.getProperty("api_base_url", "https://api.tripplanner.example"));
        rBuilder.addConverterFactory(GsonConverterFactory.create());
        rBuilder.client(client);
        mAPIService = rBuilder.build().create(APIService.class);
    }

    // Requests that show a loading indicator are tracked until finishAPIRequest is called
    private void enqueueCall(BaseCallback callback, Call call, boolean isShowLoading) {
        // Tracking happens only when the callback has an activity and loading was requested.
        // Without an activity the call is still sent, but nothing is added to the list and no
        // indicator is shown.
        if (callback.getBaseActivity() != null && isShowLoading) {
            // The Request is kept so that finishAPIRequest can remove it later. The size of this
            // list is what getApiRequestCount reports.
            showLoadingAPIRequestList.add(call.request());
            callback.getBaseActivity().showLoading();
        }
        call.enqueue(callback);
    }

    public void addBookmark(BaseCallback callback, String eventId, String eventType) {
        HashMap<String, Object> params = new HashMap<>();
        // Concatenating with "" turns a null eventId into the text "null". The field is then sent
        // instead of being dropped the way a null value would be.
        params.put("event_id", eventId + "");
        params.put("event_type", eventType);
        Call<?> apiCall = mAPIService.addBookmark(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, apiCall, true);
    }

    /**
     * Adds the value only when it is a non-empty String. Null, "" and any non-String value leave
     * the map unchanged. It returns the same map so that calls can be chained.
     */
    public HashMap<String, Object> addFieldIfNotEmpty(HashMap<String, Object> params, String key, Object value) {
        if (value instanceof String && !TextUtils.isEmpty((String) value)) {
            params.put(key, value);
        }

        return params;
    }

    public void addFriend(BaseCallback callback, ArrayList<FriendRequestUser> friendRequestUsers, String message) {
        HashMap<String, Object> params = new HashMap<>();
        // Users are converted to a JsonArray here, and buildJsonObject then adds it as-is.
        params.put("users", new Gson().toJsonTree(friendRequestUsers).getAsJsonArray());
        params.put("message", message);
        Call<?> call = mAPIService.addFriend(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    /**
     * Sent without an Authorization header, like codeLogin, register, resetPassword and
     * sendRegisterCode.
     */
    public void bindPhone(BaseCallback callback, String phoneNumber, String thirdId, String regionCode, String thirdType, String verificationCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone_number", phoneNumber);
        params.put("third_id", thirdId);
        params.put("region_code", regionCode);
        params.put("third_type", thirdType);
        params.put("code", verificationCode);
        params.put("client", "1");
        Call<?> call = mAPIService.bindPhone(buildJsonObject(params));
        enqueueCall(callback, call, true);

    }

    /**
     * Writes only "lang" under "request", with no "data" member. The result is the same as
     * buildJsonObject(null).
     */
    public JsonObject buildJsonObject() {
        JsonObject data = new JsonObject();
        JsonObject request = new JsonObject();
        request.addProperty("lang", LanguageUtil.getLanguage());
        data.add("request", request);
        return data;
    }

    public void changePhoneNumber(BaseCallback callback, String regionCode, String phoneNumber, String verificationCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone_number", phoneNumber);
        params.put("region_code", regionCode);
        params.put("code", verificationCode);
        Call<?> call = mAPIService.changePhoneNumber(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void checkEmail(BaseCallback callback, String email) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("email", email);
        Call<?> request = mAPIService.checkEmail(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, request, true);
    }

    public void checkPasswordCode(BaseCallback callback, HashMap<String, Object> params) {
        Call<?> call = mAPIService.checkPasswordCode(buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void checkPhoneNumber(BaseCallback callback, String regionCode, String phoneNumber) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone_number", phoneNumber);
        params.put("region_code", regionCode);
        Call<?> call = mAPIService.checkPhoneNumber(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void checkRegisterInfo(BaseCallback callback, HashMap<String, Object> params) {
        Call<?> apicall = mAPIService.checkRegisterInfo(buildJsonObject(params));
        enqueueCall(callback, apicall, true);
    }

    /**
     * The caller decides whether the loading indicator is shown, so checks made while typing can
     * run silently.
     */
    public void checkUsername(BaseCallback callback, String userName, boolean isShowLoading) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("username", userName);
        Call<?> apiCall = mAPIService.checkUsername(buildJsonObject(params));
        enqueueCall(callback, apiCall, isShowLoading);
    }

    public void codeLogin(BaseCallback callback, String phoneNumber, String regionCode, String verificationCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone_number", phoneNumber);
        params.put("region_code", regionCode);
        params.put("code", verificationCode);
        params.put("client", "1");
        // force_logout is always "1" here, and thirdLogin sends the same flag.
        params.put("force_logout", "1");
        Call<?> call = mAPIService.codeLogin(buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void createCarOrder(BaseCallback callback, boolean isCarType, String start_time, String start_address, String end_address,
                               String remarks, String start_lola, String end_lola, String email, String name, String regionCode, String phone, String portId, ArrayList<CarInfoBean> infoList) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("go_time", start_time);
        params.put("start_address", start_address);
        params.put("currency", AppPreferences.getBusinessCurrency());
        params.put("end_address", end_address);
        params.put("remarks", remarks);
        params.put("go_lo_la", start_lola);
        params.put("end_lo_la", end_lola);
        params.put("email", email);
        params.put("name", name);
        params.put("region_code", regionCode);
        params.put("phone_number", phone);
        params.put("port_id", portId);
        // The same list goes under c_h_list when isCarType is true and under car_info otherwise.
        // getRealCartPrice uses the same switch.
        if (isCarType) {
            params.put("c_h_list", infoList);
        } else {
            params.put("car_info", infoList);
        }
        Call<?> apiCall = mAPIService.createCarOrder(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, apiCall, true);
    }

    public void createHotelOrder(BaseCallback callback, String hotelTypeId, String startTime, String endTime, String[] tourists,
                                 String email, String regionCode, String phoneNumber, String afternoon, String hotelBusinessId, String price) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("hotel_type_id", hotelTypeId);
        params.put("currency", AppPreferences.getBusinessCurrency());
        // Both dates pass through PriceFormatter.formatDate before sending. getCarTypeById and
        // getCartPrice send their times unformatted.
        params.put("start_time", PriceFormatter.formatDate(startTime));
        params.put("end_time", PriceFormatter.formatDate(endTime));
        params.put("passenger_list", tourists);
        params.put("email", email);
        params.put("region_code", regionCode);
        params.put("phone_number", phoneNumber);
        params.put("arrive_time", afternoon);
        params.put("business_id", hotelBusinessId);
        // The price argument is sent as book_number, the same key createOrder uses for its price.
        params.put("book_number", price);
        Call<?> apiCall = mAPIService.createHotelOrder(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, apiCall, true);
    }

    public void createOrder(BaseCallback callback, String orderType, String ticketTypeId, String price, String startTime,
                            ArrayList<TouristList> touristLists, String galleryId, ArrayList<HotelInfoList> hotelInfoLists,
                            CarInfo carInfo, ArrayList<WifiEggInfo> wifiEggInfos, ArrayList<HotelUserInfo> hotelUserInfos, PackageCarInfo packageCarInfo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("from", "1");
        params.put("order_type", orderType);
        params.put("ticket_type_id", ticketTypeId);
        params.put("currency", AppPreferences.getBusinessCurrency());
        params.put("book_number", price);
        params.put("start_time", PriceFormatter.formatDate(startTime));
        // With no tourists, null or empty, the gallery id is sent as booking_info and tourist_list
        // is left out. Otherwise the tourists are sent and booking_info is omitted.
        if (touristLists == null || touristLists.size() <= 0) {
            params.put("booking_info", galleryId);
        } else {
            // The tourist list is converted to a JsonArray first, and buildJsonObject then adds it
            // as-is.
            JsonArray jsonArrays = new Gson().toJsonTree(touristLists).getAsJsonArray();
            params.put("tourist_list", jsonArrays);
        }
        // Any of these that is null is dropped from the body by buildJsonObject rather than sent
        // as null.
        params.put("hotel_info", hotelInfoLists);
        params.put("car_info", carInfo);
        params.put("wifi_egg_info", wifiEggInfos);
        params.put("hotel_user_list", hotelUserInfos);
        if (packageCarInfo != null) {
            params.put("package_car_info", packageCarInfo);
        }
        Call<?> apiCall = mAPIService.createOrder(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, apiCall, true);
    }

    public void deleteBookmark(BaseCallback callback, String[] ids) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("event_bookmark_ids", ids);
        Call<?> apiCall = mAPIService.deleteBookmark(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, apiCall, true);
    }

    public void deleteEvent(BaseCallback callback, String eventType, String eventId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("event_type", eventType);
        params.put("event_id", eventId);
        Call<?> call = mAPIService.deleteEvent(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void deleteFrequentContact(BaseCallback callback, String[] ids) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("contact_list", ids);
        Call<?> call = mAPIService.deleteFrequentContact(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void editEmail(BaseCallback callback, String email, String verificationCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("code", verificationCode);
        Call<?> apiCall = mAPIService.editEmail(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, apiCall, true);
    }

    public void editEventShareLink(BaseCallback callback, String eventType, String eventId, boolean isShare) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("event_type", eventType);
        params.put("event_id", eventId);
        // Booleans go out as the strings "1" and "0", not as JSON booleans.
        params.put("share_link", isShare ? "1" : "0");
        Call<?> apiCall = mAPIService.editEventShareLink(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, apiCall, true);
    }

    public void editPassword(BaseCallback callback, String oldPass, String newPass) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("current_password", oldPass);
        params.put("new_password", newPass);
        Call<?> apiCall = mAPIService.editPassword(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, apiCall, true);
    }

    public void editProfile(BaseCallback callback, String name, String logo, boolean isPush, boolean friendReq) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("nickname", name);
        // When logo is null or empty, profile_pic_url is left out of the body.
        addFieldIfNotEmpty(params, "profile_pic_url", logo);
        params.put("push_notification", isPush ? "1" : "0");
        // sync_calendar comes from stored preferences, not from a parameter, so this call keeps
        // the current calendar setting.
        params.put("sync_calendar", AppPreferences.isSyncCalendar() ? "1" : "0");
        // friendReq is sent inverted: true gives "0" and false gives "1". editSyncCalendar sends
        // the stored user's flag without inversion.
        params.put("accept_friend_request", friendReq ? "0" : "1");
        Call<?> apiCall = mAPIService.editProfile(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, apiCall, true);
    }

    public void editShareTrack(BaseCallback callback, String eventType, String eventId, String trackShare) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("event_type", eventType);
        params.put("event_id", eventId);
        params.put("share_track", trackShare);
        Call<?> apiCall = mAPIService.editShareTrack(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, apiCall, true);
    }

    /**
     * Goes through the editProfile endpoint and resends every profile field from the stored user,
     * changing only sync_calendar. AppPreferences.getAppUser() must return a user here, because
     * three lines dereference it.
     */
    public void editSyncCalendar(BaseCallback callback, boolean isOpen) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("nickname", AppPreferences.getAppUser().getNickname());
        params.put("profile_pic_url", AppPreferences.getAppUser().getProfile_pic_url());
        params.put("push_notification", AppPreferences.isNotificationOn() ? "1" : "0");
        params.put("sync_calendar", isOpen ? "1" : "0");
        params.put("accept_friend_request", AppPreferences.getAppUser().isAccept_friend_request() ? "1" : "0");
        Call<?> apiCall = mAPIService.editProfile(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, apiCall, true);
    }

    /**
     * Removes the request if it was tracked, then hides loading whenever an activity is given.
     * This happens even if other tracked requests are still in the list, and also for a request
     * that was never tracked. getApiRequestCount gives the number still outstanding.
     */
    public void finishAPIRequest(BaseActivity activity, Request request) {
        // remove(Object) drops only the first matching entry, so a request tracked twice needs two
        // calls.
        if (showLoadingAPIRequestList.contains(request)) {
            showLoadingAPIRequestList.remove(request);
        }
        if (activity != null) {
            activity.hideLoading();
        }
    }

    public void getAdvertisement(BaseCallback callback) {
        Call<?> apiCall = mAPIService.getAdvertisement(buildJsonObject());
        enqueueCall(callback, apiCall, false);
    }

    public int getApiRequestCount() {
        return showLoadingAPIRequestList.size();
    }

    /**
     * Sent with no body and no Authorization header, and never tracked for loading.
     */
    public void getAppVersion(BaseCallback callback) {
        Call<?> call = mAPIService.getAppVersion();
        enqueueCall(callback, call, false);
    }

    public void getBookmarkListData(BaseCallback callback, String sort, int currentPage) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sorting", sort);
        params.put("params_currency", AppPreferences.getBusinessCurrency());
        params.put("page", currentPage + "");
        // This list uses its own fixed page size of 30, sent as a string rather than the shared
        // counts.
        params.put("counts", "30");
        Call<?> apiCall = mAPIService.getBookmarkListData(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, apiCall, true);
    }

    public void getBusinessEventDetail(BaseCallback callback, String actId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("params_currency", AppPreferences.getBusinessCurrency());
        params.put("activities_id", actId);
        params.put("event_type", "4");
        Call<?> call = mAPIService.getBusinessEventDetail(AppPreferences.getAuthorization(), buildJsonObject(params));
        // Same body as getBusinessEventDetails, but sent to a different endpoint and without a
        // loading indicator.
        enqueueCall(callback, call, false);
    }

    public void getBusinessEventDetails(BaseCallback callback, String actId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("params_currency", AppPreferences.getBusinessCurrency());
        params.put("activities_id", actId);
        params.put("event_type", "4");
        Call<?> call = mAPIService.getBusinessEventDetails(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void getBusinessEventPosters(BaseCallback callback, String typeId, int currentPage) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("categories_id", typeId);
        params.put("page", currentPage + "");
        params.put("counts", APIManager.counts);
        Call<?> call = mAPIService.getBusinessEventPosters(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, false);
    }

    public void getBusinessEventPostersType(BaseCallback callback) {
        Call<?> call = mAPIService.getBusinessEventPostersType(AppPreferences.getAuthorization(), buildJsonObject());
        enqueueCall(callback, call, false);
    }

    public void getBusinessTicketSet(BaseCallback callback) {
        Call<?> call = mAPIService.getBusinessTicketSet(AppPreferences.getAuthorization(), buildJsonObject());
        enqueueCall(callback, call, false);
    }

    public void getCarTypeById(BaseCallback callback, String activitId, String ticketTypeId, String startTime) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("activities_id", activitId);
        params.put("operate_id", ticketTypeId);
        params.put("go_time", startTime);
        Call<?> call = mAPIService.getCarTypeById(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, false);
    }

    public void getCartInfo(BaseCallback callback, String cityId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("city_id", cityId);
        Call<?> call = mAPIService.getCartInfo(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, false);
    }

    public void getCartPrice
            (BaseCallback callback, String ticketTypeId, String start_time, String end_time, String cityId,
             String start_lola, String end_lola, String startPlace, String endPlace, String portId,
             ArrayList<CarInfoJsonString> touristLists, ArrayList<CarInfoJsonString> carTypeLists) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("operate_id", ticketTypeId);
        params.put("go_time", start_time);
        params.put("back_time", end_time);
        params.put("params_currency", AppPreferences.getBusinessCurrency());
        params.put("activities_id", cityId);
        params.put("go_lo_la", start_lola);
        params.put("back_lo_la", end_lola);
        params.put("go_address", startPlace);
        params.put("back_address", endPlace);
        params.put("port_id", portId);
        params.put("car_info", touristLists);
        params.put("c_h_list", carTypeLists);
        Call<?> call = mAPIService.getCartPrice(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void getChangePhoneNumberVerificationCode(BaseCallback callback, String regionCode, String phoneNumber) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone_number", phoneNumber);
        params.put("region_code", regionCode);
        Call<?> call = mAPIService.getChangePhoneNumberVerificationCode(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void getCityActivitiesList(BaseCallback callback, String cityId, String type, int currentPage) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("city_id", cityId);
        params.put("params_currency", AppPreferences.getBusinessCurrency());
        params.put("page", currentPage + "");
        params.put("counts", APIManager.counts);
        Call<?> apiCall;
        // "1".equals is null-safe, so a null or any other type selects the hotel list endpoint.
        if ("1".equals(type))
            apiCall = mAPIService.getCityActivitiesList(AppPreferences.getAuthorization(), buildJsonObject(params));
        else
            apiCall = mAPIService.getCityHotelList(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, apiCall, false);
    }

    public void getCityInfo(BaseCallback callback, String cityId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("city_id", cityId);
        params.put("params_currency", AppPreferences.getBusinessCurrency());
        Call<?> apiCall = mAPIService.getCityInfo(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, apiCall, false);
    }

    public void getCityList(BaseCallback callback) {
        Call<?> call = mAPIService.getCityList(AppPreferences.getAuthorization(), buildJsonObject());
        enqueueCall(callback, call, false);
    }

    public void getCityPlayRecommend(BaseCallback callback, String id, int currentPage) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("city_id", id);
        params.put("page", currentPage + "");
        params.put("counts", counts);
        Call<?> call = mAPIService.getCityPlayRecommend(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, false);
    }

    public void getCityRecommendList(BaseCallback callback, String id, int currentPage) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("city_id", id);
        params.put("page", currentPage + "");
        params.put("counts", APIManager.counts);
        Call<?> apiCall = mAPIService.getCityRecommendList(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, apiCall, false);
    }

    public void getEventDetail(BaseCallback callback, String type, String eventId, String webId, boolean isShowLoading) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("event_type", type);
        params.put("event_id", eventId);
        addFieldIfNotEmpty(params, "web_id", webId);
        Call<?> apiCall = mAPIService.getEventDetail(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, apiCall, isShowLoading);
    }

    public void getEventDetailData(BaseCallback callback, String activitId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("params_currency", AppPreferences.getBusinessCurrency());
        params.put("activities_id", activitId);
        params.put("event_type", "4");
        Call<?> call;
        // With no stored user, the request goes through the overload that carries no Authorization
        // header.
        if (AppPreferences.getAppUser() == null)
            call = mAPIService.getEventDetailData(buildJsonObject(params));
        else
            call = mAPIService.getEventDetailData(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, false);
    }

    public void getEventMember(BaseCallback callback, String type, String eventId, boolean isShowLoading) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("event_type", type);
        params.put("event_id", eventId);
        Call<?> apiCall = mAPIService.getEventMember(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, apiCall, isShowLoading);
    }

    public void getExploreActivityList(BaseCallback callback, String tagId, int currentPage) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tag_id", tagId);
        params.put("params_currency", AppPreferences.getBusinessCurrency());
        params.put("page", currentPage + "");
        params.put("counts", APIManager.counts);
        Call<?> call = mAPIService.getExploreActivityList(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, false);
    }

    public void getExploreMainData(BaseCallback callback, boolean isShowLoading) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("params_currency", AppPreferences.getBusinessCurrency());
        Call<?> apiCall = mAPIService.getExploreMainData(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, apiCall, isShowLoading);
    }

    public void getFeaturePlay(BaseCallback callback, String featureId, int currentPage) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("feature_id", featureId);
        params.put("params_currency", AppPreferences.getBusinessCurrency());
        params.put("page", currentPage + "");
        params.put("counts", APIManager.counts);
        Call<?> call = mAPIService.getFeaturePlay(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, false);
    }

    public void getFeedbackContent(BaseCallback callback) {
        // Passing null produces the same body as buildJsonObject().
        Call<?> apiCall = mAPIService.getFeedbackContent(AppPreferences.getAuthorization(), buildJsonObject(null));
        enqueueCall(callback, apiCall, false);
    }

    public void getFrequentContact(BaseCallback callback, boolean isShowLoading) {
        Call<?> call = mAPIService.getFrequentContact(AppPreferences.getAuthorization(), buildJsonObject());
        enqueueCall(callback, call, isShowLoading);
    }

    public void getFriendCount(BaseCallback callback, boolean isShowLoading) {
        Call<?> apiCall = mAPIService.getFriendCount(AppPreferences.getAuthorization(), buildJsonObject());
        enqueueCall(callback, apiCall, isShowLoading);
    }

    public void getFriendList(BaseCallback callback, boolean isShowLoading) {
        Call<?> apiCall = mAPIService.getFriendList(AppPreferences.getAuthorization(), buildJsonObject());
        enqueueCall(callback, apiCall, isShowLoading);
    }

    public void getGroupAlbumCount(BaseCallback callback, String groupId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("group_id", groupId);
        Call<?> apiCall = mAPIService.getGroupAlbumCount(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, apiCall, true);
    }

    public void getGroupNotesCount(BaseCallback callback, String groupId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("group_id", groupId);
        Call<?> apiCall = mAPIService.getGroupNotesCount(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, apiCall, true);
    }

    public void getGroupToDoListCount(BaseCallback callback, String groupId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("group_id", groupId);
        Call<?> apiCall = mAPIService.getGroupToDoListCount(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, apiCall, true);
    }

    public void getHomeCityList(BaseCallback callback) {
        Call<?> apiCall = mAPIService.getHomeCityList(AppPreferences.getAuthorization(), buildJsonObject());
        enqueueCall(callback, apiCall, false);
    }

    public void getHomePageTags(BaseCallback callback) {
        Call<?> apiCall = mAPIService.getHomePageTags(AppPreferences.getAuthorization(), buildJsonObject());
        enqueueCall(callback, apiCall, false);
    }

    public void getHotelDetailData(BaseCallback callback, String hotelId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("params_currency", AppPreferences.getBusinessCurrency());
        params.put("hotel_id", hotelId);
        params.put("event_type", "5");
        Call<?> call;
        // As in getEventDetailData, a guest gets the overload without the Authorization header.
        if (AppPreferences.getAppUser() == null)
            call = mAPIService.getHotelDetailData(buildJsonObject(params));
        else
            call = mAPIService.getHotelDetailData(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, false);
    }

    public void getHotelList(BaseCallback callback, String cityId, String startTime, String endTime, int currentPage, boolean isShowLoading) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("city_id", cityId);
        // startTime and endTime are sent under the keys activities_id and sort. Unlike
        // getHotelNearby, no date formatting is applied.
        params.put("activities_id", startTime);
        params.put("sort", endTime);
        params.put("params_currency", AppPreferences.getBusinessCurrency());
        params.put("page", currentPage + "");
        params.put("counts", counts);
        Call<?> call = mAPIService.getHotelList(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, isShowLoading);
    }

    public void getHotelNearList(BaseCallback callback, String hotelId, String type, int currentPage) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("hotel_id", hotelId);
        params.put("params_currency", AppPreferences.getBusinessCurrency());
        params.put("page", currentPage + "");
        params.put("counts", counts);
        Call<?> apiCall;
        // Only "3" selects the nearby-events endpoint. Any other value, null included, gets the
        // nearby list.
        if ("3".equals(type))
            apiCall = mAPIService.getHotelNearEventList(AppPreferences.getAuthorization(), buildJsonObject(params));
        else
            apiCall = mAPIService.getHotelNearList(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, apiCall, false);
    }

    public void getHotelNearby(BaseCallback callback, String cityId, String from, String until) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("params_currency", AppPreferences.getBusinessCurrency());
        params.put("activities_id", cityId);
        params.put("start_time", PriceFormatter.formatDate(from));
        params.put("end_time", PriceFormatter.formatDate(until));
        Call<?> apiCall = mAPIService.getHotelNearby(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, apiCall, true);
    }

    public void getHotelRoomDetails(BaseCallback callback, String hotelId, String roomType, String arrivalDate, String departureDate) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("params_currency", AppPreferences.getBusinessCurrency());
        params.put("hotel_id", hotelId);
        params.put("room_type", roomType);
        params.put("start_time", PriceFormatter.formatDate(arrivalDate));
        params.put("end_time", PriceFormatter.formatDate(departureDate));
        Call<?> apiCall = mAPIService.getHotelRoomDetails(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, apiCall, false);
    }

    public void getLicenses(BaseCallback callback) {
        Call<?> apiCall = mAPIService.getLicenses(buildJsonObject());
        enqueueCall(callback, apiCall, true);
    }

    public void getMatchPortList(BaseCallback callback, String operateId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("operate_id", operateId);
        Call<?> listApiCall = mAPIService.getMatchPortList(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, listApiCall, false);
    }

    public void getModules(BaseCallback callback) {
        Call<?> call = mAPIService.getModules(AppPreferences.getAuthorization(), buildJsonObject());
        enqueueCall(callback, call, false);
    }

    public void getMyOrderList(BaseCallback callback, String type, String status, int currentPage, boolean isShowLoading) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type_filter", type);
        params.put("status_filter", status);
        params.put("page", currentPage + "");
        params.put("counts", counts);
        Call<?> apiCall = mAPIService.getMyOrderList(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, apiCall, isShowLoading);
    }

    public void getNewBusinessEventDetails(BaseCallback callback, String actId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("params_currency", AppPreferences.getBusinessCurrency());
        params.put("activities_id", actId);
        params.put("event_type", "4");
        // is_guest is "1" exactly when no user is stored. The Authorization value is passed either
        // way.
        params.put("is_guest", AppPreferences.getAppUser() == null ? "1" : "0");
        Call<?> call = mAPIService.getNewBusinessEventDetails(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void getOrderDetailInfo(BaseCallback callback, String OrderId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", OrderId);
        params.put("params_currency", AppPreferences.getBusinessCurrency());
        Call<?> call = mAPIService.getOrderDetailInfo(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, false);
    }

    public void getPayDataWhitAlipay(BaseCallback callback, String orderId, String flowId, String bizcontent) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("flow_id", flowId);
        // Channel "2" is sent as "4". Every other value, null included, passes through unchanged.
        params.put("pay_for_channel", ("2".equals(bizcontent) ? "4" : bizcontent));
        Call<?> apiCall = mAPIService.getPayDataWhitAlipay(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, apiCall, true);

    }

    public void getPayDataWhitWechat(BaseCallback callback, String orderId, String flowId, String bizContent) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("flow_id", flowId);
        params.put("pay_for_channel", bizContent);
        Call<?> apiCall = mAPIService.getPayDataWhitWechat(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, apiCall, true);

    }

    public void getPollingCount(BaseCallback callback, boolean isShowLoading) {
        Call<?> apiCall = mAPIService.getPollingCount(AppPreferences.getAuthorization(), buildJsonObject());
        enqueueCall(callback, apiCall, isShowLoading);
    }

    public void getPrivacyPolicy(BaseCallback callback) {
        Call<?> apiCall = mAPIService.getPrivacyPolicy(buildJsonObject());
        enqueueCall(callback, apiCall, true);
    }

    public void getProfile(BaseCallback callback, String userId, boolean isShowLoading) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        Call<APIResult<User>> apiCall = mAPIService.getProfile(AppPreferences.getAuthorization(), buildJsonObject(params));
        // With no stored user the call is built but never enqueued. The callback then never fires
        // and no loading indicator appears.
        if (AppPreferences.getAppUser() != null)
            enqueueCall(callback, apiCall, isShowLoading);
    }

    public void getRealCartPrice(BaseCallback callback, boolean isCarType, ArrayList<CarInfoJsonString> infoLists,
                                 String start_lola, String end_lola, String portId) {
        HashMap<String, Object> params = new HashMap<>();
        if (isCarType) {
            params.put("c_h_list", infoLists);
        } else {
            params.put("car_info", infoLists);
        }
        // This call sends the keys "currency" and "end_lo_la", whereas getCartPrice sends
        // "params_currency" and "back_lo_la".
        params.put("currency", AppPreferences.getBusinessCurrency());
        params.put("go_lo_la", start_lola);
        params.put("end_lo_la", end_lola);
        params.put("port_id", portId);
        Call<?> apiCall = mAPIService.getRealCartPrice(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, apiCall, true);
    }

    public void getRealTimeCarType(BaseCallback callback, String goTime, String goLaLo, String endLaLo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("go_time", goTime);
        params.put("go_lo_la", goLaLo);
        params.put("back_lo_la", endLaLo);
        Call<?> apiCall = mAPIService.getRealTimeCarType(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, apiCall, true);
    }

    public void getRegionCode(BaseCallback callback) {
        Call<?> call = mAPIService.getRegionCode(buildJsonObject());
        enqueueCall(callback, call, false);
    }

    public void getSearchData(BaseCallback callback, String name, int currentPage) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("keyword", name);
        params.put("params_currency", AppPreferences.getBusinessCurrency());
        params.put("page", currentPage + "");
        params.put("counts", counts);
        Call<?> call = mAPIService.getSearchData(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, false);
    }

    public void getTermsAndConditions(BaseCallback callback) {
        Call<?> apiCall = mAPIService.getTermsAndConditions(buildJsonObject());
        enqueueCall(callback, apiCall, true);
    }

    public void getTicketCount(BaseCallback callback, boolean isShowLoading) {
        Call<?> apiCall = mAPIService.getTicketCount(AppPreferences.getAuthorization(), buildJsonObject());
        enqueueCall(callback, apiCall, isShowLoading);
    }

    public void getTicketPrice(BaseCallback callback, String actId, String arrivalDate) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("params_currency", AppPreferences.getBusinessCurrency());
        params.put("ticket_type_id", actId);
        params.put("start_time", PriceFormatter.formatDate(arrivalDate));
        Call<?> call = mAPIService.getTicketPrice(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void listComment(BaseCallback callback, String eventType, String eventId, int currentPage, boolean isShowLoading) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("event_type", eventType);
        params.put("event_id", eventId);
        params.put("page", currentPage + "");
        params.put("counts", counts);
        Call<?> apiCall = mAPIService.listComment(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, apiCall, isShowLoading);
    }

    public void login(BaseCallback callback, HashMap<String, Object> params) {
        Call<?> apiCall = mAPIService.login(buildJsonObject(params));
        enqueueCall(callback, apiCall, true);
    }

    public void loginTest(BaseCallback callback, HashMap<String, Object> params) {
        Call<?> apiCall = mAPIService.loginTest(buildJsonObject(params));
        enqueueCall(callback, apiCall, true);
    }

    public void logout(BaseCallback callback) {
        Call<?> apiCall = mAPIService.logout(AppPreferences.getAuthorization(), buildJsonObject(null));
        enqueueCall(callback, apiCall, true);
    }

    public void orderListByUseTime(BaseCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("params_currency", AppPreferences.getBusinessCurrency());
        Call<?> call = mAPIService.orderListByUseTime(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, false);
    }

    public void register(BaseCallback callback, String userName, String password, String nickName, String regionCode, String phoneNumber, String verificationCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("username", userName);
        params.put("password", password);
        params.put("nickname", nickName);
        params.put("region_code", regionCode);
        params.put("phone_number", phoneNumber);
        params.put("client", "1");
        params.put("code", verificationCode);
        Call<?> apiCall = mAPIService.register(buildJsonObject(params));
        enqueueCall(callback, apiCall, true);
    }

    public void resetPassword(BaseCallback callback, String regionCode, String phoneNumber, String code, String newPassword) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("region_code", regionCode);
        params.put("phone_number", phoneNumber);
        params.put("verification_code", code);
        params.put("password", newPassword);
        Call<?> apiCall = mAPIService.resetPassword(buildJsonObject(params));
        enqueueCall(callback, apiCall, true);
    }

    public void searchUser(BaseCallback callback, String name) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("keyword", name);
        Call<?> call = mAPIService.searchUser(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void sendComment(BaseCallback callback, String eventType, String eventId, String comment, String imageUrl, String score) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("event_type", eventType);
        params.put("event_id", eventId);
        params.put("content", comment);
        params.put("comment_picture", imageUrl);
        params.put("score", score);
        Call<?> apiCall = mAPIService.sendComment(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, apiCall, true);
    }

    public void sendEmailCode(BaseCallback callback, String email) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("email", email);
        Call<?> apiCall = mAPIService.sendEmailCode(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, apiCall, true);
    }

    public void sendFeedback(BaseCallback callback, String typeId, String text, String allSelectedImage) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", typeId);
        params.put("content", text);
        params.put("comment_picture", allSelectedImage);
        Call<?> apiCall = mAPIService.sendFeedback(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, apiCall, true);
    }

    public void sendPasswordCode(BaseCallback callback, HashMap<String, Object> params) {
        Call<?> call = mAPIService.sendPasswordCode(buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void sendRegisterCode(BaseCallback callback, String regionCode, String phoneNumber, int verificationType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("region_code", regionCode);
        params.put("phone_number", phoneNumber);
        // verificationType is an int and is sent as a JSON number, not a string.
        params.put("send_type", verificationType);
        Call<?> call = mAPIService.sendRegisterCode(buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void sendReport(BaseCallback callback, String userId, String reportOptionId, String comment, ArrayList<String> imageUrls) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("report_user_id", userId);
        params.put("report_option_id", reportOptionId);
        // content is omitted when comment is null or empty.
        addFieldIfNotEmpty(params, "content", comment);
        // imageUrls must not be null, because size() is called on it. An empty list leaves "urls"
        // out, and a non-empty one is sent as a JSON array of strings.
        if (imageUrls.size() > 0) {
            params.put("urls", imageUrls.toArray(new String[imageUrls.size()]));
        }
        Call<?> call = mAPIService.sendReport(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void setEventReaction(BaseCallback callback, String type, String eventId, String reactionId, String action) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("event_type", type);
        params.put("event_id", eventId);
        params.put("reaction_id", reactionId);
        params.put("action", action);

        Call<?> apiCall = mAPIService.setEventReaction(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, apiCall, true);
    }

    public void thirdLogin(BaseCallback callback, int loginFlag, ThirdInfo thirdInfo, boolean isNormalLogin) {
        HashMap<String, Object> params = new HashMap<>();
        // loginFlag is an int, so third_type goes out as a JSON number. thirdInfo is serialized by
        // Gson into a nested object.
        params.put("third_type", loginFlag);
        params.put("third_info", thirdInfo);
        params.put("force_logout", "1");
        Call<?> call = mAPIService.thirdLogin(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void thirdPayCancel(BaseCallback callback, String orderId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        Call<?> call = mAPIService.thirdPayCancel(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, false);
    }

    public void thirdReplaceInfo(BaseCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        // third_type comes from the stored login flag rather than from a parameter.
        params.put("third_type", AppPreferences.getLoginFlag());
        Call<?> apiResult = mAPIService.thirdReplaceInfo(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, apiResult, true);
    }

    public void updateFrequentFontact(BaseCallback callback, String id, String name, String pingying, String phoneNumber, String idNumber, String email, String macauPassCardNo,
                                      String taiwanCardNo, String byNo, String byGrayNo, String officerPassNo, String passportNo, String regionCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("contact_id", id);
        params.put("user_name", name);
        params.put("pinyin", pingying);
        params.put("phone_number", phoneNumber);
        params.put("id_card", idNumber);
        params.put("email", email);
        params.put("hk_m_pass", macauPassCardNo);
        params.put("tw_pass", taiwanCardNo);
        params.put("tw_compatriots", byNo);
        params.put("hometown_card", byGrayNo);
        params.put("c_officers", officerPassNo);
        params.put("passport", passportNo);
        params.put("region_code", regionCode);
        Call<?> call = mAPIService.updateFrequentFontact(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void uploadFile(BaseCallback callback, String orderFile) {
        File file = new File(orderFile);

        // The language travels as its own form part, because this multipart call does not go
        // through buildJsonObject.
        RequestBody body = RequestBody.create(MultipartBody.FORM, LanguageUtil.getLanguage());
        // OkHttp reads the file only when the body is written. A missing or unreadable path
        // therefore fails when the request is sent, not at this line.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is named "file" and carries the file's own name, which is the last segment of
        // the path.
        MultipartBody.Part fileBody = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        Call<?> apiCall = mAPIService.uploadFile(AppPreferences.getAuthorization(), body, fileBody);
        enqueueCall(callback, apiCall, true);
    }

    public JsonObject buildJsonObject(HashMap<String, Object> params) {
        JsonObject data = new JsonObject();
        JsonObject request = new JsonObject();
        JsonObject data_arr = new JsonObject();
        request.addProperty("lang", LanguageUtil.getLanguage());
        if (params != null) {
            Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> next = iterator.next();
                if (next.getValue() instanceof String) {
                    data_arr.addProperty(next.getKey(), (String) next.getValue());
                }
                // Every non-null value passes this check, Strings included. Each value is
                // therefore serialized with Gson here, and the result replaces any property
                // already added above under the same key. A null value fails all three checks, so
                // its key is left out of the body entirely rather than sent as JSON null.
                if (next.getValue() instanceof Object || next.getValue() instanceof Object[]) {
                    JsonElement jsonObject = new Gson().toJsonTree(next.getValue());
                    data_arr.add(next.getKey(), jsonObject);
                }
                // A JsonElement has already gone through Gson above. This add replaces that tree
                // with the element itself under the same key.
                if (next.getValue() instanceof JsonElement) {
                    data_arr.add(next.getKey(), (JsonElement) next.getValue());
                }
            }
        }
        // With null or empty params, or with only null values, no "data" member is written. The
        // body then matches the no-argument overload.
        if (data_arr.size() > 0) {
            request.add("data", data_arr);
        }
        data.add("request", request);
        return data;
    }

    public void deleteBookmark(BaseCallback callback, String[] ids, String type) {
        HashMap<String, Object> params = new HashMap<>();
        // The String[] becomes a JSON array of ids. The two-argument overload sends the same array
        // without event_type.
        params.put("event_bookmark_ids", ids);
        params.put("event_type", type);
        Call<?> apiCall = mAPIService.deleteBookmark(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, apiCall, true);
    }

    /**
     * Lazily creates the single instance. The method is synchronized so that concurrent first
     * calls do not build two clients.
     */
    public static synchronized APIManager getInstance() {
        if (instance == null) {
            instance = new APIManager();
        }
        return instance;
    }

    // explore-activity: public events, bookmarks, comments, reactions and activity join requests.
    public void listMenuItems(BaseCallback callback, String cityId, String categoryId, String regionId) {
        HashMap<String, Object> params = new HashMap<>();
        addFieldIfNotEmpty(params, "city_id", cityId);
        addFieldIfNotEmpty(params, "category_id", categoryId);
        addFieldIfNotEmpty(params, "region_id", regionId);
        enqueueCall(callback, mAPIService.listMenuItems(AppPreferences.getAuthorization(), buildJsonObject(params)), false);
    }

    public void listPublicEvents(BaseCallback callback, String sortType, String filterType, String cityId, String regionId, String categoryId, String eventId, int currentPage) {
        HashMap<String, Object> params = new HashMap<>();
        addFieldIfNotEmpty(params, "sort_type", sortType);
        addFieldIfNotEmpty(params, "filter_type", filterType);
        addFieldIfNotEmpty(params, "city_id", cityId);
        addFieldIfNotEmpty(params, "region_id", regionId);
        addFieldIfNotEmpty(params, "category_id", categoryId);
        addFieldIfNotEmpty(params, "event_id", eventId);
        params.put("page", currentPage + "");
        params.put("counts", counts);
        enqueueCall(callback, mAPIService.listPublicEvents(AppPreferences.getAuthorization(), buildJsonObject(params)), false);
    }

    public void listFeaturedEvents(BaseCallback callback, String sortType, String filterType, String cityId, String regionId, String categoryId, int currentPage) {
        HashMap<String, Object> params = new HashMap<>();
        addFieldIfNotEmpty(params, "sort_type", sortType);
        addFieldIfNotEmpty(params, "filter_type", filterType);
        addFieldIfNotEmpty(params, "city_id", cityId);
        addFieldIfNotEmpty(params, "region_id", regionId);
        addFieldIfNotEmpty(params, "category_id", categoryId);
        params.put("page", currentPage + "");
        params.put("counts", counts);
        enqueueCall(callback, mAPIService.listFeaturedEvents(AppPreferences.getAuthorization(), buildJsonObject(params)), false);
    }

    public void getPublicEventDetail(BaseCallback callback, String eventType, String eventId, String webId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("event_type", eventType);
        addFieldIfNotEmpty(params, "event_id", eventId);
        addFieldIfNotEmpty(params, "web_id", webId);
        enqueueCall(callback, mAPIService.getPublicEventDetail(AppPreferences.getAuthorization(), buildJsonObject(params)), true);
    }

    public void listTicketTypes(BaseCallback callback, String eventType, String eventId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("event_type", eventType);
        params.put("event_id", eventId);
        enqueueCall(callback, mAPIService.listTicketTypes(AppPreferences.getAuthorization(), buildJsonObject(params)), true);
    }

    public void listOrganizerEvents(BaseCallback callback, String businessId, int currentPage) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("business_id", businessId);
        params.put("page", currentPage + "");
        params.put("counts", counts);
        enqueueCall(callback, mAPIService.listOrganizerEvents(AppPreferences.getAuthorization(), buildJsonObject(params)), false);
    }

    public void listCoupons(BaseCallback callback, String eventType, String eventId, int currentPage, String pageSize) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("event_type", eventType);
        params.put("event_id", eventId);
        params.put("page", currentPage + "");
        params.put("counts", pageSize);
        enqueueCall(callback, mAPIService.listCoupons(AppPreferences.getAuthorization(), buildJsonObject(params)), false);
    }

    public void listBookmarks(BaseCallback callback, String sortId, int currentPage) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sorting", sortId);
        params.put("page", currentPage + "");
        params.put("counts", counts);
        enqueueCall(callback, mAPIService.listBookmarks(AppPreferences.getAuthorization(), buildJsonObject(params)), false);
    }

    public void listComments(BaseCallback callback, String eventType, String eventId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("event_type", eventType);
        params.put("event_id", eventId);
        enqueueCall(callback, mAPIService.listComments(AppPreferences.getAuthorization(), buildJsonObject(params)), false);
    }

    public void postComment(BaseCallback callback, String eventType, String eventId, String replyId, String content) {
        HashMap<String, Object> params = new HashMap<>();
        addFieldIfNotEmpty(params, "event_type", eventType);
        addFieldIfNotEmpty(params, "event_id", eventId);
        addFieldIfNotEmpty(params, "reply_id", replyId);
        params.put("content", content);
        enqueueCall(callback, mAPIService.postComment(AppPreferences.getAuthorization(), buildJsonObject(params)), true);
    }

    public void deleteComment(BaseCallback callback, String commentId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("comment_id", commentId);
        enqueueCall(callback, mAPIService.deleteComment(AppPreferences.getAuthorization(), buildJsonObject(params)), true);
    }

    public void reactToComment(BaseCallback callback, String commentId, String reactionId, String action) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("comment_id", commentId);
        params.put("reaction_id", reactionId);
        params.put("action", action);
        enqueueCall(callback, mAPIService.reactToComment(AppPreferences.getAuthorization(), buildJsonObject(params)), false);
    }

    public void getReactionList(BaseCallback callback) {
        enqueueCall(callback, mAPIService.getReactionList(AppPreferences.getAuthorization(), buildJsonObject(null)), false);
    }

    public void listEventReactions(BaseCallback callback, String eventType, String eventId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("event_type", eventType);
        params.put("event_id", eventId);
        enqueueCall(callback, mAPIService.listEventReactions(AppPreferences.getAuthorization(), buildJsonObject(params)), false);
    }

    public void listActivities(BaseCallback callback, int currentPage) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", currentPage + "");
        params.put("counts", counts);
        enqueueCall(callback, mAPIService.listActivities(AppPreferences.getAuthorization(), buildJsonObject(params)), false);
    }

    public void getActivityRequestCount(BaseCallback callback) {
        enqueueCall(callback, mAPIService.getActivityRequestCount(AppPreferences.getAuthorization(), buildJsonObject(null)), false);
    }

    public void listMyActivities(BaseCallback callback) {
        enqueueCall(callback, mAPIService.listMyActivities(AppPreferences.getAuthorization(), buildJsonObject(null)), false);
    }

    public void listMyActivityRequests(BaseCallback callback) {
        enqueueCall(callback, mAPIService.listMyActivityRequests(AppPreferences.getAuthorization(), buildJsonObject(null)), false);
    }

    public void listActivityRequests(BaseCallback callback, String eventId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("event_id", eventId);
        enqueueCall(callback, mAPIService.listActivityRequests(AppPreferences.getAuthorization(), buildJsonObject(params)), false);
    }

    public void sendActivityRequest(BaseCallback callback, String eventId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("event_id", eventId);
        enqueueCall(callback, mAPIService.sendActivityRequest(AppPreferences.getAuthorization(), buildJsonObject(params)), true);
    }

    public void cancelActivityRequest(BaseCallback callback, String eventId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("event_id", eventId);
        enqueueCall(callback, mAPIService.cancelActivityRequest(AppPreferences.getAuthorization(), buildJsonObject(params)), true);
    }

    public void updateActivityRequestStatus(BaseCallback callback, String eventId, String[] approvalIds, String status) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("event_id", eventId);
        params.put("approval_ids", approvalIds);
        params.put("status", status);
        enqueueCall(callback, mAPIService.updateActivityRequestStatus(AppPreferences.getAuthorization(), buildJsonObject(params)), true);
    }

    public void replyActivityInvitation(BaseCallback callback, String eventType, String eventId, String status) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("event_type", eventType);
        params.put("event_id", eventId);
        params.put("status", status);
        enqueueCall(callback, mAPIService.replyActivityInvitation(AppPreferences.getAuthorization(), buildJsonObject(params)), true);
    }

    public void listBookmarkSortings(BaseCallback callback) {
        enqueueCall(callback, mAPIService.listBookmarkSortings(AppPreferences.getAuthorization(), buildJsonObject(null)), false);
    }

    public void checkPromotionCode(BaseCallback callback, String eventId, String code) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("event_id", eventId);
        params.put("code", code);
        enqueueCall(callback, mAPIService.checkPromotionCode(AppPreferences.getAuthorization(), buildJsonObject(params)), true);
    }

    public void checkAndSumTickets(BaseCallback callback, String eventId, com.ixrivel.model.api.request.TicketRequest[] tickets, String promoCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("event_id", eventId);
        params.put("tickets", tickets);
        addFieldIfNotEmpty(params, "code", promoCode);
        enqueueCall(callback, mAPIService.checkAndSumTickets(AppPreferences.getAuthorization(), buildJsonObject(params)), true);
    }

    public void submitTicketOrder(BaseCallback callback, com.ixrivel.model.api.request.TicketRequest[] tickets, com.ixrivel.model.api.request.EventFormField[] fields, String promoCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tickets", tickets);
        params.put("fields", fields);
        addFieldIfNotEmpty(params, "code", promoCode);
        enqueueCall(callback, mAPIService.submitTicketOrder(AppPreferences.getAuthorization(), buildJsonObject(params)), true);
    }
    // travel-account: coupons (CouponActivity)
    public void getCouponList(BaseCallback callback) {
        Call<?> call = mAPIService.getCouponList(AppPreferences.getAuthorization(), buildJsonObject());
        enqueueCall(callback, call, true);
    }

    public void getCouponUseList(BaseCallback callback, String goodsType, String ticketTypeId, String amount) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("goods_type", goodsType);
        params.put("ticket_type_id", ticketTypeId);
        params.put("amount", amount);
        Call<?> call = mAPIService.getCouponUseList(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void getExchangeCoupon(BaseCallback callback, String code) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", code);
        Call<?> call = mAPIService.getExchangeCoupon(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }


    // travel-shell: the keyword search screens (ui.activity.search)
    public void searchList(BaseCallback callback, String keyword, int currentPage) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("page", currentPage + "");
        params.put("counts", counts);
        Call<?> call = mAPIService.searchList(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, false);
    }

    public void searchEventList(BaseCallback callback, String keyword, String cityId, String sort, String eventType, int currentPage, boolean isShowLoading) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("city_id", cityId);
        params.put("sort", sort);
        params.put("event_type", eventType);
        params.put("params_currency", AppPreferences.getBusinessCurrency());
        params.put("page", currentPage + "");
        params.put("counts", counts);
        Call<?> call = mAPIService.searchEventList(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, isShowLoading);
    }

    // chat: friend requests, friends, blocking, groups
    public void getFriendRequestList(BaseCallback callback, boolean isShowLoading) {
        Call<?> call = mAPIService.getFriendRequestList(AppPreferences.getAuthorization(), buildJsonObject());
        enqueueCall(callback, call, isShowLoading);
    }

    public void respondFriendRequest(BaseCallback callback, String userId, boolean accept) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("accept", accept ? 1 : 0);
        Call<?> call = mAPIService.respondFriendRequest(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void deleteFriend(BaseCallback callback, String userId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        Call<?> call = mAPIService.deleteFriend(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void blockUser(BaseCallback callback, String userId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        Call<?> call = mAPIService.blockUser(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void unBlockUser(BaseCallback callback, String userId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        Call<?> call = mAPIService.unBlockUser(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void getReportOptionsList(BaseCallback callback) {
        Call<?> call = mAPIService.getReportOptionsList(AppPreferences.getAuthorization(), buildJsonObject());
        enqueueCall(callback, call, true);
    }

    /** members: user id to role (1 admin, 0 member); the creator is added as admin by the server. */
    public void createGroup(BaseCallback callback, String name, String coverPhotoUrl, HashMap<String, Integer> members) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", name);
        addFieldIfNotEmpty(params, "group_icon_url", coverPhotoUrl);
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (java.util.Map.Entry<String, Integer> member : members.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("user_id", member.getKey());
            item.addProperty("role", member.getValue());
            list.add(item);
        }
        params.put("members", list);
        Call<?> call = mAPIService.createGroup(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void getGroupList(BaseCallback callback, boolean isShowLoading) {
        Call<?> call = mAPIService.getGroupList(AppPreferences.getAuthorization(), buildJsonObject());
        enqueueCall(callback, call, isShowLoading);
    }

    public void getGroupMemberList(BaseCallback callback, String groupId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("group_id", groupId);
        Call<?> call = mAPIService.getGroupMemberList(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, false);
    }

    public void getGroupDetail(BaseCallback callback, String groupId, boolean isShowLoading) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("group_id", groupId);
        Call<?> call = mAPIService.getGroupDetail(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, isShowLoading);
    }

    // chat: groups, friends' names, contacts, albums, notes, to-dos, events and polls in chats
    public void removeGroupMember(BaseCallback callback, String groupId, String userId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("group_id", groupId);
        params.put("user_id", userId);
        Call<?> call = mAPIService.removeGroupMember(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void addGroupMembers(BaseCallback callback, String groupId, ArrayList<String> userIds) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("group_id", groupId);
        params.put("user_ids", new Gson().toJsonTree(userIds));
        Call<?> call = mAPIService.addGroupMembers(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void editGroup(BaseCallback callback, String groupId, String name, String iconUrl) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("group_id", groupId);
        params.put("name", name);
        params.put("group_icon_url", iconUrl);
        Call<?> call = mAPIService.editGroup(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void setFriendDisplayName(BaseCallback callback, String userId, String displayName) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("display_name", displayName);
        Call<?> call = mAPIService.setFriendDisplayName(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void matchContacts(BaseCallback callback, ArrayList<String> phoneNumbers) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone_numbers", new Gson().toJsonTree(phoneNumbers));
        Call<?> call = mAPIService.matchContacts(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void getAlbumList(BaseCallback callback, String targetId, String targetType, boolean isShowLoading) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("target_id", targetId);
        params.put("target_type", targetType);
        Call<?> call = mAPIService.getAlbumList(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, isShowLoading);
    }

    public void createAlbum(BaseCallback callback, String name, String targetId, String targetType, ArrayList<String> urls) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("target_id", targetId);
        params.put("target_type", targetType);
        params.put("urls", new Gson().toJsonTree(urls));
        Call<?> call = mAPIService.createAlbum(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void getAlbumDetail(BaseCallback callback, String albumId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("album_id", albumId);
        Call<?> call = mAPIService.getAlbumDetail(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void addAlbumFiles(BaseCallback callback, String albumId, ArrayList<String> urls) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("album_id", albumId);
        params.put("urls", new Gson().toJsonTree(urls));
        Call<?> call = mAPIService.addAlbumFiles(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void renameAlbum(BaseCallback callback, String albumId, String name) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("album_id", albumId);
        params.put("name", name);
        Call<?> call = mAPIService.renameAlbum(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void deleteAlbum(BaseCallback callback, String albumId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("album_id", albumId);
        Call<?> call = mAPIService.deleteAlbum(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void removeAlbumFiles(BaseCallback callback, String albumId, ArrayList<String> urls) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("album_id", albumId);
        params.put("urls", new Gson().toJsonTree(urls));
        Call<?> call = mAPIService.removeAlbumFiles(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void getNoteList(BaseCallback callback, String targetId, String targetType, boolean isShowLoading) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("target_id", targetId);
        params.put("target_type", targetType);
        Call<?> call = mAPIService.getNoteList(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, isShowLoading);
    }

    public void createNote(BaseCallback callback, String name, String content, String targetId, String targetType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("content", content);
        params.put("target_id", targetId);
        params.put("target_type", targetType);
        Call<?> call = mAPIService.createNote(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void getNoteDetail(BaseCallback callback, String noteId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("note_id", noteId);
        Call<?> call = mAPIService.getNoteDetail(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void deleteNote(BaseCallback callback, String noteId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("note_id", noteId);
        Call<?> call = mAPIService.deleteNote(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void editNote(BaseCallback callback, String noteId, String name, String content) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("note_id", noteId);
        params.put("name", name);
        params.put("content", content);
        Call<?> call = mAPIService.editNote(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void getChatToDoList(BaseCallback callback, String targetId, String targetType, boolean isShowLoading) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("target_id", targetId);
        params.put("target_type", targetType);
        Call<?> call = mAPIService.getChatToDoList(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, isShowLoading);
    }

    public void replyToDoList(BaseCallback callback, String toDoListId, String status) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("todolist_id", toDoListId);
        params.put("status", status);
        Call<?> call = mAPIService.replyToDoList(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void completeToDoList(BaseCallback callback, String toDoListId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("todolist_id", toDoListId);
        Call<?> call = mAPIService.completeToDoList(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void getToDoDetail(BaseCallback callback, String toDoListId, boolean isShowLoading) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("todolist_id", toDoListId);
        Call<?> call = mAPIService.getToDoDetail(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, isShowLoading);
    }

    public void getShareableEvents(BaseCallback callback, String friendId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("friend_id", friendId);
        Call<?> call = mAPIService.getShareableEvents(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void getPollingList(BaseCallback callback) {
        Call<?> call = mAPIService.getPollingList(AppPreferences.getAuthorization(), buildJsonObject());
        enqueueCall(callback, call, true);
    }

    public void getPollingDetail(BaseCallback callback, String pollingId, String date) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("polling_id", pollingId);
        params.put("date", date);
        Call<?> call = mAPIService.getPollingDetail(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, false);
    }

    public void removeEventParticipant(BaseCallback callback, String eventType, String eventId, String userId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("event_type", eventType);
        params.put("event_id", eventId);
        params.put("user_id", userId);
        Call<?> call = mAPIService.removeEventParticipant(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void addEventParticipants(BaseCallback callback, String eventType, String eventId, ArrayList<String> targets, ArrayList<String> admins) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("event_type", eventType);
        params.put("event_id", eventId);
        params.put("targets", new Gson().toJsonTree(targets));
        params.put("admins", new Gson().toJsonTree(admins));
        Call<?> call = mAPIService.addEventParticipants(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    /** A new event (the draft's fields), its media, invitees and admins; from a poll when pollingId is set. */
    public void createEvent(BaseCallback callback, com.ixrivel.model.api.EventInfo draft, ArrayList<String> multimedia,
                            ArrayList<String> targets, ArrayList<String> admins, String pollingId, String pollingOptionId) {
        JsonObject data = new Gson().toJsonTree(draft).getAsJsonObject();
        data.add("multimedia", new Gson().toJsonTree(multimedia));
        data.add("targets", new Gson().toJsonTree(targets));
        data.add("admins", new Gson().toJsonTree(admins));
        data.addProperty("polling_id", pollingId);
        data.addProperty("polling_option_id", pollingOptionId);
        HashMap<String, Object> params = new HashMap<>();
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> field : data.entrySet()) {
            params.put(field.getKey(), field.getValue());
        }
        Call<?> call = mAPIService.createEvent(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void editEvent(BaseCallback callback, com.ixrivel.model.api.request.EditEventRequest request) {
        HashMap<String, Object> params = new HashMap<>();
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> field : new Gson().toJsonTree(request).getAsJsonObject().entrySet()) {
            params.put(field.getKey(), field.getValue());
        }
        Call<?> call = mAPIService.editEvent(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }
    public void getBlockList(BaseCallback callback) {
        Call<?> call = mAPIService.getBlockList(AppPreferences.getAuthorization(), buildJsonObject());
        enqueueCall(callback, call, true);
    }

    public void getBlockCount(BaseCallback callback) {
        Call<?> call = mAPIService.getBlockCount(AppPreferences.getAuthorization(), buildJsonObject());
        enqueueCall(callback, call, false);
    }

    public void getCalendarItemList(BaseCallback callback, String date) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("date", date);
        Call<?> call = mAPIService.getCalendarItemList(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, false);
    }

    public void getCalendarDates(BaseCallback callback, String startMonth, String endMonth, java.util.ArrayList<String> weekTags) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("start_month", startMonth);
        params.put("end_month", endMonth);
        params.put("week_tags", new Gson().toJsonTree(weekTags));
        Call<?> call = mAPIService.getCalendarDates(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, false);
    }

    // explore-activity: the activities of a tag, city and module (events explore home pages)
    public void getActivityList(BaseCallback callback, String tagId, String cityId, String moduleId, int currentPage) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tag_id", tagId);
        params.put("city_id", cityId);
        params.put("module_id", moduleId);
        params.put("page", currentPage + "");
        params.put("counts", counts);
        enqueueCall(callback, mAPIService.getActivityList(AppPreferences.getAuthorization(), buildJsonObject(params)), false);
    }

    // --- business (create/portal) part

    /** One page of a business's events; filter "0" all, "1" under review, "2" approved, "3" rejected. */
    public void getBusinessEventList(BaseCallback callback, String businessId, String filter, int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("business_id", businessId);
        params.put("status", filter);
        params.put("page", page);
        Call<?> call = mAPIService.getBusinessEventList(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, false);
    }

    /** Sends the event creation form; the token argument is the signed-in user's, as the header carries it. */
    public void createBusinessEvent(BaseCallback callback, String title, String token, String maxMemberCount, String posterUrl,
                                    String startTime, String endTime, String address, String detailAddress, String categoryId,
                                    String ticketModuleId, String userId, String ticketMin, String ticketMax, String isPublic,
                                    String longitude, String latitude, String cutOffTime, String cutOffMode, String province,
                                    String city, String district, java.util.ArrayList<com.ixrivel.ui.main.features.business.bean.BusinessDetailJsonString> details,
                                    String ticketJson, java.util.ArrayList<com.ixrivel.ui.main.features.business.bean.BusinessTicketTagsJsonString> signUpTags,
                                    String cityId, String rating, String moduleId, String language, String[] tagNames, int[] tagIds) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("title", title);
        params.put("max_member_count", maxMemberCount);
        params.put("poster_url", posterUrl);
        params.put("start_time", startTime);
        params.put("end_time", endTime);
        params.put("address", address);
        params.put("detail_address", detailAddress);
        params.put("category_id", categoryId);
        params.put("ticket_module_id", ticketModuleId);
        params.put("user_id", userId);
        params.put("ticket_min", ticketMin);
        params.put("ticket_max", ticketMax);
        params.put("is_public", isPublic);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("cut_off_time", cutOffTime);
        params.put("cut_off_mode", cutOffMode);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("details", new Gson().toJsonTree(details));
        params.put("ticket_json", ticketJson);
        params.put("sign_up_tags", new Gson().toJsonTree(signUpTags));
        params.put("city_id", cityId);
        params.put("rating", rating);
        params.put("modules_id", moduleId);
        params.put("language", language);
        params.put("tag_names", new Gson().toJsonTree(tagNames));
        params.put("tag_ids", new Gson().toJsonTree(tagIds));
        Call<?> call = mAPIService.createBusinessEvent(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void getBusinessEventMessage(BaseCallback callback, String token, String activitiesId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("activities_id", activitiesId);
        Call<?> call = mAPIService.getBusinessEventMessage(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    /** setting "1" lets people join, "0" stops joining. */
    public void setJoinSetting(BaseCallback callback, String token, String activitiesId, String setting) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("activities_id", activitiesId);
        params.put("join_switch", setting);
        Call<?> call = mAPIService.setJoinSetting(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void getBusinessAccountInfo(BaseCallback callback, String businessId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("business_id", businessId);
        Call<?> call = mAPIService.getBusinessAccountInfo(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, false);
    }

    /** calendar: the agenda's items between two days ("yyyy-MM-dd"), of the given types, whose names hold the keyword. */
    public void getCalendarList(BaseCallback callback, String startDate, String endDate, java.util.ArrayList<String> showTypes, String keyword) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("start_date", startDate);
        params.put("end_date", endDate);
        params.put("show_types", new Gson().toJsonTree(showTypes));
        params.put("keyword", keyword);
        Call<?> call = mAPIService.getCalendarItemList(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, false);
    }

    public void getGroupMemberList(BaseCallback callback, String groupId, boolean isShowLoading) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("group_id", groupId);
        Call<?> call = mAPIService.getGroupMemberList(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, isShowLoading);
    }

    // events-shell: going / not going to an event (type and id as event/details takes them), leaving a group
    public void joinEvent(BaseCallback callback, String type, String eventId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("event_type", type);
        params.put("event_id", eventId);
        enqueueCall(callback, mAPIService.joinEvent(AppPreferences.getAuthorization(), buildJsonObject(params)), true);
    }

    public void quitEvent(BaseCallback callback, String type, String eventId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("event_type", type);
        params.put("event_id", eventId);
        enqueueCall(callback, mAPIService.quitEvent(AppPreferences.getAuthorization(), buildJsonObject(params)), true);
    }

    public void quitGroup(BaseCallback callback, String groupId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("group_id", groupId);
        enqueueCall(callback, mAPIService.quitGroup(AppPreferences.getAuthorization(), buildJsonObject(params)), true);
    }

    // calendar: a to-do's deletion
    public void deleteToDoList(BaseCallback callback, String toDoListId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("todolist_id", toDoListId);
        Call<?> call = mAPIService.deleteToDoList(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    // calendar: a new to-do for the chat (target_type "1" private, "2" group) and its assignees
    public void createToDoList(BaseCallback callback, String name, String content, String targetId, String targetType,
                               ArrayList<String> assignedUserIds, String expiryAt, String alarm) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("content", content);
        params.put("target_id", targetId);
        params.put("target_type", targetType);
        params.put("assignees", new Gson().toJsonTree(assignedUserIds));
        params.put("expiry_at", expiryAt);
        params.put("alarm", alarm);
        Call<?> call = mAPIService.createToDoList(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    // calendar: a to-do's new fields and assignees
    public void editToDoList(BaseCallback callback, String toDoListId, String name, String content,
                             ArrayList<String> assignedUserIds, String expiryAt, String alarm) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("todolist_id", toDoListId);
        params.put("name", name);
        params.put("content", content);
        params.put("assignees", new Gson().toJsonTree(assignedUserIds));
        params.put("expiry_at", expiryAt);
        params.put("alarm", alarm);
        Call<?> call = mAPIService.editToDoList(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }
    // (end of the calendar part's methods)

    // business-money: tickets, check-in, wallet, bank cards, refunds, orders (the token arguments travel in the Authorization header)

    public void checkTicketsId(BaseCallback callback, String ticketId, String businessId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ticket_id", ticketId);
        params.put("business_id", businessId);
        Call<?> call = mAPIService.checkTicketsId(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void userTheTickets(BaseCallback callback, String ticketId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ticket_id", ticketId);
        Call<?> call = mAPIService.userTheTickets(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void getBankcards(BaseCallback callback, String bankcard, String token) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("bankcard", bankcard);
        Call<?> call = mAPIService.getBankcards(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void bandBankcard(BaseCallback callback, String bankcard, String mobile, String realName, String idCard, String businessId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("bankcard", bankcard);
        params.put("mobile", mobile);
        params.put("real_name", realName);
        params.put("id_card", idCard);
        params.put("business_id", businessId);
        Call<?> call = mAPIService.bandBankcard(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void getBankList(BaseCallback callback, String userId) {
        HashMap<String, Object> params = new HashMap<>();
        Call<?> call = mAPIService.getBankList(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, false);
    }

    public void getMyWallet(BaseCallback callback, String token) {
        HashMap<String, Object> params = new HashMap<>();
        Call<?> call = mAPIService.getMyWallet(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, false);
    }

    public void businessWithdraw(BaseCallback callback, String amount, String bankcard, String token, String currencyType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("amount", amount);
        params.put("bankcard", bankcard);
        params.put("currency_type", currencyType);
        Call<?> call = mAPIService.businessWithdraw(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void getBalanceInfo(BaseCallback callback, int page, String businessId, String filter) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("business_id", businessId);
        params.put("filter", filter);
        Call<?> call = mAPIService.getBalanceInfo(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, false);
    }

    public void getTicketMessageList(BaseCallback callback, String activitiesId, String filter, int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("activities_id", activitiesId);
        params.put("filter", filter);
        params.put("page", page);
        Call<?> call = mAPIService.getTicketMessageList(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, false);
    }

    public void getOrderList(BaseCallback callback, String status, int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_status", status);
        params.put("page", page);
        Call<?> call = mAPIService.getOrderList(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, false);
    }

    public void getTicketsDetail(BaseCallback callback, String ticketId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ticket_id", ticketId);
        Call<?> call = mAPIService.getTicketsDetail(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, false);
    }

    public void returnTicketManage(BaseCallback callback, String token, String filter, int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("filter", filter);
        params.put("page", page);
        Call<?> call = mAPIService.returnTicketManage(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, false);
    }

    public void returnTicketActivity(BaseCallback callback, String activitiesId, String filter, int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("activities_id", activitiesId);
        params.put("filter", filter);
        params.put("page", page);
        Call<?> call = mAPIService.returnTicketActivity(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, false);
    }

    public void checkReturnTicket(BaseCallback callback, String[] ticketIds, String checkType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ticket_ids", ticketIds);
        params.put("check_type", checkType);
        Call<?> call = mAPIService.checkReturnTicket(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void applyRefundTicket(BaseCallback callback, String ticketId, String reasonId, String message) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ticket_id", ticketId);
        params.put("reason_id", reasonId);
        params.put("message", message);
        Call<?> call = mAPIService.applyRefundTicket(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    /** A new poll from the request (name, time options, deadline, place, invitees). */
    public void createPolling(BaseCallback callback, com.ixrivel.model.api.request.PollingRequest request) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("polling", new Gson().toJsonTree(request));
        Call<?> call = mAPIService.createPolling(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    /** The poll's new name, deadline, place, time options and added invitees (request.polling_id). */
    public void updatePolling(BaseCallback callback, com.ixrivel.model.api.request.PollingRequest request) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("polling", new Gson().toJsonTree(request));
        Call<?> call = mAPIService.updatePolling(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    /** The signed-in user's picks: they replace the earlier ones. */
    public void votePolling(BaseCallback callback, String pollingId, ArrayList<String> optionIds) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("polling_id", pollingId);
        params.put("option_ids", new Gson().toJsonTree(optionIds));
        Call<?> call = mAPIService.votePolling(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void endPolling(BaseCallback callback, String pollingId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("polling_id", pollingId);
        Call<?> call = mAPIService.endPolling(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void deletePolling(BaseCallback callback, String pollingId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("polling_id", pollingId);
        Call<?> call = mAPIService.deletePolling(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void setPollingShareLink(BaseCallback callback, String pollingId, boolean shareLink) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("polling_id", pollingId);
        params.put("share_link", shareLink ? "1" : "0");
        Call<?> call = mAPIService.setPollingShareLink(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, false);
    }

    public void getPastPollingList(BaseCallback callback) {
        Call<?> call = mAPIService.getPastPollingList(AppPreferences.getAuthorization(), buildJsonObject());
        enqueueCall(callback, call, true);
    }

    /** The parts of the day a poll can offer (and "custom"). */
    public void getPollingTimeOptions(BaseCallback callback) {
        Call<?> call = mAPIService.getPollingTimeOptions(AppPreferences.getAuthorization(), buildJsonObject());
        enqueueCall(callback, call, false);
    }

    /** A shared poll opened by its link's id. */
    public void getPollingDetailByWebId(BaseCallback callback, String webId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("web_id", webId);
        Call<?> call = mAPIService.getPollingDetail(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, false);
    }
    // --- business (consumer side) part

    /** The price calendar of one ticket type of a business event. */
    public void getCalendar(BaseCallback callback, String ticketTypeId, boolean isShowLoading) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ticket_type_id", ticketTypeId);
        Call<?> call = mAPIService.getCalendar(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, isShowLoading);
    }

    /** One ticket type's price on one day ("yyyy-M-d"); a day without tickets has no true_amount. */
    public void getPriceFromDate(BaseCallback callback, String ticketTypeId, String date) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ticket_type_id", ticketTypeId);
        params.put("date", date);
        Call<?> call = mAPIService.getPriceFromDate(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, false);
    }

    /** Orders tickets of a business event; the order stays unpaid until a payment reports it. */
    public void createOrderNew(BaseCallback callback, String eventId, String price, String currency, String bookNumber,
                               String rate, String provider, String bookingDate, String ticketTypeId, String businessAmount,
                               ArrayList<TouristList> touristLists, String bookingInfo, String touristInfo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("activities_id", eventId);
        params.put("price", price);
        params.put("currency", currency);
        params.put("book_number", bookNumber);
        params.put("rate", rate);
        params.put("provider", provider);
        params.put("booking_date", bookingDate);
        params.put("ticket_type_id", ticketTypeId);
        params.put("business_amount", businessAmount);
        if (touristLists != null) {
            params.put("tourist_list", new Gson().toJsonTree(touristLists));
        }
        params.put("booking_info", bookingInfo);
        params.put("tourist_info", touristInfo);
        Call<?> call = mAPIService.createOrderNew(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    /** business-money: one page of the events with income not yet received (the token travels in the header). */
    public void noIncomeInfo(BaseCallback callback, String token, int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        Call<?> call = mAPIService.noIncomeInfo(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, false);
    }
    // --- business (orders) part

    /** One of the user's ticket orders, with its buyers and progress. */
    public void getOrderDetail(BaseCallback callback, String orderId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        Call<?> call = mAPIService.getOrderDetail(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    /** Binds a bank card to the user's own business (BandBankFragment's older form of bandBankcard). */
    public void bandBankId(BaseCallback callback, String bankcard, String realName, String idCard, String mobile) {
        bandBankcard(callback, bankcard, mobile, realName, idCard, "");
    }

    // business-money: a scanned event ticket code or coupon, for the user who showed its QR code
    public void getTicketCodeDetail(BaseCallback callback, int eventTicketCodeId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("event_ticket_code_id", eventTicketCodeId);
        Call<?> call = mAPIService.getTicketCodeDetail(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void checkInTicketCode(BaseCallback callback, int eventTicketCodeId, String qrUserId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("event_ticket_code_id", eventTicketCodeId);
        params.put("user_id", qrUserId);
        Call<?> call = mAPIService.checkInTicketCode(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void getCouponDetail(BaseCallback callback, int couponId, String qrUserId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("event_coupon_id", couponId);
        params.put("user_id", qrUserId);
        Call<?> call = mAPIService.getCouponDetail(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    public void redeemCoupon(BaseCallback callback, int couponId, String qrUserId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("event_coupon_id", couponId);
        params.put("user_id", qrUserId);
        Call<?> call = mAPIService.redeemCoupon(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    /** more: a company-account application (its images already uploaded), for review. */
    public void registerBusiness(BaseCallback callback, String companyName, String realName, String logoUrl,
                                 String idCardFrontUrl, String idCardBackUrl, String licenseUrl) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("company_name", companyName);
        params.put("real_name", realName);
        params.put("logo_image_url", logoUrl);
        params.put("id_card_front_url", idCardFrontUrl);
        params.put("id_card_back_url", idCardBackUrl);
        params.put("license_url", licenseUrl);
        Call<?> call = mAPIService.registerBusiness(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }

    /** more: where the signed-in user's company-account application stands. */
    public void getBusinessRegisterStatus(BaseCallback callback) {
        Call<?> call = mAPIService.getBusinessRegisterStatus(AppPreferences.getAuthorization(), buildJsonObject());
        enqueueCall(callback, call, false);
    }
    // --- business (older ticket order) part

    /** Orders tickets of an event with its one ticket type; the buyer's form answers go along. */
    public void createTicketsOrder(BaseCallback callback, String count, com.ixrivel.model.api.ListEventsDetailsResponse event,
                                   ArrayList<com.ixrivel.ui.main.features.business.bean.CreateOrderJsonString> answers) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("activities_id", event.getEvent_id() + "");
        params.put("book_number", String.valueOf((int) Double.parseDouble(count)));
        params.put("sign_up_tags", new Gson().toJsonTree(answers));
        Call<?> call = mAPIService.createTicketsOrder(AppPreferences.getAuthorization(), buildJsonObject(params));
        enqueueCall(callback, call, true);
    }
}
