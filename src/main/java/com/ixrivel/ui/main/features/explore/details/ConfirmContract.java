package com.ixrivel.ui.main.features.explore.details;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.event.MessageEvent;
import com.ixrivel.model.api.request.EventFormField;
import com.ixrivel.model.api.request.TicketRequest;

/**
 * Sending the ticket order with the buyer's form fields; the reply is the payment page.
 */
public interface ConfirmContract {

    interface View {
        BaseActivity getBaseActivity();

        void showPaymentGateway(String paymentGatewayLink);

        void onMessageEvent(MessageEvent event);
    }

    interface Presenter {
        void submitOrder(TicketRequest[] tickets, EventFormField[] fields, String promoCode);
    }
}
