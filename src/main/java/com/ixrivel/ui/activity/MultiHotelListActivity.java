/*
 * Shows a refreshable, paged hotel list that can be filtered by city, by activity and by sort
 * order. onCreate binds the views, sets up the list adapter and the refresh and load-more
 * listeners, then requests the first page. loadHotels turns the selected indexes into request
 * parameters and hands the response to a callback object. The three filter tabs share one overlay
 * panel, and filterState records which panel is open, so tapping the same tab again or tapping the
 * overlay closes it.
 */
package com.ixrivel.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.HotelList;
import com.ixrivel.model.api.ValueBean;
import com.ixrivel.network.APIManager;
import com.ixrivel.ui.adapter.CharacteristicAdapter;
import com.ixrivel.ui.adapter.RouteCityAdapter;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class MultiHotelListActivity extends BaseActivity {
    List<String> sortNames;
    List<String> cityNames;
    List<String> eventNames;
    RouteCityAdapter tagAdapter;
    CharacteristicAdapter hotelAdapter;
    TagAdapter<String> cityTagAdapter;
    TagAdapter<String> eventTagAdapter;
    SmartRefreshLayout refreshLayout;
    List<ValueBean> hotelItems = new ArrayList<>();
    List<HotelList.CityListBean> cities;
    List<HotelList.ActivitiesListBean> activities;
    /**
     * 0 means no city filter; a value n selects cities.get(n - 1), because position 0 stands for
     * the "all" entry.
     */
    int selectedCityIndex;
    /**
     * Offset in the same way as selectedCityIndex: 0 means no activity filter, and n selects
     * activities.get(n - 1).
     */
    int selectedEventIndex;
    /**
     * 0 sends no sort parameter; any other value is sent as its decimal string, e.g. 2 becomes
     * "2".
     */
    int sortIndex;
    /**
     * Page number passed with every request, starting at 1.
     */
    int page = 1;
    int filterState;//none:0 city:1 event 2 sort 3

    RecyclerView rev_hotel;
    RecyclerView rev_sort;
    TextView tv_all_city;
    TextView tv_all_event;
    TextView tv_sort;
    ImageView iv_all_city;
    ImageView iv_all_event;
    ImageView iv_sort;
    LinearLayout ll_nodata;
    FrameLayout fl_show;
    TagFlowLayout tfl_city;
    TagFlowLayout tfl_event;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_multi_hotel_list);
        // Views must be bound before the init methods below use rev_hotel and refreshLayout.
        ButterKnife.bind(this);

        initHotelList();
        initRefresh();
        // All indexes are still 0 here, so no filter parameters are sent and cities and activities
        // are not read.
        loadHotels(false);
    }

    private void initHotelList() {
        hotelAdapter = new CharacteristicAdapter(this, hotelItems, false, false, new MultiHotelClickListener(this));
        rev_hotel.setLayoutManager(new LinearLayoutManager(this));
        rev_hotel.setAdapter(hotelAdapter);
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new MultiHotelRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new HotelListLoadMoreListener(this));
    }

    /**
     * Example: with selectedCityIndex 2 the id of cities.get(1) is sent as a string, and with
     * selectedEventIndex 0 null is sent. The lists are read only for non-zero indexes, so they may
     * be null while both indexes are 0.
     */
    void loadHotels(boolean showProgress) {
        APIManager.getInstance().getHotelList(new MultiHotelListCallback(this, this.getActivityHelper()), selectedCityIndex == 0 ? null : "" + cities.get(selectedCityIndex - 1).getCity_id(),
                selectedEventIndex == 0 ? null : "" + activities.get(selectedEventIndex - 1).getId(),
                sortIndex == 0 ? null : "" + sortIndex,
                page, showProgress);
    }

    /**
     * Each tab works as a toggle. Tapping the tab whose panel is already open resets the filter.
     * Otherwise the overlay opens, only that tab's panel is shown, and that tab gets the blue text
     * and up arrow.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_all_city:
                if (filterState == 1) {
                    resetFilter();
                } else {
                    filterState = 1;
                    fl_show.setVisibility(View.VISIBLE);
                    tfl_city.setVisibility(View.VISIBLE);
                    tfl_event.setVisibility(View.GONE);
                    rev_sort.setVisibility(View.GONE);

                    updateTabColors(R.color.blue, R.color.black, R.color.black, R.drawable.arrow_san_up_blue, R.drawable.arrow_san_down, R.drawable.arrow_san_down);
                }
                break;
            case R.id.ll_all_event:
                if (filterState == 2) {
                    resetFilter();
                } else {
                    filterState = 2;
                    fl_show.setVisibility(View.VISIBLE);
                    tfl_city.setVisibility(View.GONE);
                    tfl_event.setVisibility(View.VISIBLE);
                    rev_sort.setVisibility(View.GONE);

                    updateTabColors(R.color.black, R.color.blue, R.color.black, R.drawable.arrow_san_down, R.drawable.arrow_san_up_blue, R.drawable.arrow_san_down);
                }
                break;
            case R.id.ll_sort:
                if (filterState == 3) {
                    resetFilter();
                } else {
                    filterState = 3;
                    fl_show.setVisibility(View.VISIBLE);
                    tfl_city.setVisibility(View.GONE);
                    tfl_event.setVisibility(View.GONE);
                    rev_sort.setVisibility(View.VISIBLE);

                    updateTabColors(R.color.black, R.color.black, R.color.blue, R.drawable.arrow_san_down, R.drawable.arrow_san_down, R.drawable.arrow_san_up_blue);
                }
                break;
            // Tapping the overlay itself closes whichever panel is open.
            case R.id.fl_show:
                resetFilter();
                break;
        }
    }

    /**
     * Takes the text color and then the arrow drawable for the city, event and sort tabs, in that
     * order. Colors are resolved through getResources() on every call.
     */
    private void updateTabColors(int cityColor, int eventColor, int sortColor, int cityIcon, int eventIcon, int sortIcon) {
        tv_all_city.setTextColor(getResources().getColor(cityColor));
        tv_all_event.setTextColor(getResources().getColor(eventColor));
        tv_sort.setTextColor(getResources().getColor(sortColor));
        iv_all_city.setImageResource(cityIcon);
        iv_all_event.setImageResource(eventIcon);
        iv_sort.setImageResource(sortIcon);
    }

    /**
     * Hides the overlay and resets all three tabs to black with down arrows. The inner panels keep
     * their visibility, and the next tab click overwrites it.
     */
    void resetFilter() {
        filterState = 0;
        fl_show.setVisibility(View.GONE);
        updateTabColors(R.color.black, R.color.black, R.color.black, R.drawable.arrow_san_down, R.drawable.arrow_san_down, R.drawable.arrow_san_down);
    }
}
