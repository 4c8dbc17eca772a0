/*
 * Sends one transfer request built from the ticket's code id and the friend's user id. Once the
 * server accepts it, the presenter asks the view to move on to the ticket details.
 */
package com.ixrivel.ui.main.features.more.ticket.transfer.confirm;

import com.ixrivel.model.api.User;
import com.ixrivel.model.api.request.EventFormField;
import com.ixrivel.model.api.response.TicketDetails;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

/** Hands the ticket to the friend (ticket/transfer), with the holder's form when sendWithInfo. */
public class TicketTransferConfirmPresenter implements TicketTransferConfirmContract.Presenter {
    private final TicketTransferConfirmContract.View view;

    public TicketTransferConfirmPresenter(TicketTransferConfirmContract.View view) {
        this.view = view;
    }

    @Override
    public void transferTicket(TicketDetails ticketDetails, User user, EventFormField[] fields, boolean sendWithInfo) {
        // ticketDetails and user are read while the request is built, so both must be non-null.
        // When sendWithInfo is false, an empty array is sent instead of the fields.
        APIManager.getInstance().transferTicket(new BaseCallback<Object>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(Object data) {
                // The reply's content is ignored; only its success counts.
                view.navigateToTicketDetails();
            }
        }, ticketDetails.getEvent_ticket_code_id(), user.getUser_id(), sendWithInfo ? fields : new EventFormField[0]);
    }
}
