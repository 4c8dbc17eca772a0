/*
 * Defines the add-participants screen and its presenter. The presenter filters contacts for
 * search, invites people to an existing or public event, or creates a new event with its invitees.
 * It answers through the view by navigating to the new event, closing the page or showing results.
 */
package com.ixrivel.ui.main.features.chat.create_new_event.EventAddParticipants;

import com.ixrivel.model.ChatContact;
import com.ixrivel.model.api.EventInfo;
import com.ixrivel.model.api.ListEventsDetailsResponse;

import java.util.ArrayList;

/** Inviting people (chats) to a new event, or to an existing or public one. */
public interface EventAddParticipantsContract {

    interface ParticipantsView {
        /**
         * Called with the created event's id and type once creation succeeds.
         */
        void navigateToDetail(String eventActivityId, String type);

        /**
         * Called after invitees were added to an existing or public event.
         */
        void closePage();

        /**
         * Shown when the search text is empty, in place of results.
         */
        void showChatContactView();

        /**
         * Receives the contacts whose title contains the search text.
         */
        void showSearchResults(ArrayList<ChatContact> searchResults);
    }

    /**
     * The two submitParticipants overloads differ in effect: the short one invites to an event
     * that already exists, while the long one creates.
     */
    interface ParticipantsPresenter {
        /**
         * Filters the given list without changing it.
         */
        void searchContacts(ArrayList<ChatContact> contacts, String text);

        /** Invites to an existing event (or a public one). */
        void submitParticipants(ArrayList<ChatContact> selected, ArrayList<ChatContact> admins, EventInfo eventInfo,
                                ListEventsDetailsResponse publicEvent);

        /** Creates the event with these invitees. */
        void submitParticipants(ArrayList<ChatContact> selected, ArrayList<ChatContact> admins, String eventType, String name,
                                String startDatetime, String endDatetime, String bannerImageUrl, ArrayList<String> multimedia,
                                String details, String rsvpDatetime, String startAlarmDatetime, String rsvpAlarmDatetime,
                                String locationTitle, String locationAddress, String locationLat, String locationLng,
                                String pollingId, String pollingOptionId);

        /**
         * Takes the same arguments as the long submitParticipants overload, which forwards to it
         * unchanged.
         */
        void createEvent(ArrayList<ChatContact> selected, ArrayList<ChatContact> admins, String eventType, String name,
                         String startDatetime, String endDatetime, String bannerImageUrl, ArrayList<String> multimedia,
                         String details, String rsvpDatetime, String startAlarmDatetime, String rsvpAlarmDatetime,
                         String locationTitle, String locationAddress, String locationLat, String locationLng,
                         String pollingId, String pollingOptionId);
    }
}
