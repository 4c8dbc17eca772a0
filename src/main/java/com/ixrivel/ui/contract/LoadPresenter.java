/*
 * Presenter contract with a single load trigger and no parameters.
 */
package com.ixrivel.ui.contract;

import com.ixrivel.base.Marker;

public interface LoadPresenter extends Marker {
    void onLoad();
}
