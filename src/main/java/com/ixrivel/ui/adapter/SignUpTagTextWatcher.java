/*
 * Keeps a sign-up tag's inputMessage in step with the holder's input field. On every text change
 * the field's current text is trimmed and stored on the tag object, so the tag always holds the
 * latest entry without a separate save step. The before and after callbacks do nothing.
 */
package com.ixrivel.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixrivel.model.api.SignUpTags;

class SignUpTagTextWatcher implements TextWatcher {
    final SignUpTagsAdapter.TagViewHolder holder;
    final SignUpTags tags;
    final SignUpTagsAdapter adapter;

    SignUpTagTextWatcher(SignUpTagsAdapter signUpTagsAdapter, SignUpTags signUpTags, SignUpTagsAdapter.TagViewHolder tagViewHolder) {
        this.adapter = signUpTagsAdapter;
        this.tags = signUpTags;
        this.holder = tagViewHolder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimmed, so an entry of only spaces is stored as an empty string and surrounding spaces
        // never reach inputMessage.
        this.tags.inputMessage = this.holder.inputEdit.getText().toString().trim();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
