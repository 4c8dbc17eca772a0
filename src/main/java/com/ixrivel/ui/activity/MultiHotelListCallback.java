/*
 * Processes each hotel list page for MultiHotelListActivity. Page 1 replaces the items and later
 * pages append. The first response also builds the city tags, the sort list and the event tags.
 * Later responses rebuild only the event tags and keep selectedEventIndex. Its state is shared
 * with the tag and sort listeners through activity fields: page, the selected indices and the name
 * lists.
 */
package com.ixrivel.ui.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.HotelList;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.adapter.RouteCityAdapter;

import java.util.ArrayList;

class MultiHotelListCallback extends BaseCallback<HotelList> {
    final MultiHotelListActivity activity;

    MultiHotelListCallback(MultiHotelListActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void onAPISuccess(HotelList result) {
        // A page with fewer than 10 hotels, or a null list, triggers refreshLayout.setEnableLoadMore(false); full
        // pages of 10 or more do not.
        if (result.getHotel_list() == null || result.getHotel_list().size() < 10)
            activity.refreshLayout.setEnableLoadMore(false);
        // Page 1 means a new query, since every filter change sets page to 1. Old items are
        // cleared and the list scrolls to the top. Otherwise a second page of 10 grows 10 items to
        // 20.
        if (activity.page == 1) {
            activity.hotelItems.clear();
            activity.rev_hotel.scrollToPosition(0);
        }
        if (result.getHotel_list() != null)
            activity.hotelItems.addAll(result.getHotel_list());
        activity.hotelAdapter.updateItems(activity.hotelItems);
        // A null cityNames marks the first response, so the city and sort controls are built only
        // once.
        if (activity.cityNames == null) {
            activity.cities = result.getCity_list();
            activity.cityNames = new ArrayList<>();
            // Entry 0 is the "all cities" entry, so cityNames.get(i + 1) is cities.get(i), and tag
            // position p refers to cities.get(p - 1).
            activity.cityNames.add(activity.getString(R.string.travel_all_city));
            for (int i = 0; i < activity.cities.size(); i++) {
                activity.cityNames.add(activity.cities.get(i).getName());
            }
            activity.cityTagAdapter = new CityFilterTagAdapter(this, activity.cityNames);
            activity.tfl_city.setAdapter(activity.cityTagAdapter);
            activity.tfl_city.setOnTagClickListener(new MultiHotelCityTagListener(this));
            activity.cityTagAdapter.setSelectedList(new int[]{0});

            // The three sort labels are fixed. A tap passes its position, from 0 to 2, to
            // MultiHotelSortClickListener as sortIndex.
            activity.sortNames = new ArrayList<>();
            activity.sortNames.add(activity.getString(R.string.travel_sort_hotel_list));
            activity.sortNames.add(activity.getString(R.string.travel_soal_amount));
            activity.sortNames.add(activity.getString(R.string.travel_rate_amount));
            activity.tagAdapter = new RouteCityAdapter(activity, activity.sortNames, new MultiHotelSortClickListener(this));
            activity.rev_sort.setLayoutManager(new LinearLayoutManager(activity));
            activity.rev_sort.setAdapter(activity.tagAdapter);

            activity.activities = result.getActivities_list();
            activity.eventNames = new ArrayList<>();
            // Entry 0 is "all events", so event tag p refers to activities.get(p - 1).
            activity.eventNames.add(activity.getString(R.string.travel_all_event));
            for (int i = 0; i < activity.activities.size(); i++) {
                activity.eventNames.add(activity.activities.get(i).getTitle());
            }
            activity.eventTagAdapter = new MultiHotelEventTagAdapter(this, activity.eventNames);
            activity.tfl_event.setAdapter(activity.eventTagAdapter);
            activity.tfl_event.setOnTagClickListener(new MultiHotelEventTagListener(this));
            activity.eventTagAdapter.setSelectedList(new int[]{0});
        } else {
            // Event names are rebuilt from every later response. The highlight is restored from
            // selectedEventIndex, and no new tag listener is set here.
            activity.activities = result.getActivities_list();
            activity.eventNames = new ArrayList<>();
            activity.eventNames.add(activity.getString(R.string.travel_all_event));
            for (int i = 0; i < activity.activities.size(); i++) {
                activity.eventNames.add(activity.activities.get(i).getTitle());
            }
            activity.eventTagAdapter = new RefreshEventTagAdapter(this, activity.eventNames);
            activity.tfl_event.setAdapter(activity.eventTagAdapter);
            activity.eventTagAdapter.setSelectedList(new int[]{activity.selectedEventIndex});
        }
    }
}
