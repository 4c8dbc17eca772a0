/*
 * Contract for an activity-hosted screen that is told when validation passes and shows a match
 * result and message on a given field.
 */
package com.ixrivel.ui.contract;

import android.support.v7.widget.AppCompatEditText;

import com.ixrivel.base.ActivityHost;

public interface PasswordView extends ActivityHost {
    void onValidated();

    void showFieldResult(AppCompatEditText editText, boolean match, String msg);
}
