/*
 * Links the event chat's profile screen to its presenter. The presenter loads the chat's group,
 * then the event and its members, and drives the view's title, banner, event info, participant
 * list and host-only controls. The view hands back a list position to remove, the confirmed
 * removal, or a request to delete the event.
 */
package com.ixrivel.ui.main.features.chat.profile.event;

import com.ixrivel.model.api.EventInfo;
import com.ixrivel.model.api.FriendRequestUser;
import com.ixrivel.model.api.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** An event's group chat profile: the event, its participants, removing one, deleting the event. */
public interface EventProfileContract {

    /**
     * Everything the presenter can show or open on the profile screen.
     */
    interface View {
        void showTitle(String groupName, boolean isAdmin);

        void loadBanner(String url);

        void showEventInfo(EventInfo eventInfo, String eventName, String startDateTime, String endDateTime,
                           String locationAddr, String creatorNickname, String joinEndSignupDateTime);

        /**
         * Receives the event type, id and name read from the group.
         */
        void bindContactInfo(String eventType, String eventId, String eventName);

        /**
         * Shown only to hosts.
         */
        void setAddParticipantVisible(boolean isAdmin);

        /**
         * EventProfilePresenter puts true for hosts (role 1), in the server's member order.
         */
        void showParticipants(LinkedHashMap<User, Boolean> friendHashMap);

        void openPersonalProfile(String uid);

        void startPrivateChat(String userId);

        /**
         * Asks before removing; the confirmed choice comes back through removeParticipant with the
         * same uid and flag.
         */
        void confirmRemoveParticipant(String nickname, String uid, boolean adminValue);

        void setContactName(String name);

        void setContactSubtitle(String subtitle);

        void setContactStatus(String status);

        void closeFragment();

        void openAddParticipant(ArrayList<FriendRequestUser> ineligibleFriends);
    }

    /**
     * Calls the screen makes; most depend on the group having loaded first.
     */
    interface Presenter {
        void loadGroup(String groupId);

        void loadEvent(String groupId);

        void loadMembers(String groupId);

        void loadContactValues(String groupId);

        void loadEventDetail(String eventType, String eventId);

        void updateEventInfo(EventInfo eventInfo);

        String getUserDisplayName(String userId);

        /**
         * A copy of the members as last loaded.
         */
        ArrayList<Object> getParticipants();

        ArrayList<User> getParticipantUsers();

        /**
         * The position indexes the members as last loaded.
         */
        void requestRemoveParticipant(int position);

        void removeParticipant(String uid, boolean adminValue);

        /**
         * Deletes the event and drops its group conversation.
         */
        void deleteEvent(String eventType, String eventId, String groupId);
    }
}
