/*
 * Text watcher on the current-password field that calls
 * PasswordSetActivity.onCurrentPasswordTextChanged whenever its text changes.
 */
package com.ixrivel.ui.activity.my.message;

import android.text.Editable;
import android.text.TextWatcher;

class CurrentPasswordWatcher implements TextWatcher{

    final PasswordSetActivity_ViewBinding viewBinding;
    final PasswordSetActivity activity;

    CurrentPasswordWatcher(PasswordSetActivity_ViewBinding viewBinding, PasswordSetActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Fires once per edit. The activity callback takes no arguments, so the new text and
        // change positions are not handed over.
        activity.onCurrentPasswordTextChanged();
    }

    /**
     * The before-change and after-change hooks are empty, so only onTextChanged produces a call.
     */
    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
