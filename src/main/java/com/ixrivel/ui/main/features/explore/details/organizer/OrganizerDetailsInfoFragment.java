/*
 * Shows an organizer's website, contact and address and, when coordinates are present, a small map
 * with a marker. setupViews uses Google Maps when Google services are available and the AMap
 * library otherwise, fills the text rows, then calls updateMap. The map becomes ready
 * asynchronously, so updateMap queues a runnable on markerHandler that waits until the ready
 * callback has set the matching map field. onDestroyView removes any pending runnable before
 * unbinding. Tapping the map opens a geo: URI for the tapped point in any app that can handle it.
 */
package com.ixrivel.ui.main.features.explore.details.organizer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.maps2d.AMap;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.AMapUtil;
import com.ixrivel.helper.util.GoogleMapUtil;
import com.ixrivel.helper.util.GoogleServiceUtil;
import com.ixrivel.model.api.BusinessInfo;
import com.ixrivel.view.KeyValueTextView;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.Locale;

public class OrganizerDetailsInfoFragment extends BaseFragment implements OnMapReadyCallback{

    Unbinder unbinder;

    /**
     * Must be set before the view is created; setupViews and updateMap read it without a null
     * check.
     */
    public BusinessInfo businessInfo;


    @BindView(R.id.tv_website)
    KeyValueTextView tv_website;

    @BindView(R.id.tv_contact)
    KeyValueTextView tv_contact;

    @BindView(R.id.ll_map)
    LinearLayout ll_map;

    @BindView(R.id.tv_address)
    SourceSansTextView tv_address;

    @BindView(R.id.fl_organizer_map)
    FrameLayout fl_organizer_map;


    /**
     * Set by the map-ready callbacks. The marker runnable treats null as not ready yet.
     */
    private AMap aMap;
    private GoogleMap googleMap;
    /**
     * Tied to the looper of the thread that constructs the fragment. All retries share it, so
     * onDestroyView can cancel them in one call.
     */
    private final Handler markerHandler = new Handler();

    public OrganizerDetailsInfoFragment() {
        // Required empty public constructor
    }

    @Override
    public boolean shouldShowTopBar() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_organizer_info, container, false);
        unbinder = ButterKnife.bind(this, view);

        setupViews();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing all callbacks stops the waiting runnable; otherwise it would keep re-posting
        // itself after the views are unbound.
        markerHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    private void setupViews() {

        // updateMap's runnable repeats this same availability check, so the marker goes to the
        // same kind of map that was set up here.
        if (GoogleServiceUtil.isGoogleServiceAvailable()) {
            // Skipped when a map is already set, so a second call does not set it up again.
            if (googleMap == null) {
                GoogleMapUtil.setup(getHostActivity(),
                        getChildFragmentManager(), fl_organizer_map, R.id.fl_organizer_map, true, this);
            }
        } else {
            if (aMap == null) {
                AMapUtil.setup(getHostActivity(),
                        getChildFragmentManager(), fl_organizer_map, R.id.fl_organizer_map, true,
                        new AMapUtil.AMapReadyCallback() {
                            @Override
                            public void onMapReady(AMap aMap) {
                                OrganizerDetailsInfoFragment.this.aMap = aMap;
                            }
                        });
            }
        }


        // The website row links web URLs and the contact row links phone numbers. Each row sets
        // its link mode, then its value, then calls clearValueLinks.
        tv_website.setValueAutoLink(Linkify.WEB_URLS);
        tv_website.setValue(businessInfo.getWebsite());
        tv_website.clearValueLinks();


        tv_contact.setValueAutoLink(Linkify.PHONE_NUMBERS);
        tv_contact.setValue(businessInfo.getContact());
        tv_contact.clearValueLinks();


        tv_address.setText(businessInfo.getLocation_address());

        // Runs once setup has been requested, not after it has finished; the runnable in updateMap
        // covers the gap.
        updateMap();

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // With gestures off the map cannot be panned or zoomed, but taps still reach the click
        // listener below.
        this.googleMap.getUiSettings().setAllGesturesEnabled(false);
        this.googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Locale.US keeps the decimal separator a dot. The URI uses the tapped point, not
                // the organizer's stored coordinates, with the location title URL-encoded as the
                // query. For example, latitude 1.5 and longitude 2.25 give
                // geo:1.500000,2.250000?q=... because %f prints six decimals.
                String uri = String.format(Locale.US, "geo:%f,%f?q=%s", latLng.latitude, latLng.longitude, Uri.encode(businessInfo.getLocation_title()));
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                // The intent only starts when some activity can handle it, so a device without a
                // maps app does nothing instead of throwing.
                if (intent.resolveActivity(getHostActivity().getPackageManager()) != null) {
                    getHostActivity().startActivity(intent);
                }
            }
        });
    }

    void updateMap() {
        // The map shows only when both coordinates are non-null. A string that is not a number
        // makes parseDouble throw.
        if (businessInfo.getLocation_lat() != null && businessInfo.getLocation_long() != null) {
            ll_map.setVisibility(View.VISIBLE);
            final LatLng coordinates = new LatLng(Double.parseDouble(businessInfo.getLocation_lat()),
                    Double.parseDouble(businessInfo.getLocation_long()));

            // Retry every second until the map is ready, then place the marker
            final Handler handler = markerHandler;
            // Posted rather than run directly, so the first check happens on the handler's next
            // loop pass. Each retry re-posts this same runnable.
            handler.post(new Runnable() {
                @Override
                public void run() {

                    if (GoogleServiceUtil.isGoogleServiceAvailable()) {
                        if (googleMap == null) {
                            // Checks once a second. A map that becomes ready 2.5 s after the first
                            // check gets its marker on the third retry, at about 3 s.
                            handler.postDelayed(this, 1000);
                        } else {
                            GoogleMapUtil.addMarker(googleMap, coordinates,
                                    businessInfo.getLocation_title(),
                                    businessInfo.getLocation_address());
                        }
                    } else {
                        if (aMap == null) {
                            handler.postDelayed(this, 1000);
                        } else {
                            // AMap has its own LatLng type, so the parsed coordinates are copied
                            // into it.
                            com.amap.api.maps2d.model.LatLng coordinates2D =
                                    new com.amap.api.maps2d.model.LatLng(coordinates.latitude, coordinates.longitude);
                            AMapUtil.addMarker(aMap, coordinates2D,
                                    businessInfo.getLocation_title(),
                                    businessInfo.getLocation_address());

                            // AMap's click listener is set here, once the marker is placed; the
                            // Google listener is set in onMapReady. Both build the same geo: URI
                            // from the tapped point.
                            aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
                                @Override
                                public void onMapClick(com.amap.api.maps2d.model.LatLng coordinates) {
                                    String uri = String.format(Locale.US, "geo:%f,%f?q=%s",
                                            coordinates.latitude, coordinates.longitude, Uri.encode(businessInfo.getLocation_title()));
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                                    if (intent.resolveActivity(getHostActivity().getPackageManager()) != null) {
                                        getHostActivity().startActivity(intent);
                                    }
                                }
                            });
                        }
                    }
                }
            });
        } else {
            // Without both coordinates the whole map block is hidden and no runnable is queued.
            ll_map.setVisibility(View.GONE);
        }
    }


}
