/*
 * Fetches one purchase by id and passes the server's reply straight to showTransaction, keeping no
 * state between calls.
 */
package com.ixrivel.ui.main.features.more.ticket.history;

import com.ixrivel.model.api.response.TicketTransaction;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

/** Loads one purchase (ticket/transaction_detail). */
public class MoreMyTicketsHistoryTransactionPresenter implements MoreMyTicketsHistoryTransactionContract.Presenter {
    private final MoreMyTicketsHistoryTransactionContract.View view;

    public MoreMyTicketsHistoryTransactionPresenter(MoreMyTicketsHistoryTransactionContract.View view) {
        this.view = view;
    }

    @Override
    public void loadTransaction(int transactionId) {
        // Only success reaches the view; a failed request is handled by BaseCallback alone, and
        // showTransaction is not called.
        APIManager.getInstance().getTicketTransaction(new BaseCallback<TicketTransaction>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(TicketTransaction data) {
                view.showTransaction(data);
            }
        }, transactionId);
    }
}
