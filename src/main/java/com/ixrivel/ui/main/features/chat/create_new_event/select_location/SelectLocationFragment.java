/*
 * Lets the user pick a place for a new event, either from recently used locations or by typing a
 * search, and hands the choice back to the fragment that opened it. Search uses Google Places when
 * Google services are available. Otherwise it uses AMap input tips, scoped by a city code from a
 * one-shot AMap location fix. Each pick fills the selected* fields, and picks from search are also
 * added to recent locations. returnSelectedLocation then sends the fields to the target fragment
 * with result 2010 under request code 2000 and goes back. The top bar instead sends 2011 with no
 * data.
 */
package com.ixrivel.ui.main.features.chat.create_new_event.select_location;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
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
import com.ixrivel.view.CustomSearchView;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import permissions.dispatcher.PermissionUtils;

public class SelectLocationFragment extends BaseFragment implements
        Inputtips.InputtipsListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationSelectListener {

    @BindView(R.id.view_topBar)
    BusinessTopBarView viewTopBar;
    @BindView(R.id.view_search_location)
    CustomSearchView view_search_location;
    @BindView(R.id.rv_recent_location)
    RecyclerView rv_recent_location;
    @BindView(R.id.ll_recent_search)
    LinearLayout ll_recent_search;
    @BindView(R.id.ll_Result)
    LinearLayout ll_result;
    @BindView(R.id.rv_search_result)
    RecyclerView rv_search_result;


    /**
     * Set in onCreateView and used in onDestroyView to clear the bound views.
     */
    Unbinder unbinder;
    /**
     * Built only when Google services are available and null otherwise. onPause, onResume and
     * onDestroyView all branch on that.
     */
    protected GoogleApiClient googleApiClient;

    private SelectLocationRecyclerViewAdapter searchAdapter;

    /**
     * Every selection path sets this to true just before calling returnSelectedLocation.
     */
    private boolean isLocationSelected = false;
    private String selectedName;
    private String selectedAddress;
    /**
     * returnSelectedLocation reads this without a null check, so each selection path assigns it
     * first.
     */
    private LatLng selectedLatLng;
    /**
     * Created only by startAmapLocation. onDestroyView destroys it only when googleApiClient is
     * null.
     */
    private AMapLocationClient locationClient = null;
    /**
     * Starts empty and is replaced by the AMap location callback. Every AMap input-tips query
     * built afterwards uses the current value.
     */
    private String cityCode = "";//AMap City Code

    public SelectLocationFragment() {
        // Required empty public constructor
    }


    public static Fragment newInstance() {
        return new SelectLocationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.frag_select_location, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disconnects while the fragment is paused. onResume reconnects the client.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // With Google services present this branch does nothing. The AMap branch checks both
        // location permissions without asking for them and continues only if both are already
        // held.
        if (GoogleServiceUtil.isAvailable()) {
            //Google服务可用时不需要高德定位
        } else {

            boolean isFineLocationGranted = PermissionUtils.hasSelfPermissions(getHostActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
            boolean isCoarseLocationGranted = PermissionUtils.hasSelfPermissions(getHostActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);

            //定位权限均已授予时启动高德定位
            if (isFineLocationGranted && isCoarseLocationGranted) {
                GoogleMapUtil.prepareLocation(getHostActivity());
                LocationPermissionRequester.requestLocation(this);
            }

        }

        // Skips connect when already connected or mid-connect, so resuming again does not start a
        // second attempt.
        if (googleApiClient != null && !googleApiClient.isConnected() && !googleApiClient.isConnecting()) {
            googleApiClient.connect();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so nothing after this line may touch them.
        unbinder.unbind();
        // The two clients are treated as exclusive: when googleApiClient exists, locationClient is
        // not destroyed here.
        if (googleApiClient != null) {
            // stopAutoManage releases the auto-manage registration made in initViews, which is
            // tied to the host activity and would otherwise outlive this view.
            googleApiClient.stopAutoManage(getHostActivity());
            googleApiClient.disconnect();
        } else if (locationClient != null) {
            locationClient.onDestroy();
        }
    }


    //AMap搜索时的回调
    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // A null list leaves the current search results as they were. rCode is not checked.
        if (tipList == null) {
            return;
        }
        ArrayList<Object> amapLocationList = new ArrayList<>();
        // Tips without a point are dropped because selectTip builds a LatLng from the point. For
        // example, five tips of which two lack coordinates give three rows.
        for (int i = 0; i < tipList.size(); i++) {
            Tip tip = tipList.get(i);
            if (tip.getPoint() != null) {
                amapLocationList.add(tip);
            }
        }
        // Passes the adapter's current items first and the new AMap tips second.
        searchAdapter.setItems(searchAdapter.getItems(), amapLocationList);
    }


    private void initViews() {

        //连接GoogleApiClient API : GEO_DATA
        if (GoogleServiceUtil.isAvailable()) {
            // enableAutoManage with client id 0 lets the library connect and disconnect with the
            // host activity and send unresolved connection failures to this fragment.
            googleApiClient = new GoogleApiClient.Builder(getHostActivity())
                    .enableAutoManage(getHostActivity(), 0, this)
                    .addApi(Places.GEO_DATA_API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
        } else {
            LocationPermissionRequester.requestLocation(this);
        }

        // Must run after the client is built, because setupSearchResults hands googleApiClient to
        // the search adapter.
        setupRecentLocations();
        setupSearchResults();

        //ActionBar的搜索框事件
        view_search_location.setListener(new CustomSearchView.TextChangeListener() {
            @Override
            public void onSearchTextChanged(String keyword) {

                // Availability is checked again on every text change instead of being cached.
                if (GoogleServiceUtil.isAvailable()) {

                    // On the Google path the adapter's filter gets the keyword. The AMap path
                    // instead sends an async request whose results arrive in onGetInputtips.
                    searchAdapter.getFilter().filter(keyword);

                } else {

                    // Only Locale.US gets English results. Every other locale, including other
                    // English ones such as Locale.UK, gets zh-CN.
                    if (UserSession.getLocale().equals(Locale.US)) {
                        ServiceSettings.getInstance().setLanguage("en");
                    } else {
                        ServiceSettings.getInstance().setLanguage("zh-CN");
                    }

                    //高德地图,发起输入提示请求
                    InputtipsQuery inputquery = new InputtipsQuery(keyword, cityCode);
                    Inputtips inputTips = new Inputtips(getHostActivity(), inputquery);
                    inputTips.setInputtipsListener(SelectLocationFragment.this);
                    // Results come back later through onGetInputtips, which this fragment is
                    // registered as.
                    inputTips.requestInputtipsAsyn();

                }

                //关键字不为空时显示搜索结果，否则显示最近搜索
                if (!TextUtils.isEmpty(keyword)) {
                    ll_recent_search.setVisibility(View.GONE);
                    ll_result.setVisibility(View.VISIBLE);
                } else {
                    ll_recent_search.setVisibility(View.VISIBLE);
                    ll_result.setVisibility(View.GONE);
                }

            }
        });


        //顶栏点击时通知目标Fragment取消选择并返回
        viewTopBar.enableRightText();
        // Any top-bar click takes this path, whatever viewid is reported.
        viewTopBar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int viewid, View view) {
                // Result code 2011 is sent with null data, unlike the 2010 with a bundle that
                // returnSelectedLocation sends.
                if (getTargetRequestCode() == 2000) {
                    getTargetFragment().onActivityResult(2000, 2011, null);
                }
                // Goes back whether or not a target fragment was notified.
                getHostActivity().onBackPressed();
            }
        });

    }

    /**
     * 开始定位
     */
    public void startAmapLocation() {
        // 初始化定位实例
        locationClient = new AMapLocationClient(getHostActivity());
        // 设置定位回调监听
        AMapLocationListener locationListenter = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // The fix is logged by city, but only its city code is kept.
                LogUtil.log("onLocationChanged : " + amapLocation.getCity());
                // Later input-tips queries use this code. A search typed before the fix arrives
                // uses the earlier value.
                cityCode = amapLocation.getCityCode();
                // Stops after the first fix. The once-location options set below also limit it to
                // a single result.
                locationClient.stopLocation();
            }
        };

        locationClient.setLocationListener(locationListenter);
        // 初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否只定位一次
        mLocationOption.setOnceLocation(true);

        //获取最近精度最高的一次定位结果
        mLocationOption.setOnceLocationLatest(true);

        // Returned place names use English only for Locale.US and Chinese otherwise, matching the
        // language chosen for search.
        if (UserSession.getLocale().equals(Locale.US)) {
            mLocationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.EN);
        } else {
            mLocationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.ZH);
        }

        // 设置定位参数
        locationClient.setLocationOption(mLocationOption);
        // 启动高德定位
        locationClient.startLocation();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }


    @Override
    public void onConnectionSuspended(int i) {

    }


    /**
     * Packs the selection into a bundle stored under the extra "bundle", with latitude and
     * longitude as separate doubles. It sends result 2010 only when the request code is 2000, and
     * goes back in every case.
     */
    private void returnSelectedLocation() {

        // selectedLatLng must already be set. Every caller assigns it just before calling.
        LogUtil.log(selectedLatLng.toString());
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("select_location_name", selectedName);
        bundle.putString("select_location_address", selectedAddress);
        bundle.putDouble("select_location_latitude", selectedLatLng.latitude);
        bundle.putDouble("select_location_longitude", selectedLatLng.longitude);
        bundle.putBoolean("IsSelectedLocation", isLocationSelected);
        intent.putExtra("bundle", bundle);

        if (getTargetRequestCode() == 2000) {
            getTargetFragment().onActivityResult(2000, 2010, intent);
        }
        getHostActivity().onBackPressed();

    }

    //初始化最近搜索列表
    private void setupRecentLocations() {

        // Kept final so the click handler can index the same list the adapter shows, using the
        // position the adapter reports.
        final ArrayList<LocationContact> recentLocations = UserSession.getRecentLocations();
        NearbyRecyclerViewAdapter adapter = new NearbyRecyclerViewAdapter(getHostActivity(), recentLocations, new OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // Unlike search picks, a recent pick is not added to recent locations again.
                view_search_location.setET_Text(recentLocations.get(position).getName());
                selectedName = recentLocations.get(position).getName();
                selectedAddress = recentLocations.get(position).getAddress();
                selectedLatLng = recentLocations.get(position).getLatlng();
                isLocationSelected = true;

                returnSelectedLocation();

            }
        });

        LinearLayoutManager layoutManager = RecyclerViewUtil.createLinearLayoutManager(getHostActivity());
        rv_recent_location.setLayoutManager(layoutManager);
        rv_recent_location.setAdapter(adapter);
        RecyclerViewUtil.addDivider(rv_recent_location, layoutManager);

    }

    //初始化搜索结果
    private void setupSearchResults() {

        LinearLayoutManager layoutManager = RecyclerViewUtil.createLinearLayoutManager(getHostActivity());

        // googleApiClient is null here when Google services are missing. AMap results reach this
        // adapter through onGetInputtips instead.
        searchAdapter = new SelectLocationRecyclerViewAdapter(getHostActivity(), googleApiClient,
                AppConstants.SEARCH_BOUNDS, null, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Rows hold either Google predictions or AMap tips. Anything that is not a
                // prediction is cast to Tip.
                if (searchAdapter.getItem(position) instanceof AutocompletePrediction) {
                    AutocompletePrediction prediction = (AutocompletePrediction) searchAdapter.getItem(position);
                    selectPrediction(prediction);
                } else {
                    Tip tip = (Tip) searchAdapter.getItem(position);
                    selectTip(tip);
                }
            }
        });

        rv_search_result.setLayoutManager(layoutManager);
        rv_search_result.setAdapter(searchAdapter);
        RecyclerViewUtil.addDivider(rv_search_result, layoutManager);
    }

    // 当某个OptionLocation被选中时
    private void selectPrediction(AutocompletePrediction prediction) {
        // A prediction carries only a place id, so a second Places lookup fetches the name,
        // address and coordinates.
        final String placeId = prediction.getPlaceId();
        PendingResult<PlaceBuffer> placeBufferPendingResult = Places.GeoDataApi
                .getPlaceById(googleApiClient, placeId);
        ResultCallback placeBufferResultCallback = new ResultCallback() {
            @Override
            public void onResult(@NonNull Result result) {
                handleResult((PlaceBuffer) result);
            }

            public void handleResult(@NonNull PlaceBuffer buffer) {

                // Only a result with exactly one place is used. Zero or several places leave the
                // screen open with nothing selected.
                if (buffer.getCount() == 1) {
                    view_search_location.setET_Text(String.valueOf(buffer.get(0).getName()));
                    selectedName = String.valueOf(buffer.get(0).getName());
                    selectedAddress = String.valueOf(buffer.get(0).getAddress());
                    selectedLatLng = buffer.get(0).getLatLng();
                    isLocationSelected = true;
                    UserSession.addRecentLocation(GoogleMapUtil.toLocationContact(buffer.get(0)));
                    returnSelectedLocation();
                }
                // The buffer is released on every path, after the name and address have been
                // copied out as Strings.
                buffer.release();

            }
        };
        placeBufferPendingResult.setResultCallback(placeBufferResultCallback);
    }

    private void selectTip(Tip tip) {
        view_search_location.setET_Text(String.valueOf(tip.getName()));
        selectedName = tip.getName();
        selectedAddress = tip.getAddress();
        // getPoint is non-null here because onGetInputtips only lists tips that have a point.
        selectedLatLng = new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude());
        // Saved to recent locations before the result is returned, so the pick appears in the
        // recent list the next time this screen opens.
        UserSession.addRecentLocation(AMapUtil.toLocationContact(tip));

        isLocationSelected = true;
        returnSelectedLocation();
    }


}
