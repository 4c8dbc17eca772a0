package com.ixrivel.ui.main.features.more.polling.voted_list;

/** The voted-list pager and its presenter (the screen names the contract so); the pages come with it. */
public interface PollingVotedListContract {

    interface View {
    }

    interface Presenter {
    }
}
