/*
 * Contract for an activity-hosted reset screen that is told when the reset completes and shows a
 * result and message on a given field.
 */
package com.ixrivel.ui.contract;

import android.support.v7.widget.AppCompatEditText;

import com.ixrivel.base.ActivityHost;

public interface ResetPasswordView extends ActivityHost {
    void onResetDone();

    void showResetResult(AppCompatEditText editText, boolean match, String errorMsg);
}
