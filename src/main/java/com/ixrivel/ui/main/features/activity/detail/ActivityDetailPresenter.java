/*
 * Sends each join or invitation action through APIManager and tells the view the new state only on
 * success; the callbacks here report nothing to the view when a call fails. Both invitation
 * answers use the same replyActivityInvitation call and differ only in the status sent. The view
 * then receives that same status with the event id.
 */
package com.ixrivel.ui.main.features.activity.detail;

import com.ixrivel.model.api.EventRequestApproval;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

/**
 * A sent join request shows as "requesting", a cancelled one as the request button again. An
 * invitation is answered going ("2") or not going ("3").
 */
public class ActivityDetailPresenter implements ActivityDetailContract.Presenter {

    private final ActivityDetailContract.View view;

    public ActivityDetailPresenter(ActivityDetailContract.View view) {
        this.view = view;
    }

    @Override
    public void sendRequest(String eventId) {
        APIManager.getInstance().sendActivityRequest(new BaseCallback<EventRequestApproval>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(EventRequestApproval approval) {
                // The returned approval is not read; success alone moves the view to its
                // requesting state.
                view.showRequestAccepted();
            }
        }, eventId);
    }

    @Override
    public void cancelRequest(String eventId) {
        APIManager.getInstance().cancelActivityRequest(new BaseCallback<Void>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(Void response) {
                view.showRequestRejected();
            }
        }, eventId);
    }

    @Override
    public void approveRequest(String eventType, final String eventId) {
        APIManager.getInstance().replyActivityInvitation(new BaseCallback<Void>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(Void response) {
                // The status passed to the view is the one sent to the server, so the two stay in
                // step.
                view.onApproveRequest("2", eventId);
            }
        }, eventType, eventId, "2");
    }

    @Override
    public void rejectRequest(String eventType, final String eventId) {
        APIManager.getInstance().replyActivityInvitation(new BaseCallback<Void>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(Void response) {
                view.onRejectRequest("3", eventId);
            }
        }, eventType, eventId, "3");
    }
}
