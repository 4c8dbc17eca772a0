package com.ixrivel.ui.activity;

import android.support.v4.view.ViewPager;

import com.ixrivel.model.event.MainTabExploreEvent;
import com.ixrivel.model.event.UpdateActivityCountEvent;
import com.ixrivel.model.event.UpdateFriendRequestCountEvent;

import org.greenrobot.eventbus.EventBus;

class MainPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final MainActivity activity;

    public void onPageScrollStateChanged(int i) {
    }

    public void onPageScrolled(int i, float f, int j) {
    }

    /**
     * Only pages 0, 3 and 4 post a new event to the EventBus. Selecting any other page does nothing.
     * The events are created fresh on every selection.
     */
    public void onPageSelected(int i) {
        if (i == 0)
        {
            EventBus.getDefault().post(new UpdateFriendRequestCountEvent());
        } else if (i == 3)
        {
            EventBus.getDefault().post(new MainTabExploreEvent());
        } else if (i == 4)
        {
            EventBus.getDefault().post(new UpdateActivityCountEvent());
        }
    }

    MainPageChangeListener(MainActivity mainactivity) {
        super();
        activity = mainactivity;
    }
}
