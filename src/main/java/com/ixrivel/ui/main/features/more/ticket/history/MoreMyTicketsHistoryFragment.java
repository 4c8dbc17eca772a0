/*
 * Shows one history list chosen by the "historyType" argument: 1 loads transactions through the
 * presenter, 2 loads transfer records, and any other value loads nothing and makes taps do
 * nothing. onCreateView creates the presenter, binds the views, reads the type and then calls
 * setupRecyclerView, which wires the adapter and a bottom-of-list scroll listener and makes the
 * first loadHistory call. The view callbacks showHistory and markNoMoreData receive results.
 * showHistory appends each page to the shared items list. markNoMoreData sets reachedEnd so the
 * scroll listener stops requesting pages. Item taps cast entries by the same type and open the
 * matching detail fragment.
 */
package com.ixrivel.ui.main.features.more.ticket.history;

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

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.api.response.TicketTransactionsList;
import com.ixrivel.model.api.response.TicketTransferRecords;
import com.ixrivel.ui.main.adapter.MoreMyTicketsHistoryRecyclerViewAdapter;
import com.ixrivel.view.EmptyViewRecyclerView;

import java.util.ArrayList;

/**
 * Fragment listing the ticket transaction or transfer history.
 */
public class MoreMyTicketsHistoryFragment extends BaseFragment implements MoreMyTicketsHistoryContract.View {

    static String TAG = MoreMyTicketsHistoryFragment.class.getSimpleName();


    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    EmptyViewRecyclerView recyclerView;
    @BindView(R.id.empty_view)
    View empty_view;
    LinearLayoutManager layoutManager;
    MoreMyTicketsHistoryRecyclerViewAdapter adapter;
    private MoreMyTicketsHistoryContract.Presenter presenter;
    private int historyType;
    private boolean isFirstLoad = true;

    public MoreMyTicketsHistoryFragment() {
    }

    /**
     * The type is stored under "historyType", the same key onCreateView reads back; only 1 and 2
     * lead to loading.
     */
    public static Fragment newInstance(int type) {
        Fragment f = new MoreMyTicketsHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("historyType", type);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.view_recycler, container, false);

        // The presenter, the bound views and historyType must all exist before setupRecyclerView,
        // because it calls loadHistory, which switches on historyType and calls the presenter, and
        // it configures the bound recyclerView.
        presenter = new MoreMyTicketsHistoryPresenter(this);
        unbinder = ButterKnife.bind(this, root);

        historyType = getArguments().getInt("historyType");

        UserSession.load();

        setupRecyclerView();
        return root;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.log(TAG + " onCreateView");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public boolean isOverlayEnabled() {
        return false;
    }


    private void setupRecyclerView() {

        adapter = new MoreMyTicketsHistoryRecyclerViewAdapter(getFragmentContext(), recyclerView, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Each cast relies on items holding only the element type that loadHistory fetched
                // for the same historyType; position indexes this.items, the list the adapter was
                // given.
                switch (historyType) {
                    case 1:
                        TicketTransactionsList.Transacations transacations = (TicketTransactionsList.Transacations) items.get(position);
                        FragmentNavigator.addFragment(getHostActivity().getContentFragmentManager(),
                                MoreMyTicketsHistoryTransactionFragment.newInstance(transacations.getEvent_transaction_id()));
                        break;
                    case 2:
                        TicketTransferRecords.TransferRecord record = (TicketTransferRecords.TransferRecord) items.get(position);
                        FragmentNavigator.addFragment(getHostActivity().getContentFragmentManager(),
                                MoreMyTicketsHistoryTransferredFragment.newInstance(record.getEvent_ticket_transfer_record().getEvent_ticket_transfer_record_id()));
                        break;
                    default:
                        break;
                }
            }
        });
        layoutManager = RecyclerViewUtil.createLinearLayoutManager(getFragmentContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        // Load the next page once the list is scrolled to the bottom
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // canScrollVertically(1) is false when the list cannot move further down, so a
                    // page is requested only after scrolling has settled at the bottom and
                    // reachedEnd is still false.
                    if (!recyclerView.canScrollVertically(1)) {
                        if (!reachedEnd) {
                            loadHistory();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        loadHistory();
    }

    /**
     * Only markNoMoreData sets this, and nothing resets it, so once it is true no scroll event
     * loads again for this fragment instance.
     */
    boolean reachedEnd = false;

    void loadHistory() {
        // For example, historyType 2 calls loadTransferRecords, and its rows are later cast to
        // TransferRecord in the click handler.
        switch (historyType) {
            case 1:
                presenter.loadTransactions();
                break;
            case 2:
                presenter.loadTransferRecords();
                break;

            default:
                break;
        }
    }

    /**
     * Raw list that accumulates every page received and is never cleared in this class, so later
     * pages follow earlier ones.
     */
    ArrayList items = new ArrayList();

    @Override
    public void showHistory(ArrayList items) {
        // The empty view is attached only after the first result arrives
        if (isFirstLoad) {
            isFirstLoad = false;
            recyclerView.setEmptyView(empty_view);
        }
        // The adapter gets this.items rather than the incoming page, so it always sees every row
        // loaded so far; for example, 20 rows become 40 after a second page of 20.
        this.items.addAll(items);
        adapter.setItems(this.items);
    }

    @Override
    public void markNoMoreData() {
        reachedEnd = true;
    }
}
