/*
 * Shows the tickets held for one event. A header gives the event name, organizer, dates and
 * location, followed by one inflated row per ticket with its price, holder, redemption state and
 * actions. The event type and id from the arguments go to MyEventTicketsPresenter, and
 * showTicketDetails, the contract's View callback, fills the screen. The same load runs again
 * whenever the fragment is shown after being hidden, and typeUpcomingOrPast set to 2 makes every
 * row read-only.
 */
package com.ixrivel.ui.main.features.more.ticket;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.model.api.response.ListTicketDetails;
import com.ixrivel.model.api.response.PublicEvents;
import com.ixrivel.model.api.response.TicketDetails;
import com.ixrivel.ui.main.features.explore.details.coupon.QRCodeDialogFragment;
import com.ixrivel.ui.main.features.more.ticket.transfer.MoreTicketTransferFragment;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.ArrayList;
import java.util.Locale;

public class MoreMyTicketsDetailFragment extends BaseFragment implements MyEventTicketsContract.View {

    Unbinder unbinder;

    /**
     * Prefix for this fragment's log lines.
     */
    static String tag = "MoreMyTicketsDetailFragment";

    /**
     * Kept from the arguments so that onHiddenChanged can repeat the same load.
     */
    private int eventType;
    private long eventId;

    @BindView(R.id.tv_event_title)
    SourceSansTextView tv_event_title;
    @BindView(R.id.tv_organizer)
    SourceSansTextView tv_organizer;
    @BindView(R.id.tv_event_dateTime)
    SourceSansTextView tv_event_dateTime;
    @BindView(R.id.tv_event_location)
    SourceSansTextView tv_event_location;
    @BindView(R.id.ll_tickets)
    LinearLayout ll_tickets;

    /**
     * 1 by default from newInstance; 2 hides editing and actions on every row in
     * showTicketDetails.
     */
    int upcomingOrPastType;

    private MyEventTicketsPresenter presenter;

    public static Fragment newInstance(int eventType, long eventId) {

        // Defaults typeUpcomingOrPast to 1, which leaves each row's actions to the ticket's own
        // state.
        return newInstanceWithType(eventType, eventId, 1);
    }

    public static Fragment newInstanceWithType(int eventType, long eventId, int typeUpcomingOrPast) {
        Fragment fragment = new MoreMyTicketsDetailFragment();
        Bundle b = new Bundle();
        b.putInt("eventType", eventType);
        b.putLong("eventId", eventId);
        b.putInt("typeUpcomingOrPast", typeUpcomingOrPast);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_more_my_tickets_detail, container, false);
        presenter = new MyEventTicketsPresenter(this);
        unbinder = ButterKnife.bind(this, view);

        eventType = getArguments().getInt("eventType");
        eventId = getArguments().getLong("eventId");
        upcomingOrPastType = getArguments().getInt("typeUpcomingOrPast");

