/*
 * Shows the detail of one ticket transaction whose id comes from the "eventTransactionId"
 * argument. onCreateView creates the presenter, binds the views, reads the id and asks the
 * presenter for the transaction. showTransaction then fills the header and adds one row per ticket
 * to ll_tickets, then an optional promotion row, and finally sets the overall total. Each row is
 * inflated from the same item layout and filled field by field.
 */
package com.ixrivel.ui.main.features.more.ticket.history;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.ixrivel.model.api.response.TicketTransaction;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.Date;
import java.util.Locale;

public class MoreMyTicketsHistoryTransactionFragment extends BaseFragment implements MoreMyTicketsHistoryTransactionContract.View {

    static String TAG = MoreMyTicketsHistoryTransactionFragment.class.getSimpleName();
    Unbinder unbinder;
    @BindView(R.id.tv_order_number)
    SourceSansTextView tv_order_number;
    @BindView(R.id.tv_transaction_time)
    SourceSansTextView tv_transaction_time;
    @BindView(R.id.tv_event_name)
    SourceSansTextView tv_event_name;
    @BindView(R.id.ll_tickets)
    LinearLayout ll_tickets;
    @BindView(R.id.tv_total)
    SourceSansTextView tv_total;

    private MoreMyTicketsHistoryTransactionContract.Presenter presenter;

    private int transactionId;

    public MoreMyTicketsHistoryTransactionFragment() {
    }

    /**
     * The id is stored under "eventTransactionId", the key onCreateView reads.
     */
    public static Fragment newInstance(int transactionId) {
        Fragment f = new MoreMyTicketsHistoryTransactionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("eventTransactionId", transactionId);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_more_my_tickets_history_transaction, container, false);

        presenter = new MoreMyTicketsHistoryTransactionPresenter(this);
        // Binding happens before loadTransaction so the view fields already exist when
        // showTransaction writes to them.
        unbinder = ButterKnife.bind(this, root);

        transactionId = getArguments().getInt("eventTransactionId");

        loadTransaction();
        return root;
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


    private void loadTransaction() {
        presenter.loadTransaction(transactionId);
    }

    @Override
    public void showTransaction(TicketTransaction transaction) {
        tv_order_number.setText(String.format(Locale.getDefault(), getString(R.string.ticket_transaction_detail_order_number), transaction.getEvent_transaction_id()));
        Date d = DateUtil.parseDate(transaction.getCreated_at());
        // The pattern gives the hour without padding, the minutes and an AM/PM marker, then the
        // day, the abbreviated month and the four-digit year.
        String timestr = DateUtil.formatDate(d, "h:mm aa d MMM yyyy");
        tv_transaction_time.setText(timestr);
        tv_event_name.setText(transaction.getEvent().getName());
        // Rows are appended to ll_tickets and never removed here, so each call adds its rows after
        // any existing ones.
        for (TicketTransaction.TransactionTicketInfo tickets : transaction.getTickets()) {
            View l = LayoutInflater.from(getActivity()).inflate(R.layout.view_ticket_confirm_item, null);

            SourceSansTextView tv_ticket_name = (SourceSansTextView) l.findViewById(R.id.tv_ticket_name);
            SourceSansTextView tv_single_ticket_price = (SourceSansTextView) l.findViewById(R.id.tv_single_ticket_price);
            SourceSansTextView tv_quantity = (SourceSansTextView) l.findViewById(R.id.tv_quantity);
            // This local tv_total belongs to the row and hides the fragment's field only inside
            // the loop; the field is used again for the grand total after both blocks.
            SourceSansTextView tv_total = (SourceSansTextView) l.findViewById(R.id.tv_total);
            tv_ticket_name.setText(tickets.getName());
            // A price of zero or less counts as free, and both the unit price and the row total
            // show the free string. For example, price 0 with quantity 2 shows free twice while
            // the quantity still reads 2.
            if (tickets.getPrice() > 0) {
                tv_single_ticket_price.setText(String.format(Locale.getDefault(), getString(R.string.get_ticket_price_hkd_string),
                        tickets.getDisplay_price()));
                tv_total.setText(String.format(Locale.getDefault(), getString(R.string.get_ticket_price), tickets.getSubtotal()));
            } else {
                tv_single_ticket_price.setText(getString(R.string.get_ticket_detail_free));
                tv_total.setText(getString(R.string.get_ticket_detail_free));
            }

            tv_quantity.setText(String.format(Locale.getDefault(), getString(R.string.get_ticket_quantity), tickets.getQuantity()));


            ll_tickets.addView(l);
        }
        // TextUtils.isEmpty is true for both null and "", so the promotion row appears only when
        // an id is present; its name column shows the promotion id itself.
        if (!TextUtils.isEmpty(transaction.getPromotion_id())) {
            View l = LayoutInflater.from(getActivity()).inflate(R.layout.view_ticket_confirm_item, null);

            SourceSansTextView tv_ticket_name = (SourceSansTextView) l.findViewById(R.id.tv_ticket_name);
            SourceSansTextView tv_single_ticket_price = (SourceSansTextView) l.findViewById(R.id.tv_single_ticket_price);
            SourceSansTextView tv_quantity = (SourceSansTextView) l.findViewById(R.id.tv_quantity);
            SourceSansTextView tv_total = (SourceSansTextView) l.findViewById(R.id.tv_total);
            tv_ticket_name.setText(transaction.getPromotion_id());
            // GONE removes the unit price from the layout, while INVISIBLE keeps the quantity
            // slot's space, so the discount stays in the total column.
            tv_single_ticket_price.setVisibility(View.GONE);
            tv_quantity.setVisibility(View.INVISIBLE);
            tv_total.setText(String.format(getString(R.string.get_ticket_promotion_price_hkd),
                    transaction.getPromotion_discount()));

            ll_tickets.addView(l);
        }

        // After both blocks, tv_total is the fragment's field again, and it receives the
        // transaction's total price.
        tv_total.setText(String.format(Locale.getDefault(), getString(R.string.get_ticket_price_hkd), transaction.getTotal_price()));

    }
}
