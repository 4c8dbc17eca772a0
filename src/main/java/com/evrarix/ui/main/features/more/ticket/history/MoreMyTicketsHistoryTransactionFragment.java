/*
 * Shows one purchase transaction: order number, time, event name, one row per ticket type, an
 * optional promotion row and the total. onCreateView reads the transaction id from the arguments
 * and asks the presenter to load it; the presenter calls showTransaction back with the detail,
 * which fills the bound views and appends rows into ll_tickets.
 */
package com.evrarix.ui.main.features.more.ticket.history;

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

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.model.api.response.TransactionDetail;
import com.evrarix.view.text.CustomTextView;

import java.util.Date;
import java.util.Locale;

public class MoreMyTicketsHistoryTransactionFragment extends BaseFragment implements TransactionDetailContract.TransactionView {

    static String  logTag = "MoreMyTicketsHistoryTransactionFragment";

    private int transactionId;

    private TransactionDetailContract.TransactionPresenter presenter;

    Unbinder unbinder;

    @BindView(R.id.tv_order_number)
    CustomTextView tv_order_number;
    @BindView(R.id.tv_transaction_time)
    CustomTextView tv_transaction_time;
    @BindView(R.id.tv_event_name)
    CustomTextView tv_event_name;
    @BindView(R.id.ll_tickets)
    LinearLayout ll_tickets;
    @BindView(R.id.tv_total)
    CustomTextView tv_total;


    /**
     * Stores the id under "eventTransactionId", the key onCreateView reads.
     */
    public static Fragment newInstance(int transactionId){

        Fragment frag = new MoreMyTicketsHistoryTransactionFragment();
        Bundle b = new Bundle();
        b.putInt("eventTransactionId", transactionId);
        frag.setArguments(b);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_more_my_tickets_history_transaction, container, false);

        presenter = new TransactionDetailPresenter(this);

        unbinder = ButterKnife.bind(this, view);

        Bundle b = getArguments();
        // Read before loadTransaction, which passes it to the presenter.
        transactionId = b.getInt("eventTransactionId");

        loadTransaction();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    private void loadTransaction(){

        presenter.loadTransaction(transactionId);
    }

    @Override
    public void showTransaction(TransactionDetail detail) {

        tv_order_number.setText(String.format(Locale.getDefault(), getString(R.string.ticket_transaction_detail_order_number),detail.getOrderNumber()));

        Date date = DateUtil.parse(detail.getTransactionTime());

        // Hour, minutes and am/pm marker first, then day, abbreviated month name and four-digit
        // year.
        tv_transaction_time.setText(DateUtil.format(date, "h:mm aa d MMM yyyy"));

        tv_event_name.setText(detail.getEvent().getName());

        // Each ticket type gets its own row inflated with no parent and appended to ll_tickets;
        // rows are only added here, never cleared.
        for(TransactionDetail.TransactionTicket transactionTicket: detail.getTickets()){

            View v = LayoutInflater.from(getActivity()).inflate(R.layout.view_ticket_confirm_item, null);

            CustomTextView tv_ticket_name = (CustomTextView)v.findViewById(R.id.tv_ticket_name);
            CustomTextView tv_single_ticket_price = (CustomTextView)v.findViewById(R.id.tv_single_ticket_price);
            CustomTextView tv_quantity = (CustomTextView)v.findViewById(R.id.tv_quantity);
            // This local tv_total is the row's total and hides the bound field of the same name
            // inside the loop; the bound field is set only after both row blocks.
            CustomTextView tv_total = (CustomTextView)v.findViewById(R.id.tv_total);

            tv_ticket_name.setText(transactionTicket.getName());

            // getPrice decides paid or free, while the shown figures come from getSinglePrice and
            // getTotal; a price of 0 or below shows the free label in both columns.
            if(transactionTicket.getPrice() > 0){
                tv_single_ticket_price.setText(String.format(Locale.getDefault(), getString(R.string.get_ticket_price_hkd_string), transactionTicket.getSinglePrice()));
                tv_total.setText(String.format(Locale.getDefault(), getString(R.string.get_ticket_price), transactionTicket.getTotal()));
            }
            else{
                tv_single_ticket_price.setText(getString(R.string.get_ticket_detail_free));
                tv_total.setText(getString(R.string.get_ticket_detail_free));
            }

            tv_quantity.setText(String.format(Locale.getDefault(), getString(R.string.get_ticket_quantity), transactionTicket.getQuantity()));

            ll_tickets.addView(v);
        }

        // extra row for an applied promotion
        if(!TextUtils.isEmpty(detail.getPromotionName())){

            // TextUtils.isEmpty treats both a null and an empty promotion name as no promotion, so
            // no row is added then.
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.view_ticket_confirm_item, null);

            CustomTextView tv_ticket_name = (CustomTextView)v.findViewById(R.id.tv_ticket_name);
            CustomTextView tv_single_ticket_price = (CustomTextView)v.findViewById(R.id.tv_single_ticket_price);
            CustomTextView tv_quantity = (CustomTextView)v.findViewById(R.id.tv_quantity);
            CustomTextView tv_total = (CustomTextView)v.findViewById(R.id.tv_total);

            tv_ticket_name.setText(detail.getPromotionName());
            // GONE removes the unit-price column from the row, while INVISIBLE hides the quantity
            // but keeps its space.
            tv_single_ticket_price.setVisibility(View.GONE);
            tv_quantity.setVisibility(View.INVISIBLE);
            tv_total.setText(String.format(getString(R.string.get_ticket_promotion_price_hkd), detail.getPromotionPrice()));

            ll_tickets.addView(v);
        }

        // Here tv_total is the bound field for the overall total, not a row's total.
        tv_total.setText(String.format(Locale.getDefault(), getString(R.string.get_ticket_price_hkd), detail.getTotal()));

    }

    @Override
    public boolean isTopBarHidden() {
        return false;
    }
}
