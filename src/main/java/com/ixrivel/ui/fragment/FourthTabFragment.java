package com.ixrivel.ui.fragment;

import android.support.v4.app.Fragment;

/**
 * Tab 3 (orders) of the travel shell's MainActivity (see MainPagerAdapter): the OrderMainContainerFragment itself, so that
 * FragmentSwitcher finds its container.
 */
public class FourthTabFragment extends OrderMainContainerFragment {

    public static Fragment newInstance() {
        return new FourthTabFragment();
    }
}
