/*
 * Serves two screens through one untyped view: the add-participants screen and the event form.
 * Search keeps contacts whose title contains the query, ignoring case. An invite to an existing
 * event sends its type and id with the selected and admin chats, each encoded as type and target
 * id joined by a colon. Creation builds an EventInfo draft from the form fields and sends it with
 * media, invitees and poll ids. On success, the view's actual interface decides whether the detail
 * screen opens or the form is told of the result.
 */
package com.ixrivel.ui.main.features.chat.create_new_event.EventAddParticipants;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.ixrivel.model.ChatContact;
import com.ixrivel.model.api.EventInfo;
import com.ixrivel.model.api.ListEventsDetailsResponse;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.features.chat.create_new_event.CreateEditNewEventContract;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Creates an event with its invitees, or invites people to an existing one. Used by the
 * add-participants screen and, for an event made from a poll, by the event form itself.
 */
public class EventAddParticipantsPresenterImpl implements EventAddParticipantsContract.ParticipantsPresenter {
    /**
     * Held as Object because it may be either view, but it must always be a Fragment, which the
     * constructor casts.
     */
    private final Object view;
    private final Fragment fragment;

    public EventAddParticipantsPresenterImpl(Object view) {
        this.view = view;
        this.fragment = (Fragment) view;
    }

    @Override
    public void searchContacts(ArrayList<ChatContact> contacts, String text) {
        // This cast fails if the presenter was built for the event form.
        EventAddParticipantsContract.ParticipantsView screen = (EventAddParticipantsContract.ParticipantsView) view;
        if (TextUtils.isEmpty(text)) {
            screen.showChatContactView();
            return;
        }
        ArrayList<ChatContact> found = new ArrayList<>();
        // Both sides are lower-cased in the default locale, so the query "ann" matches the title
        // "Joanna".
        String q = text.toLowerCase(Locale.getDefault());
        for (ChatContact contact : contacts) {
            // Contacts with a null title never match.
            if (contact.getTitle() != null && contact.getTitle().toLowerCase(Locale.getDefault()).contains(q)) {
                found.add(contact);
            }
        }
        screen.showSearchResults(found);
    }

    @Override
    public void submitParticipants(ArrayList<ChatContact> selected, ArrayList<ChatContact> admins, final EventInfo eventInfo,
                                   ListEventsDetailsResponse publicEvent) {
        // With no eventInfo, the public event path uses type "3" and the public event's id, so
        // publicEvent must then be non-null.
        String type = eventInfo != null ? String.valueOf(eventInfo.getEvent_type()) : "3";
        String id = eventInfo != null ? String.valueOf(eventInfo.getEvent_id()) : String.valueOf(publicEvent.getEvent_id());
        APIManager.getInstance().addEventParticipants(new BaseCallback<Object>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(Object data) {
                // Closes only while attached, so a late reply after leaving is ignored.
                if (fragment.isAdded()) {
                    ((EventAddParticipantsContract.ParticipantsView) view).closePage();
                }
            }
        }, type, id, ids(selected), ids(admins));
    }

    @Override
    public void submitParticipants(ArrayList<ChatContact> selected, ArrayList<ChatContact> admins, String eventType, String name,
                                   String startDatetime, String endDatetime, String bannerImageUrl, ArrayList<String> multimedia,
                                   String details, String rsvpDatetime, String startAlarmDatetime, String rsvpAlarmDatetime,
                                   String locationTitle, String locationAddress, String locationLat, String locationLng,
                                   String pollingId, String pollingOptionId) {
        // Forwards every argument unchanged; both entry points share one creation path.
        createEvent(selected, admins, eventType, name, startDatetime, endDatetime, bannerImageUrl, multimedia, details,
                rsvpDatetime, startAlarmDatetime, rsvpAlarmDatetime, locationTitle, locationAddress, locationLat, locationLng,
                pollingId, pollingOptionId);
    }

    @Override
    public void createEvent(ArrayList<ChatContact> selected, ArrayList<ChatContact> admins, final String eventType, String name,
                            String startDatetime, String endDatetime, String bannerImageUrl, ArrayList<String> multimedia,
                            String details, String rsvpDatetime, String startAlarmDatetime, String rsvpAlarmDatetime,
                            String locationTitle, String locationAddress, String locationLat, String locationLng,
                            String pollingId, String pollingOptionId) {
        EventInfo draft = new EventInfo();
        // A null or empty type defaults to 1; any non-numeric text throws NumberFormatException.
        draft.setEvent_type(Integer.parseInt(TextUtils.isEmpty(eventType) ? "1" : eventType));
        draft.setName(name);
        draft.setStart_datetime(startDatetime);
        draft.setEnd_datetime(endDatetime);
        draft.setBanner_image_url(bannerImageUrl);
        draft.setDetails(details);
        draft.setRsvp_datetime(rsvpDatetime);
        draft.setStart_alarm_datetime(startAlarmDatetime);
        draft.setRsvp_alarm_datetime(rsvpAlarmDatetime);
        draft.setLocation_title(locationTitle);
        draft.setLocation_address(locationAddress);
        draft.setLocation_lat(locationLat);
        draft.setLocation_long(locationLng);
        // Media, invitees and poll ids travel beside the draft, not inside it.
        APIManager.getInstance().createEvent(new BaseCallback<EventInfo>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(EventInfo created) {
                // A detached fragment or a null response ends here without any navigation.
                if (!fragment.isAdded() || created == null) {
                    return;
                }
                String id = String.valueOf(created.getEvent_id());
                String type = String.valueOf(created.getEvent_type());
                // The view's type picks the reply; any view that is not the participants screen is
                // cast to EventView.
                if (view instanceof EventAddParticipantsContract.ParticipantsView) {
                    ((EventAddParticipantsContract.ParticipantsView) view).navigateToDetail(id, type);
                } else {
                    ((CreateEditNewEventContract.EventView) view).onApproveRequest(id, type);
                }
            }
        }, draft, multimedia, ids(selected), ids(admins), pollingId, pollingOptionId);
    }

    /**
     * A null list gives an empty list; order and duplicates are kept, one string per contact.
     */
    private static ArrayList<String> ids(ArrayList<ChatContact> contacts) {
        ArrayList<String> out = new ArrayList<>();
        if (contacts != null) {
            for (ChatContact contact : contacts) {
                out.add(contact.getConversationType() + ":" + contact.getTarget_id());
            }
        }
        return out;
    }
}
