package com.ixrivel.ui.fragment;

import android.support.v4.app.Fragment;

/**
 * Tab 4 (my account) of the travel shell's MainActivity (see MainPagerAdapter): the MoreContainerFragment itself, so that
 * FragmentSwitcher finds its container.
 */
public class FifthTabFragment extends MoreContainerFragment {

    public static Fragment newInstance() {
        return new FifthTabFragment();
    }
}
