/*
 * Focus listener for the confirm-password field that passes each focus gain or loss, together with
 * the field, to PasswordSetActivity.onFocusChanged.
 */
package com.ixrivel.ui.activity.my.message;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.internal.Utils;

class ConfirmPasswordFocusListener implements View.OnFocusChangeListener{

    final PasswordSetActivity_ViewBinding viewBinding;
    final PasswordSetActivity activity;

    ConfirmPasswordFocusListener(PasswordSetActivity_ViewBinding viewBinding, PasswordSetActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // castParam casts the view to AppCompatEditText and throws an IllegalStateException naming
        // both methods if the view is another type.
        activity.onFocusChanged(Utils.castParam(view, "onFocusChange", 0, "onFocusChanged", 0, AppCompatEditText.class), hasFocus);

    }
}
