/*
 * Hosts a tab strip over a pager of notification pages. The pager is built as soon as the layout
 * is inflated. setupViewPager links the TabLayout to the pager and then installs an adapter built
 * on the child fragment manager, so the pages are nested inside this fragment. Two event-bus
 * subscribers store incoming counts in that adapter and tell it to refresh. pagerAdapter is
 * assigned in onCreateView, and both subscribers rely on that having run.
 */
package com.evrarix.ui.main.features.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.SimpleBaseFragment;
import com.evrarix.helper.util.Logger;
import com.evrarix.model.event.NotificationMyActivitiesCountEvent;
import com.evrarix.model.event.NotificationMyRequestingCountEvent;
import com.evrarix.ui.main.adapter.ActivityNotificationPagerAdapter;
import com.evrarix.view.CustomViewPager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityNotificationFragment extends SimpleBaseFragment {
    static String TAG = ActivityNotificationFragment.class.getSimpleName();

    Unbinder unbinder;

    public static Fragment newInstance() {
        ActivityNotificationFragment activityNotificationFragment = new ActivityNotificationFragment();
        Bundle args = new Bundle();
        activityNotificationFragment.setArguments(args);
        return activityNotificationFragment;
    }

    @BindView(R.id.tl_activity_notification)
    TabLayout tl_activity_notification;

    @BindView(R.id.vp_activity_notification)
    CustomViewPager vp_activity_notification;

    ActivityNotificationPagerAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_activity_notification, container, false);
        unbinder = ButterKnife.bind(this, view);

        setupViewPager();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.log(TAG + " onCreateView");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setupViewPager() {
        // With autoRefresh true, the TabLayout listens for adapter changes on the pager. The
        // adapter set just after still fills in the tabs, and later notifyDataSetChanged calls
        // rebuild them.
        tl_activity_notification.setupWithViewPager(vp_activity_notification, true);
        // Using the child fragment manager keeps the pages nested in this fragment, so they go
        // away with it.
        pagerAdapter = new ActivityNotificationPagerAdapter(getFragmentContext(), getChildFragmentManager());
        vp_activity_notification.setAdapter(pagerAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckNotificationMyRequestingCount(NotificationMyRequestingCountEvent event) {
        pagerAdapter.setMyRequestingCount(event.getCount());
        // Notifying the adapter makes the pager, and through autoRefresh the tabs, pick up the new
        // count.
        pagerAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckNotificationMyActivitiesCount(NotificationMyActivitiesCountEvent event) {
        pagerAdapter.setMyActivitiesCount(event.getCount());
        // Same refresh path as the requesting count, for the activities count.
        pagerAdapter.notifyDataSetChanged();
    }
}
