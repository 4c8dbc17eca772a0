/*
 * Pages a fixed pair of review fragments, the pending-review list created with "1" and the
 * reviewed list created with "2", and gives them Chinese titles. The fragment instances are built
 * once in the constructor and returned by getItem, so getCount is two as constructed. Pages are
 * never destroyed: destroyItem hides the fragment, and instantiateItem shows it again through the
 * activity's support fragment manager.
 */
package com.ixrivel.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.ixrivel.ui.fragment.MyCommentHasFragment;
import com.ixrivel.ui.fragment.MyCommentWaitFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCommentPagerAdapter extends FragmentStatePagerAdapter {

    private FragmentActivity activity;

    public FragmentActivity getActivity() {
        return activity;
    }

    List<Fragment> fragments = new ArrayList<>();

    private int selectedIndex = 0;
    private int lastIndex = 0;

    public MyCommentPagerAdapter(FragmentActivity activity, FragmentManager fm, String key) {
        super(fm);
        this.activity = activity;

        new MyCommentWaitFragment();
        fragments.add(MyCommentWaitFragment.newInstance("1"));
        new MyCommentHasFragment();
        fragments.add(MyCommentHasFragment.newInstance("2"));
    }

    // pages are only hidden, never removed, so their state is kept
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = fragments.get(position);
        getActivity().getSupportFragmentManager().beginTransaction()
                .hide(fragment).commit();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class attaches or reuses the fragment first; the show then undoes any earlier
        // hide from destroyItem, in a transaction of its own.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        getActivity().getSupportFragmentManager().beginTransaction()
                .show(fragment).commit();
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions other than 0 and 1 get an empty title.
        String title = "";
        switch (position) {
            case 0:
                title = "待评价";
                break;
            case 1:
                title = "已评价";
                break;
        }
        return title;
    }
}
