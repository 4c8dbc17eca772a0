/*
 * Lets the user search for a place or pick a recent one, and reports the choice as a
 * GetLocationEvent. When GoogleReachability is enabled, it builds an auto-managed GoogleApiClient
 * for Places lookups, connected in onResume and disconnected in onPause. Otherwise it runs a
 * one-shot AMap location and feeds AMap input tips to the same results adapter. A picked Tip goes
 * through selectTip, which saves it to the recent list and calls returnSelectedLocation; a Google
 * prediction goes through resolvePlace, whose result arrives in a separate callback.
 */
package com.ixrivel.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLng;
import com.ixrivel.R;
import com.ixrivel.session.AppConstants;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.event.GetLocationEvent;
import com.ixrivel.ui.adapter.NearbyRecyclerViewAdapter;
import com.ixrivel.ui.adapter.SelectLocationRecyclerViewAdapter;
import com.ixrivel.ui.contract.FragmentView;
import com.ixrivel.ui.contract.LocationInfo;
import com.ixrivel.ui.view.BusinessTopBarView;
import com.ixrivel.ui.view.CustomSearchView;
import com.ixrivel.utils.GoogleReachability;
import com.ixrivel.utils.PlaceConverter;
import com.ixrivel.utils.RecyclerViewUtil;
import com.ixrivel.utils.TipConverter;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.PermissionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

//地点选择
public class SelectLocationActivity extends BaseActivity implements FragmentView, GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks, Inputtips.InputtipsListener {

    /**
     * Assigned by ButterKnife.bind in onCreate.
     */
    CustomSearchView view_search_location;
    RecyclerView rv_search_result;
    BusinessTopBarView viewTopBar;
    RecyclerView rv_recent_location;
    LinearLayout ll_result;
    LinearLayout ll_recent_search;


    //存放地点信息
    String selectedName, selectedAddress;
    /**
     * Must be set before returnSelectedLocation runs, since that method reads its latitude and
     * longitude directly.
     */
    LatLng selectedLatLng;


    /**
     * Set once a Tip has been chosen.
     */
    boolean hasSelected = false;

    SelectLocationRecyclerViewAdapter locationAdapter;
    //获取定位客户端的代理
    protected GoogleApiClient googleApiClient;
    //地图
    AMapLocationClient amapClient = null;

