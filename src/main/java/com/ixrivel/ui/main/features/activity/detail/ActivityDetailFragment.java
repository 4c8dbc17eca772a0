/*
 * Extends the shared event detail screen with a join-request flow and its own member counts.
 * Factory methods pack an event id (or web id), the type and the popup flags into the arguments.
 * onCreateView creates a second presenter before the base class builds the view, and the
 * overridden base callbacks add the request bar, a share-track switch and per-status guest counts.
 * Buttons on the request bar call presenter2 with the event's id and type. presenter2's results
 * come back through showRequestAccepted, showRequestRejected, onApproveRequest and
 * onRejectRequest, which hide the loading indicator and, for approve and reject, refresh the event
 * through the inherited presenter.
 */
package com.ixrivel.ui.main.features.activity.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ixrivel.R;
import com.ixrivel.helper.util.CalendarUtil;
import com.ixrivel.model.api.EventInfo;
import com.ixrivel.model.api.EventMember;
import com.ixrivel.model.event.UpdateCalendarEventActivityEvent;
import com.ixrivel.ui.main.features.event.EventDetailFragment;
import com.ixrivel.view.ActivityDetailRequestView;
import com.ixrivel.view.more.SettingsSwitchItemView;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ActivityDetailFragment extends EventDetailFragment implements ActivityDetailContract.View {

  /**
   * Second presenter, used only for request actions; the inherited presenter still handles
   * share-track updates and event refreshes.
   */
  ActivityDetailContract.Presenter presenter2;
  @BindView(R.id.view_activity_detail_request) ActivityDetailRequestView view_activity_detail_request;

  /**
   * Arguments carry only the event id and type, so is_popup and is_after_create are not set.
   */
  public static Fragment newInstance2(String id, String type) {
    Fragment fragment = new ActivityDetailFragment();
    Bundle args = new Bundle();
    args.putString("event_id", id);
    args.putString("event_type", type);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Same arguments as newInstance2 plus is_popup and is_after_create, both set to true.
   */
  public static Fragment newPopupInstance(String id, String type) {
    Fragment fragment = new ActivityDetailFragment();
    Bundle args = new Bundle();
    args.putString("event_id", id);
    args.putString("event_type", type);
    args.putBoolean("is_popup", true);
    args.putBoolean("is_after_create", true);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Keys the event by web_id instead of event_id and sets is_popup but not is_after_create.
   */
  public static Fragment newWebInstance2(String id, String type) {
    Fragment fragment = new ActivityDetailFragment();
    Bundle args = new Bundle();
    args.putString("web_id", id);
    args.putString("event_type", type);
    args.putBoolean("is_popup", true);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Created on every view creation and before delegating, so presenter2 is already set while the
    // base class builds the view.
    presenter2 = new ActivityDetailPresenter(this);
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void showEventInfo(String title, String eventStartTime, String eventEndTime, String host, String rsvpDate, String calAlarm, String rsvpAlarm) {
    super.showEventInfo(title, eventStartTime, eventEndTime, host, rsvpDate, calAlarm, rsvpAlarm);

    // The share-track switch is only wired when the user's event status is nonzero; with status 0
    // it keeps whatever state the base class gave it. The listener reads the eventInfo field at
    // click time, so it uses the event data that is current when the switch is toggled.
    if (eventInfo.getEvent_user_status() != 0) {
      switch_share_track.setSwitchChecked(eventInfo.getShare_track());
      switch_share_track.setSwitchOnCheckedChangeListener(new SettingsSwitchItemView.SwitchCheckedListener() {
        @Override
        public void onCheckedChanged(boolean checked) {
          presenter.updateShareTrack(String.valueOf(eventInfo.getEvent_type()),
              String.valueOf(eventInfo.getEvent_id()),
              checked);
        }
      });
    }

    Log.d("Alex", "eventInfo.getEvent_user_status() : " + eventInfo.getEvent_user_status());
  }

  @Override
  protected void updateGoingNotGoing(boolean showRequestView, EventInfo eventInfo) {
    // When false, the request bar is hidden; when true, its state is chosen from the user's event
    // status.
    if (showRequestView) {
      updateInviteButton(eventInfo);
    } else {
      view_activity_detail_request.setVisibility(View.GONE);
    }
  }

  private void updateInviteButton(EventInfo eventInfo) {
    view_activity_detail_request.setVisibility(View.VISIBLE);
    // Statuses 1 to 4 each select a fixed bar state; any other value, including 0, falls to the
    // plain request button.
    switch (eventInfo.getEvent_user_status()) {

      case 1:
        view_activity_detail_request.showGoingWithSolidButtons();
        break;

      case 2:
        view_activity_detail_request.showGoingWithLeftHighlight();
        break;

      case 3:
        view_activity_detail_request.showGoingWithRightHighlight();
        break;

      case 4:
        view_activity_detail_request.showRequesting();
        break;

      default:
        view_activity_detail_request.showRequestButton();

    }

    // The listener copies the event type and id into its own fields when it is created, so later
    // clicks keep this call's values even if eventInfo is replaced afterwards. Requesting and
    // cancelling send only the id; approving and rejecting also send the type.
    view_activity_detail_request.setListener(new ActivityDetailRequestView.ActionListener() {
      String eventType = String.valueOf(eventInfo.getEvent_type());
      String eventId = String.valueOf(eventInfo.getEvent_id());

      @Override
      public void onRequestForGoingClick() {
        presenter2.sendRequest(eventId);
      }

      @Override
      public void onCancelRequestClick() {
        presenter2.cancelRequest(eventId);
      }

      @Override
      public void onGoingClick() {
        presenter2.approveRequest(eventType, eventId);
      }

      @Override
      public void onNotGoingClick() {
        presenter2.rejectRequest(eventType, eventId);
      }
    });
  }

  @Override
  public void showEventDetails(String details, EventInfo eventInfo) {
    super.showEventDetails(details, eventInfo);
    // Falls back to an empty name when the event has no creator, so the format string still gets
    // its argument.
    String hostName = eventInfo.getCreated_by() == null ? "" : eventInfo.getCreated_by().getDisplayNameOrNickName();
    tv_eventHost.setText(String.format(Locale.getDefault(), getString(R.string.event_chat_profile_activity_hosted_by), hostName));
  }

  @Override
  public void showMembers(ArrayList<EventMember> guestList) {
    super.showMembers(guestList);

    // Guests are counted by status: 4 as pending, 3 as not going and 1 as going, and other
    // statuses are ignored. A null list leaves all three counts at zero. For example, statuses [1,
    // 1, 3, 4, 2] give going 2, not going 1 and pending 1.
    int notGoingCount = 0;
    int goingCount = 0;
    int pendingCount = 0;

    if (guestList != null) {
      for (EventMember eventMember : guestList) {
        switch (eventMember.getEvent_user_status()) {
          case 4:
            pendingCount++;
            break;

          case 3:
            notGoingCount++;
            break;

          case 1:
            goingCount++;
            break;
        }
      }
    }

    // Only an admin sees the pending count, and only while the RSVP has not expired; everyone else
    // gets the two-count text.
    if (isEventAdmin() && !rsvpExpired) {
      tv_guest_not_going_and_pending.setText(String.format(Locale.getDefault(), getString(R.string.activity_detail_going_pending_requesting), notGoingCount, goingCount, pendingCount));
    } else {
      tv_guest_not_going_and_pending.setText(String.format(Locale.getDefault(), getString(R.string.event_detail_not_going_count), notGoingCount, goingCount));
    }
  }

  @Override
  public void showRequestAccepted() {
    // The null check skips hiding the loading indicator when no base activity is returned. After a
    // successful request, the bar moves to the requesting state.
    if (getBaseActivity() != null) getBaseActivity().hideLoading();
    view_activity_detail_request.showRequesting();
  }

  @Override
  public void showRequestRejected() {
    if (getBaseActivity() != null) getBaseActivity().hideLoading();
    // The bar goes back to the plain request button.
    view_activity_detail_request.showRequestButton();
  }

  @Override
  public void onApproveRequest(String status, String eventId) {
    // Updates the stored calendar status first, then refreshes this screen with the new status and
    // posts an UpdateCalendarEventActivityEvent carrying the current eventInfo and 1.
    CalendarUtil.updateEventStatus(status, eventId);

    if (getBaseActivity() != null) getBaseActivity().hideLoading();
    presenter.refreshEvent(eventId, status);
    EventBus.getDefault().post(new UpdateCalendarEventActivityEvent(eventInfo, 1));
  }

  @Override
  public void onRejectRequest(String status, String eventId) {
    // Same steps as onApproveRequest; only the status passed in differs.
    CalendarUtil.updateEventStatus(status, eventId);

    if (getBaseActivity() != null) getBaseActivity().hideLoading();
    presenter.refreshEvent(eventId, status);
    EventBus.getDefault().post(new UpdateCalendarEventActivityEvent(eventInfo, 1));

  }

  @Override
  protected boolean canInviteFriends() {
    // Inviting is allowed only when the event status is 1 and the user's event status is 2; every
    // other combination returns false.
    return eventInfo.getStatus() == 1 && eventInfo.getEvent_user_status() == 2;
  }

}
