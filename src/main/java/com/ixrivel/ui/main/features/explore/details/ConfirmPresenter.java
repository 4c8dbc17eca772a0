/*
 * Submits a ticket order with the buyer's form fields and promotion code through APIManager. On
 * success the returned string, the payment gateway link, goes to showPaymentGateway.
 */
package com.ixrivel.ui.main.features.explore.details;

import com.ixrivel.model.api.request.EventFormField;
import com.ixrivel.model.api.request.TicketRequest;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

public class ConfirmPresenter implements ConfirmContract.Presenter {

    private final ConfirmContract.View view;

    public ConfirmPresenter(ConfirmContract.View view) {
        this.view = view;
    }

    @Override
    public void submitOrder(TicketRequest[] tickets, EventFormField[] fields, String promoCode) {
        APIManager.getInstance().submitTicketOrder(new BaseCallback<String>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(String paymentGatewayLink) {
                // The link is not checked here, so a null or empty string reaches the view as it
                // is.
                view.showPaymentGateway(paymentGatewayLink);
            }
        }, tickets, fields, promoCode);
    }
}
