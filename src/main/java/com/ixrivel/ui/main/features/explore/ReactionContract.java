/*
 * Pairs the reaction picker with its presenter: the presenter sends one reaction of an event and
 * reports success through onSuccess.
 */
package com.ixrivel.ui.main.features.explore;

import com.ixrivel.base.BaseActivity;

/**
 * Contract of the full-screen reaction picker (ReactionFragment).
 */
public interface ReactionContract {

    interface ReactionView {
        BaseActivity getBaseActivity();

        void onSuccess(Object response);
    }

    interface ReactionPresenter {
        void sendReaction(String eventType, String eventId, String reactionId, String action);
    }
}
