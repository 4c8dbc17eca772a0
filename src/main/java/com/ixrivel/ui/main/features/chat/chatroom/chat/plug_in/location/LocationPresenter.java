/*
 * Reduces both nearby loads to a single point, which showNearby wraps as a one-item list. Every
 * send path converts a place into a custom location message, sends it to the chat and closes the
 * view. The coordinates double as the address text, formatted by latLng.
 */
package com.ixrivel.ui.main.features.chat.chatroom.chat.plug_in.location;

import android.app.Activity;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.ixrivel.R;
import com.ixrivel.model.LocationContact;
import com.ixrivel.model.rongIM.message.location.CustomLocationMessage;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Sends a place as a location message. Without a places service here, the nearby list holds the
 * point the map shows (the user's position or the middle of the visible area).
 */
public class LocationPresenter implements LocationContract.Presenter {
    private final LocationContract.View view;
    private final Activity activity;

    public LocationPresenter(LocationContract.View view) {
        this.view = view;
        // The view must be an Activity, or this cast throws; the activity supplies the place-name
        // strings.
        this.activity = (Activity) view;
    }

    @Override
    public void loadNearbyAround(Location location) {
        showNearby(location.getLatitude(), location.getLongitude());
    }

    @Override
    public void loadNearbyInBounds(LatLngBounds bounds) {
        // Uses the midpoint of the corners; for example, southwest 10, 20 and northeast 12, 24
        // give 11, 22.
        showNearby((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
    }

    private void showNearby(double lat, double lng) {
        ArrayList<LocationContact> places = new ArrayList<>();
        places.add(place(activity.getString(R.string.location_plugin_this_point), latLng(lat, lng), lat, lng));
        view.showNearbyLocations(places);
    }

    private static LocationContact place(String name, String address, double lat, double lng) {
        LocationContact contact = new LocationContact();
        contact.setName(name);
        contact.setAddress(address);
        contact.setLatlng(new LatLng(lat, lng));
        return contact;
    }

    private static String latLng(double lat, double lng) {
        // Locale.US keeps a dot as the decimal mark; for example, 22.3, 114.17 becomes
        // "22.300000,114.170000".
        return String.format(Locale.US, "%.6f,%.6f", lat, lng);
    }

    @Override
    public void sendCurrentLocation(Activity activity, Location location, String targetId, Conversation.ConversationType type) {
        // The name comes from the passed activity's string rather than from the presenter's own
        // activity.
        send(targetId, type, place(activity.getString(R.string.location_plugin_my_location),
                latLng(location.getLatitude(), location.getLongitude()), location.getLatitude(), location.getLongitude()));
    }

    @Override
    public void sendNearbyLocation(String targetId, Conversation.ConversationType type, LocationContact place) {
        send(targetId, type, place);
    }

    @Override
    public void sendSearchedLocation(String targetId, Conversation.ConversationType type, LocationContact place) {
        send(targetId, type, place);
    }

    private void send(String targetId, Conversation.ConversationType type, LocationContact place) {
        // The place must have its LatLng set; the places built in this class always do.
        double lat = place.getLatlng().latitude;
        double lng = place.getLatlng().longitude;
        // "1" where the map needs no offset: outside mainland China's coordinate system.
        String isHK = lat > 22.13 && lat < 22.57 && lng > 113.83 && lng < 114.44 ? "1" : "0";
        // The flag is "1" only strictly inside both ranges; for example, 22.3, 114.17 gives "1",
        // while a latitude of exactly 22.57 gives "0".
        RongIM.getInstance().sendMessage(Message.obtain(targetId, type,
                CustomLocationMessage.obtain(place.getName(), place.getAddress(), lat, lng, isHK)), null, null, null);
        // The view closes right after the send is handed to the IM, without waiting for a result.
        view.close();
    }
}
