/*
 * Serves both detail screens from one class. Each constructor fills one view field and leaves the
 * other null, so an instance only supports the methods of the contract it was built for. For
 * private events, setEventIdAndType or loadByWebId fetch the EventInfo, and updateEventInfo fans
 * it out to the view and then fetches the guest list. Reactions and refreshEvent loop back through
 * setEventIdAndType. The remembered eventType is shared state: loadByWebId and refreshEvent use
 * whatever setEventIdAndType last stored, which is null if it was never called.
 */
package com.ixrivel.ui.main.features.event;

import android.support.v4.app.Fragment;

import com.ixrivel.model.api.EventInfo;
import com.ixrivel.model.api.ListEventsDetailsResponse;
import com.ixrivel.model.api.EventMember;
import com.ixrivel.model.event.UpdateCalendarEventActivityEvent;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Loads an event (by id, or by its web id) and its guests from the server and hands them to the
 * detail screen; sends the organiser's share-track switch, the user's reaction and the deletion.
 * The business event page uses it too, for its detail (business/activities_details).
 */
public class EventDetailPresenterImpl implements EventDetailContract.EventDetailPresenter, EventDetailPresenter.Presenter {

    private final EventDetailContract.EventDetailView view;
    private final EventDetailPresenter.EventDetailView businessView;
    /**
     * Written by setEventIdAndType, including the reload after a reaction, and read by loadByWebId
     * and refreshEvent.
     */
    private String eventType;

    public EventDetailPresenterImpl(EventDetailContract.EventDetailView view) {
        this.view = view;
        this.businessView = null;
    }

    public EventDetailPresenterImpl(EventDetailPresenter.EventDetailView view) {
        this.view = null;
        this.businessView = view;
    }

    @Override
    public void loadEventDetail(String eventId, String eventType) {
        // The business view must be both a Fragment and a BaseFragment, since both casts run; the
        // fragment's activity is handed to the callback.
        APIManager.getInstance().getBusinessEventDetails(new BaseCallback<ListEventsDetailsResponse>(((Fragment) businessView).getActivity()) {
            @Override
            public void onAPISuccess(ListEventsDetailsResponse detail) {
                // back before the answer came: the page and its views are gone
                if (((com.ixrivel.base.BaseFragment) businessView).isActive()) businessView.showEventDetail(detail);
            }
        }, eventId);
    }

    @Override
    public void loadByWebId(String webId) {
        // A null web id does nothing; otherwise the event is requested by web id with a null event
        // id, using the stored eventType.
        if (webId == null) return;
        APIManager.getInstance().getEventDetail(new BaseCallback<EventInfo>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(EventInfo info) {
                updateEventInfo(info);
            }
        }, eventType, null, webId, true);
    }

    @Override
    public void setEventIdAndType(String eventId, String eventType) {
        // The type is stored before the null check, so even a null id sets the type that
        // loadByWebId reads later.
        this.eventType = eventType;
        if (eventId == null) return;
        APIManager.getInstance().getEventDetail(new BaseCallback<EventInfo>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(EventInfo info) {
                updateEventInfo(info);
            }
        }, eventType, eventId, null, true);
    }

    @Override
    public void updateEventInfo(EventInfo info) {
        // Stops when the info is null or the view has no activity left, since every later step and
        // request uses it.
        if (info == null || view.getBaseActivity() == null) return;
        // A deleted event shows only the deleted dialog: none of its fields are shown and no guest
        // request is made.
        if (info.getDeleted_by() != null) {
            view.showEventDeletedDialog(info);
            return;
        }
        // Type and id are turned into strings by String.valueOf for the guest request below.
        String type = String.valueOf(info.getEvent_type());
        String id = String.valueOf(info.getEvent_id());
        view.setEventInfo(info);
        // The more menu is enabled only for role 1; any other role disables it.
        view.showMoreMenu(info.getRole() == 1);
        view.showBanner(info.getBanner_image_url());
        // A missing creator shows an empty host name instead of failing.
        view.showEventInfo(info.getName(), info.getStart_datetime(), info.getEnd_datetime(),
                info.getCreated_by() == null ? "" : info.getCreated_by().getDisplayNameOrNickName(),
                info.getRsvp_datetime(), info.getStart_alarm_datetime(), info.getRsvp_alarm_datetime());
        view.showEventDetails(info.getDetails(), info);
        view.updateEventLocation(info.getLocation_title(), info.getLocation_address(), info.getLocation_lat(), info.getLocation_long());
        // Missing media becomes an empty list, so the view always receives a list.
        view.showMultimedia(info.getMultimedia() == null ? new ArrayList<com.ixrivel.model.api.Multimedia>() : info.getMultimedia());
        // the event chat is for its guests who go
        boolean going = info.getEvent_user_status() == 2;
        view.setEventChatVisible(going);
        view.setChatButtonVisible(going);
        // Guests that came with the info show at once; the request below shows the server's list
        // again when it answers.
        if (info.getMember_list() != null) {
            view.showMembers(info.getMember_list());
        }
        APIManager.getInstance().getEventMember(new BaseCallback<ArrayList<EventMember>>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(ArrayList<EventMember> members) {
                view.showMembers(members);
            }
        }, type, id, false);
    }

    @Override
    public void updateShareTrack(String eventType, String eventId, final boolean share) {
        // Share goes out as "1" or "0". The view is told true on success and false on failure,
        // after the base callback has handled the failure.
        APIManager.getInstance().editShareTrack(new BaseCallback<Object>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(Object nothing) {
                view.onShareTrackUpdated(true);
            }

            @Override
            public void onAPIFailure(Throwable throwable) {
                super.onAPIFailure(throwable);
                view.onShareTrackUpdated(false);
            }
        }, eventType, eventId, share ? "1" : "0");
    }

    @Override
    public void updateReaction(final String eventType, final String eventId, String reactionId, String action) {
        APIManager.getInstance().setEventReaction(new BaseCallback<Object>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(Object nothing) {
                // Once the reaction is saved, the whole event is fetched again, which also stores
                // this eventType as the current one.
                setEventIdAndType(eventId, eventType);
            }
        }, eventType, eventId, reactionId, action);
    }

    @Override
    public void refreshEvent(String eventId, String status) {
        // Reloads the event by id with the stored eventType.
        setEventIdAndType(eventId, eventType);
    }

    @Override
    public void deleteEvent(final EventInfo eventInfo) {
        APIManager.getInstance().deleteEvent(new BaseCallback<Object>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(Object nothing) {
                // The calendar screens get the delete on the bus before this screen is told
                // through onEventDeleted.
                EventBus.getDefault().post(new UpdateCalendarEventActivityEvent(eventInfo, UpdateCalendarEventActivityEvent.ACTION_DELETE));
                view.onEventDeleted();
            }
        }, String.valueOf(eventInfo.getEvent_type()), String.valueOf(eventInfo.getEvent_id()));
    }
}
