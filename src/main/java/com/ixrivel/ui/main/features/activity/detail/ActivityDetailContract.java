package com.ixrivel.ui.main.features.activity.detail;

import com.ixrivel.base.BaseActivity;

/**
 * Joining an activity: ask to join or take the request back, and answer an invitation.
 */
public interface ActivityDetailContract {

    interface View {
        BaseActivity getBaseActivity();

        void showRequestAccepted();

        void showRequestRejected();

        void onApproveRequest(String status, String eventId);

        void onRejectRequest(String status, String eventId);
    }

    interface Presenter {
        void sendRequest(String eventId);

        void cancelRequest(String eventId);

        void approveRequest(String eventType, String eventId);

        void rejectRequest(String eventType, String eventId);
    }
}
