/*
 * Shows the city list for one tag as a three-column grid and opens CityEventFragment for the
 * tapped city. onCreateView reads tagId from the arguments and requests the cities. The response
 * callback builds the adapter, and its listener passes tagId along with the tapped city's id and
 * name.
 */
package com.evrarix.ui.main.features.explore.main;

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

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.model.remote.response.explore.City;
import com.evrarix.network.ApiCallback;
import com.evrarix.network.ApiClient;
import com.evrarix.ui.main.features.explore.main.adapter.SearchCityAdapter;

import java.util.ArrayList;

public class SearchCityFragment extends BaseFragment {
	Unbinder unbinder;
	@BindView(R.id.rev_type)
	RecyclerView rev_type;
	SearchCityAdapter cityAdapter;
	String tagId;

	public static Fragment newInstance(String tagId) {
		SearchCityFragment fragment = new SearchCityFragment();
		Bundle args = new Bundle();
		args.putString("tag_id", tagId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_search_city, container, false);
		unbinder = ButterKnife.bind(this, view);
		// getArguments is read without a check, so the fragment must be built through newInstance.
		tagId = getArguments().getString("tag_id");
		loadCities();

		return view;
	}

	private void loadCities() {
		ApiClient.getInstance().getCityList(new ApiCallback<ArrayList<City>>(getHostActivity()) {
			@Override
			public void onSuccess(ArrayList<City> cities) {
                cityAdapter = new SearchCityAdapter(getActivity(), cities, new SearchCityAdapter.SearchCityListener() {
                    @Override
                    public void onItemClick(int position) {
                        // position indexes the cities list this callback received, the same list
                        // given to the adapter.
                        FragmentNavigator.open(getActivity(), CityEventFragment.newInstance(tagId, cities.get(position).getId(), cities.get(position).getName()), 2);
                    }
                });
				rev_type.setLayoutManager(new GridLayoutManager(getContext(), 3));
				rev_type.setAdapter(cityAdapter);
			}

		});
	}

}
