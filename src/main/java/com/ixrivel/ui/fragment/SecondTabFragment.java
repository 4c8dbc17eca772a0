package com.ixrivel.ui.fragment;

import android.support.v4.app.Fragment;

/**
 * Tab 1 (destinations) of the travel shell's MainActivity (see MainPagerAdapter): the ChatContainerFragment itself, so that
 * FragmentSwitcher finds its container.
 */
public class SecondTabFragment extends ChatContainerFragment {

    public static Fragment newInstance() {
        return new SecondTabFragment();
    }
}
