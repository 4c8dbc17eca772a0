/*
 * Contract for an activity-hosted screen that is told when confirmation succeeds and shows a match
 * result and message on a given field.
 */
package com.ixrivel.ui.contract;

import android.support.v7.widget.AppCompatEditText;

import com.ixrivel.base.ActivityHost;

public interface ConfirmPasswordView extends ActivityHost {
    void onConfirmed();

    void showConfirmResult(AppCompatEditText editText, boolean match, String msg);
}
