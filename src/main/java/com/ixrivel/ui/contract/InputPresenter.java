/*
 * Presenter contract that attaches an edit text for input and shows an error message for it.
 */
package com.ixrivel.ui.contract;

import android.support.v7.widget.AppCompatEditText;

import com.ixrivel.base.Marker;

public interface InputPresenter extends Marker {
    void bindInput(AppCompatEditText editText);

    void showInputError(String msg);
}
