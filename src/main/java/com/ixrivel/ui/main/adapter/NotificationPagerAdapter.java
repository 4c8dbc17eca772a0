/*
 * Builds the two request pages fresh in getItem and titles them from string resources plus the
 * counts the host sets. A count of -1, the starting value, means unknown and leaves the bare
 * title. The setters only store the value, so a new count shows once the tabs next read
 * getPageTitle.
 */
package com.ixrivel.ui.main.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixrivel.R;
import com.ixrivel.ui.main.features.activity.notificaiton.my_activites.ActivityNotificationMyActivitiesFragment;
import com.ixrivel.ui.main.features.activity.notificaiton.my_request.ActivityNotificationMyRequestingFragment;

import java.util.Locale;

/**
 * The two pages of the join-request inbox: requests to the user's activities, and the user's own
 * requests. Each tab title carries its count once one is known.
 */
public class NotificationPagerAdapter extends FragmentPagerAdapter {

    private final Context context;
    private int activitiesCount = -1;
    private int requestingCount = -1;

    public NotificationPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? ActivityNotificationMyActivitiesFragment.newInstance() : ActivityNotificationMyRequestingFragment.newInstance();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = context.getString(position == 0 ? R.string.activity_notification_my_activities : R.string.activity_notification_my_requesting);
        int count = position == 0 ? activitiesCount : requestingCount;
        // Only a negative count hides the number: a title "X" with count 3 gives "X (3)", and
        // count 0 still gives "X (0)"; digits follow the default locale.
        return count < 0 ? title : String.format(Locale.getDefault(), "%s (%d)", title, count);
    }

    public void setActivitiesCount(int activitiesCount) {
        this.activitiesCount = activitiesCount;
    }

    public void setRequestingCount(int requestingCount) {
        this.requestingCount = requestingCount;
    }
}
