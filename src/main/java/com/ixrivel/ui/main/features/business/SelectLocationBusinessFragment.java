/*
 * Lets a business user pick a place and hands it back to the fragment that opened this screen.
 * When Google services are available, it builds an auto-managed Places client, and the search box
 * filters a Places-backed adapter. Otherwise it takes an AMap location fix, reverse-geocodes it
 * into the current-address line, and answers typed text with AMap input tips scoped to that fix's
 * city. A pick from the recent list, a Places prediction or a tip fills the shared selected fields
 * and then calls returnSelectedLocation. That method posts the result to the target fragment when
 * its request code is 2000, then pops the screen.
 */
package com.ixrivel.ui.main.features.business;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLng;
import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.AppConstants;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.AMapUtil;
import com.ixrivel.helper.util.GoogleMapUtil;
import com.ixrivel.helper.util.GoogleServiceUtil;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.LocationContact;
import com.ixrivel.ui.main.features.chat.create_new_event.select_location.LocationSelectListener;
import com.ixrivel.ui.main.features.chat.create_new_event.select_location.NearbyRecyclerViewAdapter;
import com.ixrivel.ui.main.features.chat.create_new_event.select_location.SelectLocationRecyclerViewAdapter;
import com.ixrivel.view.CustomSearchView;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import permissions.dispatcher.PermissionUtils;

/*
 * 企业用户选择地点页面
 * */
