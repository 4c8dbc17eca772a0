/*
 * One presenter request per event, identified by type and id, is answered through a single view
 * callback.
 */
package com.ixrivel.ui.main.reaction;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.response.UserEventReaction;

import java.util.ArrayList;

/**
 * Who reacted to one event, one entry per user.
 */
public interface EventReactionDetailsContract {

    interface EventReactionDetailsView {
        BaseActivity getBaseActivity();

        /**
         * Gets an empty list, not null, when the server returns none.
         */
        void onReactionsLoaded(ArrayList<UserEventReaction> userEventReactions);
    }

    interface EventReactionDetailsPresenter {
        void loadReactions(String eventType, String eventId);
    }
}
