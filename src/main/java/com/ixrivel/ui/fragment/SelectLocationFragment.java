/*
 * Lets the user pick a location from recent picks or search results and hands it back to the
 * fragment that opened this one. setupSearch chooses the provider once: a GoogleApiClient for
 * Places when GoogleReachability reports Google as reachable, otherwise AMap device location after
 * a permission request. A selection fills the selected fields, and returnSelectedLocation then
 * delivers them to the target fragment through onActivityResult, followed by one back press. The
 * Google client connects in onResume, disconnects in onPause and is released in onDestroyView.
 */
package com.ixrivel.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLng;
import com.ixrivel.R;
import com.ixrivel.session.AppConstants;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.base.BaseFragment;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import permissions.dispatcher.PermissionUtils;

public class SelectLocationFragment extends BaseFragment implements FragmentView, GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks, Inputtips.InputtipsListener {

    BusinessTopBarView viewTopBar;
    CustomSearchView view_search_location;
    RecyclerView rv_recent_location;
    LinearLayout ll_recent_search;
    LinearLayout ll_result;
    RecyclerView rv_search_result;
    /**
     * A selection fills these before returnSelectedLocation runs; selectedLatLng must be non-null
     * there, or reading its latitude throws.
     */
    String selectedName;
    String selectedAddress;
    LatLng selectedLatLng;
    /**
     * Null unless Google was reachable in setupSearch; the result adapter and place lookups use
     * this reference.
     */
    protected GoogleApiClient googleApiClient;
    SelectLocationRecyclerViewAdapter searchResultAdapter;
    boolean hasSelectedLocation = false;
    AMapLocationClient locationClient = null;
    String searchKeyword = "";
    /**
     * Ensures that returnSelectedLocation presses back at most once.
     */
    boolean shouldGoBack = true;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.act_select_location, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Must follow ButterKnife.bind, because it uses the bound views.
        setupSearch();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Only one source is released: the Google client when it exists, otherwise the AMap
        // client.
        if (googleApiClient != null) {
            googleApiClient.stopAutoManage(getBaseActivity2());
            googleApiClient.disconnect();
        } else if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    private void setupSearch() {
        if (GoogleReachability.isReachable()) {
            // enableAutoManage ties the connection to the activity's lifecycle and reports
            // failures to this fragment. Client id 0 tells it apart from other auto-managed
            // clients of that activity.
            googleApiClient = new GoogleApiClient.Builder(getBaseActivity2()).enableAutoManage(getBaseActivity2(), 0 /* clientId */, this).addApi(Places.GEO_DATA_API).addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
        } else {
            SelectLocationPermissions.requestLocationPermission(this);
            startAmapLocation();
        }
        // The Google client must be built before setupResultList, which passes it to the result
        // adapter; on the AMap path that adapter receives null.
        setupRecentList();
        setupResultList();
        view_search_location.setListener(new LocationSearchTextListener(this));
    }

    private void setupRecentList() {
        ArrayList<LocationInfo> datalist = AppPreferences.getLocationRecentSearchList();
        // The adapter and the click listener get the same list instance, so a clicked position
        // indexes the entry shown.
        NearbyRecyclerViewAdapter adapter = new NearbyRecyclerViewAdapter(getBaseActivity2(), datalist, new LocationItemClickListener(this, datalist));
        LinearLayoutManager layoutManager = RecyclerViewUtil.createLinearLayoutManager(getBaseActivity2());

        rv_recent_location.setLayoutManager(layoutManager);
        rv_recent_location.setAdapter(adapter);
    }

