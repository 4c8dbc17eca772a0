package com.ixrivel.ui.fragment;

import com.ixrivel.utils.DialogUtils;

class ProfileRefreshCallback implements DialogUtils.ShareCallback {
    final MoreMainFragment fragment;

    ProfileRefreshCallback(MoreMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShareAction() {
        // The share action from the dialog goes straight to the fragment's share sheet.
        fragment.onShareClicked();
    }
}
