/*
 * Asks the API for one event's tickets by type and id and hands the reply to the view unchanged.
 * Only success reaches the view; failures are left to BaseCallback.
 */
package com.ixrivel.ui.main.features.more.ticket;

import com.ixrivel.model.api.response.ListTicketDetails;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

/** Loads the user's tickets for one event (ticket/my_event_tickets). */
public class MyEventTicketsPresenter {
    private final MyEventTicketsContract.View view;

    public MyEventTicketsPresenter(MyEventTicketsContract.View view) {
        this.view = view;
    }

    /**
     * Nothing is cached, so each call sends a new request with the given type and id.
     */
    public void loadTicketDetails(int eventType, long eventId) {
        APIManager.getInstance().getMyEventTickets(new BaseCallback<ListTicketDetails>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(ListTicketDetails data) {
                view.showTicketDetails(data);
            }
        }, eventType, eventId);
    }
}
