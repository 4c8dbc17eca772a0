/*
 * Fetches the reactions of one event by type and id and hands them to the view. The presenter
 * keeps no state, so each call is a new request.
 */
package com.ixrivel.ui.main.reaction;

import com.ixrivel.model.api.response.UserEventReaction;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import java.util.ArrayList;

public class EventReactionDetailsPresenterImpl implements EventReactionDetailsContract.EventReactionDetailsPresenter {

    private final EventReactionDetailsContract.EventReactionDetailsView view;

    public EventReactionDetailsPresenterImpl(EventReactionDetailsContract.EventReactionDetailsView view) {
        this.view = view;
    }

    @Override
    public void loadReactions(String eventType, String eventId) {
        APIManager.getInstance().listEventReactions(new BaseCallback<ArrayList<UserEventReaction>>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(ArrayList<UserEventReaction> reactions) {
                // A null reply becomes an empty list, so the view never receives null; failed
                // requests never reach this point.
                view.onReactionsLoaded(reactions != null ? reactions : new ArrayList<UserEventReaction>());
            }
        }, eventType, eventId);
    }
}
