/*
 * Shows an organizer's website, contact, address and a small map with a marker at its coordinates.
 * The map is added as a child fragment, using Google Maps when GoogleMapAvailability reports it
 * available and AMap otherwise, and its ready callback stores the map in a field. updateMapMarker
 * then polls through markerHandler until that field is set and places the marker, and
 * onDestroyView cancels any pending poll. Tapping either map opens a geo: link for the tapped
 * point in another app when one can handle it. The organizer field must be set before the view is
 * created.
 */
package com.evrarix.ui.main.features.explore.details.organizer;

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
import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.AMapUtil;
import com.evrarix.helper.util.GoogleMapAvailability;
import com.evrarix.helper.util.GoogleMapUtil;
import com.evrarix.model.data.response.AccountItem;
import com.evrarix.view.KeyValueTextView;
import com.evrarix.view.widget.CustomTextView;

import java.util.Locale;

public class OrganizerDetailsInfoFragment extends BaseFragment implements OnMapReadyCallback{

    @BindView(R.id.tv_website) KeyValueTextView tv_website;
    @BindView(R.id.tv_contact) KeyValueTextView tv_contact;
    @BindView(R.id.ll_map) LinearLayout ll_map;
    @BindView(R.id.tv_address) CustomTextView tv_address;
    @BindView(R.id.fl_organizer_map) FrameLayout fl_organizer_map;


    Unbinder unbinder;

    public AccountItem organizer;

    private GoogleMap googleMap;
    private AMap aMap;

    /**
     * Shared by every marker retry, so onDestroyView can drop them all with one
     * removeCallbacksAndMessages(null). It is created on the thread that builds the fragment and
     * runs its tasks on that thread's looper.
     */
    private final Handler markerHandler = new Handler();

    public OrganizerDetailsInfoFragment(){

    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_organizer_info,container,false);
        unbinder = ButterKnife.bind(this,rootView);
        setupContent();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels retries before the views are unbound, so no poll keeps rescheduling itself after
        // the view is gone.
        markerHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    private void setupContent(){
        // The marker task repeats this availability check, so both pick the same map type as long
        // as the result does not change.
        if(GoogleMapAvailability.isAvailable()){
            // Adds a map only when none is held yet; the field is filled later by onMapReady.
            if(googleMap ==null){
                GoogleMapUtil.addMapFragment(getHostContext(),getChildFragmentManager(),fl_organizer_map,R.id.fl_organizer_map,true,this);
            }
        }else{
            if(aMap == null){
                // The AMap callback only stores the map; the marker task sets its marker and click
                // listener.
                AMapUtil.addMapFragment(getHostContext(),getChildFragmentManager(),fl_organizer_map,R.id.fl_organizer_map,true, new AMapUtil.AMapReadyCallback() {
                    @Override
                    public void onMapReady(AMap map) {
                        aMap=map;
                    }
                });
            }
        }

        // The website row links web URLs and the contact row links phone numbers; each row gets
        // its value before render() is called.
        tv_website.setValueAutoLink(Linkify.WEB_URLS);
        tv_website.setValue(organizer.getWebsite());
        tv_website.render();

        tv_contact.setValueAutoLink(Linkify.PHONE_NUMBERS);
        tv_contact.setValue(organizer.getContact());
        tv_contact.render();

        tv_address.setText(organizer.getAddress());

        // Called after the map fragment is requested, but the ready callback arrives later, which
        // is why the marker task retries.
        updateMapMarker();
    }

    @Override public boolean shouldShowTitleBar() {
        return true;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // Storing the map here lets the pending marker task stop retrying on its next run.
        googleMap = map;

        // Gestures are turned off, so the map acts as a fixed preview whose only interaction is
        // the tap handled below.
        googleMap.getUiSettings().setAllGesturesEnabled(false);

        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

                // Uses the tapped point, not the organizer's coordinates, and Locale.US, so the
                // decimal separator is always a dot. For example, a tap at 22.3, 114.2 on a place
                // named Town Hall gives geo:22.300000,114.200000?q=Town%20Hall.
                final String location = String.format(Locale.US,
                        "geo:%f,%f?q=%s", latLng.latitude,
                        latLng.longitude, Uri.encode(organizer.getLocationName()));
                Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(location));
                // Starting the activity only when one resolves the intent avoids an
                // ActivityNotFoundException on devices with no map app.
                if (intent.resolveActivity(getHostContext().getPackageManager()) != null) {
                    getHostContext().startActivity(intent);
                }
            }
        });
    }

    void updateMapMarker(){
        // Both coordinates must be present, and parseDouble throws NumberFormatException if either
        // is not a number. Without coordinates the map section is hidden and nothing polls.
        if(organizer.getLatitude()!=null && organizer.getLongitude() !=null){
            ll_map.setVisibility(View.VISIBLE);

            final LatLng location = new LatLng(Double.parseDouble(organizer.getLatitude()),Double.parseDouble(organizer.getLongitude()));

            // Retry every second until the map is ready
            final Handler handler = markerHandler;
            // The first attempt runs as soon as the handler reaches it. While the chosen map is
            // still null the task reposts itself with no retry limit, and only onDestroyView stops
            // it.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if(GoogleMapAvailability.isAvailable()){
                        if(googleMap ==null){
                            handler.postDelayed(this,1000);
                        }else{
                            GoogleMapUtil.showMarker(googleMap,location,organizer.getLocationName(),organizer.getAddress());
                        }
                    }else{
                        if(aMap ==null){
                            handler.postDelayed(this,1000);
                        }else{
                            // AMap uses its own LatLng class, so the parsed coordinates are copied
                            // into one.
                            com.amap.api.maps2d.model.LatLng aLocation = new com.amap.api.maps2d.model.LatLng(location.latitude , location.longitude);
                            AMapUtil.showMarker(aMap,aLocation,organizer.getLocationName(),organizer.getAddress());
                            // Mirrors the Google map's tap handling and builds the same geo: link
                            // from the tapped point.
                            aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
                                @Override
                                public void onMapClick(com.amap.api.maps2d.model.LatLng latLng) {

                                    final String loc = String.format(Locale.US,
                                            "geo:%f,%f?q=%s", latLng.latitude,
                                            latLng.longitude, Uri.encode(organizer.getLocationName()));
                                    Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(loc));
                                    if (intent.resolveActivity(getHostContext().getPackageManager()) != null) {
                                        getHostContext().startActivity(intent);
                                    }
                                }
                            });
                        }
                    }
                }
            });
        }else{
            // Hidden when a coordinate is missing, so no empty map area is left on screen.
            ll_map.setVisibility(View.GONE);
        }
    }



}
