/*
 * The view receives one transfer record from the presenter, looked up by its record id.
 */
package com.ixrivel.ui.main.features.more.ticket.history;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.response.TicketTransferRecords;

/** One ticket transfer, sent or received. */
public interface MoreMyTicketsHistoryTransferredContract {

    interface View {
        BaseActivity getBaseActivity();

        void showTransferRecord(TicketTransferRecords.TransferRecord record);
    }

    interface Presenter {
        /**
         * The answer arrives through showTransferRecord.
         */
        void loadTransferRecord(int recordId);
    }
}
