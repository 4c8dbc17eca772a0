package com.ixrivel.ui.main.features.event;

/**
 * Presenter of the create page. Each page saves its own item, so there is nothing to load here.
 */
public class CreateNewEventPresenter implements CreateNewEventContract.Presenter {

    private final CreateNewEventContract.View view;

    public CreateNewEventPresenter(CreateNewEventContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
    }
}
