package com.ixrivel.ui.main.features.explore;

import com.ixrivel.base.BaseActivity;

/**
 * Contract of the full-screen reaction picker (ReactionFragment).
 */
public interface VerifyCodePresenterImpl {

    interface MoreMainView {
        BaseActivity getBaseActivity();

        void onSuccess(Object response);
    }

    interface MoreMainPresenter {
        void sendReaction(String eventType, String eventId, String reactionId, String action);
    }
}
