/*
 * Presenter contract with a single submit trigger and no parameters.
 */
package com.ixrivel.ui.contract;

import com.ixrivel.base.Marker;

public interface UserPresenter extends Marker {
    void onSubmit();
}
