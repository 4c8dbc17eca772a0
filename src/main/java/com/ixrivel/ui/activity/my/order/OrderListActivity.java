/*
 * Shows the signed-in user's orders, filtered by order type through a drop-down tag panel and by
 * status through a five-column tab row. onCreate binds the views, reads the status filter from the
 * intent, builds the adapters and refresh listeners, then loads the first page. The listener
 * objects all receive this activity, and loadOrders reads the current typeFilter, statusFilter and
 * page fields each time it is called. The results go to OrderListCallback.
 */
package com.ixrivel.ui.activity.my.order;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.ixrivel.session.AppPreferences;
import com.ixrivel.model.api.OrderInfoListBean;
import com.ixrivel.model.event.RefreshOrderListEvent;
import com.ixrivel.network.APIManager;
import com.ixrivel.ui.adapter.OrderAdapter;
import com.ixrivel.ui.adapter.TabAdapter;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListActivity extends BaseActivity {

    TagFlowLayout tfl_type;

    SmartRefreshLayout refreshLayout;

    RecyclerView rv_order_list;

    RecyclerView rv_tab_list;

    TextView tv_title;

    ImageView iv_title;

    FrameLayout fl_type;

    LinearLayout ll_nodata;

    List<String> typeNames;
    List<String> statusNames;
    TagAdapter<String> tagAdapter;
    OrderAdapter orderAdapter;
    TabAdapter tabAdapter;

    /**
     * The list instance handed to OrderAdapter in initAdapters.
     */
    List<OrderInfoListBean> orders = new ArrayList<>();

    /**
     * Page number sent with each request; a refresh event resets it to 1.
     */
    int page = 1;
    // "0" means no filter
    String typeFilter = "0";
    /**
     * Replaced in onCreate by the "status_filter" extra, which must be a decimal string because
     * initAdapters parses it; a missing extra gives null and Integer.parseInt throws.
     */
    String statusFilter = "0";

    private void initAdapters() {
        typeNames = new ArrayList<>();
        typeNames.add(getString(R.string.business_all));
        typeNames.add(getString(R.string.business_expiration));
        typeNames.add(getString(R.string.travel_hotel));
        typeNames.add(getString(R.string.travel_car_user));

        // Starts on the first type, which matches tag 0 being preselected and typeFilter "0".
        tv_title.setText(typeNames.get(0));
        tagAdapter = new OrderTypeTagAdapter(this, typeNames);
        tfl_type.setAdapter(tagAdapter);
        tfl_type.setOnTagClickListener(new OrderTypeTagClickListener(this));
        tagAdapter.setSelectedList(new int[]{0});

        statusNames = new ArrayList<>();
        statusNames.add(getString(R.string.business_all));
        statusNames.add(getString(R.string.new_wait_start));
        statusNames.add(getString(R.string.new_user_pay));
        statusNames.add(getString(R.string.new_wait_comment));
        statusNames.add(getString(R.string.travel_refund_slip));
        // The status filter doubles as the selected tab position; for example "2" selects index 2,
        // the third tab.
        tabAdapter = new TabAdapter(this, statusNames, Integer.parseInt(statusFilter), new OrderStatusTabClickListener(this));
        // Five columns hold the five status names in one row.
        rv_tab_list.setLayoutManager(new GridLayoutManager(this, 5));
        rv_tab_list.setAdapter(tabAdapter);

        orderAdapter = new OrderAdapter(this, orders, new OrderItemActionListener(this));
        rv_order_list.setLayoutManager(new LinearLayoutManager(this));
        rv_order_list.setAdapter(orderAdapter);
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OrderRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new OrderLoadMoreListener(this));
    }

    // true while this screen exists
    public static boolean visible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_more_order_list);
        ButterKnife.bind(this);
        // Must come before initAdapters, which parses this value.
        statusFilter = getIntent().getStringExtra("status_filter");
        visible = true;
        initAdapters();
        initRefresh();
        // Without a signed-in user no request is made and the list stays empty.
        if (AppPreferences.getAppUser() != null) {
            loadOrders(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared before the adapter's timers are cancelled; super.onDestroy runs first.
        visible = false;
        orderAdapter.cancelTimers();
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
        case R.id.iv_back:
            getBaseActivity2().onBackPressed();
            break;
        // Tapping the open type panel closes it and turns the arrow back down.
        case R.id.fl_type:
            iv_title.setImageResource(R.drawable.arrow_san_down);
            fl_type.setVisibility(View.GONE);
            break;
        // The title toggles the panel, keeping the arrow's direction in step with its visibility.
        case R.id.ll_title:
            if (fl_type.getVisibility() == View.GONE) {
                iv_title.setImageResource(R.drawable.arrow_san_up);
                fl_type.setVisibility(View.VISIBLE);
            } else {
                iv_title.setImageResource(R.drawable.arrow_san_down);
                fl_type.setVisibility(View.GONE);
            }
            break;
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the views can be touched from it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(RefreshOrderListEvent event) {
        // Reloads from the first page with append false, unlike the initial load, which passes
        // true.
        page = 1;
        loadOrders(false);
    }

    final void loadOrders(final boolean append) {
        // A filter of "0" is sent as null, so no filter is applied; for example typeFilter "2" is
        // sent as "2".
        APIManager.getInstance().getMyOrderList(new OrderListCallback(this, getBaseActivity2()), "0".equals(typeFilter) ? null : typeFilter, "0".equals(statusFilter) ? null : statusFilter, page, append);
    }

}
