/*
 * Shows one ticket transfer: sender, receiver, time, event and a single ticket row. onCreateView
 * reads the transfer id from the arguments and asks the presenter to load it; the presenter
 * answers through showTransfer, which fills the views and marks which side is the current user
 * depending on whether the ticket was received.
 */
package com.evrarix.ui.main.features.more.ticket.history;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.evrarix.helper.util.Logger;
import com.evrarix.model.api.response.TransferHistory;
import com.evrarix.view.text.CustomTextView;

import java.util.Date;

public class MoreMyTicketsHistoryTransferredFragment extends BaseFragment implements TransferDetailContract.TransferView {

    static String  logTag = "MoreMyTicketsHistoryTransferredFragment";

    private int transferId;

    private TransferDetailContract.TransferPresenter presenter;

    Unbinder unbinder;

    @BindView(R.id.tv_detail_title)
    CustomTextView tv_detail_title;
    @BindView(R.id.tv_from)
    CustomTextView tv_from;
    @BindView(R.id.tv_to)
    CustomTextView tv_to;
    @BindView(R.id.tv_transferred_time)
    CustomTextView tv_transferred_time;
    @BindView(R.id.tv_event_name)
    CustomTextView tv_event_name;
    @BindView(R.id.ll_tickets)
    LinearLayout ll_tickets;
    @BindView(R.id.tv_transferred_time_title)
    CustomTextView tv_transferred_time_title;
    @BindView(R.id.tv_ticket_count)
    CustomTextView tv_ticket_count;



    /**
     * Stores the id under "eventTicketTransferRecordId", the key onCreateView reads; the history
     * list passes the transfer's own id here.
     */
    public static Fragment newInstance(int transferId){

        Fragment frag = new MoreMyTicketsHistoryTransferredFragment();
        Bundle b = new Bundle();
        b.putInt("eventTicketTransferRecordId", transferId);
        frag.setArguments(b);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_more_my_tickets_history_transferred, container, false);

        presenter = new TransferHistoryPresenter(this);

        unbinder = ButterKnife.bind(this, view);

        Bundle b = getArguments();
        // Must be read before loadTransfer, which sends it to the presenter.
        transferId = b.getInt("eventTicketTransferRecordId");


        loadTransfer();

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

    private void loadTransfer(){

        presenter.loadTransfer(transferId);
    }

    @Override
    public void showTransfer(TransferHistory.TransferHistoryItem item) {

        // Both names are set first so the branch below can append the "you" label to whichever one
        // is the current user.
        tv_from.setText(item.getTransfer().getFrom().getName());
        tv_to.setText(item.getTransfer().getTo().getName());

        // mark the current user's side of the transfer
        if(item.isReceived()){

            // For a received transfer the titles use the received wording and the receiver is
            // marked; otherwise the delivered wording is used and the sender is marked.
            tv_detail_title.setText(getString(R.string.ticket_transferred_detail_received));
            tv_transferred_time_title.setText(getString(R.string.ticket_transferred_detail_received_time));

            // Reads back the name just set and appends the "you" string, giving "name (you)".
            tv_to.setText(String.format("%s (%s)",tv_to.getText(), getString(R.string.ticket_transferred_detail_you)));
        }
        else{
            tv_detail_title.setText(getString(R.string.ticket_transferred_detail_delivered));
            tv_transferred_time_title.setText(getString(R.string.ticket_transferred_detail_delivered_time));

            tv_from.setText(String.format("%s (%s)",tv_from.getText(), getString(R.string.ticket_transferred_detail_you)));
        }

        Date date = DateUtil.parse(item.getTransfer().getTransferTime());

        // Hour, minutes and am/pm marker first, then day, abbreviated month name and four-digit
        // year.
        tv_transferred_time.setText(DateUtil.format(date, "h:mm aa d MMM yyyy"));

        tv_event_name.setText(item.getEvent().getName());

        // The item holds a single ticket, so exactly one row is inflated with no parent and
        // appended to ll_tickets.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.view_ticket_confirm_item, null);

        CustomTextView tv_ticket_name = (CustomTextView)v.findViewById(R.id.tv_ticket_name);
        CustomTextView tv_single_ticket_price = (CustomTextView)v.findViewById(R.id.tv_single_ticket_price);
        CustomTextView tv_total = (CustomTextView)v.findViewById(R.id.tv_total);

        tv_ticket_name.setText(item.getTicket().getName());

        // getPriceText needs a Context; with no Context the price column keeps whatever text the
        // row layout has.
        if (getContext() != null) {
            tv_single_ticket_price.setText(item.getTicket().getPriceText(getContext()));
        }

        // The row's total column is removed, leaving name and unit price; the quantity view is
        // left as the layout has it.
        tv_total.setVisibility(View.GONE);

        ll_tickets.addView(v);

    }

    @Override
    public boolean isTopBarHidden() {
        return false;
    }
}
