/*
 * Item holder for a public calendar event. The list sets the event, and a tap on the info row
 * opens an explore detail screen for that event's id and item type, both passed as strings.
 */
package com.ixrivel.ui.main.features.event.main.list;

import android.view.View;

import butterknife.OnClick;

import com.ixrivel.R;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.model.api.CalendarPublicEvent;
import com.ixrivel.ui.main.MainActivity;
import com.ixrivel.ui.main.features.explore.details.ExploreDetailFragment;

public class EventListPublicEventItemViewHolder extends EventListEventActivityItemViewHolder {

    public EventListPublicEventItemViewHolder(View itemView, MainActivity activity) {
        super(itemView, activity);
    }

    private CalendarPublicEvent event;

    /**
     * Must be called before the row can be tapped, because onViewClicked reads event without a
     * null check.
     */
    public void setEvent(CalendarPublicEvent event) {
        this.event = event;
    }

    @Override
    @OnClick(R.id.rl_event_info)
    public void onViewClicked() {
        // Appending "" turns the id and item type into strings for newInstance.
        ExploreDetailFragment fragment = ExploreDetailFragment.newInstance(event.getEvent_id() + "", event.getItem_type() + "");
        FragmentNavigator.navigate(activity.getCurrentFragment(), fragment);
    }
}
