/*
 * Lets the user pick a place, posts it as a BusinessEvent on the EventBus, then closes. A place
 * can come from several sources: the current-position row, the recent-locations list, or search
 * results. Searches use Google Places autocomplete when Google services are available and AMap
 * input tips otherwise. A separate button sends lastLocation through the location presenter.
 * onMapReady turns the map into a static view and requests a location, and locateCurrentPosition
 * reverse-geocodes lastLocation to fill the current-position row. googleMap, googleApiClient,
 * lastLocation and city are state kept by BaseActivity2.
 */
package com.evrarix.ui.main.features.business;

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

import com.amap.api.services.core.AMapException;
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
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.evrarix.R;
import com.evrarix.base.BaseActivity2;
import com.evrarix.helper.LocationState;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.SessionManager;
import com.evrarix.helper.util.AMapUtil;
import com.evrarix.helper.util.GoogleMapAvailability;
import com.evrarix.helper.util.GoogleMapUtil;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.model.LocationModel;
import com.evrarix.ui.main.features.business.adapter.SelectLocationBusinessAdapter;
import com.evrarix.ui.main.features.chat.chatroom.chat.plug_in.location.LocationPlugin;
import com.evrarix.ui.main.features.chat.chatroom.chat.plug_in.location.LocationPresenterImpl;
import com.evrarix.ui.main.features.chat.create_new_event.select_location.NearbyRecyclerViewAdapter;
import com.evrarix.view.CustomSearchView;
import com.evrarix.view.widget.CustomTextView;

