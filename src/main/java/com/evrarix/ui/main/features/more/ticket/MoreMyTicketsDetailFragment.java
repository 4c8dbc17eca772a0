/*
 * Shows one event's tickets for the current user. newInstance stores eventType, eventId and
 * typeUpcomingOrPast in the arguments, and onCreateView reads them and asks the presenter to load
 * tickets. onHiddenChanged asks again each time the fragment reappears. showTickets fills the
 * event header and inflates one row per ticket, wiring each row to the ticket info screen, the
 * transfer screen or a QR code dialog. Which parts of a row show depends on ownership, on
 * redemption and, last, on whether typeUpcomingOrPast is 2, which hides the editing and action
 * controls.
 */
package com.evrarix.ui.main.features.more.ticket;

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

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.Logger;
import com.evrarix.model.api.response.Event;
import com.evrarix.model.api.response.EventTicket;
import com.evrarix.model.api.response.EventTicketsResponse;
import com.evrarix.ui.main.features.explore.details.coupon.QRCodeDialogFragment;
import com.evrarix.ui.main.features.more.ticket.transfer.MoreTicketTransferFragment;
import com.evrarix.view.widget.CustomTextView;

import java.util.ArrayList;
import java.util.Locale;

public class MoreMyTicketsDetailFragment extends BaseFragment implements MyTicketsDetailContract.MyTicketsDetailView {

    static String TAG = MoreMyTicketsDetailFragment.class.getSimpleName();

    Unbinder unbinder;

    @BindView(R.id.tv_event_title)
    CustomTextView tv_event_title;

    @BindView(R.id.tv_organizer)
    CustomTextView tv_organizer;

    @BindView(R.id.tv_event_dateTime)
    CustomTextView tv_event_dateTime;

    @BindView(R.id.tv_event_location)
    CustomTextView tv_event_location;

    @BindView(R.id.ll_tickets)
    LinearLayout ll_tickets;

    /**
     * Read from the arguments; a value of 2 puts every row in read-only mode in showTickets, and
     * the two-argument factory stores 1.
     */
    int upcomingOrPast;

    private MoreMyTicketsDetailPresenter presenter;

    private int eventType;
    private long eventId;

    /**
     * Defaults typeUpcomingOrPast to 1, so rows keep their edit and action controls.
     */
    public static Fragment newInstance(int eventType, long eventId)
    {
        return  newInstance(eventType, eventId, 1);
    }

    /**
     * The values go into the arguments Bundle, which onCreateView reads back, so the keys must
     * match there.
     */
    public static Fragment newInstance(int eventType, long eventId, int typeUpcomingOrPast)
    {
        Fragment fragment = new MoreMyTicketsDetailFragment();
        Bundle args = new Bundle();
        args.putInt("eventType", eventType);
        args.putLong("eventId", eventId);
        args.putInt("typeUpcomingOrPast", typeUpcomingOrPast);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_more_my_tickets_detail, container, false);
        presenter = new MoreMyTicketsDetailPresenter(this);
        unbinder = ButterKnife.bind(this, view);

        // getArguments is non-null only when the fragment was made by newInstance.
        eventType = getArguments().getInt("eventType");
        eventId = getArguments().getLong("eventId");
        upcomingOrPast = getArguments().getInt("typeUpcomingOrPast");

        presenter.loadTickets(eventType, eventId);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.log(TAG + " onCreateView");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads on each reappearance; showTickets clears the rows first, so reloading does not
        // duplicate them.
        if(!hidden)
            presenter.loadTickets(eventType, eventId);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The bottom bar is hidden while the dialog is up and brought back by the dismiss listener.
     * The ticket is put in the dialog's field before show is called.
     */
    private void showQrCode(EventTicket ticket)
    {
        FragmentManager fm = getHostActivity().getSupportFragmentManager();
        getBaseActivity().hideBottomBar();
        MoreMyTicketsDetailQRCodeDialogFragment editNameDialogFragment = new MoreMyTicketsDetailQRCodeDialogFragment();
        editNameDialogFragment.ticketDetail = ticket;
        editNameDialogFragment.setDismissListener(new QRCodeDialogFragment.DismissListener() {
            @Override
            public void onDismissed() {
                getBaseActivity().showBottomBar();
            }
        });
        editNameDialogFragment.show(fm, "");
    }

