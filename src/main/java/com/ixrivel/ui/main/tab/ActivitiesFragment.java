package com.ixrivel.ui.main.tab;

/**
 * The activity tab's container (see MainTabFragment); the activity screens check for it.
 */
public class ActivitiesFragment extends MainTabFragment {

    public static ActivitiesFragment newInstance(String rootClassName) {
        return withRoot(new ActivitiesFragment(), rootClassName);
    }
}
