/*
 * Defines how the location plug-in screen and its presenter talk: the presenter fills the nearby
 * list around a fix or within the map's visible bounds, and sends one of three kinds of place.
 */
package com.ixrivel.ui.main.features.chat.chatroom.chat.plug_in.location;

import android.app.Activity;
import android.location.Location;

import com.google.android.gms.maps.model.LatLngBounds;
import com.ixrivel.model.LocationContact;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

/** The location plug-in: send where the user is, a nearby place or a searched one. */
public interface LocationContract {

    interface View {
        void close();

        void showNearbyLocations(ArrayList<LocationContact> locations);

        void onLocationReady();
    }

    /**
     * In LocationPresenter, each send method ends in a location message to the chat given by
     * targetId and type.
     */
    interface Presenter {
        void loadNearbyAround(Location location);

        void loadNearbyInBounds(LatLngBounds bounds);

        void sendCurrentLocation(Activity activity, Location location, String targetId, Conversation.ConversationType type);

        void sendNearbyLocation(String targetId, Conversation.ConversationType type, LocationContact place);

        void sendSearchedLocation(String targetId, Conversation.ConversationType type, LocationContact place);
    }
}