    @Override
    public void showTickets(EventTicketsResponse response)
    {
        // Expects a non-null event with an organizer and a non-null tickets list; an empty list
        // leaves the ticket area empty.
        Event event = response.getEvent();
        ArrayList<EventTicket> list = response.getTickets();

        tv_event_title.setText(event.getTitle());
        tv_organizer.setText(String.format(Locale.getDefault(), getString(R.string.explore_detail_organized_by), event.getOrganizer().getName()));
        tv_event_dateTime.setText(DateUtil.formatEventTime(getHostActivity(), event.getStartTime(), event.getEndTime(), 4));
        // An empty location, or the literal text "null", shows the event_detail_tbc string instead
        // of the location.
        tv_event_location.setText(TextUtils.isEmpty(event.getLocation()) || event.getLocation().equals("null") ? getString(R.string.event_detail_tbc) : event.getLocation());

        // Clearing first makes each call replace the rows rather than add to them.
        ll_tickets.removeAllViews();
        for (EventTicket ticket : list) {
            // Inflated without a parent and attached further down with addView.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_my_ticket_detail, null);

            CustomTextView tv_ticket_name = (CustomTextView) view.findViewById(R.id.tv_ticket_name);
            CustomTextView tv_ticket_price= (CustomTextView) view.findViewById(R.id.tv_ticket_price);
            LinearLayout ll_add_ticket_info = (LinearLayout) view.findViewById(R.id.ll_add_ticket_info);
            LinearLayout ll_ticket_user_info = (LinearLayout) view.findViewById(R.id.ll_ticket_user_info);
            CustomTextView tv_ticket_user_info_name = (CustomTextView) view.findViewById(R.id.tv_ticket_user_info_name);
            CustomTextView tv_edit_info = (CustomTextView) view.findViewById(R.id.tv_edit_info);
            LinearLayout ll_ticket_action = (LinearLayout) view.findViewById(R.id.ll_ticket_action);
            LinearLayout ll_send_to_friends = (LinearLayout) view.findViewById(R.id.ll_send_to_friends);
            LinearLayout ll_show_qr_code = (LinearLayout) view.findViewById(R.id.ll_show_qr_code);
            LinearLayout ll_redeemed = (LinearLayout) view.findViewById(R.id.ll_redeemed);
            CustomTextView tv_redeemed_time = (CustomTextView) view.findViewById(R.id.tv_redeemed_time);

            tv_ticket_name.setText(ticket.getTicketType().getName());
            // The price text needs a Context; when the fragment is detached, the price keeps the
            // layout's default.
            if(getContext() != null){
                tv_ticket_price.setText(ticket.getTicketType().getPriceText(getContext()));
            }


            // Owners see the add-info control and no holder name; for other tickets the holder's
            // name is shown and add-info is hidden.
            if (ticket.isOwner()) {
                ll_ticket_user_info.setVisibility(View.GONE);
            } else {
                tv_ticket_user_info_name.setText(ticket.getHolderName());
                ll_add_ticket_info.setVisibility(View.GONE);
            }
            // Unredeemed tickets hide the redeemed block. Redeemed ones hide the edit and action
            // controls and show the redemption time as hour:minute am/pm, day, short month name
            // and year.
            if (ticket.getRedemption() == null) {
                ll_redeemed.setVisibility(View.GONE);
            } else {
                tv_edit_info.setVisibility(View.GONE);
                ll_ticket_action.setVisibility(View.GONE);
                tv_redeemed_time.setText(DateUtil.format(DateUtil.parse(ticket.getRedeemedTime()), "h:mm a d MMM yyyy"));
            }

            ll_tickets.addView(view);

            // This control and tv_edit_info both open the info screen for the same ticket code id.
            ll_add_ticket_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FragmentNavigator.addFragment(
                            getBaseActivity().getFragmentHost(),
                            MoreMyTicketsDetailInfoFragment.newInstance(ticket.getTicketCodeId())
                    );
                }
            });

            tv_edit_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FragmentNavigator.addFragment(
                            getBaseActivity().getFragmentHost(),
                            MoreMyTicketsDetailInfoFragment.newInstance(ticket.getTicketCodeId())
                    );
                }
            });

            // The transfer screen gets the whole ticket object, not just its id.
            ll_send_to_friends.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FragmentNavigator.addFragment(
                            getBaseActivity().getFragmentHost(),
                            MoreTicketTransferFragment.newInstance(ticket)
                    );
                }
            });

            ll_show_qr_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showQrCode(ticket);
                }
            });

            // Past mode runs after the rules above and overrides them: the holder name shows even
            // for owners, while add-info, edit and the action block are hidden.
            if (upcomingOrPast == 2) {
                ll_add_ticket_info.setVisibility(View.GONE);
                ll_ticket_user_info.setVisibility(View.VISIBLE);
                tv_ticket_user_info_name.setText(ticket.getHolderName());

                ll_add_ticket_info.setVisibility(View.GONE);
                tv_edit_info.setVisibility(View.GONE);
                ll_ticket_action.setVisibility(View.GONE);
            }
        }
    }
}
