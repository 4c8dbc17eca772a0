/*
 * Lists the entries of one feature, chosen by the intent's "feature_id" extra and titled by its
 * "title" extra, in a paged pull-to-refresh list. loadData asks APIManager for the current page
 * and hands the reply to a callback that holds this activity. The refresh, load-more, scroll, back
 * and item click listeners are separate classes that also hold the activity and reach its fields
 * directly.
 */
package com.ixrivel.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.ValueBean;
import com.ixrivel.network.APIManager;
import com.ixrivel.ui.adapter.CharacteristicAdapter;
import com.ixrivel.ui.contract.OffsetLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class CharacterisActivity extends BaseActivity {

    RecyclerView rev_hot_event;
    ImageView iv_back;
    LinearLayout ll_nodata;
    SmartRefreshLayout refreshLayout;
    FrameLayout fl_top;
    TextView tv_title;

    /**
     * One-based page number sent on every request; loadData reads it on each call, so code that
     * pages must change it before calling loadData.
     */
    int page = 1;
    long scrollDistance;
    String featureId;
    String title;
    /**
     * This same list object is handed to the adapter in onCreate.
     */
    List<ValueBean> dataList = new ArrayList<>();
    CharacteristicAdapter adapter;

    final void loadData() {
        APIManager.getInstance().getFeaturePlay(new CharacterisDataCallback(this, this.getBaseActivity2()), featureId, page);
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new CharacterisRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new CharacterisLoadMoreListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_characteristit_list);
        ButterKnife.bind(this);

        featureId = getIntent().getStringExtra("feature_id");
        title = getIntent().getStringExtra("title");
        tv_title.setText(title);
        initRefresh();
        loadData();

        iv_back.setOnClickListener(new CharacterisBackClickListener(this));

        adapter = new CharacteristicAdapter(this, dataList, true, true,
                new CharacterisEventClickListener(this));
        rev_hot_event.setLayoutManager(new OffsetLinearLayoutManager(this));
        rev_hot_event.setAdapter(adapter);
        rev_hot_event.addOnScrollListener(new CharacterisScrollListener(this));
    }


}
