/*
 * Sign-in presenter contract that adds no methods beyond Marker.
 */
package com.ixrivel.ui.contract;

import com.ixrivel.base.Marker;

public interface SignInPresenter extends Marker {
}
