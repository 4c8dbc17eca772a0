/*
 * Opens EventDetailActivity for a tapped card in the hot slider, sending the ValueBean's id as the
 * "id" extra.
 */
package com.ixrivel.ui.fragment;

import android.content.Intent;

import com.ixrivel.model.api.ValueBean;
import com.ixrivel.ui.activity.event.EventDetailActivity;
import com.ixrivel.ui.adapter.LateralSlidingAdapter;

import java.util.List;

class ExploreHotItemClickListener implements LateralSlidingAdapter.OnSlidingClickListener {

    final ExploreDataCallback outer;
    final List items;

    ExploreHotItemClickListener(ExploreDataCallback _outer, List _items) {
        outer = _outer;
        items = _items;
    }

    @Override
    public void onClick(int position) {
        Intent intent = new Intent(outer.fragment.getActivity(), EventDetailActivity.class);
        // The list must be the one bound to the slider adapter, because position indexes it and
        // the element is cast to ValueBean.
        intent.putExtra("id", ((ValueBean) items.get(position)).getId());
        outer.fragment.startActivity(intent);
    }

}
