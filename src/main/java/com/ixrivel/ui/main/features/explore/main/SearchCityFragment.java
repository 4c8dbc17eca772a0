/*
 * Shows a list of cities as a three-column grid and opens an event screen for the city the user
 * taps. newInstance stores a tag id in the arguments, and onCreateView binds the views, reads that
 * id back and starts the city request at once. The success callback builds the adapter over the
 * returned list, and its click handler forwards the stored tag id with the tapped city's id and
 * name.
 */
package com.ixrivel.ui.main.features.explore.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.model.api.CityListBean;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.features.explore.main.adapter.CityListAdapter;

import java.util.ArrayList;

public class SearchCityFragment extends BaseFragment {
    /**
     * Filled from the "tag_id" argument in onCreateView, then read later by the city click
     * handler.
     */
    String tagId;
    @BindView(R.id.rev_type)
    RecyclerView rev_type;
    CityListAdapter adapter;
    Unbinder unbinder;

    public static Fragment newInstance(String tagId) {
        SearchCityFragment fragment = new SearchCityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag_id", tagId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_search_city, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Requires the fragment to have been built through newInstance, since getArguments is null
        // otherwise.
        tagId = getArguments().getString("tag_id");

        loadCities();
        return v;
    }

    private void loadCities() {
        APIManager.getInstance().getCityList(new BaseCallback(getHostActivity()) {
            @Override
            public void onAPISuccess(Object data) {
                // Unchecked cast that relies on getCityList delivering an ArrayList of
                // CityListBean.
                ArrayList<CityListBean> cities = (ArrayList<CityListBean>) data;
                showCities(cities);
            }


            // Runs on each successful response and replaces any earlier adapter with a new one.
            public void showCities(final ArrayList<CityListBean> cities) {
                adapter = new CityListAdapter(getActivity(), cities, new CityListAdapter.OnCityClickListener() {
                    @Override
                    public void onCityClick(int position) {
                        // cities is the list captured when this adapter was built, so position
                        // indexes the same list the grid shows.
                        FragmentNavigator.startFragment(getActivity(), CityEventFragment.newInstance(tagId, cities.get(position).getCity_id(),cities.get(position).getName()), 2);
                    }
                });
                // The grid gets its layout manager only once a response arrives, so the
                // RecyclerView has none before then.
                rev_type.setLayoutManager(new GridLayoutManager(getContext(), 3));
                rev_type.setAdapter(adapter);
            }
        });
    }

}
