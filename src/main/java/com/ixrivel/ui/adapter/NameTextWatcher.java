/*
 * Keeps a guest-name bean in step with its EditText: on every text change it trims the holder's
 * current field text and stores it in bean.name, while the other two callbacks do nothing.
 */
package com.ixrivel.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixrivel.model.api.StringNameBean;

class NameTextWatcher implements TextWatcher {
    final GuestNameAdapter adapter;
    final GuestNameAdapter.GuestNameViewHolder holder;
    final StringNameBean bean;

    NameTextWatcher(GuestNameAdapter adapter, StringNameBean bean, GuestNameAdapter.GuestNameViewHolder holder) {

        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text is read from the holder's field rather than from s, and trimming means "  ab "
        // is stored as "ab".
        this.bean.name = this.holder.nameEdit.getText().toString().trim();
    }
}
