package com.ixrivel.ui.main.features.more.polling.voted_list;

/** The voted lists load nothing: each date comes with the users who picked it. */
public class PollingVotedPresenter implements PollingVotedListContract.Presenter {
    private final PollingVotedListContract.View view;

    public PollingVotedPresenter(PollingVotedListContract.View view) {
        this.view = view;
    }
}
