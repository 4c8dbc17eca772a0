/*
 * Holds no state. Each call sends one request keyed by the ticket code id and reports back to the
 * view on success only, leaving failures to BaseCallback.
 */
package com.ixrivel.ui.main.features.more.ticket;

import com.ixrivel.model.api.request.EventFormField;
import com.ixrivel.model.api.response.TicketDetails;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

/** Loads one ticket (business/ticket_code_detail) and saves its holder's form (ticket/save_info). */
public class MyTicketDetailPresenter {
    private final MyTicketDetailContract.TicketDetailView view;

    public MyTicketDetailPresenter(MyTicketDetailContract.TicketDetailView view) {
        this.view = view;
    }

    /**
     * The reply goes to showTicketDetails as received.
     */
    public void loadTicketDetails(int ticketCodeId) {
        APIManager.getInstance().getTicketCodeDetail(new BaseCallback<TicketDetails>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(TicketDetails data) {
                view.showTicketDetails(data);
            }
        }, ticketCodeId);
    }

    /**
     * The TicketDetails returned by the save is not passed on; the view is only told that saving
     * succeeded.
     */
    public void saveTicketInfo(int ticketCodeId, EventFormField[] fields) {
        APIManager.getInstance().saveTicketInfo(new BaseCallback<TicketDetails>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(TicketDetails data) {
                view.onTicketInfoSaved();
            }
        }, ticketCodeId, fields);
    }
}
