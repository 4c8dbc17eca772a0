/*
 * Shows a paged list of events for one tag, chosen by the "tag_id", "type" and "title" intent
 * extras. onCreate binds the views, sets up the list and load-more handling, and requests page 1.
 * EventListCallback and the listeners use the page, dataList and adapter fields.
 */
package com.ixrivel.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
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

public class EventListActivity extends BaseActivity {

    BusinessTopBarView view_topbar_business;
    RecyclerView rv_event_hotel;
    SmartRefreshLayout refreshLayout;
    /**
     * Here type only sets the adapter flag; the requests use tagId and page.
     */
    String tagId, type, title;
    /**
     * The adapter receives this same list in setupList.
     */
    List<ValueBean> dataList = new ArrayList<>();
    int page = 1;
    CharacteristicAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_event_hotel_list);
        ButterKnife.bind(this);
        tagId = getIntent().getStringExtra("tag_id");
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        setupList();
        setupRefresh();
        // The views and adapter are set up before the first request, so they exist by the time the
        // response is handled.
        loadEvents();
    }

    private void setupList() {
        view_topbar_business.setTitle(title);
        // The flag is true only for type "1" or "3".
        adapter = new CharacteristicAdapter(this, dataList, "1".equals(type) || !"2".equals(type) && "3".equals(type), false, new EventItemClickListener(this));
        rv_event_hotel.setLayoutManager(new LinearLayoutManager(this));
        rv_event_hotel.setAdapter(adapter);
    }

    private void setupRefresh() {
        // Pull-to-refresh is turned off, but both listeners are still registered.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(new EventRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new EventLoadMoreListener(this));
    }

    void loadEvents() {
        APIManager.getInstance().getExploreActivityList(new EventListCallback(this, getBaseActivity()), tagId, page);
    }
}
