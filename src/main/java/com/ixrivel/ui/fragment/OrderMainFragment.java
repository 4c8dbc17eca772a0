/*
 * Shows the signed-in user's orders, or a sign-in prompt when AppPreferences has no user.
 * ButterKnife binds the views in onCreateView and releases them in onDestroyView, so the view
 * fields are usable only between those calls. onStart chooses the layout on every start and, when
 * signed in, calls loadOrders, which hands an OrderMainCallback to APIManager. Pull-to-refresh and
 * the RefreshOrderListEvent subscriber reload the same way, and the SignEvent subscriber switches
 * to the signed-out layout.
 */
package com.ixrivel.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrivel.R;
import com.ixrivel.ui.activity.MainActivity;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.model.event.RefreshOrderListEvent;
import com.ixrivel.model.event.SignEvent;
import com.ixrivel.network.APIManager;
import com.ixrivel.ui.adapter.CharacteristicAdapter;
import com.ixrivel.ui.adapter.OrderListAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderMainFragment extends BaseFragment {
    RecyclerView rv_hot_list;
    RecyclerView rv_order_list;
    LinearLayout ll_goto;
    LinearLayout no_login;
    TextView tv_time_p;
    FrameLayout fl_remarks;

    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    CharacteristicAdapter eventAdapter;
    /**
     * Both adapters start null; the signed-out layout hides fl_remarks while orderAdapter is null
     * and shows it otherwise.
     */
    OrderListAdapter orderAdapter;

    public static Fragment newInstance() {
        Fragment fragment = new OrderMainFragment();
        return fragment;
    }

    @Override
    public boolean isHeaderChild() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_order_main, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Load-more is off; the list reloads only through pull-to-refresh, onStart and
        // RefreshOrderListEvent.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OrderMainRefreshListener(this));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Shared target of the three debounced listeners set by the view binding. The view id chooses
     * the action, and any other id is ignored.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            // Switches MainActivity to its first tab; getMainActivity must return a MainActivity,
            // or the cast throws.
            case R.id.ll_goto:
                ((MainActivity) getMainActivity()).selectTab(0);
                break;
            case R.id.tv_sign_in:
                checkLoginAndPrompt();
                break;
            case R.id.iv_contact_customer_service:
                startCustomerService();
                break;
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so a signed-in user gets a fresh order request each time the
        // fragment becomes visible again.
        if (AppPreferences.getAppUser() != null) {
            refreshLayout.setEnableRefresh(true);
            fl_remarks.setVisibility(View.VISIBLE);
            tv_time_p.setVisibility(View.VISIBLE);
            no_login.setVisibility(View.GONE);
            rv_order_list.setVisibility(View.VISIBLE);
            loadOrders();
        } else {
            // Same view state as signOut sets.
            refreshLayout.setEnableRefresh(false);
            if (orderAdapter == null) {
                fl_remarks.setVisibility(View.GONE);
            } else {
                fl_remarks.setVisibility(View.VISIBLE);
            }
            ll_goto.setVisibility(View.VISIBLE);
            no_login.setVisibility(View.VISIBLE);
            rv_order_list.setVisibility(View.GONE);
        }
    }

    /**
     * Delivered on the main thread; the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void signOut(SignEvent event) {
        refreshLayout.setEnableRefresh(false);
        if (orderAdapter == null) {
            fl_remarks.setVisibility(View.GONE);
        } else {
            fl_remarks.setVisibility(View.VISIBLE);
        }
        ll_goto.setVisibility(View.VISIBLE);
        no_login.setVisibility(View.VISIBLE);
        rv_order_list.setVisibility(View.GONE);
    }

    final void loadOrders() {
        // Package-private so that OrderMainRefreshListener can call it. OrderMainCallback receives
        // this fragment and its activity and handles the reply.
        APIManager.getInstance().orderListByUseTime(new OrderMainCallback(this, getBaseActivity2()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(RefreshOrderListEvent event) {
        // Skips the request when no user is signed in, matching onStart.
        if (AppPreferences.getAppUser() != null) {
            loadOrders();
        }
    }
}
