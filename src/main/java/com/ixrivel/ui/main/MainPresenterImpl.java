package com.ixrivel.ui.main;

/**
 * Main screen presenter: adding friends from the contacts is a contact sync; it remembers whether
 * a sync is under way.
 */
public class MainPresenterImpl implements MainContract.MainPresenter {
    private final MainContract.MainView view;
    private boolean syncing;

    public MainPresenterImpl(MainContract.MainView view) {
        this.view = view;
    }

    @Override
    public void setSyncing(boolean syncing) {
        this.syncing = syncing;
    }

    @Override
    public void addFriendsFromContacts() {
        syncing = true;
        view.syncContacts();
    }
}
