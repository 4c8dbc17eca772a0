/*
 * The view receives one purchase from the presenter, fetched by its transaction id.
 */
package com.ixrivel.ui.main.features.more.ticket.history;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.response.TicketTransaction;

/** One purchase of tickets. */
public interface MoreMyTicketsHistoryTransactionContract {

    interface View {
        BaseActivity getBaseActivity();

        void showTransaction(TicketTransaction transaction);
    }

    interface Presenter {
        /**
         * The answer comes back through showTransaction.
         */
        void loadTransaction(int transactionId);
    }
}
