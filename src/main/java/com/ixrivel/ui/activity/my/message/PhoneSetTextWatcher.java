/*
 * Text watcher for a PhoneSetActivity field that calls the activity's onTextChanged with no
 * arguments on every edit. The before-change and after-change callbacks do nothing.
 */
package com.ixrivel.ui.activity.my.message;

import android.text.Editable;
import android.text.TextWatcher;

class PhoneSetTextWatcher implements TextWatcher {
    final PhoneSetActivity_ViewBinding binding;
    final PhoneSetActivity activity;

    PhoneSetTextWatcher(PhoneSetActivity_ViewBinding binding, PhoneSetActivity activity1) {
        this.binding = binding;
        this.activity = activity1;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.onTextChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
