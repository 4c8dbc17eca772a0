/*
 * Keeps a StringNameBean's name in step with a NameInputAdapter row's EditText while the user
 * types. NameInputAdapter attaches one per bind and removes it before rebinding.
 */
package com.ixrivel.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixrivel.model.api.StringNameBean;

class GuestNameWatcher implements TextWatcher {
    final NameInputAdapter owner;
    final StringNameBean bean;
    final NameInputAdapter.NameInputViewHolder holder;

    GuestNameWatcher(NameInputAdapter owner, StringNameBean bean, NameInputAdapter.NameInputViewHolder holder) {
        this.owner = owner;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field's whole text and trims it, so " Ann " is stored as "Ann". The other two
        // callbacks do nothing.
        bean.name = holder.nameEdit.getText().toString().trim();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
