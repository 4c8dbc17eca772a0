/*
 * Shows one paged history list, either ticket purchases or ticket transfers depending on the
 * historyType argument, and opens a detail screen when a row is tapped. onCreateView reads the
 * argument, binds views and calls setupRecyclerView, which wires the adapter and a scroll listener
 * and then requests the first page through the presenter. The presenter answers through
 * showTickets, which appends each page to the shared tickets list and hands the whole list to the
 * adapter, and through markEndReached, which stops further loads. The same historyType value
 * chooses both which presenter method loads pages and how a tapped row is cast and opened.
 */
package com.evrarix.ui.main.features.more.ticket.history;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.SessionManager;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.Logger;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.model.api.response.TicketHistory;
import com.evrarix.model.api.response.TransferHistory;
import com.evrarix.ui.main.adapter.MoreMyTicketsHistoryRecyclerViewAdapter;
import com.evrarix.view.EmptyRecyclerView;

import java.util.ArrayList;

public class MoreMyTicketsHistoryFragment extends BaseFragment implements TicketHistoryContract.HistoryView {

    static String  logTag = "MoreMyTicketsHistoryFragment";

    // 1: ticket transaction history, 2: ticket transfer history
    private int historyType;

    private TicketHistoryContract.HistoryPresenter presenter;

    MoreMyTicketsHistoryRecyclerViewAdapter adapter;
    Unbinder unbinder;
    LinearLayoutManager layoutManager;

    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;

    @BindView(R.id.empty_view)
    View empty_view;

    /**
     * True until the first page arrives; the empty view is hooked up to the list only once a page
     * has been received.
     */
    private boolean firstLoad = true;

    /**
     * Set by markEndReached and never reset, so once true the bottom-of-list check stops asking
     * for more pages.
     */
    boolean endReached = false;

    /**
     * Every page received so far, in arrival order; adapter positions index into this list, and
     * its element type follows historyType (TicketHistoryItem for 1, TransferHistoryItem for 2).
     */
    ArrayList tickets = new ArrayList<>();

    /**
     * Stores historyType under the "historyType" key that onCreateView reads back; onCreateView
     * calls getInt on the arguments bundle, so the fragment needs arguments set as done here.
     */
    public static Fragment newInstance(int historyType){

        Fragment frag = new MoreMyTicketsHistoryFragment();
        Bundle b = new Bundle();
        b.putInt("historyType", historyType);
        frag.setArguments(b);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.view_recycler, container, false);

        // Created before setupRecyclerView, whose first loadTickets call goes through it.
        presenter = new TicketHistoryPresenter(this);


        unbinder = ButterKnife.bind(this, view);

        Bundle b = getArguments();
        // Must be set before setupRecyclerView, since both the first load and the click handler
        // switch on it; any value other than 1 or 2 loads nothing and ignores taps.
        historyType = b.getInt("historyType");
        SessionManager.init();

        setupRecyclerView();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Logger.log(logTag + " onCreateView");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    private void setupRecyclerView(){

        // A tap casts the item at that position to the type matching historyType and adds its
        // detail fragment to the container; type 1 passes the transaction id, type 2 the
        // transfer's own id.
        adapter = new MoreMyTicketsHistoryRecyclerViewAdapter(getBaseContext(), recyclerView,new OnItemClickListener(){

            @Override
            public void onItemClick(int position) {

                switch (historyType){

                    case 1:{

                        TicketHistory.TicketHistoryItem item = (TicketHistory.TicketHistoryItem)tickets.get(position);

                        Fragment fragment = MoreMyTicketsHistoryTransactionFragment.newInstance(item.getTransactionId());

                        FragmentNavigator.addFragment(getBaseActivity().getContainerFragmentManager(), fragment);

                    }break;
                    case 2:{
                        TransferHistory.TransferHistoryItem item = (TransferHistory.TransferHistoryItem)tickets.get(position);

                        Fragment fragment = MoreMyTicketsHistoryTransferredFragment.newInstance(item.getTransfer().getId());

                        FragmentNavigator.addFragment(getBaseActivity().getContainerFragmentManager(), fragment);
                    }break;
                    default:break;
                }
            }
        });

        layoutManager = RecyclerViewUtil.createLinearLayoutManager(getBaseContext());

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Checks only once scrolling stops: canScrollVertically(1) being false means the
                // list cannot move further down, so the last row is in view.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){

                    if(!recyclerView.canScrollVertically(1)){

                        // at bottom: load the next page unless everything is loaded
                        if(!endReached)
                            loadTickets();
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        // Requests the first page; later pages come only from the scroll listener.
        loadTickets();
    }

    /**
     * No page number is passed, so any paging position is kept by the presenter.
     */
    void loadTickets(){

        switch (historyType){

            case 1:{

                presenter.loadTicketHistory();

            }break;
            case 2:{

                presenter.loadTransferHistory();

            }break;
            default:break;
        }
    }

    /**
     * Appends rather than replaces: after pages of 10 and then 10 rows, tickets holds 20 entries
     * and the adapter is given all 20.
     */
    @Override
    public void showTickets(ArrayList tickets) {
        if(firstLoad){
            firstLoad = false;

            recyclerView.setEmptyView(empty_view);
        }

        this.tickets.addAll(tickets);

        adapter.setItems(this.tickets);
    }

    @Override
    public void markEndReached() {

        endReached = true;
    }

    @Override
    public boolean isTopBarHidden() {
        return false;
    }
}
