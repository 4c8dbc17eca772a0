/*
 * Keeps the comment screen's counter showing how many characters the content field holds, updating
 * it on every text change.
 */
package com.ixrivel.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

class CommentTextWatcher implements TextWatcher {

    final CommentActivity activity;

    CommentTextWatcher(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The length is read from edt_content itself rather than from s, and appending the empty
        // string turns the int into text for setText; typing "abc" shows "3".
        activity.tv_number.setText(activity.edt_content.getText().toString().length() + "");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