public class SelectLocationBusinessFragment extends BaseFragment implements
        Inputtips.InputtipsListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationSelectListener {

    Unbinder unbinder;
    /**
     * Created only by startAmapLocation, which runs on the path without Google services.
     */
    private AMapLocationClient locationClient;
    /**
     * Built only in setupListeners when Google services are available, and left null otherwise.
     * onDestroyView uses that null check to choose which client to release.
     */
    protected GoogleApiClient googleApiClient;
    /**
     * Set only by the AMap location listener, just before it calls reverseGeocode, which reads it.
     */
    protected Location currentLocation;
    private SelectLocationRecyclerViewAdapter searchAdapter;

    /**
     * The selected fields are written together by each pick handler right before
     * returnSelectedLocation, which reads all of them. selectedLatLng must be non-null by then.
     */
    private String selectedName;
    private String selectedAddress;
    private LatLng selectedLatLng;
    private boolean locationSelected;
    /**
     * Stays null until the first successful AMap fix, so tip queries typed before that carry no
     * city.
     */
    private String cityCode; //当前城市的Id

    //topbar
    @BindView(R.id.view_topbar_business)
    BusinessTopBarView view_topbar_business;

    //搜索框
    @BindView(R.id.view_search_location)
    CustomSearchView view_search_location;

    //最近所选的位置
    @BindView(R.id.rv_recent_location)
    RecyclerView rv_recent_location;

    /*布局变化控制*/
    @BindView(R.id.ll_recent_search)
    LinearLayout ll_recent_search;
    @BindView(R.id.ll_Result)
    LinearLayout ll_result;

    //展示搜索结果（搜索框输入文字之后的结果）
    @BindView(R.id.rv_search_result)
    RecyclerView rv_search_result;

    //显示当前地址
    @BindView(R.id.tv_current_address)
    TextView tv_current_address;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        //加载frag_select_location_business布局
        View view = inflater.inflate(R.layout.frag_select_location_business, container, false);
        // Binding must come before setupListeners, which uses the bound views.
        unbinder = ButterKnife.bind(this, view);
        setupListeners();
        return view;
    }

    /**
     * GoogleApiClient断开
     * */
    @Override
    public void onPause() {
        super.onPause();
        if (googleApiClient != null && googleApiClient.isConnected())
            googleApiClient.disconnect();
    }

    /*恢复时：不使用google服务时，如有定位权限则启动高德定位；GoogleApiClient未连接时重新连接*/
    @Override
    public void onResume() {
        super.onResume();
        // Runs on the AMap path only, and only when both fine and coarse location are granted.
        // Since onCreateView precedes onResume, the first resume repeats the permission-checked
        // start already issued from setupListeners.
        if (!GoogleServiceUtil.isAvailable()) {
            boolean isFineLocationPermitted = PermissionUtils.hasSelfPermissions(getBaseActivity(),
                    new String[]{"android.permission.ACCESS_FINE_LOCATION"});
            boolean isCoarseLocationPermitted = PermissionUtils.hasSelfPermissions(getBaseActivity(),
                    new String[]{"android.permission.ACCESS_COARSE_LOCATION"});

            if (isFineLocationPermitted && isCoarseLocationPermitted) {
                GoogleMapUtil.init(getBaseActivity());
                LocationStarter.startWithPermissionCheck(this);
            }
        }

        // Reconnects a client that onPause disconnected. A client that is already connecting is
        // left alone, so no second connect is issued.
        if (googleApiClient != null && !googleApiClient.isConnected() && !googleApiClient.isConnecting()) {
            googleApiClient.connect();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which a late geocode callback detects through
        // tv_current_address.
        unbinder.unbind();
        if (googleApiClient != null) {
            // Releasing auto-management lets a recreated view build a new auto-managed client
            // under the same id 0 on this activity.
            googleApiClient.stopAutoManage(getBaseActivity());
            googleApiClient.disconnect();
        } else if (locationClient != null) {
            //释放AMapLocationClient所有的资源
            locationClient.onDestroy();
        }
    }

    /*将输入的字符查询的结果放到适配器里面*/
    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // A response with any code other than 1000, or with no list, leaves the current results
        // unchanged.
        if (rCode != 1000 || tipList == null) {
            return;
        }
        ArrayList<Object> tipsTemp = new ArrayList<>();
        for (int i = 0; i < tipList.size(); i++) {
            Tip tip = tipList.get(i);
            // Tips without a point are dropped because selectTip reads the point without a null
            // check. For example, five tips of which two lack a point leave three rows.
            if (tip.getPoint() != null) {
                tipsTemp.add(tip);
            }
        }
        searchAdapter.setItems(searchAdapter.getItems(), tipsTemp);
    }


    /**
     * 初始化及事件监听
     * */
    private void setupListeners() {
        // The availability check is repeated in the text listener and in onResume rather than
        // stored, so each place chooses its path on its own.
        if (GoogleServiceUtil.isAvailable()) {
            // Auto-management with client id 0 ties connect and disconnect to the activity.
            // Connection failures go to onConnectionFailed, which does nothing with them.
            googleApiClient = new GoogleApiClient.Builder(getBaseActivity())
                    .enableAutoManage(getBaseActivity(), 0, this)
                    /*
                    *Add an API to this GoogleApiClient
                    * Google Places API 的Api作为参数
                    * */
                    .addApi(Places.GEO_DATA_API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();

        } else {
            LocationStarter.startWithPermissionCheck(this);
        }
        setupRecentLocations();
        // Must follow the client build, because setupSearchResults hands googleApiClient to the
        // search adapter; on the AMap path that value is null.
        setupSearchResults();

        /*搜索结果显示方式*/
        view_search_location.setListener(new CustomSearchView.TextChangeListener() {
            @Override
            public void onSearchTextChanged(String etText) {
                if (GoogleServiceUtil.isAvailable()) {
                    // On the Google path, the adapter's own filter produces the predictions, and
                    // onGetInputtips is not involved.
                    searchAdapter.getFilter().filter(etText);
                } else {
                    // On the AMap path, the service language follows the session locale: English
                    // only for Locale.US, Chinese otherwise. It is set before each query is built.
                    if (UserSession.getLocale().equals(Locale.US)) {
                        ServiceSettings.getInstance().setLanguage("en");
                    } else {
                        ServiceSettings.getInstance().setLanguage("zh-CN");
                    }

                    // The query is scoped by cityCode from the last AMap fix, and it answers
                    // asynchronously through onGetInputtips on this fragment.
                    InputtipsQuery inputtipsQuery = new InputtipsQuery(etText, cityCode);
                    Inputtips inputtips = new Inputtips(getBaseActivity(), inputtipsQuery);
                    inputtips.setInputtipsListener(SelectLocationBusinessFragment.this);
                    inputtips.requestInputtipsAsyn();
                }

                // Empty text switches back to the recent list; any text shows the result list,
                // whichever service fills it.
                if (!TextUtils.isEmpty(etText)) {
                    /*文本框有文字，显示搜索的结果 ll_result，隐藏最近位置的layout*/
                    ll_recent_search.setVisibility(View.GONE);
                    ll_result.setVisibility(View.VISIBLE);
                } else {
                    /*文本框没有文字，显示最近搜索的结果，隐藏搜索结果*/
                    ll_recent_search.setVisibility(View.VISIBLE);
                    ll_result.setVisibility(View.GONE);
                }
            }
        });

        /*topbar的控制*/
        view_topbar_business.enableRightText();
        view_topbar_business.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int source, View view) {
                // A top-bar click, whatever its source, sends result code 2011 with no data, while
                // a pick sends 2010 with an intent. Either way the screen is then popped.
                if (SelectLocationBusinessFragment.this.getTargetRequestCode() == 2000) {
                    SelectLocationBusinessFragment.this.getTargetFragment().onActivityResult(
                            2000,
                            2011,
                            null);
                }
                getBaseActivity().onBackPressed();
            }
        });
    }

    /**
     * 使用高德定位获取一次当前位置
     * **/

    public void startAmapLocation() {
        // A new client is created on each call and replaces any earlier one held in
        // locationClient, which is released first.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        locationClient = new AMapLocationClient(getBaseActivity());
        //设置定位回调监听
        AMapLocationListener locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A failed fix returns early and leaves cityCode and currentLocation as they were.
                if (aMapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                    return;
                }
                LogUtil.log("onLocationChanged : " + aMapLocation.getCity());
                //设置SelectLocationBusinessFragment.this类中cityCode的字段
                cityCode = aMapLocation.getCityCode();
                //根据经纬度创建一个Location类，并进行地址反向解析 Reversal Geocoding.
                currentLocation = new Location("");
                currentLocation.setLatitude(aMapLocation.getLatitude());
                currentLocation.setLongitude(aMapLocation.getLongitude());
                // reverseGeocode reads currentLocation, so the coordinates must be set on it
                // first.
                reverseGeocode();
                // Stops the client after the first successful fix; failed fixes do not reach this
                // stop.
                locationClient.stopLocation();
            }
        };

        locationClient.setLocationListener(locationListener);
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One fix is requested per start, and a new start replaces the client entirely.
        locationOption.setOnceLocation(true);
        locationOption.setOnceLocationLatest(true);
        // The fix's geocoding language follows the session locale, matching the tips query.
        if (UserSession.getLocale().equals(Locale.US)) {
            locationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.EN);
        } else {
            locationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.ZH);
        }
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }

    /**
     *
     *根据当前位置进行 Reversal Geocoding，显示当前地址
     * */
    private void reverseGeocode() {
        //构造 GeocodeSearch 对象，并设置监听。
        GeocodeSearch geocodeSearch = new GeocodeSearch(getBaseActivity());
        //监听地址反解析的结果（根据创建的位置信息）
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            //第一个参数表示地位查询的结果  启动查询后的回调函数
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                // The view check drops results that arrive after onDestroyView has unbound the
                // views. A failing code or a missing address also ends here without touching the
                // text.
                if (rCode != 1000 || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null || tv_current_address == null) {
                    return;
                }
                // Keeps the POI with the smallest distance, starting from a bound above any real
                // distance. For example, POIs at 120, 40 and 75 leave the one at 40, and an empty
                // list leaves the title empty.
                Pair<String, Integer> nearestPOI = new Pair<>("", Integer.MAX_VALUE);
                for (PoiItem poiItem : regeocodeResult.getRegeocodeAddress().getPois()) {
                    if (poiItem.getDistance() < nearestPOI.second) {
                        nearestPOI = new Pair<>(poiItem.getTitle(), poiItem.getDistance());
                    }
                }
                RegeocodeAddress addr = regeocodeResult.getRegeocodeAddress();
                String country = addr.getCountry();
                String city = addr.getCity();
                String district = addr.getDistrict();
                String province = addr.getProvince();
                String township = addr.getTownship();
                String formatAddress = "";
                // The formatted address and street number are added only when a nearest POI was
                // found. With no POIs, the text is just the labelled region parts.
                if (!TextUtils.isEmpty(nearestPOI.first)) {
                    formatAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress() +
                            regeocodeResult.getRegeocodeAddress().getStreetNumber().getNumber();
                }
                tv_current_address.setText(nearestPOI.first + formatAddress + "country:" + country +
                        "city:" + city +
                        "district:" + district +
                        "province:" + province +
                        "township:" + township
                );

            }

            //第一个参数表示根据地址查询的结果，第二个参数表示响应码
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });

        /**查询点（纬度、经度）、搜索范围和坐标类型
         * **/
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(currentLocation.getLatitude(),
                currentLocation.getLongitude()), 50.0F, "autonavi");
        //异步查询
        geocodeSearch.getFromLocationAsyn(query);
    }

    //将所选地址的信息返回给目标Fragment
    private void returnSelectedLocation() {
        // Callers must set selectedLatLng first, since both this log and the bundle dereference
        // it.
        LogUtil.log(selectedLatLng.toString());
        Intent intent = new Intent();
        // The values travel in a nested bundle under the extra key "bundle", so the receiver has
        // to read that bundle before the location keys.
        Bundle bundle = new Bundle();
        bundle.putString("select_location_name", selectedName);
        bundle.putString("select_location_address", selectedAddress);
        bundle.putDouble("select_location_latitude", selectedLatLng.latitude);
        bundle.putDouble("select_location_longitude", selectedLatLng.longitude);
        bundle.putBoolean("IsSelectedLocation", locationSelected);
        intent.putExtra("bundle", bundle);
        // The result reaches the target fragment only for request code 2000; any other caller just
        // sees the screen close.
        if (getTargetRequestCode() == 2000) {
            getTargetFragment().onActivityResult(
                    2000,
                    2010,
                    intent);
        }
        getBaseActivity().onBackPressed();
    }

    /*
     * 设置最近所选位置的列表
     * */
    private void setupRecentLocations() {
        // The adapter and the click handler share this one list, so a clicked position maps
        // directly to its entry.
        final ArrayList<LocationContact> locations = UserSession.getRecentLocations();
        NearbyRecyclerViewAdapter adapter = new NearbyRecyclerViewAdapter(getBaseActivity(), locations,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Unlike search picks, a recent pick is not added to the recent list
                        // again.
                        view_search_location.setET_Text(locations.get(position).getName());
                        selectedName = locations.get(position).getName();
                        selectedAddress = locations.get(position).getAddress();
                        selectedLatLng = locations.get(position).getLatlng();
                        locationSelected = true;
                        returnSelectedLocation();
                    }
                });

        LinearLayoutManager layoutManager = RecyclerViewUtil.createLinearLayoutManager(getBaseActivity());
        rv_recent_location.setLayoutManager(layoutManager);
        rv_recent_location.setAdapter(adapter);
        RecyclerViewUtil.addDivider(rv_recent_location, layoutManager);
    }

    /**
     * 查询所输入的地址，在布局中显示
     * */
    private void setupSearchResults() {
        LinearLayoutManager layoutManager = RecyclerViewUtil.createLinearLayoutManager(getBaseActivity());
        // On the AMap path the client passed here is null, and the adapter's rows come from
        // onGetInputtips instead of its filter.
        searchAdapter = new SelectLocationRecyclerViewAdapter(getBaseActivity(), googleApiClient,
                AppConstants.LOCATION_BOUNDS, null, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The row's type selects the handler: a prediction goes to a Places lookup, and
                // anything else is cast to an AMap tip.
                if (searchAdapter.getItem(position) instanceof AutocompletePrediction)
                    selectPrediction((AutocompletePrediction) searchAdapter.getItem(position));
                else {
                    selectTip((Tip) searchAdapter.getItem(position));
                }
            }
        });

        rv_search_result.setLayoutManager(layoutManager);
        rv_search_result.setAdapter(searchAdapter);

        RecyclerViewUtil.addDivider(rv_search_result, layoutManager);
    }

    /*ResultCallback for the Places API lookup of the selected place.*/
    private void selectPrediction(AutocompletePrediction prediction) {
        final String placeId = prediction.getPlaceId();
        // Declared raw, so onResult receives a plain Result and casts it to PlaceBuffer.
        final ResultCallback<PlaceBuffer> callback = new ResultCallback() {
            @Override
            public void onResult(@NonNull Result result) {
                onPlaceBuffer((PlaceBuffer) result);
            }

            public void onPlaceBuffer(@NonNull PlaceBuffer places) {
                // Only a buffer holding exactly one place counts as a pick. Otherwise the screen
                // stays open with nothing selected.
                if (places.getCount() == 1) {
                    view_search_location.setET_Text(String.valueOf(places.get(0).getName()));
                    selectedName = String.valueOf(places.get(0).getName());
                    selectedAddress = String.valueOf(places.get(0).getAddress());
                    selectedLatLng = places.get(0).getLatLng();
                    locationSelected = true;
                    UserSession.addRecentLocation(GoogleMapUtil.toLocationContact(places.get(0)));
                    returnSelectedLocation();
                }
                // The buffer is released on both paths, after the needed values were read from it.
                places.release();
            }
        };

        /*
         * Issue a request to the Places Geo Data API to retrieve a Place object with the
         * specified place ID.
         * **/
        Places.GeoDataApi.getPlaceById(googleApiClient, placeId).setResultCallback(callback);
    }

    //选择高德的提示地点，并返回结果
    private void selectTip(Tip tip) {
        view_search_location.setET_Text(String.valueOf(tip.getName()));
        selectedName = tip.getName();
        selectedAddress = tip.getAddress();
        // getPoint is non-null here because onGetInputtips keeps only tips that have a point.
        LatLng latLng = new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude());
        selectedLatLng = latLng;
        // The tip is stored as a recent location before returning, so it shows up in the recent
        // list next time.
        UserSession.addRecentLocation(AMapUtil.toLocationContact(tip));
        locationSelected = true;
        returnSelectedLocation();
    }

    /*
    * GoogleApiClient.ConnectionCallbacks类的实现方法的处理
    * */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    /*
     * GoogleApiClient.ConnectionCallbacks类的实现方法的处理
     * */
    @Override
    public void onConnectionSuspended(int i) {

    }

    /*
     * GoogleApiClient.OnConnectionFailedListener类的实现方法的处理
     * */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }
}
