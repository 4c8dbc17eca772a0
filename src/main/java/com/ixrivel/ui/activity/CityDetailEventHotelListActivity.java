/*
 * Shows a paged list of activities or hotels for one city, chosen by the "city_id", "type" and
 * "title" intent extras. onCreate binds the views, builds the list and load-more handling, and
 * then fetches page 1. Types "1" and "2" go through the activities request; any other type goes
 * through the hotel request. The separate callback and listener classes read and change this
 * activity's package-private fields dataList, page, type and adapter, so those fields are state
 * shared among them.
 */
package com.ixrivel.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.EventHotelListBean;
import com.ixrivel.model.api.ValueBean;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.adapter.CharacteristicAdapter;
import com.ixrivel.ui.view.BusinessTopBarView;
import com.ixrivel.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class CityDetailEventHotelListActivity extends BaseActivity {

    BusinessTopBarView view_topbar_business;
    RecyclerView rv_event_hotel;
    SmartRefreshLayout refreshLayout;
    /**
     * type picks the request that is sent. In CityDetailCallback it also picks which part of the
     * response is appended.
     */
    String cityId, type, title;
    /**
     * The adapter is given this same list, and the callback appends to it, so it holds every page
     * loaded so far.
     */
    List<ValueBean> dataList = new ArrayList<>();
    /**
     * page starts at 1 and is raised by the load-more listener before each further request.
     */
    int page = 1;
    CharacteristicAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_city_detail_event_hotel_list);
        // Views must be bound before setupList, because setupList uses view_topbar_business and
        // rv_event_hotel.
        ButterKnife.bind(this);
        cityId = getIntent().getStringExtra("city_id");
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        setupList();
        setupRefresh();
        // The same type routing is repeated in CityDetailLoadMoreListener, so both places must
        // change together.
        if ("1".equals(type) || "2".equals(type)) {
            loadActivities();
        }else{
            loadHotels();
        }
    }

    private void setupList() {
        view_topbar_business.setTitle(title);
        // The third argument is true only for type "1" or "3".
        adapter = new CharacteristicAdapter(this, dataList, "1".equals(type) || !"2".equals(type) && "3".equals(type), false, new HotelOrEventItemClickListener(this));
        rv_event_hotel.setLayoutManager(new LinearLayoutManager(this));
        rv_event_hotel.setAdapter(adapter);
    }

    private void setupRefresh() {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(new CityDetailRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new CityDetailLoadMoreListener(this));
    }

    void loadActivities() {
        APIManager.getInstance().getCityActivitiesList(new CityDetailCallback(this, getBaseActivity()), cityId, type, page);
    }

    void loadHotels() {
        APIManager.getInstance().getHotelNearList(new HotelListCallback(this, getBaseActivity()), cityId, type, page);
    }
}
