/*
 * Handles the destination city list reply. It pulls recommended cities out of the list, shows the
 * last one found as the featured city in the header, and binds the rest to a two-column grid. The
 * grid's click listener reads back the same list from the fragment.
 */
package com.ixrivel.ui.fragment;

import android.support.v7.widget.GridLayoutManager;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.MainCityListBean;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.adapter.DestinationCityAdapter;
import com.ixrivel.utils.ImageLoader;

import java.util.ArrayList;

class DestinationCityCallback extends BaseCallback<ArrayList<MainCityListBean>> {

    final DestinationFragment fragment;

    DestinationCityCallback(DestinationFragment fragment, BaseActivity context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onAPISuccess(ArrayList<MainCityListBean> response) {
        // A reply after the view was destroyed (and unbound) is dropped; onCreateView loads again.
        if (fragment.rv_city_list == null) {
            return;
        }
        // Stored without copying, so the removals below also change the list later given to the
        // adapter and read by CityItemClickListener.
        fragment.cities = response;

        for (int i = 0; i < fragment.cities.size(); i++) {
            MainCityListBean cityBean = fragment.cities.get(i);
            // Each recommended city overwrites selectedCity, so with two flagged cities the later
            // one is featured and both leave the grid.
            if (cityBean.getIs_recommend() == 1) {
                fragment.selectedCity = cityBean;
                fragment.cities.remove(i);
                // Stepping back after remove rechecks the element that shifted into index i; e.g.
                // [A*, B*, C] removes A, then B sits at 0 and is checked too.
                i--;
            }
        }

        // selectedCity is not reset here, so when a reply flags no city, a value from an earlier
        // load is shown again.
        if (fragment.selectedCity != null) {
            ImageLoader.loadImageWithMode(fragment.iv_city_img, "" + fragment.selectedCity.getImage_detail_url(), 4);
            fragment.tv_city_name.setText(fragment.selectedCity.getName());
        }

        fragment.adapter = new DestinationCityAdapter(fragment.getActivity(), response, new CityItemClickListener(this));
        fragment.rv_city_list.setLayoutManager(new GridLayoutManager(fragment.getContext(), 2));
        fragment.rv_city_list.setAdapter(fragment.adapter);

        // Fixed size avoids relayout of the RecyclerView itself on item changes; with nested
        // scrolling off, the enclosing scroll container does the scrolling.
        fragment.rv_city_list.setHasFixedSize(true);
        fragment.rv_city_list.setNestedScrollingEnabled(false);

    }
}
