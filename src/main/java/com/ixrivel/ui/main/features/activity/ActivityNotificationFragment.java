/*
 * Hosts a tab strip tied to a view pager whose pages come from NotificationPagerAdapter. The
 * adapter is created with the child fragment manager, so the pages are nested in this fragment.
 * Two event bus subscribers push new requesting and activity counts into the adapter and tell it
 * the data changed. The subscribers rely on setupViewPager having run during onCreateView.
 */
package com.ixrivel.ui.main.features.activity;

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

import com.ixrivel.R;
import com.ixrivel.base.BaseRootPageFragment;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.model.event.ActivitiesUpdateMyActivitiesCountEvent;
import com.ixrivel.model.event.ActivitiesUpdateMyRequestingCountEvent;
import com.ixrivel.ui.main.adapter.NotificationPagerAdapter;
import com.ixrivel.view.CustomViewPager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityNotificationFragment extends BaseRootPageFragment {

    static String TAG = "ActivityNotificationFragment";
    @BindView(R.id.tl_activity_notification)
    TabLayout tl_activity_notification;
    @BindView(R.id.vp_activity_notification)
    CustomViewPager vp_activity_notification;
    NotificationPagerAdapter pagerAdapter;
    /**
     * Set in onCreateView and released in onDestroyView, which nulls both bound views.
     */
    Unbinder unbinder;

    public static Fragment newInstance() {
        ActivityNotificationFragment fragment = new ActivityNotificationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.frag_activity_notification, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupViewPager();

        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.log(TAG + " onCreateView");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setupViewPager() {
        // Passing true makes the tab layout rebuild its tabs whenever the adapter reports a
        // change. The tabs therefore follow the adapter set just below and each
        // notifyDataSetChanged from the subscribers.
        tl_activity_notification.setupWithViewPager(vp_activity_notification, true);
        pagerAdapter = new NotificationPagerAdapter(getHostContext(), getChildFragmentManager());
        vp_activity_notification.setAdapter(pagerAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckNotificationMyRequestingCount(ActivitiesUpdateMyRequestingCountEvent event) {
        // Delivered on the main thread, where adapter updates belong. The change notification lets
        // the tabs rebuild after the count is stored.
        pagerAdapter.setRequestingCount(event.getEventMyRequestingCount());
        pagerAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckNotificationMyActivitiesCount(ActivitiesUpdateMyActivitiesCountEvent event) {
        pagerAdapter.setActivitiesCount(event.getEventMyActivitiesCount());
        pagerAdapter.notifyDataSetChanged();
    }
}
