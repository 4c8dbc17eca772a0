/*
 * Pairs the ticket picker with its presenter. The presenter lists an event's ticket types, checks
 * a promotion code and prices a chosen set of tickets, answering through the View callbacks.
 */
package com.ixrivel.ui.main.features.explore.details;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.event.MessageEvent;
import com.ixrivel.model.api.request.TicketRequest;
import com.ixrivel.model.api.response.CheckAndSumResponse;
import com.ixrivel.model.api.response.CheckPromotionCodeResponse;
import com.ixrivel.model.api.response.TicketInfo;

import java.util.ArrayList;

/**
 * Picking tickets of a public event: its ticket types, a promotion code and the priced order.
 */
public interface TicketContract {

    interface View {
        BaseActivity getBaseActivity();

        void populateTickets(ArrayList<TicketInfo> tickets);

        void onPromoCodeChecked(CheckPromotionCodeResponse checkPromotionCodeResponse);

        void onCheckAndSumSuccess(CheckAndSumResponse checkAndSumResponse);

        void onMessageEvent(MessageEvent event);
    }

    interface Presenter {
        /**
         * This call also fixes the event that checkPromoCode and checkAndSum send, so it has to
         * come before them.
         */
        void fetchTickets(int eventType, long eventId);

        void checkPromoCode(String code);

        void checkAndSum(TicketRequest[] tickets, String promoCode);
    }
}
