/*
 * Item holder for a public event in the event list: setEvent stores the event, and a click opens
 * ExploreDetailFragment for that event's id and type, added over the activity's current fragment.
 */
package com.evrarix.ui.main.features.event.main.list;

import android.view.View;

import butterknife.OnClick;

import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.model.entity.EventModel;
import com.evrarix.ui.main.MainActivity;
import com.evrarix.ui.main.features.explore.details.ExploreDetailFragment;

public class EventListPublicEventItemViewHolder extends EventListEventActivityItemViewHolder {
    private EventModel event;

    public EventListPublicEventItemViewHolder(View itemView, MainActivity activity) {
        super(itemView, activity);
    }

    @Override
    @OnClick
    public void onViewClicked() {
        // setEvent must have run for this holder before a click; with event still null this line
        // throws a NullPointerException. Concatenating with "" turns the id and type into strings.
        ExploreDetailFragment fragment = ExploreDetailFragment.newInstance(
                "" + event.getId(), "" + event.getType());
        FragmentNavigator.addFragment(activity.getCurrentFragment(), fragment);
    }

    public void setEvent(EventModel event) {
        this.event = event;
    }
}
