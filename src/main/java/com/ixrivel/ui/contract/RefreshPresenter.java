/*
 * Presenter contract with a single refresh trigger and no parameters.
 */
package com.ixrivel.ui.contract;

import com.ixrivel.base.Marker;

public interface RefreshPresenter extends Marker {
    void onRefresh();
}
