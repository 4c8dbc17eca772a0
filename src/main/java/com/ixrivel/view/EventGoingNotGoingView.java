/*
 * Two buttons that show and change the user's going or not-going answer for one event. bindState
 * applies one of three styles from a numeric status and wires the buttons to join or quit calls on
 * APIManager. On success each call restyles the buttons (unless the view sits in the event list),
 * syncs the calendar entry, refreshes the activity's chat room and fetches the event detail. The
 * fetched status is fed back into bindState and announced on EventBus. The type and id strings
 * pass unchanged from bindState through each call.
 */
package com.ixrivel.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseCustomView;
import com.ixrivel.helper.util.CalendarUtil;
import com.ixrivel.helper.util.DensityUtil;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.model.api.EventInfo;
import com.ixrivel.model.event.UpdateCalendarEventActivityEvent;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.MainActivity;
import com.ixrivel.ui.main.features.event.EventRefreshEvent;
import com.ixrivel.view.font.SourceSansTextView;

import org.greenrobot.eventbus.EventBus;

public class EventGoingNotGoingView extends BaseCustomView {

  @BindView(R.id.ll_going)
  LinearLayout ll_going;

  @BindView(R.id.ll_not_going)
  LinearLayout ll_not_going;

  @BindView(R.id.tv_going)
  SourceSansTextView tv_going;

  @BindView(R.id.tv_not_going)
  SourceSansTextView tv_not_going;

  /**
   * When true, the success handlers skip their immediate restyle, so the buttons change only when
   * the detail refresh rebinds them.
   */
  private boolean fromEventList;

  public EventGoingNotGoingView(Context context) {
    super(context);
  }

  public EventGoingNotGoingView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public EventGoingNotGoingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void initView(AttributeSet attrs, int defStyleAttr) {
    // Must run before bind, because the fields are looked up in the inflated layout.
    inflate(getBaseActivity(), R.layout.view_event_going_determin, this);
    ButterKnife.bind(this);
  }

  public void bindState(MainActivity activity, int state, String type, String id) {
    // 1 clears both highlights, 2 marks going and 3 marks not going. Any other value leaves the
    // current styles, but the listeners are still rebound.
    switch (state) {
      case 1:
        resetStyles(activity);
        break;
      case 2:
        styleGoing(activity);
        break;
      case 3:
        styleNotGoing(activity);
        break;
    }

    // setOnClickListener replaces the previous listener, so after repeated bindState calls each
    // button has one listener, tied to the latest type and id.
    ll_going.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        LogUtil.log("ll_going clicked");
        joinEvent(activity, type, id);
      }
    });

    ll_not_going.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        LogUtil.log("ll_not_going clicked");
        quitEvent(activity, type, id);
      }
    });
  }

  public void resetStyles(Context context) {
    // Both buttons get the same blue background, white text and no icon, so neither answer stands
    // out.
    ll_going.setBackground(context.getResources().getDrawable(R.drawable.btn_bg_blue));
    tv_going.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    tv_going.setCompoundDrawablePadding(DensityUtil.dpToPx(0.0F, context));
    tv_going.setTextColor(context.getResources().getColor(R.color.white));

    ll_not_going.setBackground(context.getResources().getDrawable(R.drawable.btn_bg_blue));
    tv_not_going.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    tv_not_going.setCompoundDrawablePadding(DensityUtil.dpToPx(10.0F, context));
    tv_not_going.setTextColor(context.getResources().getColor(R.color.white));
  }

  public void styleGoing(Context context) {
    // The chosen button gets the blue background and the accept icon on its left. The other button
    // gets a white background with blue text and no icon.
    ll_going.setBackground(context.getResources().getDrawable(R.drawable.btn_bg_blue));
    tv_going.setTextColor(context.getResources().getColor(R.color.white));
    tv_going.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_invitation_icon_accept, 0, 0, 0);
    tv_going.setCompoundDrawablePadding(DensityUtil.dpToPx(10.0F, context));

    ll_not_going.setBackground(context.getResources().getDrawable(R.drawable.invitation_white_bg));
    tv_not_going.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    tv_not_going.setTextColor(context.getResources().getColor(R.color.blue));
  }

  public void styleNotGoing(Context context) {
    // Mirror of styleGoing, with the same accept icon placed on the not-going button.
    ll_not_going.setBackground(context.getResources().getDrawable(R.drawable.btn_bg_blue));
    tv_not_going.setTextColor(context.getResources().getColor(R.color.white));
    tv_not_going.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_invitation_icon_accept, 0, 0, 0);
    tv_not_going.setCompoundDrawablePadding(DensityUtil.dpToPx(10.0F, context));

    ll_going.setBackground(context.getResources().getDrawable(R.drawable.invitation_white_bg));
    tv_going.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    tv_going.setTextColor(context.getResources().getColor(R.color.blue));
  }

  private void joinEvent(MainActivity activity, String type, String id) {
    APIManager.getInstance().joinEvent(new BaseCallback(activity) {
      @Override
      public void onAPISuccess(Object data) {
        // Restyles from the local choice at once; the server's status arrives afterwards through
        // refreshEventDetail.
        if (!fromEventList)
          styleGoing(getBaseActivity());
        CalendarUtil.syncEvent(type, id);
        activity.refreshChatRoom();

        // Passing true makes the refresh post the list-refresh and calendar-update events.
        refreshEventDetail(activity, type, id, true);
      }
    }, type, id);
  }

  private void quitEvent(MainActivity activity, String type, String id) {
    APIManager.getInstance().quitEvent(new BaseCallback(activity) {
      @Override
      public void onAPISuccess(Object data) {
        if (!fromEventList)
          styleNotGoing(getBaseActivity());
        CalendarUtil.syncEvent(type, id);
        activity.refreshChatRoom();

        refreshEventDetail(activity, type, id, true);
      }
    }, type, id);
  }

  private void refreshEventDetail(MainActivity activity, String type, String id, boolean postEvents) {
    APIManager.getInstance().getEventDetail(new BaseCallback(activity) {
      @Override
      public void onAPISuccess(Object data) {
        // The data is cast to EventInfo, so this callback expects the detail call to deliver that
        // type.
        handleEventDetail((EventInfo) data);
      }

      public void handleEventDetail(EventInfo data) {
        String event_id = String.valueOf(data.getEvent_id());
        String event_type = String.valueOf(data.getEvent_type());
        // Rebinding with the server's status replaces the local restyle. It also rewires the
        // buttons with the server's type and id, converted to strings.
        bindState(activity, data.getEvent_user_status(), event_type, event_id);
        if (postEvents) {
          // Posted after rebinding, so subscribers see the updated status. The second event
          // carries the fetched EventInfo with the value 1.
          EventBus.getDefault().post(new EventRefreshEvent(true));
          EventBus.getDefault().post(new UpdateCalendarEventActivityEvent(data, 1));
        }
      }
    }, type, id, null, false);
  }

  public void setFromEventList(boolean fromEventList) {
    this.fromEventList = fromEventList;
  }
}
