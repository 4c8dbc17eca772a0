/*
 * Lets the user pick a place and send it as a location to the conversation. onCreate binds views,
 * sets up the map, creates the presenter, reads the target conversation from the intent, and wires
 * the search field. Once the map is ready the activity asks for location updates. The first fix
 * stops them and centres the map. The nearby list comes from location bounds when Google services
 * connect, or from the fix otherwise. Typed text swaps that list for search results. A chosen row,
 * a result or the current-location button goes to the presenter with targetId and
 * conversationType, and close() finishes the activity.
 */
package com.ixrivel.ui.main.features.chat.chatroom.chat.plug_in.location;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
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
import com.ixrivel.ui.main.features.chat.create_new_event.select_location.NearbyRecyclerViewAdapter;
import com.ixrivel.ui.main.features.chat.create_new_event.select_location.SelectLocationRecyclerViewAdapter;
import com.ixrivel.view.CustomSearchView;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Chat plug-in that sends a location to the conversation named in the intent extras. It uses
 * Google Places when Google services are available and AMap input tips otherwise. location,
 * bounds, city, googleMap, googleApiClient and adapter are inherited from BaseLocationActivity.
 */
public class LocationPlugInActivity extends BaseLocationActivity implements Inputtips.InputtipsListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, OnMapReadyCallback, LocationContract.View {
    /**
     * Created in onCreate; every send and nearby load goes through it.
     */
    private LocationContract.Presenter presenter;
    /**
     * Read from the intent extras in onCreate and passed unchanged to every presenter send call.
     */
    private String targetId;
    private Conversation.ConversationType conversationType;
    /**
     * Assigned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    Unbinder unbinder;

    @BindView(R.id.tv_send_my_current_location)
    TextView tv_send_my_current_location;
    @BindView(R.id.view_search_location)
    CustomSearchView view_search_location;
    @BindView(R.id.rv_location)
    RecyclerView rv_location;
    @BindView(R.id.fl_location_plugin_map)
    FrameLayout fl_location_plugin_map;
    @BindView(R.id.tv_header)
    TextView tv_header;
    @BindView(R.id.ll_map_section)
    LinearLayout ll_map_section;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_plugin);
        // Binding has to come first, because setupMap and setupSearch use the bound
        // fl_location_plugin_map and view_search_location.
        unbinder = ButterKnife.bind(this);

        setupMap(getSupportFragmentManager(), fl_location_plugin_map, R.id.fl_location_plugin_map, true);

        presenter = new LocationPresenter(this);

        targetId = getIntent().getStringExtra("targetId");
        conversationType = (Conversation.ConversationType) getIntent().getSerializableExtra("conversationType");
        setupSearch();
    }

    /**
     * Part of LocationContract.View; finishing the activity ends the plug-in.
     */
    @Override
    public void close() {
        finish();
    }

