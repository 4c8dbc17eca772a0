/*
 * Extends the shared event detail screen for activity-type events. It adds a request/going
 * control, a share-track switch and per-status guest counts. The three factory methods differ only
 * in the arguments bundle they build. onCreateView creates presenter2 before delegating view setup
 * to the superclass. Load and guest callbacks then drive the request view from the event's user
 * status. Request and going actions go through presenter2, while share-track updates and reloads
 * use the inherited presenter. The presenter callbacks hide the loading indicator and update the
 * view or broadcast the change.
 */
package com.evrarix.ui.main.features.activity.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.evrarix.R;
import com.evrarix.helper.util.EventHelper;
import com.evrarix.model.data.CountedGuest;
import com.evrarix.model.data.EventInfo;
import com.evrarix.model.message.EventChangedMessage;
import com.evrarix.ui.main.features.event.EventDetailFragment;
import com.evrarix.view.ActivityDetailRequestView;
import com.evrarix.view.more.SettingsSwitchItemView;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ActivityDetailFragment extends EventDetailFragment implements ActivityDetailContract.View2 {

    /**
     * Filled by ActivityDetailFragment_ViewBinding and set back to null when that binding is
     * unbound.
     */
    @BindView(R.id.view_activity_detail_request)
    ActivityDetailRequestView view_activity_detail_request;

    /**
     * Handles request, cancel, going and not-going actions; it is separate from the inherited
     * presenter, which this class uses for share-track updates and detail reloads.
     */
    ActivityDetailContract.Presenter presenter2;

    /**
     * Sets event_id and event_type only, leaving both popup flags unset.
     */
    public static Fragment newInstance2(String eventId, String eventType) {
        Fragment fragment = new ActivityDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("event_id", eventId);
        bundle.putString("event_type", eventType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same arguments as newInstance2, plus is_popup and is_after_create both set to true.
     */
    public static Fragment newPopupInstance2(String eventId, String eventType) {
        Fragment fragment = new ActivityDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("event_id", eventId);
        bundle.putString("event_type", eventType);
        bundle.putBoolean("is_popup", true);
        bundle.putBoolean("is_after_create", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Identifies the event by web_id instead of event_id, and sets is_popup but not
     * is_after_create.
     */
    public static Fragment newWebPopupInstance(String webId, String eventType) {
        Fragment fragment = new ActivityDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("web_id", webId);
        bundle.putString("event_type", eventType);
        bundle.putBoolean("is_popup", true);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new presenter bound to this fragment is made each time the view is created, and it is
        // assigned before the superclass builds the view.
        this.presenter2 = new ActivityDetailPresenter(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onEventLoaded(EventInfo eventInfo) {
        super.onEventLoaded(eventInfo);
        // A status of 0 skips the switch entirely, so it keeps whatever checked state and listener
        // it already had.
        if (eventInfo.getEvent_user_status() != 0) {
            // The checked state is applied before the new listener is attached, so this listener
            // only reports later toggles.
            switch_share_track.setSwitchChecked(eventInfo.isShareTrack());
            switch_share_track.setSwitchOnCheckedChangeListener(new SettingsSwitchItemView.SwitchCheckedListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                    // Uses the ids of the eventInfo captured at load time, converted to strings.
                    presenter.updateShareTrack(String.valueOf(eventInfo.getEventId()), String.valueOf(eventInfo.getUserId()), isChecked);
                }
            });
        }

        Log.d("Robin", "eventInfo.getEvent_user_status() : " + eventInfo.getEvent_user_status());

    }

    @Override
    protected void updateGoingView(boolean existMember, EventInfo eventInfo) {

        // When existMember is false, the request control is hidden entirely and no status mapping
        // or listener wiring happens.
        if (existMember) {
            updateInviteVisibility(eventInfo);
        } else {
            view_activity_detail_request.setVisibility(View.GONE);
        }

    }

    private void updateInviteVisibility(EventInfo eventInfo) {
        view_activity_detail_request.setVisibility(View.VISIBLE);
        // Status 1 highlights the left option, 2 and 3 show left or right accepted, and 4 shows a
        // pending request. Any other value, including 0, shows the request button.
        switch (eventInfo.getEvent_user_status()) {
            case 1:
                view_activity_detail_request.showGoingWithLeftHighlight();
                break;
            case 2:
                view_activity_detail_request.showGoingWithLeftAccepted();
                break;
            case 3:
                view_activity_detail_request.showGoingWithRightAccepted();
                break;
            case 4:
                view_activity_detail_request.showRequesting();
                break;
            default:
                view_activity_detail_request.showRequestButton();
        }

        // The listener is replaced on every call, and the ids are fixed as strings now; for
        // example, event id 42 becomes "42".
        view_activity_detail_request.setListener(new ActivityDetailRequestView.RequestActionListener() {

            final String eventId = String.valueOf(eventInfo.getEventId());
            final String userId = String.valueOf(eventInfo.getUserId());

            @Override
            public void onRequestClick() {
                // Request and cancel pass only the user id, while going and not-going pass both
                // event and user ids.
                presenter2.sendRequest(userId);
            }

            @Override
            public void onCancelRequestClick() {
                presenter2.cancelRequest(userId);
            }

            @Override
            public void onGoingClick() {
                presenter2.sendGoing(eventId, userId);
            }

            @Override
            public void onNotGoingClick() {
                presenter2.sendNotGoing(eventId, userId);
            }
        });
    }

    @Override
    public void showEventInfo(String eventName, String eventDate
            , String eventTime, String host, String location, String description, String category) {
        super.showEventInfo(eventName, eventDate, eventTime, host, location, description, category);

        // Replaces the host text the superclass set with the localized hosted-by format.
        tv_eventHost.setText(String.format(
                Locale.getDefault(), getString(R.string.event_chat_profile_activity_hosted_by),
                host));
    }


    @Override
    public void showGuestList(ArrayList<CountedGuest> guestList) {
        super.showGuestList(guestList);
        // Status 1 counts as going, 3 as not going and 4 as requesting; any other status is not
        // counted, and a null list leaves all three at zero. For example, statuses 1, 1, 3, 4, 2
        // give going 2, not going 1 and requesting 1.
        int notGoingCnt = 0;
        int goingCnt = 0;
        int requestingCnt = 0;

        if (guestList != null) {

            for (CountedGuest guest : guestList) {
                switch (guest.getStatus()) {
                    case 1:
                        goingCnt++;
                        break;
                    case 3:
                        notGoingCnt++;
                        break;
                    case 4:
                        requestingCnt++;
                        break;
                }
            }
        }

        // A host of an event that has not passed sees three counts, in the order not going, going,
        // requesting. Everyone else sees only not going and going.
        if (isHost() && !isEventPast) {
            tv_guest_not_going_and_pending.setText(String.format(
                    Locale.getDefault(),
                    getString(R.string.activity_detail_going_pending_requesting), notGoingCnt, goingCnt, requestingCnt));

        } else {
            tv_guest_not_going_and_pending.setText(String.format(
                    Locale.getDefault(),
                    getString(R.string.event_detail_not_going_count), notGoingCnt, goingCnt));
        }
    }

    @Override
    public void onRequestSent() {
        // The activity can be null once the fragment is detached, so the loading indicator is
        // hidden only when it exists.
        if (getBaseActivity() != null) {
            getBaseActivity().hideLoading();
        }
        // Switches the control to the pending state directly, without reloading the event.
        view_activity_detail_request.showRequesting();
    }

    @Override
    public void onRequestCancelled() {
        if (getBaseActivity() != null) {
            getBaseActivity().hideLoading();
        }
        view_activity_detail_request.showRequestButton();
    }

    @Override
    public void approveRequest(String eventId, String userId) {
        // Approve and reject run identical steps. Note that reloadEventDetail takes the user id
        // before the event id, and the EventBus message carries the current event with the value
        // 1.
        EventHelper.onRequestHandled(eventId, userId);
        if (getBaseActivity() != null) {
            getBaseActivity().hideLoading();
        }
        presenter.reloadEventDetail(userId, eventId);
        EventBus.getDefault().post(new EventChangedMessage(currentEvent, 1));
    }

    @Override
    public void rejectRequest(String eventId, String userId) {
        EventHelper.onRequestHandled(eventId, userId);
        if (getBaseActivity() != null) {
            getBaseActivity().hideLoading();
        }
        presenter.reloadEventDetail(userId, eventId);
        EventBus.getDefault().post(new EventChangedMessage(currentEvent, 1));
    }

    @Override
    protected boolean canInviteFriends() {
        // Inviting needs event type 1 and a user status of 2, which is the status shown as left
        // accepted in the request control.
        return this.currentEvent.getEventType() == 1 && this.currentEvent.getEvent_user_status() == 2;
    }

}
