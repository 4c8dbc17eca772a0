/*
 * Shows a paged list of recommended food for one city, chosen by the "city_id" intent extra.
 * setupList creates the adapter and the load-more handling. Each load-more raises page and
 * requests that page through FoodListCallback, which works with foodList and the adapter.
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
import com.ixrivel.model.api.ValueBean;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.adapter.DeliciousListAdapter;
import com.ixrivel.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class FoodListActivity extends BaseActivity {

    RecyclerView rv_delicious_list;
    SmartRefreshLayout refreshLayout;
    /**
     * The adapter receives this same list in setupList.
     */
    List<ValueBean> foodList = new ArrayList<>();
    int page = 1;
    DeliciousListAdapter adapter;
    String cityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_food_list);
        ButterKnife.bind(this);
        cityId = getIntent().getStringExtra("city_id");
        setupList();
        // The first request asks for page 1 after the list is ready.
        loadFoods();
    }

    private void setupList() {
        adapter = new DeliciousListAdapter(this, foodList, new FoodItemClickListener(this));
        rv_delicious_list.setLayoutManager(new LinearLayoutManager(this));
        rv_delicious_list.setAdapter(adapter);
        // Pull-to-refresh is turned off, and its listener does nothing.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {

            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Raising page first makes the request ask for the next page, so the first
                // load-more asks for page 2.
                page++;
                loadFoods();
                // Ends the load-more indicator after 500 ms without waiting for the response.
                refreshLayout.finishLoadMore(500);
            }
        });
    }

    void loadFoods() {
        APIManager.getInstance().getCityRecommendList(new FoodListCallback(this, getBaseActivity()), cityId, page);
    }
}
