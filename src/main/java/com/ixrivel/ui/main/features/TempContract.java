package com.ixrivel.ui.main.features;

/**
 * The temporary test screen (TempFragment) and its presenter; the screen only shows its own name.
 */
public interface TempContract {

    interface TempView {
    }

    interface TempPresenterContract {
    }
}
