/*
 * Event wrapping one featured public event from ListFeaturedEventsResponse. The field has no
 * access modifier, so classes in this package can read or replace it without going through the
 * accessors.
 */
package com.ixrivel.model.event;

import com.ixrivel.model.api.response.ListFeaturedEventsResponse;

public class ExploreFeatureEventRecyclerViewAdapterOnItemClickEvent {

    ListFeaturedEventsResponse.PublicEvents event;

    public ExploreFeatureEventRecyclerViewAdapterOnItemClickEvent(ListFeaturedEventsResponse.PublicEvents event) {
        this.event = event;
    }

    public void setEvent(ListFeaturedEventsResponse.PublicEvents event) {
        this.event = event;
    }

    public ListFeaturedEventsResponse.PublicEvents getEvent() {
        return event;
    }
}
