package com.ixrivel.ui.main.features;

/**
 * Presenter of the temporary test screen: it has nothing to load.
 */
public class TempPresenter implements TempContract.TempPresenterContract {
    private final TempContract.TempView view;

    public TempPresenter(TempContract.TempView view) {
        this.view = view;
    }
}
