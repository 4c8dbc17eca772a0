/*
 * Pages through the ticket history with one counter shared by both lists, adding one before each
 * request, and tells the view when a list has ended. Purchases end on an empty page, while
 * transfers end on the server's last-page flag.
 */
package com.ixrivel.ui.main.features.more.ticket.history;

import com.ixrivel.model.api.response.TicketTransactionsList;
import com.ixrivel.model.api.response.TicketTransferRecords;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import java.util.ArrayList;

/** Each call loads the next page of purchases (ticket/transactions) or transfers (ticket/transfer_records). */
public class MoreMyTicketsHistoryPresenter implements MoreMyTicketsHistoryContract.Presenter {
    private final MoreMyTicketsHistoryContract.View view;
    /**
     * Starts at 0, so the first call asks for page 1. Both methods advance it, so calls of either
     * kind ask for pages 1, 2, 3 in turn, and a failed request still uses up its number.
     */
    private int page = 0;

    public MoreMyTicketsHistoryPresenter(MoreMyTicketsHistoryContract.View view) {
        this.view = view;
    }

    @Override
    public void loadTransactions() {
        page++;
        APIManager.getInstance().getTicketTransactions(new BaseCallback<ArrayList<TicketTransactionsList.Transacations>>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(ArrayList<TicketTransactionsList.Transacations> data) {
                // A null or empty page shows nothing and only marks the end.
                if (data == null || data.isEmpty()) {
                    view.markNoMoreData();
                    return;
                }
                view.showHistory(data);
            }
        }, page);
    }

    @Override
    public void loadTransferRecords() {
        page++;
        APIManager.getInstance().getTicketTransferRecords(new BaseCallback<TicketTransferRecords>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(TicketTransferRecords data) {
                // A null record list shows as empty. The last-page flag is checked after these
                // rows are shown.
                view.showHistory(data.getTransfer_records() == null ? new ArrayList<TicketTransferRecords.TransferRecord>() : data.getTransfer_records());
                if (data.isLast_page()) {
                    view.markNoMoreData();
                }
            }
        }, page);
    }
}
