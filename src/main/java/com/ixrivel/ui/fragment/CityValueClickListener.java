/*
 * Opens CityDetailActivity for a tapped city row, passing the city id of the ValueBean at that
 * position in the list given at construction.
 */
package com.ixrivel.ui.fragment;

import android.content.Intent;

import com.ixrivel.model.api.ValueBean;
import com.ixrivel.ui.activity.CityDetailActivity;
import com.ixrivel.ui.adapter.CityValueListAdapter;

import java.util.List;

class CityValueClickListener implements CityValueListAdapter.CityValueClickCallback {

    final ExploreDataCallback outer;
    final List items;

    CityValueClickListener(ExploreDataCallback _outer, List _items) {
        outer = _outer;
        items = _items;
    }

    @Override
    public void onClick(int position) {
        Intent intent = new Intent(outer.fragment.getActivity(), CityDetailActivity.class);
        // The element is cast to ValueBean, so the list must hold only that type and follow the
        // adapter's order.
        intent.putExtra("city_id", ((ValueBean) items.get(position)).getCity_id());
        outer.fragment.startActivity(intent);
    }

}
