/*
 * Wraps three APIManager calls for the ticket-check screen, each through a BaseCallback tied to
 * the view's activity, and forwards each successful result to one view method. Only the check-in
 * also forwards failures. The presenter holds nothing but its view, so the calls can run in any
 * order.
 */
package com.ixrivel.ui.main.features.business;

import com.ixrivel.model.api.EventInfo;
import com.ixrivel.model.api.response.TicketDetails;
import com.ixrivel.network.APIException;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

/**
 * Loads a scanned event ticket (by its ticket code id) and its event, and checks it in for the
 * user who showed its QR code.
 */
public class TicketDetailPresenter {
    private final TicketDetailContract.View view;

    public TicketDetailPresenter(TicketDetailContract.View view) {
        this.view = view;
    }

    public void loadTicketDetails(int eventTicketCodeId) {
        APIManager.getInstance().getTicketCodeDetail(new BaseCallback<TicketDetails>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(TicketDetails data) {
                view.showTicketDetails(data);
            }
        }, eventTicketCodeId);
    }

    /**
     * Event type and id go to getEventDetail as strings; for example, type 2 and id 105 become "2"
     * and "105".
     */
    public void loadEventInfo(int eventType, long eventId) {
        APIManager.getInstance().getEventDetail(new BaseCallback<EventInfo>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(EventInfo data) {
                view.showEventInfo(data);
            }
        }, String.valueOf(eventType), String.valueOf(eventId), null, false);
    }

    public void checkIn(int eventTicketCodeId, String qrUserId) {
        APIManager.getInstance().checkInTicketCode(new BaseCallback<TicketDetails>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(TicketDetails data) {
                // The check-in response is a TicketDetails, and only its used-at time reaches the
                // view.
                view.showCheckInSuccess(data.getUsed_at());
            }

            @Override
            public void onAPIFailure(Throwable throwable) {
                // APIException errors show the server's message; any other failure shows the
                // exception's own message.
                view.showCheckInFailure(throwable instanceof APIException
                        ? ((APIException) throwable).getErrorMessage() : throwable.getMessage());
            }
        }, eventTicketCodeId, qrUserId);
    }
}
