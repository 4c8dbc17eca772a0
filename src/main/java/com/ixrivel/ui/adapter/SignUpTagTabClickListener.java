/*
 * Click handler for a SignUpTagsAdapter row: it passes the row position, captured when the
 * listener was built, to the adapter's callback.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

class SignUpTagTabClickListener implements View.OnClickListener {
    final SignUpTagsAdapter adapter;
    final int position;

    SignUpTagTabClickListener(SignUpTagsAdapter signUpTagsAdapter, int position) {
        this.adapter = signUpTagsAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.callback.onClick(this.position);
    }
}
