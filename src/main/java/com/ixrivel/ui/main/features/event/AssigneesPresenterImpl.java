package com.ixrivel.ui.main.features.event;

/**
 * Presenter of the guest list tabs; each tab loads its own guests (UserListPresenter).
 */
public class AssigneesPresenterImpl implements AssigneesContract.Presenter {

    private final AssigneesContract.AssigneesView view;

    public AssigneesPresenterImpl(AssigneesContract.AssigneesView view) {
        this.view = view;
    }
}
