package com.ixrivel.ui.main;

/**
 * Contract of the events main screen: MainActivity is the view, MainPresenterImpl the presenter.
 */
public interface MainContract {

    interface MainView {
        void onLogout();

        void onLoginComplete();

        /** Uploads the phone's contacts in the background, so the server can suggest friends. */
        void syncContacts();
    }

    interface MainPresenter {
        void setSyncing(boolean syncing);

        void addFriendsFromContacts();
    }
}
