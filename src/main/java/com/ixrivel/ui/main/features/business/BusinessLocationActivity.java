/*
 * Lets the user pick a place and hands it back through an EventBus BusinessSelectionEvent before
 * finishing. Once the map is ready, the base activity locates the device, and onLocationReady
 * fills a current-place row. It uses Android's Geocoder when Google services are available and an
 * AMap reverse geocode otherwise. Typed text searches Google Places autocomplete through the
 * adapter's filter, or AMap input tips, and saved recent locations come from UserSession. Choosing
 * a search result, a recent entry or the current-place row ends in finishWithLocation, while the
 * send-current-location view goes through LocationPresenter.
 */
package com.ixrivel.ui.main.features.business;

import android.annotation.SuppressLint;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.ixrivel.R;
import com.ixrivel.base.BaseLocationActivity;
import com.ixrivel.helper.AppConstants;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.AMapUtil;
import com.ixrivel.helper.util.GoogleMapUtil;
import com.ixrivel.helper.util.GoogleServiceUtil;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.LocationContact;
import com.ixrivel.ui.main.features.business.adapter.SelectLocationBusinessAdapter;
import com.ixrivel.ui.main.features.chat.chatroom.chat.plug_in.location.LocationContract;
import com.ixrivel.ui.main.features.chat.chatroom.chat.plug_in.location.LocationPresenter;
import com.ixrivel.ui.main.features.chat.create_new_event.select_location.NearbyRecyclerViewAdapter;
import com.ixrivel.view.CustomSearchView;
import com.ixrivel.view.font.SourceSansTextView;

import io.rong.imlib.model.Conversation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 地理位置
 * Google Map API
 */

public class BusinessLocationActivity extends BaseLocationActivity implements Inputtips.InputtipsListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, OnMapReadyCallback, LocationContract.View {

    @BindView(R.id.view_search_location)
    CustomSearchView view_search_location;
    @BindView(R.id.rv_location)
    RecyclerView rv_location;
    @BindView(R.id.tv_header)
    SourceSansTextView tv_header;
    @BindView(R.id.rv_recent_location)
    RecyclerView rv_recent_location;
    @BindView(R.id.tv_send_my_current_location)
    SourceSansTextView tv_send_my_current_location;
    /**
     * Made visible only after one of the reverse-geocoding paths has filled in a current-place
     * name and address. Tapping it selects that place.
     */
    @BindView(R.id.ll_location)
    LinearLayout ll_location;
    @BindView(R.id.tv_location_name)
    SourceSansTextView tv_location_name;
    @BindView(R.id.tv_location_address)
    SourceSansTextView tv_location_address;
    Unbinder binder;
    /**
     * Created on the first non-empty search and kept after that. Its items are
     * AutocompletePrediction or Tip objects, depending on which search ran.
     */
    SelectLocationBusinessAdapter searchAdapter;

