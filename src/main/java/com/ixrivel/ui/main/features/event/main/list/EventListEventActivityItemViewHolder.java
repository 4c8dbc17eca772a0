/*
 * Holds one event-or-activity row. When the row is tapped, it opens a detail screen for the stored
 * CalendarEventActivity through the activity's navigation fragment manager. setEvent supplies the
 * item the click reads; this class does not fill the bound views.
 */
package com.ixrivel.ui.main.features.event.main.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import com.ixrivel.R;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.model.api.CalendarEventActivity;
import com.ixrivel.ui.main.MainActivity;
import com.ixrivel.ui.main.features.activity.detail.ActivityDetailFragment;
import com.ixrivel.ui.main.features.event.EventDetailFragment;
import com.ixrivel.view.EventGoingNotGoingView;
import com.ixrivel.view.font.SourceSansTextView;

public class EventListEventActivityItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Public, unlike event; it supplies the fragment manager that clicks navigate with.
     */
    public MainActivity activity;
    private CalendarEventActivity event;

    @BindView(R.id.tv_title)
    SourceSansTextView tv_title;
    @BindView(R.id.tv_event_dateTime)
    SourceSansTextView tv_event_dateTime;
    @BindView(R.id.tv_event_location)
    SourceSansTextView tv_event_location;
    @BindView(R.id.rl_event_info)
    RelativeLayout rl_event_info;
    @BindView(R.id.iv_event_banner)
    ImageView iv_event_banner;
    @BindView(R.id.view_going_not_going)
    EventGoingNotGoingView view_going_not_going;
    @BindView(R.id.tv_you_are_going)
    SourceSansTextView tv_you_are_going;
    @BindView(R.id.tv_friends_going)
    SourceSansTextView tv_friends_going;

    public EventListEventActivityItemViewHolder(View itemView, MainActivity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
    }

    @OnClick
    public void onViewClicked() {

        // Both values are turned into strings for the detail fragments; setEvent must have run
        // first, or event is null and this throws.
        String item_id = String.valueOf(
            event.getEvent_id()
        );

        String item_type = String.valueOf(
            event.getItem_type()
        );

        // Only the type string "1" opens EventDetailFragment; any other type, such as "2", opens
        // ActivityDetailFragment. Both fragments get the same id and type.
        if (item_type.equals("1")) {
            FragmentNavigator.addFragment(
                activity.getNavigationFragmentManager(),
                EventDetailFragment.newInstance(item_id, item_type)
            );
        } else {
            FragmentNavigator.addFragment(
                activity.getNavigationFragmentManager(),
                ActivityDetailFragment.newInstance(item_id, item_type)
            );
        }
    }

    public void setEvent(CalendarEventActivity event) {
        this.event = event;
    }
}
