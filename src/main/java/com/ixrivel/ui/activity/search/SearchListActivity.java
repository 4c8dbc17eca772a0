/*
 * Lists events matching a keyword and lets the user narrow them by city, event type and sort order
 * through one drop-down panel. The three tabs share a single SortOptionAdapter, which is refilled
 * with the chosen tab's options and selected index, while currentFilter records which tab owns the
 * open panel. Results load through APIManager with the current page, and pull-to-refresh and
 * load-more listeners drive paging.
 */
package com.ixrivel.ui.activity.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.SearchSortBean;
import com.ixrivel.model.api.ValueBean;
import com.ixrivel.network.APIManager;
import com.ixrivel.ui.adapter.EventListAdapter;
import com.ixrivel.ui.adapter.SortOptionAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchListActivity extends BaseActivity {
    TextView edt_seatch;
    TextView tv_all_city;
    TextView tv_all_event;
    TextView tv_sort;
    ImageView iv_all_city;
    ImageView iv_all_event;
    ImageView iv_sort;
    FrameLayout fl_show;
    RecyclerView rev_sort;
    RecyclerView rev_hotel;
    LinearLayout ll_nodata;
    SmartRefreshLayout refreshLayout;

    SortOptionAdapter sortAdapter;
    String keyWord;// 根据关键词搜索

    String cityId;
    String eventType;
    String sortKey;

    EventListAdapter eventListAdapter;
    int page = 1;//分页
    List<SearchSortBean> cityOptions;//城市地址
    List<SearchSortBean> sortOptions;
    List<SearchSortBean> eventOptions;//全部活动
    /**
     * Selected positions for each tab; they start at -1, which matches no list position.
     */
    int cityIndex = -1; // 城市地址
    int eventIndex = -1; // 全部活动
    int sortIndex = -1;
    List<ValueBean> valueList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_search_list);
        ButterKnife.bind(this);

        keyWord = getIntent().getStringExtra("key_word");
        cityId = getIntent().getStringExtra("city_id");
        eventType = getIntent().getStringExtra("event_type");

        initViews();
        initRefresh();
        // The first load passes showDialog true, as refreshData does.
        loadEvents(true);

    }

   /**
    * 0 means the panel is closed; 1, 2 and 3 mean it shows city, event or sort options.
    */
   int currentFilter = 0;

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                finish();
                break;
            case R.id.ll_all_city:
                // Tapping the tab whose panel is open closes it; any other state opens the city
                // list, switching straight over if another tab was open.
                if (currentFilter == 1) {
                    resetFilterPanel();
                } else {
                    currentFilter = 1;
                    fl_show.setVisibility(View.VISIBLE);
                    updateTabStyles(R.color.blue, R.color.black, R.color.black,
                            R.drawable.arrow_san_up_blue, R.drawable.arrow_san_down, R.drawable.arrow_san_down);
                    // The shared adapter is refilled with the city options and the remembered city
                    // selection.
                    sortAdapter.setData(cityOptions, cityIndex);
                }
                break;
            case R.id.ll_all_event:
                if (currentFilter == 2) {
                    resetFilterPanel();
                } else {
                    currentFilter = 2;
                    fl_show.setVisibility(View.VISIBLE);
                    updateTabStyles(R.color.black, R.color.blue, R.color.black,
                            R.drawable.arrow_san_down, R.drawable.arrow_san_up_blue, R.drawable.arrow_san_down);
                    sortAdapter.setData(eventOptions, eventIndex);
                }
                break;
            case R.id.ll_sort:
                if (currentFilter == 3) {
                    resetFilterPanel();
                } else {
                    currentFilter = 3;
                    fl_show.setVisibility(View.VISIBLE);
                    updateTabStyles(R.color.black, R.color.black, R.color.blue,
                            R.drawable.arrow_san_down, R.drawable.arrow_san_down, R.drawable.arrow_san_up_blue);
                    sortAdapter.setData(sortOptions, sortIndex);
                }
                break;
            case R.id.fl_show:
                // Tapping the panel frame itself closes it.
                resetFilterPanel();
                break;
            default:
                break;
        }
    }

    final void resetFilterPanel() {
        // Returns to state 0 and restores all three tabs to black text and down arrows.
        currentFilter = 0;
        fl_show.setVisibility(View.GONE);
        updateTabStyles(R.color.black, R.color.black, R.color.black,
                R.drawable.arrow_san_down, R.drawable.arrow_san_down, R.drawable.arrow_san_down);
    }

    /**
     * Colors and arrows are passed for every tab, so each caller sets all three at once; the open
     * tab gets blue and the up arrow.
     */
    private void updateTabStyles(int cityColor, int eventColor, int sortColor, int cityArrow, int eventArrow, int sortArrow) {
        tv_all_city.setTextColor(getResources().getColor(cityColor));
        tv_all_event.setTextColor(getResources().getColor(eventColor));
        tv_sort.setTextColor(getResources().getColor(sortColor));
        iv_all_city.setImageResource(cityArrow);
        iv_all_event.setImageResource(eventArrow);
        iv_sort.setImageResource(sortArrow);
    }

    private void initViews() {
        // edt_seatch is a TextView here and only displays the keyword that came in the intent.
        edt_seatch.setText(keyWord);
        // Both adapters start with null data.
        eventListAdapter = new EventListAdapter(this, null, false, new EventItemClickListener(this));
        rev_hotel.setLayoutManager(new LinearLayoutManager(this));
        rev_hotel.setAdapter(eventListAdapter);
        sortAdapter = new SortOptionAdapter(this, null, new SortOptionClickListener(this));
        rev_sort.setLayoutManager(new LinearLayoutManager(this));
        rev_sort.setAdapter(sortAdapter);
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));

    }

    final void refreshData() {
        // Back to the first page, and load-more is switched back on.
        page = 1;
        refreshLayout.setEnableLoadMore(true);
        loadEvents(true);
    }

    /**
     * showDialog is passed through to APIManager with the current page; the callback receives this
     * activity.
     */
    final void loadEvents(boolean showDialog) {
        // Empty or null cityId and eventType are both sent as null; keyWord and sortKey go as they
        // are.
        APIManager.getInstance().searchEventList(new SearchEventListCallback(this, getContext()), keyWord, (TextUtils.isEmpty(cityId) ? null : cityId),
                sortKey,( TextUtils.isEmpty(eventType) ? null : eventType), page, showDialog);
    }

}
