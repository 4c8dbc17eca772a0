/*
 * Lists refund-request tickets for one activity page by page, and lets the user approve or reject
 * them one at a time or in batches. Arguments from newInstance choose the filter, the activity id,
 * whether the top bar is shown and whether deal actions are allowed. onCreateView reads them, and
 * initTopBar starts the first load. loadTickets fetches pageIndex through
 * APIManager.returnTicketActivity and replaces or extends tickets, which the adapter is given.
 * Approve and reject go through checkReturnTickets, and the subscriber onBackEvent reloads from
 * page 1. batchMode and allChecked are static, so every instance shares them, and onDestroyView
 * resets both.
 */
package com.ixrivel.ui.main.features.business;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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
import com.ixrivel.ui.main.features.business.adapter.BackTicketsAdapter;
import com.ixrivel.ui.main.features.business.event.RefundListRefreshEvent;
import com.ixrivel.ui.main.features.business.bean.ReturnTicketActivityBean;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BackTicketsDealFragment extends BaseFragment {

    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;

    //带审核票列表
    @BindView(R.id.rev_back_item)
    RecyclerView rev_back_item;

    //是否允许批量操作
    public static boolean batchMode = false;
    //是否全部选中
    public static boolean allChecked = false;

    /**
     * Backing list for ticketAdapter. A page-1 response swaps this reference for the response's
     * list, while later pages are appended to it. isCheck on each entry records whether that
     * ticket is picked for batch actions.
     */
    List<ReturnTicketActivityBean.TicketListBean> tickets = new ArrayList<>();
    String filter;
    String activitiesId;
    /**
     * 1-based page to fetch next. Refresh resets it to 1, and load-more increments it before
     * loading.
     */
    int pageIndex = 1;
    BackTicketsAdapter ticketAdapter;
    @BindView(R.id.iv_show_check)
    ImageView iv_show_check;
    @BindView(R.id.ll_bottom_sheet)
    LinearLayout ll_bottom_sheet;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    boolean showTitleBar;
    boolean dealMode;

    /**
     * Single-ticket action dialog, built on first use and then reused. The four TextViews below
     * are its buttons and are set only after the first showTicketDialog call.
     */
    Dialog dialog;
    TextView contactView;
    TextView commandView;
    TextView noPassView;
    TextView passView;

    Unbinder unbinder;

    public static Fragment newInstance(String filter, String activitiesId, boolean showTitle, boolean dealFlag) {
        BackTicketsDealFragment fragment = new BackTicketsDealFragment();
        Bundle args = new Bundle();
        args.putString("filter", filter);
        args.putString("activities_id", activitiesId);
        args.putBoolean("isShowTitleBar", showTitle);
        args.putBoolean("isDealFlag", dealFlag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_back_tickets_deal, container, false);
        unbinder = ButterKnife.bind(this, view);
        filter = getArguments().getString("filter");
        activitiesId = getArguments().getString("activities_id");
        showTitleBar = getArguments().getBoolean("isShowTitleBar");
        dealMode = getArguments().getBoolean("isDealFlag");
        initTopBar();
        // When dealMode is set, any top-bar click toggles batch mode, and the id argument is not
        // inspected. Entering batch mode turns off pull-to-refresh and load-more, so the list
        // keeps its rows while tickets are being picked, and it shows the bottom sheet. Leaving
        // batch mode restores both, hides the sheet and unchecks every ticket.
        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int id, View view) {
                if (!dealMode) {
                    return;
                }
                if (batchMode) {
                    refreshLayout.setEnableRefresh(true);
                    refreshLayout.setEnableLoadMore(true);
                    batchMode = false;
                    ll_bottom_sheet.setVisibility(View.GONE);
                    view_topbar.setRightText(getString(R.string.business_batch_operation));
                    for (int i = 0; i < tickets.size(); i++) {
                        tickets.get(i).isCheck = false;
                    }
                } else {
                    refreshLayout.setEnableRefresh(false);
                    refreshLayout.setEnableLoadMore(false);
                    batchMode = true;
                    ll_bottom_sheet.setVisibility(View.VISIBLE);
                    view_topbar.setRightText(getString(R.string.activity_notification_cancel));
                }
                if (ticketAdapter != null) {
                    ticketAdapter.notifyDataSetChanged();
                }
            }
        });
        initRefreshLayout();
        return view;
    }

    /**
     * Refresh resets to page 1 and re-enables load-more, which an empty later page switches off.
     * Both handlers end their animation after 500 ms without waiting for the response that
     * loadTickets requests.
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageIndex = 1;
                refreshlayout.setEnableLoadMore(true);
                loadTickets();
                refreshlayout.finishRefresh(500);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                pageIndex++;
                loadTickets();
                refreshlayout.finishLoadMore(500);
            }
        });
    }

    /**
     * Besides setting top-bar visibility, this starts the first page load, so it must run after
     * the arguments have been read. An empty right text goes with the listener's early return when
     * dealMode is off.
     */
    private void initTopBar() {
        if (showTitleBar) {
            view_topbar.setVisibility(View.VISIBLE);
        } else {
            view_topbar.setVisibility(View.GONE);
        }
        if (!dealMode) {
            view_topbar.setRightText("");
        }
        loadTickets();
    }

    /**
     * Handles the three bottom-sheet buttons. ll_check flips every ticket between checked and
     * unchecked based on the static allChecked flag and swaps the icon. tv_through sends the
     * checked ids with status "1", and tv_no_through sends them with "0".
     */
    @OnClick({R.id.ll_check, R.id.tv_through, R.id.tv_no_through})
    public void onViewClicked(View view) {
        String content = "";
        // Joins every checked ticket id with ";" and then drops the trailing separator. For example "a;b;"
        // becomes "a;b", which splits into {"a","b"}. With no checked tickets the string stays empty and
        // split yields {""}.
        for (int j = 0; j < tickets.size(); j++) {
            if (tickets.get(j).isCheck) {
                content += tickets.get(j).getTicket_id() + ";";
            }
        }
        String newContent = content.length() > 0 ? content.substring(0, content.length() - 1) : content;
        String[] arrays = newContent.split(";");
        switch (view.getId()) {
            case R.id.ll_check:
                if (allChecked) {
                    for (int i = 0; i < tickets.size(); i++) {
                        tickets.get(i).isCheck = false;
                    }
                    allChecked = false;
                    iv_show_check.setImageResource(R.drawable.business_tik_uns);
                } else {
                    for (int i = 0; i < tickets.size(); i++) {
                        tickets.get(i).isCheck = true;
                    }
                    allChecked = true;
                    iv_show_check.setImageResource(R.drawable.business_tik_s);
                }
                if (ticketAdapter != null) {
                    ticketAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_through:
                checkReturnTickets(arrays, "1");
                break;
            case R.id.tv_no_through:
                checkReturnTickets(arrays, "0");
                break;

        }
    }

    private void loadTickets() {
        // requestPage captures pageIndex at call time, so the callback treats the reply as the
        // page it asked for even if pageIndex has changed before the reply arrives.
        final int requestPage = pageIndex;
        APIManager.getInstance().returnTicketActivity(new BaseCallback(getBaseActivity()) {
            @Override
            public void onAPISuccess(Object object) {
                ReturnTicketActivityBean returnTicketActivityBean = (ReturnTicketActivityBean) object;
                handleTicketList(returnTicketActivityBean);
            }

            private void handleTicketList(ReturnTicketActivityBean bean) {
                // Returns without changes when the views have been unbound in the meantime
                // (rev_back_item is null) or when the response has no list.
                if (rev_back_item == null)
                    return;
                if (bean.getTicket_list() == null)
                    return;
                // Page 1 replaces the list. For example, with 10 tickets shown, a refresh that
                // returns 3 leaves tickets holding just those 3. Later pages are appended.
                if (requestPage == 1) {
                    tickets.clear();
                    tickets = bean.getTicket_list();
                } else {
                    tickets.addAll(bean.getTicket_list());
                }
                // The adapter is created on the first response that has a list, not in
                // onCreateView, and it receives iv_show_check and dealMode. Its row callback
                // ignores the phone argument and opens the dialog with the ticket, id and phone
                // read from tickets at that position.
                if (ticketAdapter == null) {
                    ticketAdapter = new BackTicketsAdapter(BackTicketsDealFragment.this.getActivity(), tickets, iv_show_check, dealMode, new BackTicketsAdapter.OnTicketClickListener() {
                        @Override
                        public void onTicketClick(int position, String phone) {
                            showTicketDialog(tickets.get(position).getTicket_id(), tickets.get(position), tickets.get(position).getPhone_number());
                        }
                    });
                    rev_back_item.setLayoutManager(new LinearLayoutManager(BackTicketsDealFragment.this.getActivity()));
                    rev_back_item.setAdapter(ticketAdapter);
                } else {
                    // An empty later page skips the adapter update and calls
                    // refreshLayout.setEnableLoadMore(false); an empty first page empties the list.
                    if (requestPage > 1 && bean.getTicket_list().size() <= 0) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        // updateData is passed tickets again because a page-1 reply replaces the
                        // reference held in this fragment.
                        ticketAdapter.updateData(tickets);
                        ticketAdapter.notifyDataSetChanged();
                    }
                }
            }
        }, activitiesId, filter, requestPage);
    }

    /**
     * Sends the given ticket ids with status "1" or "0". On success it shows a toast and posts
     * RefundListRefreshEvent, which onBackEvent handles by reloading.
     */
    private void checkReturnTickets(String[] array, String status) {
        APIManager.getInstance().checkReturnTicket(new BaseCallback(getBaseActivity()) {
            @Override
            public void onAPISuccess(Object object) {
                // The success payload is cast to Void, so it carries no data, and only the fact
                // that the call succeeded is used.
                Void aVoid = (Void) object;
                handleCheckResult(aVoid);
            }

            private void handleCheckResult(Void aVoid) {
                Toast.makeText(BackTicketsDealFragment.this.getContext(), BackTicketsDealFragment.this.getString(R.string.business_option_seccessful), Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new RefundListRefreshEvent());
            }
        }, array, status);
    }

    /**
     * The dialog view is inflated only once, but each call re-attaches all four listeners so they
     * capture this ticket's id, bean and phone. A reused dialog therefore acts on the last ticket
     * tapped. Pass and no-pass dismiss the dialog and send a one-element id array. Contact opens
     * the dialer with "tel:" plus the phone and leaves the dialog open. Command dismisses it and
     * navigates to SeeMessageFragment with the bean.
     */
    private void showTicketDialog(String id, ReturnTicketActivityBean.TicketListBean bean, String phone) {
        if (dialog == null) {
            dialog = new Dialog(getActivity());
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View v = inflater.inflate(R.layout.dialog_back_tickets_deal, null);
            passView = v.findViewById(R.id.tv_pass);
            noPassView = v.findViewById(R.id.tv_no_pass);
            contactView = v.findViewById(R.id.tv_contact);
            commandView = v.findViewById(R.id.tv_command);
            dialog.setContentView(v);
        }
        dialog.show();


        passView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                checkReturnTickets(new String[]{id}, "1");
            }
        });

        noPassView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                checkReturnTickets(new String[]{id}, "0");
            }
        });

        contactView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
            }
        });

        commandView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                FragmentNavigator.navigate(getActivity(), SeeMessageFragment.newInstance(bean), 2);
            }
        });
    }

    /**
     * Runs on the main thread for every RefundListRefreshEvent, including those this fragment posts itself. It
     * reloads from page 1, and if the title bar is shown it also goes back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(RefundListRefreshEvent event) {
        pageIndex = 1;
        // Load-more is re-enabled here because an empty later page may have switched it off.
        refreshLayout.setEnableLoadMore(true);
        loadTickets();
        if (showTitleBar)
            getBaseActivity().onBackPressed();
    }

    /**
     * Resets the static flags so the next instance does not start in batch mode. It also dismisses
     * the dialog so it does not stay on screen after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        allChecked = false;
        batchMode = false;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
