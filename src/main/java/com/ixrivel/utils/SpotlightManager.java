package com.ixrivel.utils;

import com.ixrivel.helper.GuideHelper;

/**
 * The travel shell's name for the first-use guide: the one on screen is GuideHelper's.
 */
public class SpotlightManager {

    private static final SpotlightManager INSTANCE = new SpotlightManager();

    public static SpotlightManager getInstance() {
        return INSTANCE;
    }

    public GuideHelper.Guide getSpotlight() {
        return GuideHelper.getInstance().getCurrentGuide();
    }
}
