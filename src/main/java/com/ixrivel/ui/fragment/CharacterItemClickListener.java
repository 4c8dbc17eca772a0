/*
 * Opens CharacterisActivity for a tapped item in an explore section, passing the item's feature id
 * and name as extras read from the list this listener was built with.
 */
package com.ixrivel.ui.fragment;

import android.content.Intent;

import com.ixrivel.model.api.ValueBean;
import com.ixrivel.ui.activity.CharacterisActivity;
import com.ixrivel.ui.adapter.TourismAdapter;

import java.util.List;

class CharacterItemClickListener implements TourismAdapter.OnTourismClickListener {

    final ExploreDataCallback outer;
    /**
     * Raw list whose elements must be ValueBean and in the same order as the adapter's rows,
     * because onClick casts the element at the adapter position.
     */
    final List items;

    CharacterItemClickListener(ExploreDataCallback _outer, List _items) {
        outer = _outer;
        items = _items;
    }

    @Override
    public void onClick(int position) {
        Intent intent = new Intent(outer.fragment.getActivity(), CharacterisActivity.class);
        intent.putExtra("feature_id", ((ValueBean) items.get(position)).getFeature_id());
        intent.putExtra("title", ((ValueBean) items.get(position)).getName());
        outer.fragment.startActivity(intent);
    }

}
