/*
 * Fetches one transfer record by id and passes the reply unchanged to showTransferRecord; the
 * presenter keeps no state.
 */
package com.ixrivel.ui.main.features.more.ticket.history;

import com.ixrivel.model.api.response.TicketTransferRecords;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

/** Loads one transfer (ticket/transfer_record_detail). */
public class MoreMyTicketsHistoryTransferredPresenter implements MoreMyTicketsHistoryTransferredContract.Presenter {
    private final MoreMyTicketsHistoryTransferredContract.View view;

    public MoreMyTicketsHistoryTransferredPresenter(MoreMyTicketsHistoryTransferredContract.View view) {
        this.view = view;
    }

    @Override
    public void loadTransferRecord(int recordId) {
        // BaseCallback is tied to the view's activity. With no failure override here, a failed
        // request never reaches showTransferRecord.
        APIManager.getInstance().getTicketTransferRecord(new BaseCallback<TicketTransferRecords.TransferRecord>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(TicketTransferRecords.TransferRecord data) {
                view.showTransferRecord(data);
            }
        }, recordId);
    }
}