    /**
     * Returns the screen to nearby mode and replaces whatever adapter is on the list, including
     * the search adapter, which stays in the adapter field for reuse.
     */
    @Override
    public void showNearbyLocations(ArrayList<LocationContact> locations) {
        tv_header.setText(getString(R.string.plugin_location_nearby));
        ll_map_section.setVisibility(View.VISIBLE);
        rv_location.setAdapter(new NearbyRecyclerViewAdapter(getContext(), locations, new OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // i indexes the same list handed to this method, so a click sends exactly the row
                // shown.
                presenter.sendNearbyLocation(targetId, conversationType, locations.get(i));
            }
        }));
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onMapReady(GoogleMap map) {
        super.onMapReady(map);

        // With gestures and the my-location layer off, the map is only a preview that moveCamera
        // positions.
        googleMap.getUiSettings().setAllGesturesEnabled(false);
        googleMap.setMyLocationEnabled(false);

        // Updates are needed only once: onLocationReady removes them as soon as it runs.
        requestLocationUpdates();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        super.onConnected(bundle);

        // Nearby places load only while the search box is empty, so a late connection does not
        // overwrite search results the user is viewing.
        if (view_search_location.getSearchTextCount() == 0) {
            presenter.loadNearbyInBounds(bounds);
        }
    }

    @Override
    public void onLocationReady() {
        removeLocationUpdates();
        moveCamera(location.getLatitude(), location.getLongitude());
        // With Google services the nearby list comes from onConnected using bounds; without them,
        // it is loaded here from the fix.
        if (!GoogleServiceUtil.isAvailable()) {
            presenter.loadNearbyAround(location);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    private void setupSearch() {
        setupRecyclerView();

        view_search_location.setListener(new CustomSearchView.TextChangeListener() {
            @Override
            public void onSearchTextChanged(String text) {
                // Clearing the text returns to nearby mode, using the same source choice as on
                // startup.
                if (TextUtils.isEmpty(text)) {
                    if (GoogleServiceUtil.isAvailable()) {
                        presenter.loadNearbyInBounds(bounds);
                    } else {
                        presenter.loadNearbyAround(location);
                    }
                } else {
                    search(text);
                }
            }
        });
    }


    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = RecyclerViewUtil.createLinearLayoutManager(this);
        RecyclerViewUtil.addDivider(rv_location, linearLayoutManager);
        RecyclerViewUtil.disableNestedScrolling(rv_location);
        rv_location.setLayoutManager(linearLayoutManager);
    }


    /**
     * Switches the screen to results mode: the header changes and the map section is hidden.
     */
    private void search(String searchText) {
        tv_header.setText(getString(R.string.plugin_location_results));
        ll_map_section.setVisibility(View.GONE);
        // The adapter is created on the first search only and reused afterwards; its items are
        // AutocompletePrediction objects (Google) or Tip objects (AMap).
        if (adapter == null) {
            adapter = new SelectLocationRecyclerViewAdapter(getContext(), googleApiClient, AppConstants.SEARCH_BOUNDS, null, new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Any item that is not an AutocompletePrediction is cast to Tip.
                    if (adapter.getItem(position) instanceof AutocompletePrediction) {
                        loadPlaceDetails((AutocompletePrediction) adapter.getItem(position));
                    } else {
                        onTipSelected((Tip) adapter.getItem(position));
                    }

                }
            });
        }

        rv_location.setAdapter(adapter);

        // Google Places autocomplete when Google services are available, AMap input tips otherwise
        if (GoogleServiceUtil.isAvailable()) {
            // On the Google path the adapter's filter runs the autocomplete query and fills the
            // list itself.
            adapter.getFilter().filter(searchText);
        } else {
            // English is chosen only for exactly Locale.US; every other locale, Locale.UK
            // included, gets zh-CN.
            if (UserSession.getLocale().equals(Locale.US)) {
                ServiceSettings.getInstance().setLanguage("en");
            } else {
                ServiceSettings.getInstance().setLanguage("zh-CN");
            }
            // The query is limited to the inherited city value.
            InputtipsQuery inputtipsQuery = new InputtipsQuery(searchText, city);
            Inputtips inputTips = new Inputtips(getContext(), inputtipsQuery);
            inputTips.setInputtipsListener(this);
            // The result arrives asynchronously in onGetInputtips.
            inputTips.requestInputtipsAsyn();
        }

    }

    private void loadPlaceDetails(AutocompletePrediction predict) {
        final String placeId = predict.getPlaceId();
        PendingResult<PlaceBuffer> placeResult = Places.GeoDataApi.getPlaceById(googleApiClient, placeId);
        placeResult.setResultCallback(new ResultCallback<PlaceBuffer>() {
            @Override
            public void onResult(@NonNull PlaceBuffer places) {
                places.release();
                final String placeId = predict.getPlaceId();
                PendingResult<PlaceBuffer> placeResult = Places.GeoDataApi.getPlaceById(googleApiClient, placeId);
                placeResult.setResultCallback(new ResultCallback<PlaceBuffer>() {
                    @Override
                    public void onResult(@NonNull PlaceBuffer places) {
                        // A location is sent only on a successful lookup with at least one place;
                        // otherwise the tap has no visible effect.
                        if (places.getStatus().isSuccess() && places.getCount() > 0) {
                            presenter.sendSearchedLocation(targetId, conversationType, GoogleMapUtil.fromPlace(places.get(0)));
                        }
                        // The buffer is released only after the first place has been converted,
                        // because PlaceBuffer data must not be read after release.
                        places.release();
                    }
                });
            }
        });
    }

    private void onTipSelected(Tip tip) {
        // AMapUtil.fromTip converts the tip into the location model the presenter sends.
        presenter.sendSearchedLocation(targetId, conversationType, AMapUtil.fromTip(tip));
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @OnClick(R.id.tv_send_my_current_location)
    public void onViewClicked() {
        // Sends whatever fix the base class last stored in location.
        presenter.sendCurrentLocation(this, location, targetId, conversationType);
    }

    /**
     * Receives the AMap results requested in search().
     */
    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        ArrayList<Object> searchedResult = new ArrayList<>();
        for (int i = 0; i < tipList.size(); i++) {
            Tip tip = tipList.get(i);
            // Tips without a point are dropped; for example, 5 tips of which 2 have no point leave
            // 3 rows.
            if (tip.getPoint() != null) {
                searchedResult.add(tip);
            }
        }
        // The adapter is given its current items together with the filtered tips to update the
        // list it shows.
        adapter.updateItems(adapter.getItems(), searchedResult);
    }
}
