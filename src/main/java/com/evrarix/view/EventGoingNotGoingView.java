/*
 * Pair of going and not-going buttons for an event invitation. setGoingStatus styles the buttons
 * for status 1 (both alike), 2 (going chosen) or 3 (not going chosen), then installs click
 * listeners that send the chosen answer to the server through ApiClient. On success the view
 * restyles itself unless it sits in the event list, notifies EventHelper and the main activity,
 * and then fetches the event detail. That fetch calls setGoingStatus again with the server's
 * status and ids, and posts refresh and changed messages on the default EventBus.
 */
package com.evrarix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrarix.R;
import com.evrarix.base.BaseCustomView;
import com.evrarix.helper.util.DensityUtil;
import com.evrarix.helper.util.EventHelper;
import com.evrarix.helper.util.Logger;
import com.evrarix.model.entity.EventInfo;
import com.evrarix.model.event.EventChangedMessage;
import com.evrarix.network.ApiCallback;
import com.evrarix.network.ApiClient;
import com.evrarix.ui.main.MainActivity;
import com.evrarix.ui.main.features.event.EventRefreshEvent;
import com.evrarix.view.widget.CustomTextView;

import org.greenrobot.eventbus.EventBus;

public class EventGoingNotGoingView extends BaseCustomView {
    @BindView(R.id.tv_going)
    CustomTextView tv_going;
    @BindView(R.id.ll_going)
    LinearLayout ll_going;
    @BindView(R.id.tv_not_going)
    CustomTextView tv_not_going;
    @BindView(R.id.ll_not_going)
    LinearLayout ll_not_going;

    /**
     * When true, a successful answer skips the local restyle and relies only on the detail refresh
     * that follows it.
     */
    private boolean fromEventList;

    @Override
    protected void initView(AttributeSet attrs, int defStyle) {
        inflate(getBaseActivity(), R.layout.view_event_going_determin, this);
        ButterKnife.bind(this);
    }

    public void setGoingStatus(MainActivity activity, int status, String eventId, String invitee) {
        // Any other status value leaves the current styling untouched, but the listeners below are
        // still installed.
        switch (status) {
            case 1: {
                resetStyles(activity);
                break;
            }
            case 2: {
                showGoingSelected(activity);
                break;
            }
            case 3: {
                showNotGoingSelected(activity);
                break;
            }
        }
        // Each call replaces the previous listeners, so taps always use the activity and ids from
        // the latest call.
        ll_going.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.log("ll_going clicked");
               sendGoing(activity, eventId, invitee);
            }
        });
        ll_not_going.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.log("ll_not_going clicked");
                sendNotGoing(activity, eventId, invitee);
            }
        });
    }

    public void resetStyles(Context activity) {
        // Both buttons get the blue background, white text and no icon; the 0 dp and 10 dp
        // paddings only space a compound drawable from its text, and none is set here.
        ll_going.setBackground(activity.getResources().getDrawable(R.drawable.btn_bg_blue));
        tv_going.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tv_going.setCompoundDrawablePadding(DensityUtil.dpToPx(0.0F, activity));
        tv_going.setTextColor(activity.getResources().getColor(R.color.white));
        ll_not_going.setBackground(activity.getResources().getDrawable(R.drawable.btn_bg_blue));
        tv_not_going.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tv_not_going.setCompoundDrawablePadding(DensityUtil.dpToPx(10.0F, activity));
        tv_not_going.setTextColor(activity.getResources().getColor(R.color.white));
    }

    public void showGoingSelected(Context activity) {
        // Going gets the blue background with the accept icon at its left, while not-going turns
        // white with blue text and no icon.
        ll_going.setBackground(activity.getResources().getDrawable(R.drawable.btn_bg_blue));
        tv_going.setTextColor(activity.getResources().getColor(R.color.white));
        tv_going.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_invitation_icon_accept, 0, 0, 0);
        tv_going.setCompoundDrawablePadding(DensityUtil.dpToPx(10.0F, activity));
        ll_not_going.setBackground(activity.getResources().getDrawable(R.drawable.invitation_white_bg));
        tv_not_going.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tv_not_going.setTextColor(activity.getResources().getColor(R.color.blue));
    }

    public void showNotGoingSelected(Context activity) {
        // Mirror of showGoingSelected: not-going gets the blue background and accept icon, and
        // going turns white with blue text.
        ll_not_going.setBackground(activity.getResources().getDrawable(R.drawable.btn_bg_blue));
        tv_not_going.setTextColor(activity.getResources().getColor(R.color.white));
        tv_not_going.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_invitation_icon_accept, 0, 0, 0);
        tv_not_going.setCompoundDrawablePadding(DensityUtil.dpToPx(10.0F, activity));
        ll_going.setBackground(activity.getResources().getDrawable(R.drawable.invitation_white_bg));
        tv_going.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tv_going.setTextColor(activity.getResources().getColor(R.color.blue));
    }

    private void sendGoing(MainActivity activity, String eventId, String invitee) {
        // Only the success case is overridden here, so styling changes only after the server
        // accepts the answer.
        ApiClient.getInstance().markGoing(new ApiCallback(activity) {
            @Override
            public void onSuccess(Object data) {
                if (!fromEventList) {
                    showGoingSelected(context);
                }
                EventHelper.onEventAnswered(eventId, invitee);
                activity.refreshChatFragment();
                // Re-reads the event so the buttons match the server's status, including when the
                // local restyle was skipped.
                refreshEventStatus(activity, eventId, invitee, true);
            }
        }, eventId, invitee);
    }

    private void sendNotGoing(MainActivity activity, String eventId, String invitee) {
        ApiClient.getInstance().markNotGoing(new ApiCallback(activity) {
            @Override
            public void onSuccess(Object data) {
                if (!fromEventList) {
                    showNotGoingSelected(context);
                }
                EventHelper.onEventAnswered(eventId, invitee);
                activity.refreshChatFragment();
                refreshEventStatus(activity, eventId, invitee, true);
            }
        }, eventId, invitee);
    }

    /**
     * eventChanged decides whether the refresh messages are posted; both callers here pass true.
     */
    private void refreshEventStatus(MainActivity activity, String eventId, String inv, boolean eventChanged) {
        ApiClient.getInstance().getEventDetail(new ApiCallback<EventInfo>(activity) {
            @Override
            public void onSuccess(EventInfo event) {
                // The ids from the response are turned into strings and passed on, so the
                // re-installed listeners use the server's values.
                String invitee = String.valueOf(event.getInviteeId());
                String eventIdRef = String.valueOf(event.getEventId());
                setGoingStatus(activity, event.getGoingStatus(), eventIdRef, invitee);
                // Both messages are posted on the default EventBus only when eventChanged is true.
                if (eventChanged) {
                    EventBus.getDefault().post(new EventRefreshEvent(true));
                    EventBus.getDefault().post(new EventChangedMessage(event, 1));
                }
            }
        }, eventId, inv, false);
    }

    public void setFromEventList(boolean fromEventList) {
        // Should be set before an answer is sent, because the success callbacks read it at that
        // moment.
        this.fromEventList = fromEventList;
    }

    protected EventGoingNotGoingView() {
        super(null);
    }
}
