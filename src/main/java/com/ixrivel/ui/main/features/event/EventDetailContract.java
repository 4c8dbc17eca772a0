/*
 * Defines the two sides of the private event detail screen. The presenter starts from
 * setEventIdAndType or loadByWebId, and every successful load reaches the view through
 * updateEventInfo. That method pushes the fields in turn through the show and update methods, then
 * the guest list. A reaction or an answered join request reloads the event along the same path,
 * while deletion ends in onEventDeleted. The view supplies the BaseActivity that each network
 * callback is given.
 */
package com.ixrivel.ui.main.features.event;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.EventInfo;
import com.ixrivel.model.api.EventMember;
import com.ixrivel.model.api.Multimedia;
import com.ixrivel.model.api.ListEventsDetailsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A private event's or activity's detail: its info, place, media and guests, and the organiser's
 * share-track, reaction and delete actions.
 */
public interface EventDetailContract {

    interface EventDetailView {
        BaseActivity getBaseActivity();

        void setEventInfo(EventInfo eventInfo);

        /**
         * Given true only when the event's role is 1.
         */
        void showMoreMenu(boolean enabled);

        void showBanner(String bannerUrl);

        void showEventInfo(String title, String eventStartTime, String eventEndTime, String host, String rsvpDate,
                           String calAlarm, String rsvpAlarm);

        /**
         * True when the share-track request succeeded and false when it failed; it is not the new
         * switch state.
         */
        void onShareTrackUpdated(boolean enable);

        void showEventDetails(String details, EventInfo eventInfo);

        void updateEventLocation(String location, String address, String latitude, String longitude);

        void showMultimedia(List<Multimedia> multimedia);

        void showMembers(ArrayList<EventMember> eventMembers);

        void setChatMediaValue(String chatMedia);

        void setAgendaValue(String agenda);

        void setToDoListValue(String toDoList);

        void showEventDeletedDialog(EventInfo info);

        void onDataChanged(Object data);

        void onEventDeleted();

        void setEventChatVisible(boolean isVisible);

        void setChatButtonVisible(boolean isVisible);

        void onEventsDetailsLoaded(ListEventsDetailsResponse response);
    }

    interface EventDetailPresenter {
        void loadByWebId(String webId);

        void setEventIdAndType(String eventId, String eventType);

        void updateEventInfo(EventInfo eventInfo);

        void updateShareTrack(String eventType, String eventId, boolean share);

        void updateReaction(String eventType, String eventId, String reactionId, String action);

        void deleteEvent(EventInfo eventInfo);

        /** Reloads the event after a join request of it was answered (status: the answer). */
        void refreshEvent(String eventId, String status);
    }
}
