package com.ixrivel.ui.main.features.business;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.EventInfo;
import com.ixrivel.model.api.response.TicketDetails;

/**
 * A scanned event ticket at the door: the screen (BusinessTicketDetailFragment) and what
 * TicketDetailPresenter reports to it.
 */
public interface TicketDetailContract {

    interface View {
        BaseActivity getBaseActivity();

        void showTicketDetails(TicketDetails ticket);

        void showEventInfo(EventInfo eventInfo);

        /** checkInAt: when the ticket was used. */
        void showCheckInSuccess(String checkInAt);

        /** message: why the ticket can't be used. */
        void showCheckInFailure(String message);
    }
}