import io.rong.imlib.model.Conversation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class BusinessLocationActivity extends BaseActivity2 implements Inputtips.InputtipsListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, OnMapReadyCallback, LocationPlugin.LocationCallback {
  @BindView(R.id.tv_header)
  CustomTextView tv_header;
  @BindView(R.id.tv_send_my_current_location)
  CustomTextView tv_send_my_current_location;
  @BindView(R.id.view_search_location)
  CustomSearchView view_search_location;
  @BindView(R.id.rv_location)
  RecyclerView rv_location;
  @BindView(R.id.rv_recent_location)
  RecyclerView rv_recent_location;
  @BindView(R.id.tv_location_name)
  CustomTextView tv_location_name;
  @BindView(R.id.tv_location_address)
  CustomTextView tv_location_address;
  @BindView(R.id.ll_location)
  LinearLayout ll_location;
  SelectLocationBusinessAdapter searchAdapter;
  Unbinder unbinder;

  /**
   * Created in onCreate with this activity as its callback, and used only by the
   * send-current-location button.
   */
  private LocationPlugin.LocationPresenter presenter;
  /**
   * Read from the launching intent and passed unchanged to the presenter; it is null if the extra
   * is absent.
   */
  private String targetId;
  private Conversation.ConversationType conversationType;


  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_location_business);

    unbinder = ButterKnife.bind(this);
    presenter = new LocationPresenterImpl(this);

    targetId = getIntent().getStringExtra("targetId");
    conversationType = (Conversation.ConversationType) getIntent().getSerializableExtra("conversationType");
    // Must run before any typing, so that rv_location has its layout manager when searchPlaces
    // attaches an adapter.
    initSearchView();
    initRecentLocations();
    // Tapping the current-position row sends the name and address it shows, with a null LatLng, so
    // finishWithLocation falls back to lastLocation.
    ll_location.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finishWithLocation(tv_location_name.getText().toString(),tv_location_address.getText().toString(),null);
      }
    });

  }

  @Override
  public void onCancel() {
    finish();
  }

  private void initRecentLocations() {
    final ArrayList<LocationModel> recentLocations = SessionManager.getRecentLocations();
    // With no recent locations, the send-current-location button is hidden and the recent list
    // gets no adapter.
    if (recentLocations.size() == 0) {
      tv_send_my_current_location.setVisibility(View.GONE);
      return;
    }

    NearbyRecyclerViewAdapter recentAdapter = new NearbyRecyclerViewAdapter(getAppContext(), recentLocations, new OnItemClickListener() {
      @Override
      public void onItemClick(int pos) {
        // recentLocations is final, so the listener reads positions from the same list it was
        // built with.
        finishWithLocation(recentLocations.get(pos).getName(),recentLocations.get(pos).getAddress(),recentLocations.get(pos).getLatLng());

      }
    });

    LinearLayoutManager manager = RecyclerViewUtil.createLinearLayoutManager(getAppContext());
    rv_recent_location.setLayoutManager(manager);
    rv_recent_location.setAdapter(recentAdapter);
    RecyclerViewUtil.addDivider(rv_recent_location, manager);
  }

  @SuppressLint("MissingPermission")
  @Override
  public void onMapReady(GoogleMap map) {
    super.onMapReady(map);
    // Gestures and the my-location layer are switched off before the location request, so the map
    // is for display only.
    googleMap.getUiSettings().setAllGesturesEnabled(false);
    googleMap.setMyLocationEnabled(false);
    requestLocation();
  }


  @Override
  public void onConnected(@Nullable Bundle bundle) {
    super.onConnected(bundle);
  }


  @Override
  public void locateCurrentPosition() {
    // Both branches only fill and show the current-position row; neither finishes the activity.
    if (GoogleMapAvailability.isAvailable()) {
      locateByGeocoder();
    } else {
      locateByAmapRegeocode();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    unbinder.unbind();
    overridePendingTransition(R.anim.keep_view_anim, R.anim.exit_to_right);

  }



  @Override
  public void onLocationsLoaded(ArrayList<LocationModel> locations) {
    // nop
  }

  @Override
  public boolean isSearchEnabled() {
    return true;
  }

  private void initSearchView() {
    initLocationList();
    view_search_location.setListener(new CustomSearchView.SearchTextListener() {
      @Override
      public void onSearchTextChanged(String text) {
        // Empty text only hides the results list; the adapter keeps its last results for the next
        // query.
        if (TextUtils.isEmpty(text)) {
          rv_location.setVisibility(View.GONE);

        } else {
          rv_location.setVisibility(View.VISIBLE);
          searchPlaces(text);
        }
      }
    });
  }

  private void initLocationList() {
    LinearLayoutManager manager = RecyclerViewUtil.createLinearLayoutManager(this);
    RecyclerViewUtil.addDivider(rv_location, manager);
    RecyclerViewUtil.setNestedScrollingEnabledCompat(rv_location);
    rv_location.setLayoutManager(manager);
  }

  private void searchPlaces(String placeName) {
    // The header changes to the results title on the first search and is not changed back when the
    // text is cleared.
    tv_header.setText(getString(R.string.plugin_location_results));

    // Built once and reused. Its click handler checks the item type because Google predictions and
    // AMap tips share one list: anything that is not an AutocompletePrediction is cast to Tip.
    if (searchAdapter == null) {
      searchAdapter = new SelectLocationBusinessAdapter(getAppContext(), googleApiClient, LocationState.currentLocation, null, new OnItemClickListener() {
        @Override
        public void onItemClick(int pos) {
          if (searchAdapter.getItem(pos) instanceof AutocompletePrediction) {
            onGooglePlaceChosen((AutocompletePrediction) searchAdapter.getItem(pos));
          } else {
            onAmapTipChosen((Tip) searchAdapter.getItem(pos));
          }
        }
      });
    }

    rv_location.setAdapter(searchAdapter);

    // With Google services, the adapter's own Filter runs the autocomplete. Otherwise an async
    // AMap Inputtips request is started, and its results arrive in onGetInputtips.
    if (GoogleMapAvailability.isAvailable()) {
      searchAdapter.getFilter().filter(placeName);
    } else {
      // English results are requested only when the session locale equals Locale.US exactly; any
      // other locale, Locale.UK included, gets zh-CN.
      if (SessionManager.getLocale().equals(Locale.US)) {
        ServiceSettings.getInstance().setLanguage("en");
      } else {
        ServiceSettings.getInstance().setLanguage("zh-CN");
      }
      // The raw search text is the keyword, and the base activity's city is passed as the query's
      // city.
      InputtipsQuery inputquery = new InputtipsQuery(placeName, city);
      Inputtips inputTips = new Inputtips(getAppContext(), inputquery);
      inputTips.setInputtipsListener(this);
      inputTips.requestInputtipsAsyn();
    }
  }

  private void onGooglePlaceChosen(AutocompletePrediction place) {
    final String placeId = place.getPlaceId();
    PendingResult<PlaceBuffer> placeResult = Places.GeoDataApi.getPlaceById(googleApiClient, placeId);
    placeResult.setResultCallback(new ResultCallback() {
      @Override
      public void onResult(@NonNull Result result) {
        handlePlaces((PlaceBuffer) result);
      }

      private void handlePlaces(@NonNull PlaceBuffer places) {
        final String placeId = place.getPlaceId();
        PendingResult<PlaceBuffer> placeResult = Places.GeoDataApi.getPlaceById(googleApiClient, placeId);
        placeResult.setResultCallback(new ResultCallback() {
          @Override
          public void onResult(@NonNull Result result) {
            handlePlaces((PlaceBuffer) result);
          }

          private void handlePlaces(@NonNull PlaceBuffer places) {
            // Only a successful, non-empty buffer is used, and only its first place; that place is
            // converted twice, once to save as a recent location and once to build the event.
            if (!places.getStatus().isSuccess() || places.getCount() == 0) {
              places.release();
              return;
            }
            SessionManager.saveRecentLocation(GoogleMapUtil.toLocationModel(places.get(0)));
            LocationModel locationModel = GoogleMapUtil.toLocationModel(places.get(0));
            finishWithLocation(locationModel.getName(), locationModel.getAddress(), locationModel.getLatLng());
            // Released only after everything needed has been read from places.get(0).
            places.release();
          }
        });
        places.release();
      }
    });
  }

  private void onAmapTipChosen(Tip tip) {
    // The tip is saved to recent locations first, then converted again to fill the event.
    SessionManager.saveRecentLocation(AMapUtil.toLocationModel(tip));
    LocationModel locationModel = AMapUtil.toLocationModel(tip);
    finishWithLocation(locationModel.getName(), locationModel.getAddress(), locationModel.getLatLng());
  }

  @OnClick(R.id.tv_send_my_current_location)
  public void onViewClicked() {
    // Sends the base activity's lastLocation through the presenter to the conversation target and
    // type read from the intent in onCreate.
    presenter.sendLocation(this, lastLocation, targetId, conversationType);
  }

  @Override
  public void onGetInputtips(List<Tip> list, int i) {
    // Only tips that have a point are kept, so every AMap result shown carries coordinates. The
    // kept tips are passed to updateItems along with the adapter's current items.
    ArrayList<Object> tips = new ArrayList<>();
    for (int j = 0; j < list.size(); j++) {
      Tip tip = list.get(j);
      if (tip.getPoint() != null) {
        tips.add(tip);
      }
    }

    searchAdapter.updateItems(searchAdapter.getItems(), tips);
  }


  /**
   * Every pick ends here. The values go into a BusinessEvent constructed with 1, which is posted
   * to the default EventBus before finish(), so subscribers get it while this activity is still
   * closing. A null latLng means the caller has only a name and address, and the coordinates then
   * come from lastLocation.
   */
  private void finishWithLocation(String name, String address, LatLng latLng) {
    BusinessEvent event = new BusinessEvent(1);
    if(latLng != null){
      event.latitude = latLng.latitude;
      event.longitude = latLng.longitude;
    } else {
      event.latitude = lastLocation.getLatitude();
      event.longitude = lastLocation.getLongitude();
    }

    event.placeName = name;
    event.placeAddress = address;

    EventBus.getDefault().post(event);

    finish();
  }

  private void locateByGeocoder() {
    // Runs synchronously on the calling thread. Nothing changes when lastLocation is null, when no
    // address comes back, or on IOException, which is only printed.
    Geocoder geocoder = new Geocoder(getAppContext(), Locale.getDefault());
    if (lastLocation != null) {
      try {
        List<Address> addresses = geocoder.getFromLocation(lastLocation.getLatitude(), lastLocation.getLongitude(), 1);
        if (addresses != null && addresses.size() > 0) {
          // The feature name and first address line of the single requested result fill the row,
          // which becomes visible only at this point.
          String name = addresses.get(0).getFeatureName();
          String address = addresses.get(0).getAddressLine(0);

          ll_location.setVisibility(View.VISIBLE);
          tv_location_name.setText(name);
          tv_location_address.setText(address);
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  private void locateByAmapRegeocode() {
    GeocodeSearch geocodeSearch = new GeocodeSearch(getAppContext());
    geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
      @Override
      public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // A failure code or an empty result leaves the current-position row as it was.
        if (rCode != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
          return;
        }
        // 获取最近的POI，认为它就是当前位置
        Pair<String, Integer> closestPoi = new Pair<>("", Integer.MAX_VALUE);
        // The pair starts at Integer.MAX_VALUE, and only a strictly nearer POI replaces it, so
        // ties keep the earlier one. For example, POIs at 30 and 12 pick the 12 one's title; with
        // no POIs the name stays "".
        for (PoiItem poiItem : regeocodeResult.getRegeocodeAddress().getPois()) {
          if (poiItem.getDistance() < closestPoi.second)
            closestPoi = new Pair<>(poiItem.getTitle(), poiItem.getDistance());
        }

        String name = closestPoi.first;
        // When the name is empty the address is empty too, yet the row is still made visible,
        // showing blank text.
        String address = TextUtils.isEmpty(name) ? "" : (regeocodeResult.getRegeocodeAddress().getFormatAddress() + regeocodeResult.getRegeocodeAddress().getStreetNumber().getNumber());
        ll_location.setVisibility(View.VISIBLE);
        tv_location_name.setText(name);
        tv_location_address.setText(address);
      }

      @Override
      public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        // NOP
      }
    });

    // Asks AMap for a reverse geocode within radius 50 of lastLocation in AMap coordinates; the
    // answer is handled by the listener set above.
    LatLonPoint point = new LatLonPoint(lastLocation.getLatitude(), lastLocation.getLongitude());
    RegeocodeQuery query = new RegeocodeQuery(point, 50, GeocodeSearch.AMAP);
    geocodeSearch.getFromLocationAsyn(query);
  }
}
