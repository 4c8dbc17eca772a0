/*
 * Loads page 1 of an organizer's events, sorts them by end time into upcoming and past, and writes
 * both lists into the fragment's fields before asking it to build its tabs. The view is cast to
 * ExploreDetailOrganizerDetailsFragment, whose businessInfo supplies the business id.
 */
package com.ixrivel.ui.main.features.explore.details.organizer;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrivel.model.api.response.ListEventsResponse;
import com.ixrivel.model.api.response.PublicEvents;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Presenter of the organizer page: loads the organizer's first page of events, splits it into the
 * upcoming ones and those already over, and hands both to the page, which then builds its tabs.
 */
public class OrganizerDetailsPresenter implements OrganizerDetailsContract.Presenter {

    private final OrganizerDetailsContract.View view;

    public OrganizerDetailsPresenter(OrganizerDetailsContract.View view) {
        this.view = view;
    }

    @Override
    public void loadEvents() {
        final ExploreDetailOrganizerDetailsFragment page = (ExploreDetailOrganizerDetailsFragment) view;
        APIManager.getInstance().listOrganizerEvents(new BaseCallback<ListEventsResponse>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(ListEventsResponse response) {
                // The current time is written with fixed-width fields from year down to second, so
                // for end times in the same pattern, text order matches time order.
                String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
                ArrayList<PublicEvents> upcoming = new ArrayList<>(), past = new ArrayList<>();
                // An event with no end time, or one ending at or after now, counts as upcoming.
                for (PublicEvents event : response.getPublic_events()) {
                    (event.getEnd_datetime() != null && event.getEnd_datetime().compareTo(now) < 0 ? past : upcoming).add(event);
                }
                page.upcomingEvents = events(upcoming);
                page.pastEvents = events(past);
                // If the fragment has no view yet, the lists are only stored and the tabs are not
                // built here.
                if (page.getView() != null) {
                    page.setupPager();
                }
            }
        }, page.businessInfo.getBusiness_id(), 1);
    }

    /**
     * Wraps a list in a ListEventsResponse by building the JSON and letting Gson read it back,
     * with total_count set to the list's size.
     */
    private static ListEventsResponse events(ArrayList<PublicEvents> events) {
        Gson gson = new Gson();
        JsonObject json = new JsonObject();
        json.addProperty("total_count", events.size());
        json.add("public_events", gson.toJsonTree(events));
        return gson.fromJson(json, ListEventsResponse.class);
    }
}
