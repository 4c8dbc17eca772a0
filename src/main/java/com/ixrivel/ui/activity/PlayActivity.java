/*
 * Shows a city's play recommendations in a paged RecyclerView and requests page 1 on creation. The
 * city comes from the "city_id" intent extra. PlayListLoadMoreListener raises page and calls
 * loadRecommend again. PlayRecommendCallback appends each result to recommendList and turns
 * load-more off after a short page.
 */
package com.ixrivel.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.ValueBean;
import com.ixrivel.network.APIManager;
import com.ixrivel.ui.adapter.TravelRecommendAdapter;

import java.util.ArrayList;
import java.util.List;

public class PlayActivity extends BaseActivity {

    RecyclerView rv_play;

    SmartRefreshLayout refreshLayout;

    List<ValueBean> recommendList = new ArrayList<>();

    TravelRecommendAdapter adapter;

    String cityId;

    /**
     * Page number is 1-based and is sent with every request; only the load-more listener advances
     * it.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_play_list);
        // Binding fills rv_play and refreshLayout, so initViews must run after this line.
        ButterKnife.bind(this);
        cityId = getIntent().getStringExtra("city_id");
        initViews();
        loadRecommend();
    }

    final void loadRecommend() {
        APIManager.getInstance().getCityPlayRecommend(new PlayRecommendCallback(this, getBaseActivity()), cityId, page);
    }

    private void initViews() {
        adapter = new TravelRecommendAdapter(this, recommendList, new PlayArticleClickListener(this));

        rv_play.setLayoutManager(new LinearLayoutManager(this));
        rv_play.setAdapter(adapter);

        // Pull-to-refresh is switched off, leaving only load-more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(new PlayListRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new PlayListLoadMoreListener(this));
    }
}
