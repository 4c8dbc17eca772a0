/*
 * Shows a paged, pull-to-refresh list of orders for one status. loadOrders requests the page held
 * in pageIndex, filtered by ticketFilter when it is set and by orderStatus otherwise. Its callback
 * replaces or extends orderList and creates the adapter on the first successful response. The
 * refresh and load-more listeners and the two EventBus subscriber methods adjust pageIndex before
 * calling loadOrders. Item taps open BusinessPaperFragment, and action taps either start payment
 * through PayActivity or open CommentsFragment.
 */
package com.ixrivel.ui.main.features.business;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.features.business.adapter.OrderListAdapter;
import com.ixrivel.ui.main.features.business.bean.OrderBean;
import com.ixrivel.ui.main.features.business.event.ApplyTicketSuccessEvent;
import com.ixrivel.ui.main.features.business.event.TicketEvent;
import com.ixrivel.ui.main.reaction.CommentsFragment;
import com.ixrivel.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单或券
 */

public class BusinessOrderFragment extends BaseFragment {

    /**
     * Assigned by ButterKnife in onCreateView and set back to null by unbind, which is how
     * loadOrders' callback detects that the view is gone.
     */
    @BindView(R.id.rev_type)
    RecyclerView rev_type;

    /**
     * Dereferenced directly by setupRefreshListeners and the event handlers, so it must already be
     * bound when they run.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created on the first successful response; every later response only hands it data.
     */
    OrderListAdapter orderAdapter;
    /**
     * The adapter and both item listeners index into this field by position. On page 1 it is
     * pointed at a different list object.
     */
    List<OrderBean.OrderListBean> orderList = new ArrayList<>();

    /**
     * Read from the "order_status" argument in onCreateView and sent with every list request,
     * unless a ticket event has set ticketFilter, which is then sent in its place.
     */
    String orderStatus = "";
    /**
     * Set only by onToMyTicketEvent. Nothing here resets it, so once it is non-empty it keeps
     * replacing orderStatus in every later request.
     */
    String ticketFilter = "";

    /**
     * Page 1 replaces the list contents and later pages append. It is captured when the request
     * is made, so a response is handled as the page it was requested for.
     */
    int pageIndex = 1;

