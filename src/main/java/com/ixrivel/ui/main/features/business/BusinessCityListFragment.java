/*
 * Loads the city list from the API into a vertical list. Tapping a city posts a
 * BusinessSelectionEvent with code 6, carrying the city id as a string and the city name, and then
 * goes back so the previous screen can receive the selection.
 */
package com.ixrivel.ui.main.features.business;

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

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.model.api.CityListBean;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.features.business.adapter.CityAdapter;
import com.ixrivel.ui.main.features.business.bean.BusinessEventPostersTypeBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BusinessCityListFragment extends BaseFragment {

    Unbinder unbinder;

    @BindView(R.id.rev_city)
    RecyclerView rev_city;


    /**
     * Created inside the API callback, so it stays null until the city list arrives.
     */
    CityAdapter cityAdapter;


    List<BusinessEventPostersTypeBean> cityList = new ArrayList<>();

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

    private void loadCities(){
        APIManager.getInstance().getCityList(new BaseCallback(getHostActivity()) {
            @Override
            public void onAPISuccess(Object data) {
                // Assumes the API delivers an ArrayList of CityListBean; the click handler below
                // reads this same list.
                ArrayList<CityListBean> cities = (ArrayList<CityListBean>) data;
                cityAdapter = new CityAdapter(BusinessCityListFragment.this.getActivity(), cities,new CityAdapter.ItemClickListener(){

                    @Override
                    public void onItemClick(int position) {
                        BusinessSelectionEvent event = new BusinessSelectionEvent(6);
                        // Concatenating with "" turns the id into a String, so an id of 12 becomes
                        // "12".
                        event.cityId = "" + cities.get(position).getCity_id();
                        event.cityName = cities.get(position).getName();
                        EventBus.getDefault().post(event);

                        // Back navigation follows the post so the event is already sent when the
                        // previous screen returns.
                        getBaseActivity().onBackPressed();
                    }
                });
                rev_city.setLayoutManager(new LinearLayoutManager(BusinessCityListFragment.this.getActivity()));
                rev_city.setAdapter(cityAdapter);
            }
        });
    }
}