    private Conversation.ConversationType conversationType;
    /**
     * targetId and conversationType come from the intent and are used only when sending the
     * current location through the presenter.
     */
    private String targetId;
    private LocationContract.Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_business);
        binder = ButterKnife.bind(this);
        presenter = new LocationPresenter(this);

        targetId = getIntent().getStringExtra("targetId");
        conversationType = (Conversation.ConversationType) getIntent().getSerializableExtra("conversationType");
        // The place search asks Google's Places through this client (the AMap path needs none).
        if (GoogleServiceUtil.isAvailable()) {
            // enableAutoManage ties connecting and disconnecting to this activity's lifecycle.
            // When Google services are unavailable, no client is built here.
            googleApiClient = new GoogleApiClient.Builder(this).enableAutoManage(this, 0, this)
                    .addApi(Places.GEO_DATA_API).addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
        }

        setupSearch();
        setupRecentLocations();

        ll_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes a null LatLng, so the coordinates come from lastLocation.
                finishWithLocation(tv_location_name.getText().toString(), tv_location_address.getText().toString(),null);

            }
        });

    }

    /**
     * LocationContract.View callback that ends the activity.
     */
    @Override
    public void close() {
        finish();
    }

    private void setupRecentLocations() {
        final ArrayList<LocationContact> recentLocations = UserSession.getRecentLocations();

        // With no saved recent locations, the send-current-location view is hidden and the recent
        // list gets no adapter.
        if (recentLocations.size() == 0) {
            tv_send_my_current_location.setVisibility(View.GONE);

            return;
        }

        NearbyRecyclerViewAdapter adapter = new NearbyRecyclerViewAdapter(getActivityContext(), recentLocations, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Recent entries carry their own coordinates, so lastLocation is not used for
                // them.
                finishWithLocation(recentLocations.get(position).getName(), recentLocations.get(position).getAddress(), recentLocations.get(position).getLatlng());
            }
        });

        LinearLayoutManager manager = RecyclerViewUtil.createLinearLayoutManager(getActivityContext());

        rv_recent_location.setLayoutManager(manager);
        rv_recent_location.setAdapter(adapter);
        RecyclerViewUtil.addDivider(rv_recent_location, manager);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);

        // Gestures and the my-location layer are turned off. Locating starts only after the map is
        // ready.
        map.getUiSettings().setAllGesturesEnabled(false);
        map.setMyLocationEnabled(false);

        startLocating();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        super.onConnected(bundle);
    }

    @Override
    public void onLocationReady() {
        // Uses the same availability check as the search, so the current-place row and the search
        // results come from the same provider.
        if (GoogleServiceUtil.isAvailable()) {
            //通过谷歌定位
            loadLocationFromGeocoder();
        } else {
            //通过高德
            searchNearbyPoi();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binder.unbind();
        overridePendingTransition(R.anim.keep_view_anim, R.anim.exit_to_right);
    }

    private void setupSearch() {

        setupLocationList();

        view_search_location.setListener(new CustomSearchView.TextChangeListener() {
            @Override
            public void onSearchTextChanged(String textChanged) {
                // Empty text hides the results and sends no query. Any other text runs a new query
                // on every change.
                if (TextUtils.isEmpty(textChanged)) {
                    rv_location.setVisibility(View.GONE);
                } else {
                    rv_location.setVisibility(View.VISIBLE);

                    searchPlaces(textChanged);
                }
            }
        });
    }

    private void setupLocationList() {
        LinearLayoutManager manager = RecyclerViewUtil.createLinearLayoutManager(this);
        RecyclerViewUtil.addDivider(rv_location, manager);
        RecyclerViewUtil.disableNestedScrolling(rv_location);

        rv_location.setLayoutManager(manager);
    }

    private void searchPlaces(String textChanged) {
        tv_header.setText(getString(R.string.plugin_location_results));
        if (searchAdapter == null) {
            // The click handler checks each item's type because the same adapter serves both
            // providers.
            searchAdapter = new SelectLocationBusinessAdapter(getActivityContext(), googleApiClient, AppConstants.MAP_BOUNDS, null, new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (searchAdapter.getItem(position) instanceof AutocompletePrediction) {

                        onPredictionSelected((AutocompletePrediction) searchAdapter.getItem(position));
                    } else {
                        onTipSelected((Tip) searchAdapter.getItem(position));
                    }
                }
            });
        }

        // Set on every search. After the first call, the same adapter is simply attached again.
        rv_location.setAdapter(searchAdapter);

        if (GoogleServiceUtil.isAvailable()) {
            searchAdapter.getFilter().filter(textChanged);
        } else {
            // Only an exact match with Locale.US gets English tips. Every other locale, including
            // other English ones, asks for zh-CN.
            if (UserSession.getLocale().equals(Locale.US)) {
                ServiceSettings.getInstance().setLanguage("en");
            } else {
                ServiceSettings.getInstance().setLanguage("zh-CN");
            }
            // city comes from the base activity, and results arrive asynchronously in
            // onGetInputtips.
            InputtipsQuery inputtipsQuery = new InputtipsQuery(textChanged, city);
            Inputtips inputtips = new Inputtips(getActivityContext(), inputtipsQuery);
            inputtips.setInputtipsListener(this);
            inputtips.requestInputtipsAsyn();
        }
    }


    /**
     * Google PlacesAPI
     */

    private void onPredictionSelected(final AutocompletePrediction prediction) {
        String placeId = prediction.getPlaceId();
        Places.GeoDataApi.getPlaceById(googleApiClient, placeId)
                .setResultCallback(new ResultCallback<PlaceBuffer>() {
                    @Override
                    public void onResult(@NonNull PlaceBuffer places) {
                        final String placeId = prediction.getPlaceId();
                        Places.GeoDataApi.getPlaceById(googleApiClient, placeId)
                                .setResultCallback(new ResultCallback<PlaceBuffer>() {
                                    @Override
                                    public void onResult(@NonNull PlaceBuffer places) {
                                        // A failed or empty lookup releases the buffer and leaves
                                        // the screen open.
                                        if (!places.getStatus().isSuccess() || places.getCount() == 0) {
                                            places.release();
                                            return;
                                        }
                                        // The place is saved to the recent list before the screen
                                        // finishes, so it appears there the next time.
                                        UserSession.saveRecentLocation(GoogleMapUtil.toLocationContact(places.get(0)));
                                        LocationContact contact = GoogleMapUtil.toLocationContact(places.get(0));
                                        finishWithLocation(contact.getName(), contact.getAddress(), contact.getLatlng());
                                        // The buffer is released only after the place has been
                                        // converted, because a PlaceBuffer must be released once
                                        // it has been read.
                                        places.release();
                                    }
                                });
                        places.release();

                    }
                });
    }


    /**
     * Autonavi Api
     */

    private void onTipSelected(Tip tip) {
        // Saved to the recent list first, the same as a Google place.
        UserSession.saveRecentLocation(AMapUtil.toLocationContact(tip));
        LocationContact contact = AMapUtil.toLocationContact(tip);
        finishWithLocation(contact.getName(), contact.getAddress(), contact.getLatlng());
    }


    @OnClick(R.id.tv_send_my_current_location)
    public void onViewClicked() {
        // Sends lastLocation to the conversation given in the intent.
        presenter.sendCurrentLocation(this, lastLocation, targetId, conversationType);
    }

    @Override
    public void showNearbyLocations(ArrayList<LocationContact> locationList) {

    }


    /**
     * Amap location search tip 高德定位搜索
     */
    @Override
    public void onGetInputtips(List<Tip> tips, int i) {
        // Only tips that carry a point are kept, so every tip shown in the list has coordinates.
        ArrayList<Object> currentTips = new ArrayList<>();

        for (int j = 0; j < tips.size(); j++) {
            final Tip tip = tips.get(j);
            if (tip.getPoint() == null) {
                continue;
            }

            currentTips.add(tip);
        }

        // Hands the adapter its current items together with the filtered tips, and the adapter
        // applies the change.
        searchAdapter.updateItems(searchAdapter.getItems(), currentTips);
    }

    /**
     * Posts the chosen place as a selection event and closes the screen;
     * falls back to the current location when no coordinates are given.
     *
     * @param name
     * @param address
     */
    private void finishWithLocation(String name, String address, LatLng latlng) {
        // Subscribers read event code 1 along with the name, address and coordinates set below.
        BusinessSelectionEvent event = new BusinessSelectionEvent(1);

        // When no LatLng is given, lastLocation must already be set. For example, the
        // current-place row passes null, while a recent entry passes its stored coordinates.
        if (latlng != null) {
            event.latitude = latlng.latitude;
            event.longitude = latlng.longitude;
        } else {
            event.latitude = lastLocation.getLatitude();
            event.longitude = lastLocation.getLongitude();
        }
        event.name = name;
        event.address = address;
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
        finish();
    }

    /**
     * Always returns true, whichever provider is actually used for searching.
     */
    public boolean isGoogleMap() {
        return true;
    }


    private void loadLocationFromGeocoder() {
        // Geocoder uses the device's default locale, whereas the AMap search follows the session
        // locale.
        Geocoder coder = new Geocoder(getActivityContext(), Locale.getDefault());

        if (lastLocation != null) {
            try {
                // getFromLocation is a blocking call that runs on this thread, and it asks for
                // only the first match.
                List<Address> addresses = coder.getFromLocation(lastLocation.getLatitude(), lastLocation.getLongitude(), 1);

                if (addresses != null && addresses.size() > 0) {
                    String name = addresses.get(0).getFeatureName();
                    String address = addresses.get(0).getAddressLine(0);
                    ll_location.setVisibility(View.VISIBLE);
                    tv_location_name.setText(name);
                    tv_location_address.setText(address);

                }
            } catch (IOException e) {
                // An IOException leaves the current-place row as it was.
                e.printStackTrace();
            }
        }
    }

    /**
     * Autonavi Api Class 高德
     */
    private void searchNearbyPoi() {
        // The reverse-geocode result arrives on the listener set here, and the query itself is
        // sent at the end of this method.
        GeocodeSearch geocodeSearch = new GeocodeSearch(getActivityContext());
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // Any status other than 1000, or a missing result or address, leaves the row
                // unchanged.
                if (i != 1000 || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
                    return;
                }
                // Starts at Integer.MAX_VALUE so the first POI always replaces it. The strict <
                // keeps the earliest POI on ties; for example, distances 30, 12, 12 pick the first
                // POI at 12.
                Pair<String, Integer> nearbyPoi = new Pair<>("", Integer.MAX_VALUE);

                for (PoiItem poi : regeocodeResult.getRegeocodeAddress().getPois()) {
                    if (poi.getDistance() < nearbyPoi.second) {
                        nearbyPoi = new Pair<>(poi.getTitle(), poi.getDistance());
                    }
                }
                String name = nearbyPoi.first;
                String address = "";

                // The address is built only when a POI name was found, by joining the formatted
                // address and the street number with no separator. With no POIs, both texts stay
                // empty but the row is still shown.
                if (!TextUtils.isEmpty(name)) {
                    address = regeocodeResult.getRegeocodeAddress().getFormatAddress()
                            + regeocodeResult.getRegeocodeAddress().getStreetNumber().getNumber();

                }
                ll_location.setVisibility(View.VISIBLE);
                tv_location_name.setText(name);
                tv_location_address.setText(address);
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        // lastLocation must be non-null here.
        LatLonPoint latLonPoint = new LatLonPoint(lastLocation.getLatitude(),
                lastLocation.getLongitude());
        // Searches a 50-metre radius around the point, with the point given in AMap coordinates.
        RegeocodeQuery rQuery = new RegeocodeQuery(latLonPoint, 50f, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(rQuery);
    }

}