    private void setupResultList() {
        LinearLayoutManager layoutManager = RecyclerViewUtil.createLinearLayoutManager(getBaseActivity2());
        searchResultAdapter = new SelectLocationRecyclerViewAdapter(getBaseActivity2(), googleApiClient, AppConstants.serviceAreaBounds, null, new LocationSuggestionClickListener(this));
        rv_search_result.setLayoutManager(layoutManager);
        rv_search_result.setAdapter(searchResultAdapter);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    /**
     * AMap input-tip callback. It keeps only tips that carry a point, because selectTip builds
     * selectedLatLng from that point; e.g. three tips where one lacks a point leave two.
     */
    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        ArrayList<Object> newList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Tip value = list.get(i);
            if (value.getPoint() != null) {//添加过滤
                newList.add(value);
            }
        }
        // The adapter receives its current items along with the filtered tips.
        searchResultAdapter.updateItems(searchResultAdapter.getItems(), newList);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the connect in onResume.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the AMap path, each resume with both fine and coarse location granted initialises
        // PlaceConverter and starts a new AMapLocationClient.
        if (!GoogleReachability.isReachable()) {
            boolean granted = PermissionUtils.hasSelfPermissions(getBaseActivity2(), Manifest.permission.ACCESS_FINE_LOCATION);
            boolean coarseGranted = PermissionUtils.hasSelfPermissions(getBaseActivity2(), Manifest.permission.ACCESS_COARSE_LOCATION);
            if (granted && coarseGranted) {
                PlaceConverter.init(getBaseActivity2());
                SelectLocationPermissions.requestLocationPermission(this);
                startAmapLocation();
            }
        }
        // Connects only when the client is neither connected nor connecting, so repeated resumes
        // don't start a second attempt.
        if (googleApiClient != null && !googleApiClient.isConnected() && !googleApiClient.isConnecting()) {
            googleApiClient.connect();
        }
    }

    /**
     * Asks AMap for a single high-accuracy fix and sends the result to LocationChangedListener.
     */
    public void startAmapLocation() {
        locationClient = new AMapLocationClient(getBaseActivity2());
        AMapLocationListener locationListener = new LocationChangedListener(this);
        locationClient.setLocationListener(locationListener);
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setOnceLocation(true);
        locationOption.setOnceLocationLatest(true);
        // Only Locale.US gets English; any other locale, Locale.UK included, gets Chinese address
        // text.
        if (AppPreferences.getAppLocale().equals(Locale.US)) {
            locationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.EN);//设置定位返回的语言
        } else {
            locationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.ZH);//设置定位返回的语言
        }
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    /**
     * Needs googleApiClient, so it works only on the Google path. The lookup is asynchronous, and
     * PlaceResultCallback receives the place.
     */
    void fetchPlaceDetails(AutocompletePrediction prediction) {
        String placeId = prediction.getPlaceId();
        Places.GeoDataApi.getPlaceById(googleApiClient, placeId).setResultCallback(new PlaceResultCallback(this));
    }

    /**
     * Copies a picked tip into the selected fields and saves it to recent searches unless a saved
     * entry has the same coordinates. It then returns the selection.
     */
    void selectTip(Tip tip) {
        view_search_location.setET_Text(String.valueOf(tip.getName()));
        selectedName = tip.getName();
        selectedAddress = tip.getAddress();
        // getPoint is non-null for tips that passed the filter in onGetInputtips.
        selectedLatLng = new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude());
        LocationInfo info = TipConverter.toLocationInfo(tip);
        ArrayList<LocationInfo> recentList = AppPreferences.getLocationRecentSearchList();
        boolean duplicate = false;
        if (recentList != null && recentList.size() > 0) {
            for (int i = 0; i < recentList.size(); i++) {
                LocationInfo data = recentList.get(i);
                // Coordinates must match exactly as doubles: a stored 31.23 matches a new 31.23,
                // but 31.2301 does not.
                if ((info.getLatLng().latitude == data.getLatLng().latitude) && (info.getLatLng().longitude == data.getLatLng().longitude)) {
                    duplicate = true;
                }
            }
        }
        if (!duplicate) {//不存在相同的集合里才保存
            AppPreferences.addLocationRecentSearch(info);
        }
        hasSelectedLocation = true;
        returnSelectedLocation();
    }

    final void returnSelectedLocation() {
        Intent returnIntent = new Intent();
        Bundle extras = new Bundle();
        extras.putString("select_location_name", selectedName);
        extras.putString("select_location_address", selectedAddress);
        extras.putDouble("select_location_latitude", selectedLatLng.latitude);
        extras.putDouble("select_location_longitude", selectedLatLng.longitude);
        extras.putBoolean("IsSelectedLocation", hasSelectedLocation);
        returnIntent.putExtra("bundle", extras);
        // Only a target fragment registered with request code 2000 receives the result, with
        // result code 2010; any other caller still sees the back press.
        if (getTargetRequestCode() == 2000) {
            getTargetFragment().onActivityResult(2000, 2010, returnIntent);
        }
        if (shouldGoBack) {
            getBaseActivity2().onBackPressed();
            // Cleared so that a second call delivers data without popping another screen.
            shouldGoBack = false;
        }
    }

}
