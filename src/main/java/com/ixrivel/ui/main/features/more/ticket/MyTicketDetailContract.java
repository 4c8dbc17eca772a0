package com.ixrivel.ui.main.features.more.ticket;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.response.TicketDetails;

/** One ticket's holder form (the screen names the contract so). */
public interface MyTicketDetailContract {

    interface TicketDetailView {
        BaseActivity getBaseActivity();

        void showTicketDetails(TicketDetails ticketDetails);

        void onTicketInfoSaved();
    }
}
