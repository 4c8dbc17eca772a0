/*
 * Talks to APIManager about one event's tickets. fetchTickets records the event id, and the
 * promotion-code check and the price check reuse it, so they rely on fetchTickets having run
 * first.
 */
package com.ixrivel.ui.main.features.explore.details;

import com.ixrivel.model.api.request.TicketRequest;
import com.ixrivel.model.api.response.CheckAndSumResponse;
import com.ixrivel.model.api.response.CheckPromotionCodeResponse;
import com.ixrivel.model.api.response.TicketInfo;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import java.util.ArrayList;

public class TicketPresenter implements TicketContract.Presenter {

    private final TicketContract.View view;
    /**
     * Event id as text, set by fetchTickets. It is null until then, so checks made earlier send
     * null.
     */
    private String eventId;

    public TicketPresenter(TicketContract.View view) {
        this.view = view;
    }

    @Override
    public void fetchTickets(int eventType, long eventId) {
        // Example: eventId 42 becomes "42". The event type is turned into text the same way for
        // the request.
        this.eventId = String.valueOf(eventId);
        APIManager.getInstance().listTicketTypes(new BaseCallback<ArrayList<TicketInfo>>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(ArrayList<TicketInfo> tickets) {
                // A null list is replaced with an empty one, so populateTickets always receives a
                // list.
                view.populateTickets(tickets != null ? tickets : new ArrayList<TicketInfo>());
            }
        }, String.valueOf(eventType), this.eventId);
    }

    @Override
    public void checkPromoCode(String code) {
        APIManager.getInstance().checkPromotionCode(new BaseCallback<CheckPromotionCodeResponse>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(CheckPromotionCodeResponse response) {
                view.onPromoCodeChecked(response);
            }
        }, eventId, code);
    }

    @Override
    public void checkAndSum(TicketRequest[] tickets, String promoCode) {
        APIManager.getInstance().checkAndSumTickets(new BaseCallback<CheckAndSumResponse>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(CheckAndSumResponse response) {
                view.onCheckAndSumSuccess(response);
            }
        }, eventId, tickets, promoCode);
    }
}
