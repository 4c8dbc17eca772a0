/*
 * Lets the user pick a city from a list fetched through ApiClient and reports the choice to the
 * rest of the app over EventBus. onCreateView binds rev_city and calls loadCities. On success a
 * CityListAdapter is built over the returned list, and each tap posts a BusinessEvent carrying
 * that city's id and name before leaving the screen through onBackPressed.
 */
package com.evrarix.ui.main.features.business;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.network.ApiCallback;
import com.evrarix.network.ApiClient;
import com.evrarix.model.entity.response.location.City;
import com.evrarix.ui.main.features.business.adapter.CityListAdapter;
import com.evrarix.ui.main.features.business.model.CityInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BusinessCityListFragment extends BaseFragment {

    Unbinder unbinder;

    @BindView(R.id.rev_city)
    RecyclerView rev_city;

    List<CityInfo> cities = new ArrayList<>();

    CityListAdapter adapter;

    public static Fragment newInstance() {
        return new BusinessCityListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_city_list_business, container, false);

        unbinder = ButterKnife.bind(this, view);

        loadCities();

        return view;
    }

    private void loadCities() {
        ApiClient.getInstance().getCityList(new ApiCallback<ArrayList<City>>(getBaseActivity()) {
            @Override
            public void onSuccess(ArrayList<City> result) {

                // The click listener reads from result, the same list handed to the adapter, so
                // position indexes the row that was tapped.
                adapter = new CityListAdapter(getActivity(), result, new CityListAdapter.OnCityClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        BusinessEvent e = new BusinessEvent(6);
                        // The id becomes a String by concatenation with "", so an id of 42 is
                        // stored as "42".
                        e.cityId = "" + result.get(position).getId();
                        e.cityName = result.get(position).getName();

                        // The event, built with code 6 and filled with the tapped city, is posted
                        // before the screen is closed.
                        EventBus.getDefault().post(e);
                        // closes through the activity held by the callback
                        getHostActivity().onBackPressed();
                    }
                });


                rev_city.setLayoutManager(new LinearLayoutManager(getActivity()));
                rev_city.setAdapter(adapter);
            }
        });


    }

}