    String searchKeyword = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_select_location);
        ButterKnife.bind(this);

        initViews();

    }

    private void initViews() {
        // Only one provider is set up. With Google, the client is built here and connects in
        // onResume; otherwise AMap starts now. This must come before initSearchList, which passes
        // googleApiClient to the adapter, null on the AMap path.
        if (GoogleReachability.getEnabled()) {
            googleApiClient = new GoogleApiClient.Builder(getBaseActivity2())
                    .enableAutoManage(getBaseActivity2(), 0, this)
                    .addApi(Places.GEO_DATA_API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
        } else {
            startAmapLocation();
        }
        initRecentList();
        initSearchList();
        //注册搜索
        view_search_location.setListener(new SelectLocationSearchListener(this));


    }

    private void initRecentList() {
        ArrayList<LocationInfo> recentSearchList = AppPreferences.getLocationRecentSearchList();
        // The pick listener receives the same list instance the adapter is built with.
        NearbyRecyclerViewAdapter adapter = new NearbyRecyclerViewAdapter(getBaseActivity2(), recentSearchList, new SelectLocationPoiPickListener(this,recentSearchList));
        LinearLayoutManager manager = RecyclerViewUtil.createLinearLayoutManager(getBaseActivity2());
        rv_recent_location.setLayoutManager(manager);
        rv_recent_location.setAdapter(adapter);
    }

    //地点填充
    private void initSearchList() {

        LinearLayoutManager manager = RecyclerViewUtil.createLinearLayoutManager(getBaseActivity2());

        // The adapter receives the client and the service-area bounds from AppConstants.
        locationAdapter = new SelectLocationRecyclerViewAdapter(
                getBaseActivity2(),
                googleApiClient,
                AppConstants.serviceAreaBounds, null,
                new SelectLocationItemClickListener(this));
        rv_search_result.setLayoutManager(manager);
        rv_search_result.setAdapter(locationAdapter);
    }


    /**
     * 设置完成之后返回
     */


    boolean canFinish = true;

    /**
     * Posts the selection and closes the screen. The event is posted on every call, but canFinish
     * lets finish run only the first time.
     */
    final void returnSelectedLocation() {
        GetLocationEvent event = new GetLocationEvent();
        event.select_location_name = selectedName;
        event.select_location_address = selectedAddress;
        event.select_location_latitude = selectedLatLng.latitude;
        event.select_location_longitude = selectedLatLng.longitude;
        EventBus.getDefault().post(event);
        if (canFinish) {
            finish();
            canFinish = false;
        }
    }

    /**
     * Any previous client is destroyed before a new one is made, since onResume can call this
     * repeatedly. The options ask for a single high-accuracy fix. Place names come back in English
     * only when the app locale equals Locale.US exactly, and in Chinese for every other locale.
     */
    public void startAmapLocation() {
        //初始化定位
        if (amapClient != null) {
            amapClient.onDestroy();
        }
        amapClient = new AMapLocationClient(getBaseActivity2());
        SelectLocationLocationListener locationListener = new SelectLocationLocationListener(this);
        //设置定位回调监听
        amapClient.setLocationListener(locationListener);

        AMapLocationClientOption option = new AMapLocationClientOption();
        //高精度
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //  单次定位
        option.setOnceLocation(true);
        option.setOnceLocationLatest(true);

        if (AppPreferences.getAppLocale().equals(Locale.US)) {
            option.setGeoLanguage(AMapLocationClientOption.GeoLanguage.EN);
        } else {
            option.setGeoLanguage(AMapLocationClientOption.GeoLanguage.ZH);
        }

        amapClient.setLocationOption(option);
        amapClient.startLocation();

    }

    @Override
    protected void onDestroy() {
        // Releases the provider that was set up: the Google client if it exists, otherwise the
        // AMap client. stopAutoManage undoes the enableAutoManage call in initViews.
        super.onDestroy();
        if (this.googleApiClient != null) {
            this.googleApiClient.stopAutoManage(getBaseActivity2());
            this.googleApiClient.disconnect();
        } else if (amapClient != null) {
            amapClient.onDestroy();
        }


    }

    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        ArrayList<Object> validTipList = new ArrayList<>();
        for (int j = 0; j < list.size(); j++) {
            Tip tip = list.get(j);
            if (tip.getPoint() != null) {
                validTipList.add(tip);
            }
        }

        locationAdapter.updateItems(locationAdapter.getItems(), validTipList);
    }

    @Override
    public void onPause() {
        // Disconnects only a connected client; onResume reconnects it.
        super.onPause();
        if (this.googleApiClient != null && this.googleApiClient.isConnected()) {
            this.googleApiClient.disconnect();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        //  重新检测定位设置和权限
        if (!GoogleReachability.getEnabled()) {
            // On the AMap path, each resume with both fine and coarse location granted checks the
            // device location services and starts a fresh fix. Without both permissions nothing
            // starts.
            boolean fineLocationEnabled = PermissionUtils.hasSelfPermissions(getBaseActivity2(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
            boolean coarseLocationEnabled = PermissionUtils.hasSelfPermissions(getBaseActivity2(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION});
            if (fineLocationEnabled && coarseLocationEnabled) {
                PlaceConverter.checkLocationServices(getBaseActivity2());
                startAmapLocation();
            }
        }

        // Connects only when the client is neither connected nor connecting, so repeated resumes
        // do not start a second attempt.
        if (this.googleApiClient != null && !this.googleApiClient.isConnected() && !this.googleApiClient.isConnecting()) {
            this.googleApiClient.connect();

        }

    }

    //连接成功。。。。
    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }


    //点击item选中的 Place
    void resolvePlace(AutocompletePrediction item) {
        // Place details are fetched asynchronously by id; the result reaches
        // SelectLocationPlaceResultCallback, not this method.
        final String placeId = item.getPlaceId();
        PendingResult<PlaceBuffer> placeResult = Places.GeoDataApi.getPlaceById(googleApiClient, placeId);
        placeResult.setResultCallback(new SelectLocationPlaceResultCallback(this));
    }

    //点击item选中的 Tip
    void selectTip(Tip tip) {
        // Shows the chosen name in the search box and stores name, address and coordinates for the
        // event.
        view_search_location.setET_Text(String.valueOf(tip.getName()));
        selectedName = tip.getName();
        selectedAddress = tip.getAddress();
        selectedLatLng = new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude());

        LocationInfo locationInfo = TipConverter.toLocationInfo(tip);
        ArrayList<LocationInfo> recentList = AppPreferences.getLocationRecentSearchList();

        // The duplicate check uses exact double equality on latitude and longitude. A match
        // anywhere in the list stops the save; a null or empty list means the tip is saved.
        boolean recentListAlreadyContains=false;
        if(recentList!=null && recentList.size()>0){
            for(int i=0;i<recentList.size();i++){
                LocationInfo current=recentList.get(i);
                if(locationInfo.getLatLng().latitude ==current.getLatLng().latitude
                        && locationInfo.getLatLng().longitude ==current.getLatLng().longitude){
                    recentListAlreadyContains=true;
                }
            }
        }

        if(!recentListAlreadyContains){
            AppPreferences.addLocationRecentSearch(locationInfo);
        }

        hasSelected = true;
        returnSelectedLocation();
    }
}
