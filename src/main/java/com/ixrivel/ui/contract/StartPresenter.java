/*
 * Presenter contract with a single start trigger and no parameters.
 */
package com.ixrivel.ui.contract;

import com.ixrivel.base.Marker;

public interface StartPresenter extends Marker {
    void onStart();
}
