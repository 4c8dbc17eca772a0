/*
 * Builds a ticket screen with three parts: a three-column grid of server tickets that toggle on
 * tap, a list of ticket types that grows from an add row, and two tap-driven controls for notice
 * and support. Ticket types start with one empty entry created in onCreateView. Each add appends a
 * new TicketType to the shared ticketTypes list and tells the adapter its index. The notice switch
 * keeps its state in noticeOn, while the support choice is shown only by swapping text colors and
 * backgrounds.
 */
package com.evrarix.ui.main.features.business;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.api.ApiCallback;
import com.evrarix.api.ApiClient;
import com.evrarix.base.BaseFragment;
import com.evrarix.ui.main.features.business.adapter.TicketAdapter;
import com.evrarix.ui.main.features.business.adapter.TicketTypeAdapter;
import com.evrarix.ui.main.features.business.model.Ticket;
import com.evrarix.ui.main.features.business.model.TicketType;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;

import java.util.ArrayList;
import java.util.List;

public class BusinessEventTicketsFragment extends BaseFragment {

    Unbinder unbinder;
    TicketAdapter ticketAdapter;
    TicketTypeAdapter ticketTypeAdapter;
    /**
     * Replaced by the server response. The selection listener reads it by position, so it must
     * stay the list the adapter was given.
     */
    List<Ticket> ticketList = new ArrayList<>();
    /**
     * Shared with ticketTypeAdapter and with the top-bar event. The add row appends here before
     * notifying the adapter.
     */
    List<TicketType> ticketTypes = new ArrayList<>();
    /**
     * Starts false, and each tap on ll_is_notice flips it and sets the matching switch image
     * together.
     */
    boolean noticeOn = false;
    Handler handler = new Handler();

    @BindView(R.id.view_topbar_business)
    BusinessTopBarView view_topbar_business;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_support)
    TextView tv_support;
    @BindView(R.id.tv_support_not)
    TextView tv_support_not;
    @BindView(R.id.ll_is_notice)
    LinearLayout ll_is_notice;
    @BindView(R.id.iv_is_notice)
    ImageView iv_is_notice;
    @BindView(R.id.rc_type)
    RecyclerView rc_type;
    @BindView(R.id.scrollview)
    ScrollView scrollview;



    public static Fragment newInstance() {
        BusinessEventTicketsFragment fragment = new BusinessEventTicketsFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_event_tickets_business, container, false);
        unbinder = ButterKnife.bind(this, view);

        view_topbar_business.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int position, View v) {
                BusinessEvent event = new BusinessEvent(3);
                event.ticketTypes = ticketTypes;
                String name = "";
                for (int i = 0; i < event.ticketTypes.size(); i++) {
                    TicketType type = event.ticketTypes.get(i);
                    name += type.name + type.price + type.quantity + type.startTime + type.endTime + "/n";
                }
            }
        });

        ///tickets
        loadTickets();


        ///////////////tickets-types
        TicketType type = new TicketType();
        // One empty type is added before the adapter is built, so the list opens with a single
        // entry to fill in.
        ticketTypes.add(type);
        ticketTypeAdapter = new TicketTypeAdapter(getActivity(), ticketTypes, new TicketTypeAdapter.TicketTypeListener() {
        });
        rc_type.setLayoutManager(new LinearLayoutManager(getActivity()));
        rc_type.setAdapter(ticketTypeAdapter);
        // Rows inserted by the add row animate in over 600 ms, and removals use the same length.
        DefaultItemAnimator itemAmimator = new DefaultItemAnimator();
        itemAmimator.setAddDuration(600);
        itemAmimator.setRemoveDuration(600);
        rc_type.setItemAnimator(itemAmimator);


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound view, which is why the ticket callback checks recyclerview
        // before using it.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_add_ticket_type, R.id.ll_is_notice, R.id.tv_support, R.id.tv_support_not})
    public void onBindClick(View view) {
        // The binding class routes all four ids here through debounced click listeners.
        switch (view.getId()) {
            case R.id.ll_add_ticket_type:
                // The new type goes at the end, so size() - 1 is its index. With one existing
                // type, the new one is inserted at position 1.
                TicketType type = new TicketType();
                ticketTypes.add(type);
                ticketTypeAdapter.addItem(ticketTypes.size() - 1, ticketTypes);
                break;

            case R.id.ll_is_notice:
                if (noticeOn) {
                    noticeOn = false;
                    iv_is_notice.setImageResource(R.drawable.general_switch_off);
                } else {
                    noticeOn = true;
                    iv_is_notice.setImageResource(R.drawable.general_switch_on);
                }
                break;

            // The tapped option turns white on blue and the other reverts to black on grey, so the
            // two look mutually exclusive. No field records which one is chosen.
            case R.id.tv_support:
                tv_support_not.setTextColor(getBaseActivity().getResources().getColor(R.color.black));
                tv_support_not.setBackgroundResource(R.drawable.rounded_grey_bg);
                tv_support.setTextColor(getBaseActivity().getResources().getColor(R.color.white));
                tv_support.setBackgroundResource(R.drawable.btn_bg_blue);
                break;

            case R.id.tv_support_not:
                tv_support.setTextColor(getBaseActivity().getResources().getColor(R.color.black));
                tv_support.setBackgroundResource(R.drawable.rounded_grey_bg);
                tv_support_not.setTextColor(getBaseActivity().getResources().getColor(R.color.white));
                tv_support_not.setBackgroundResource(R.drawable.btn_bg_blue);
                break;

        }
    }

    private void loadTickets() {
        ApiClient.getInstance().getTickets(new ApiCallback<ArrayList<Ticket>>(getBaseActivity()) {
            @Override
            public void onSuccess(ArrayList<Ticket> response) {
                // The response can arrive after onDestroyView has unbound the views. A null
                // recyclerview then means there is nothing to fill.
                if (recyclerview == null) {
                    return;
                }
                ticketList = response;
                // Each response builds a new adapter rather than updating an existing one.
                ticketAdapter = new TicketAdapter(getActivity(), ticketList, new TicketAdapter.TicketSelectListener() {
                    @Override
                    public void onTicketSelected(int position) {
                        Ticket ticket = ticketList.get(position);
                        // Each tap flips only that ticket's flag, so several tickets can be
                        // selected at once, and then the whole grid is redrawn.
                        if (ticket.selected) {
                            ticket.selected = false;
                        } else {
                            ticket.selected = true;
                        }
                        ticketAdapter.notifyDataSetChanged();

                    }
                });
                // Tickets are laid out in a grid of three columns.
                recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                recyclerview.setAdapter(ticketAdapter);
            }
        });
    }
}
