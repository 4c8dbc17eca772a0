package com.ixrivel.ui.fragment;

import android.support.v4.app.Fragment;

/**
 * Tab 0 (explore) of the travel shell's MainActivity (see MainPagerAdapter): the ExploreContainerFragment itself, so that
 * FragmentSwitcher finds its container.
 */
public class FirstTabFragment extends ExploreContainerFragment {

    public static Fragment newInstance() {
        return new FirstTabFragment();
    }
}