        // The presenter is asked to load only after ButterKnife has bound the views that
        // showTicketDetails fills.
        presenter.loadTicketDetails(eventType, eventId);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        LogUtil.log(tag + " onCreateView");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Each time the fragment becomes visible again the details reload, and showTicketDetails
        // rebuilds the rows.
        if (!hidden) {
            presenter.loadTicketDetails(eventType, eventId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }


    private void showQRCode(TicketDetails ticketDetails) {
        FragmentManager fm = getHostActivity().getSupportFragmentManager();
        // The onQRCodeShown call here is paired with onQRCodeDismissed in the dismiss callback, so
        // the base activity hears both the opening and the closing of the dialog.
        getBaseActivity().onQRCodeShown();
        MoreMyTicketsDetailQRCodeDialogFragment desideDialogFragment = new MoreMyTicketsDetailQRCodeDialogFragment();
        desideDialogFragment.ticketDetails = ticketDetails;
        desideDialogFragment.setDismissListener(new QRCodeDialogFragment.DismissCallback() {
            @Override
            public void onDismissed() {
                getBaseActivity().onQRCodeDismissed();
            }
        });
        desideDialogFragment.show(fm, "");
    }


    @Override
    public void showTicketDetails(ListTicketDetails listTicketDetails) {

        PublicEvents exploreEvent = listTicketDetails.getEvent();
        ArrayList<TicketDetails> ticketDetailsLists = listTicketDetails.getTickets();
        tv_event_title.setText(exploreEvent.getName());
        // The organizer name is filled into the explore_detail_organized_by format string using
        // the device locale.
        tv_organizer.setText(String.format(Locale.getDefault(), getString(R.string.explore_detail_organized_by), exploreEvent.getBusiness_info().getName()));
        tv_event_dateTime.setText(DateUtil.formatDateRange(getHostActivity(), exploreEvent.getStart_datetime(), exploreEvent.getEnd_datetime(),
                4));


        // An empty or null title counts as missing, and so does the literal string "null"; any of
        // these shows the event_detail_tbc text.
        if (TextUtils.isEmpty(exploreEvent.getLocation_title()) || exploreEvent.getLocation_title().equals("null")) {
            tv_event_location.setText(getString(R.string.event_detail_tbc));
        } else {
            tv_event_location.setText(exploreEvent.getLocation_title());
        }
        // Clearing first makes a reload replace the rows instead of adding a second set.
        ll_tickets.removeAllViews();
        for (final TicketDetails ticketDetails : ticketDetailsLists) {

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_my_ticket_detail, null);
            SourceSansTextView tv_ticket_name = (SourceSansTextView) view.findViewById(R.id.tv_ticket_name);
            SourceSansTextView tv_ticket_price = (SourceSansTextView) view.findViewById(R.id.tv_ticket_price);
            LinearLayout ll_add_ticket_info = (LinearLayout) view.findViewById(R.id.ll_add_ticket_info);
            LinearLayout ll_ticket_user_info = (LinearLayout) view.findViewById(R.id.ll_ticket_user_info);

            SourceSansTextView tv_ticket_user_info_name = (SourceSansTextView) view.findViewById(R.id.tv_ticket_user_info_name);
            SourceSansTextView tv_edit_info = (SourceSansTextView) view.findViewById(R.id.tv_edit_info);
            LinearLayout ll_ticket_action = (LinearLayout) view.findViewById(R.id.ll_ticket_action);
            LinearLayout ll_send_to_friends = (LinearLayout) view.findViewById(R.id.ll_send_to_friends);
            LinearLayout ll_show_qr_code = (LinearLayout) view.findViewById(R.id.ll_show_qr_code);
            LinearLayout ll_redeemed = (LinearLayout) view.findViewById(R.id.ll_redeemed);
            SourceSansTextView tv_redeemed_time = (SourceSansTextView) view.findViewById(R.id.tv_redeemed_time);

            tv_ticket_name.setText(ticketDetails.getEvent_ticket().getName());
            // Price formatting needs a Context, so the price stays unset if the fragment has no
            // Context.
            if (getContext() != null) {
                tv_ticket_price.setText(ticketDetails.getEvent_ticket().getFormattedDisplayPriceHandledFree(getContext()));
            }


            // A ticket that still needs holder info shows the add-info row. Otherwise the holder's
            // name shows and the add-info row is hidden.
            if (ticketDetails.needAddTicketInfo()) {
                ll_ticket_user_info.setVisibility(View.GONE);
            } else {
                tv_ticket_user_info_name.setText(ticketDetails.getUserInfoName());
                ll_add_ticket_info.setVisibility(View.GONE);
            }

            // A ticket with no used_by is unredeemed and keeps its actions. A redeemed ticket
            // loses edit and actions and shows the time it was used, converted to local time.
            if (ticketDetails.getUsed_by() == null) {
                ll_redeemed.setVisibility(View.GONE);

            } else {
                tv_edit_info.setVisibility(View.GONE);
                ll_ticket_action.setVisibility(View.GONE);
                tv_redeemed_time.setText(DateUtil.formatDate(DateUtil.toLocalTime(ticketDetails.getUsed_at()), "h:mm a d MMM yyyy"));
            }

            ll_tickets.addView(view);
            // The add-info row and the edit link both open the same info screen, keyed by the
            // ticket's code id.
            ll_add_ticket_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentNavigator.pushFragment(getBaseActivity().getFragmentController(),
                            MoreMyTicketsDetailInfoFragment.newInstance(
                                    ticketDetails.getEvent_ticket_code_id()));
                }
            });
            tv_edit_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentNavigator.pushFragment(getBaseActivity().getFragmentController(),
                            MoreMyTicketsDetailInfoFragment.newInstance(
                                    ticketDetails.getEvent_ticket_code_id()));
                }
            });
            // The transfer screen receives the whole TicketDetails object, not just its id.
            ll_send_to_friends.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    FragmentNavigator.pushFragment(getBaseActivity().getFragmentController(), MoreTicketTransferFragment.newInstance(ticketDetails));
                }
            });
            ll_show_qr_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showQRCode(ticketDetails);
                }
            });

            // This runs after the state checks above, so for type 2 it wins. The holder row shows
            // even if info was never added, and the edit link and actions are hidden.
            if (upcomingOrPastType == 2) {
                ll_add_ticket_info.setVisibility(View.GONE);
                ll_ticket_user_info.setVisibility(View.VISIBLE);
                tv_ticket_user_info_name.setText(ticketDetails.getUserInfoName());
                ll_add_ticket_info.setVisibility(View.GONE);
                tv_edit_info.setVisibility(View.GONE);
                ll_ticket_action.setVisibility(View.GONE);

            }
        }
    }
}