    /**
     * The status is stored under "order_status" and read back in onCreateView. That read assumes
     * arguments exist, so instances must be created through this method.
     */
    public static Fragment newInstance(String status) {
        BusinessOrderFragment fragment = new BusinessOrderFragment();
        Bundle args = new Bundle();
        args.putString("order_status", status);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Holds the ButterKnife binding so onDestroyView can clear the bound views.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        View v = inflater.inflate(R.layout.frag_order_business, container, false);
        // Binding must come before loadOrders and setupRefreshListeners, because both use the
        // bound views.
        unbinder = ButterKnife.bind(this, v);
        // A fragment created without arguments would throw here.
        orderStatus = getArguments().getString("order_status");
        // The first request uses the initial pageIndex of 1.
        loadOrders();
        setupRefreshListeners();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard skips unbinding when binding never happened.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Both listeners change pageIndex before calling loadOrders, because loadOrders reads the page
     * number at the moment the request is made.
     */
    private void setupRefreshListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh restarts at page 1 and re-enables load-more, which an earlier empty
                // page may have turned off.
                pageIndex = 1;
                refreshlayout.setEnableLoadMore(true);
                loadOrders();
                // Closes the header after 500 ms whether or not the response has arrived yet.
                refreshlayout.finishRefresh(500);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                // The page is advanced before the request. For example, after page 1 has loaded,
                // the next load-more asks for page 2.
                pageIndex++;
                loadOrders();
                refreshlayout.finishLoadMore(500);
            }
        });
    }

    /**
     * Switches the list to the event's status, reloads from page 1, and re-enables paging.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToMyTicketEvent(TicketEvent event) {
        ticketFilter = event.status;
        pageIndex = 1;
        refreshLayout.setEnableLoadMore(true);
        loadOrders();
        refreshLayout.finishRefresh(500);
    }

    private void loadOrders() {
        // Captured so the callback uses the page that was requested, even if pageIndex changes
        // before the response comes back.
        final int requestPage = pageIndex;
        APIManager.getInstance().getOrderList(new BaseCallback(getCallbackContext()) {
            @Override
            public void onAPISuccess(Object response) {
                // rev_type is null after unbind, so a response that arrives after onDestroyView is
                // dropped.
                if (rev_type == null) {
                    return;
                }
                // Assumes getOrderList delivers an OrderBean.
                final OrderBean orderBean = (OrderBean) response;
                // On page 1 the field is pointed at the response's own list, or an empty one when
                // none came. The item listeners read the field, so they always see the current list.
                if (requestPage == 1) {
                    // Clearing empties the old list object, which the adapter may still hold,
                    // before the field is repointed.
                    orderList.clear();
                    orderList = orderBean.getOrder_list() != null ? orderBean.getOrder_list() : new ArrayList<OrderBean.OrderListBean>();
                } else if (orderBean.getOrder_list() != null) {
                    // On later pages a null list appends nothing.
                    orderList.addAll(orderBean.getOrder_list());
                }

                // The adapter receives orderStatus, not ticketFilter, so the status it is given
                // does not follow ticket events.
                if (orderAdapter == null) {
                    orderAdapter = new OrderListAdapter(getActivity(), orderList, orderStatus, new OrderListAdapter.OrderItemListener() {
                        @Override
                        public void onItemClick(int position, String status) {
                            // Looks up the current orderList at tap time, so a position refers to
                            // whatever list the field holds now.
                            OrderBean.OrderListBean bean = orderList.get(position);
                            FragmentNavigator.open(getParentHost().getHostActivity(), BusinessPaperFragment.newInstance(bean.getOrder_id(), status));
                        }

                        @Override
                        public void onActionClick(int position, String status) {
                            OrderBean.OrderListBean bean = orderList.get(position);
                            // The action is chosen by comparing the passed status with localized
                            // strings.
                            if (getString(R.string.new_to_pay).equals(status)) {
                                // These are static fields on WXPayEntryActivity, so the order's
                                // values are shared beyond this fragment and are overwritten on
                                // each payment tap.
                                WXPayEntryActivity.payResult.order_id = bean.getOrder_id() + "";
                                WXPayEntryActivity.payResult.title = bean.getTitle();
                                WXPayEntryActivity.payResult.create_time = bean.getCreate_time();
                                WXPayEntryActivity.payResult.ticket_amount = bean.getTicket_amount() + "";
                                WXPayEntryActivity.payResult.ticket_nums = bean.getTicket_nums() + "";
                                WXPayEntryActivity.payResult.currency = bean.getCurrency();
                                WXPayEntryActivity.payResult.order_amount = bean.getOrder_amount() + "";

                                Intent intent = new Intent(getActivity(), PayActivity.class);
                                // The same order id is sent twice: "eventId" gets the raw value
                                // and "order_id" gets its string form.
                                intent.putExtra("eventId", bean.getOrder_id());
                                intent.putExtra("price", bean.getOrder_amount() + "");
                                intent.putExtra("order_id", bean.getOrder_id() + "");
                                intent.putExtra("flow_id", bean.getFlow_id() + "");
                                intent.putExtra("currency", bean.getCurrency() + "");
                                getActivity().startActivity(intent);
                            } else if (getString(R.string.new_to_wriite_review).equals(status)) {
                                CommentsFragment commentsFragment = new CommentsFragment();
                                commentsFragment.targetType = Integer.parseInt("4");
                                // Long.parseLong throws if the activities id is null or not
                                // numeric.
                                commentsFragment.targetId = Long.parseLong(bean.getActivities_id());
                                commentsFragment.bottomBarMode = 1;
                                FragmentNavigator.open(getParentHost().getHostActivity(), commentsFragment);
                            }
                        }
                    });
                    // The layout manager is set only once, together with the new adapter.
                    rev_type.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rev_type.setAdapter(orderAdapter);
                } else {
                    // An empty or missing page turns off load-more until a refresh or an event
                    // turns it back on. On page 1 the adapter is also given the now-empty list.
                    // For example, if page 3 returns no items, the list stays as it was and paging
                    // stops.
                    if (orderBean.getOrder_list() == null || orderBean.getOrder_list().size() <= 0) {
                        if (requestPage == 1) {
                            orderAdapter.setData(orderList);
                            orderAdapter.notifyDataSetChanged();
                        }
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        // setData is needed because on page 1 the field may now point at a
                        // different list object than the one the adapter holds.
                        orderAdapter.setData(orderList);
                        orderAdapter.notifyDataSetChanged();
                    }
                }
            }
        }, TextUtils.isEmpty(ticketFilter) ? orderStatus : ticketFilter, requestPage);
    }

    /**
     * Reloads from page 1 after a ticket application succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(ApplyTicketSuccessEvent event) {
        pageIndex = 1;
        refreshLayout.setEnableLoadMore(true);
        // Unlike the ticket event, this keeps any ticketFilter and does not close the refresh
        // header.
        loadOrders();
    }
}
