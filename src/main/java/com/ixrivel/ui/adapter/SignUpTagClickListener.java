/*
 * Click handler for a sign-up tag row that opens a picker dialog on the adapter, chosen by the
 * tag's id. Id "10000" opens showIdTypeDialog and "9999" opens showCountryCodeDialog. Any other id
 * does nothing.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

import com.ixrivel.model.api.SignUpTags;

class SignUpTagClickListener implements View.OnClickListener {
    final SignUpTags tags;
    final SignUpTagsAdapter adapter;

    SignUpTagClickListener(SignUpTagsAdapter signUpTagsAdapter, SignUpTags signUpTags) {
        this.adapter = signUpTagsAdapter;
        this.tags = signUpTags;
    }

    @Override
    public void onClick(View v) {
        // Calling equals on the constant keeps a null id from throwing; a null id simply matches
        // neither branch.
        if ("10000".equals(this.tags.getId())) {
            this.adapter.showIdTypeDialog(this.tags);
        } else if ("9999".equals(this.tags.getId())) {
            this.adapter.showCountryCodeDialog(this.tags);
        }
    }
}
