/*
 * Watches the search field's text. Each change is pushed to the optional listener and toggles the
 * clear icon.
 */
package com.ixrivel.ui.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    final CustomSearchView searchView;

    SearchTextWatcher(CustomSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The full text is read from et_search rather than from s. When no listener is set, this
        // step is skipped.
        if (null != searchView.listener) searchView.listener.onTextChanged(searchView.et_search.getText().toString());
        // The clear icon shows only when there is text. GONE also frees its layout space.
        searchView.iv_clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
