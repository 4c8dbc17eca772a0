package com.ixrivel.ui.main.features.more.ticket.transfer.confirm;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.User;
import com.ixrivel.model.api.request.EventFormField;
import com.ixrivel.model.api.response.TicketDetails;

/** Confirming a ticket's transfer to a friend (the screen names the contract so). */
public interface TicketTransferConfirmContract {

    interface View {
        BaseActivity getBaseActivity();

        void navigateToTicketDetails();
    }

    interface Presenter {
        void transferTicket(TicketDetails ticketDetails, User user, EventFormField[] fields, boolean sendWithInfo);
    }
}
