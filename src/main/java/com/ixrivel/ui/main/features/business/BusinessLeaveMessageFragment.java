/*
 * Lists a business's event tickets, fetched each time the view is created, and opens a comments
 * screen for the ticket the user taps. onCreateView binds the views and requests the list with the
 * account's business id. The callback refills ticketList, then either builds the adapter or
 * notifies it. onDestroyView drops the adapter and unbinds the views, so a response after that is
 * ignored and the next view builds a new adapter.
 */
package com.ixrivel.ui.main.features.business;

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
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.features.business.adapter.BusinessEventAdapter;
import com.ixrivel.ui.main.features.business.bean.BusinessEventListBean;
import com.ixrivel.ui.main.reaction.CommentsFragment;

import java.util.ArrayList;
import java.util.List;

public class BusinessLeaveMessageFragment extends BaseFragment {
    Unbinder binder;
    BusinessEventAdapter adapter;
    @BindView(R.id.rev_type)
    RecyclerView rev_type;
    /**
     * Shared by reference with the adapter and the click listener, so it is cleared and refilled
     * in place rather than replaced.
     */
    List<BusinessEventListBean.TicketListBean> ticketList = new ArrayList<>();

    /**
     * Takes no arguments. The request gets what it needs from the logged-in account.
     */
    public static Fragment newInstance() {
        BusinessLeaveMessageFragment fragment = new BusinessLeaveMessageFragment();
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_leave_message_business, container, false);
        binder = ButterKnife.bind(this, view);
        // Runs on every onCreateView, so returning to this fragment fetches the list again.
        loadEventList();
        return view;
    }

    private void loadEventList() {
        APIManager.getInstance().getBusinessEventList(new BaseCallback(getBaseActivity()) {
            @Override
            public void onAPISuccess(Object data) {
                handleEventList((BusinessEventListBean) data);
            }

            public void handleEventList(BusinessEventListBean eventList) {
                // Unbind sets rev_type to null, so a response that arrives after onDestroyView
                // stops here.
                if (rev_type == null) {
                    return;
                }
                // Each response refills ticketList, the adapter's own list, so clicks and rows
                // agree.
                ticketList.clear();
                ticketList.addAll(eventList.getTicket_list());
                // The adapter is built only on the first response of a view. Later responses
                // only notify it.
                if (adapter == null) {
                    adapter = new BusinessEventAdapter(getActivity(), ticketList, new BusinessEventAdapter.OnEventClickListener() {
                        @Override
                        public void onEventClick(int position) {
                            CommentsFragment commentsFragment = new CommentsFragment();
                            // The comments screen is given target type 4 and the tapped ticket's
                            // id as its target.
                            commentsFragment.targetType = Integer.parseInt("4");
                            // The ticket id is a string and must parse as a long. A non-numeric id
                            // throws NumberFormatException when the row is tapped.
                            commentsFragment.targetId = Long.parseLong(ticketList.get(position).getId());

                            FragmentNavigator.openFragment(getActivity(), commentsFragment, 2);
                        }
                    });
                    rev_type.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rev_type.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }, getAccount().getBusinessId(), "0", 1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, the next view would keep an adapter attached to the destroyed RecyclerView
        // and would never set one on the new view.
        adapter = null;
        binder.unbind();
    }
}
