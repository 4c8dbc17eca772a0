/*
 * Shows one ticket transfer record whose id comes from the "eventTicketTransferRecordId" argument.
 * onCreateView creates the presenter, binds the views, reads the id and requests the record.
 * showTransferRecord then fills in the sender and receiver nicknames and picks received or
 * delivered wording depending on whether the transfer was made to the current user. It also
 * formats the transfer time and appends a single ticket row.
 */
package com.ixrivel.ui.main.features.more.ticket.history;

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

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.model.api.response.TicketTransferRecords;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.Date;

public class MoreMyTicketsHistoryTransferredFragment extends BaseFragment implements MoreMyTicketsHistoryTransferredContract.View {


    static String TAG = MoreMyTicketsHistoryTransferredFragment.class.getSimpleName();
    Unbinder unbinder;

    private MoreMyTicketsHistoryTransferredContract.Presenter presenter;

    private int recordId;
    @BindView(R.id.tv_detail_title)
    SourceSansTextView tv_detail_title;
    @BindView(R.id.tv_from)
    SourceSansTextView tv_from;
    @BindView(R.id.tv_to)
    SourceSansTextView tv_to;
    @BindView(R.id.tv_transferred_time)
    SourceSansTextView tv_transferred_time;
    @BindView(R.id.tv_event_name)
    SourceSansTextView tv_event_name;
    @BindView(R.id.ll_tickets)
    LinearLayout ll_tickets;
    @BindView(R.id.tv_transferred_time_title)
    SourceSansTextView tv_transferred_time_title;
    @BindView(R.id.tv_ticket_count)
    SourceSansTextView tv_ticket_count;

    public MoreMyTicketsHistoryTransferredFragment() {
    }

    /**
     * The key must match the one onCreateView reads.
     */
    public static Fragment newInstance(int recordId) {
        Fragment f = new MoreMyTicketsHistoryTransferredFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("eventTicketTransferRecordId", recordId);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_more_my_tickets_history_transferred, container, false);

        presenter = new MoreMyTicketsHistoryTransferredPresenter(this);
        // Binding precedes loadRecord so the view fields exist when showTransferRecord writes to
        // them.
        unbinder = ButterKnife.bind(this, root);

        recordId = getArguments().getInt("eventTicketTransferRecordId");

        loadRecord();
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


    private void loadRecord() {
        presenter.loadTransferRecord(recordId);
    }


    @Override
    public void showTransferRecord(TicketTransferRecords.TransferRecord record) {
        tv_from.setText(record.getEvent_ticket_transfer_record().getCreated_by().getNickname());
        tv_to.setText(record.getEvent_ticket_transfer_record().getTarget_user().getNickname());
        // The suffix is added to whichever side is the current user by reformatting text already
        // set above. For a received transfer, tv_to becomes the target nickname followed by the
        // ticket_transferred_detail_you text in parentheses; otherwise tv_from gets the suffix.
        if (record.isTransferredToMe()) {
            tv_detail_title.setText(getString(R.string.ticket_transferred_detail_received));
            tv_transferred_time_title.setText(getString(R.string.ticket_transferred_detail_received_time));
            tv_to.setText(String.format("%s (%s)", tv_to.getText(), getString(R.string.ticket_transferred_detail_you)));
        } else {
            tv_detail_title.setText(getString(R.string.ticket_transferred_detail_delivered));
            tv_transferred_time_title.setText(getString(R.string.ticket_transferred_detail_delivered_time));
            tv_from.setText(String.format("%s (%s)", tv_from.getText(), getString(R.string.ticket_transferred_detail_you)));
        }
        // The transfer time is the record's created_at, shown with the same pattern as the
        // transaction detail.
        Date d = DateUtil.parseDate(record.getEvent_ticket_transfer_record().getCreated_at());
        String timestr = DateUtil.formatDate(d, "h:mm aa d MMM yyyy");
        tv_transferred_time.setText(timestr);
        tv_event_name.setText(record.getEvent().getName());
        // Only one row is built per record, from the record's event ticket, and no quantity is set
        // on it.
        View l = LayoutInflater.from(getActivity()).inflate(R.layout.view_ticket_confirm_item, null);

        SourceSansTextView tv_ticket_name = (SourceSansTextView) l.findViewById(R.id.tv_ticket_name);
        SourceSansTextView tv_single_ticket_price = (SourceSansTextView) l.findViewById(R.id.tv_single_ticket_price);
        SourceSansTextView tv_total = (SourceSansTextView) l.findViewById(R.id.tv_total);
        tv_ticket_name.setText(record.getEvent_ticket().getName());
        // The price is set only while getContext() is non-null; otherwise the row keeps whatever
        // the layout holds.
        if (getContext() != null)
            tv_single_ticket_price.setText(record.getEvent_ticket().getFormattedDisplayPriceHandledFree(getContext()));
        // The total column is removed from the layout, leaving the name and unit price.
        tv_total.setVisibility(View.GONE);

        // Each call appends another row to ll_tickets rather than replacing earlier ones.
        ll_tickets.addView(l);
    }
}
