/*
 * Sends a reaction for an event through APIManager and tells the view once the request succeeds.
 */
package com.ixrivel.ui.main.features.explore;

import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

/**
 * Presenter of the reaction picker: sends the picked reaction of an event.
 */
public class ReactionPresenterImpl implements ReactionContract.ReactionPresenter {

    private final ReactionContract.ReactionView view;

    public ReactionPresenterImpl(ReactionContract.ReactionView view) {
        this.view = view;
    }

    @Override
    public void sendReaction(String eventType, String eventId, String reactionId, String action) {
        APIManager.getInstance().setEventReaction(new BaseCallback<Void>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(Void response) {
                // The Void reply is passed on as it is, so the view learns only that the reaction
                // was accepted, not any new state.
                view.onSuccess(response);
            }
        }, eventType, eventId, reactionId, action);
    }
}
