package com.ixrivel.ui.main.features.more.ticket;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.response.ListTicketDetails;

/** One event's tickets of the user (the screen names the contract so). */
public interface MyEventTicketsContract {

    interface View {
        BaseActivity getBaseActivity();

        void showTicketDetails(ListTicketDetails listTicketDetails);
    }
}
