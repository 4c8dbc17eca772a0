package com.ixrivel.ui.main.features.business;

import android.support.v4.app.Fragment;

/**
 * Back from a business screen: the host activity's back handling, which unwinds the current tab's
 * child screens first (see BusinessMainActivity.onBackPressed).
 */
final class BackStackNavigator {
    private BackStackNavigator() {
    }

    static void goBack(Fragment fragment) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }
}
