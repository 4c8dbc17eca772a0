/*
 * Screen with a titled top bar and eight TestNewTabsFragment pages, shown in a CustomViewPager
 * with a scrollable TabLayout above it. Page i is created with the string argument i+1. Tab labels
 * come from the adapter's fixed title array, and the pages are held in a list passed to the
 * adapter.
 */
package com.ixrivel.ui.main.features.business;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.base.ScreenView;
import com.ixrivel.view.CustomViewPager;
import com.ixrivel.view.topbar.BusinessTopBarView;

import java.util.ArrayList;
import java.util.List;

public class TestNewFragment extends BaseFragment implements ScreenView {

    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.customViewPager)
    CustomViewPager customViewPager;

    Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_test_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The bound top bar must exist before this call, so it follows the ButterKnife binding.
        view_topbar.setTitle(getString(R.string.more_business_account));


        // Order in this list is the page and tab order.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(TestNewTabsFragment.newInstance("1"));
        fragments.add(TestNewTabsFragment.newInstance("2"));
        fragments.add(TestNewTabsFragment.newInstance("3"));
        fragments.add(TestNewTabsFragment.newInstance("4"));
        fragments.add(TestNewTabsFragment.newInstance("5"));
        fragments.add(TestNewTabsFragment.newInstance("6"));
        fragments.add(TestNewTabsFragment.newInstance("7"));
        fragments.add(TestNewTabsFragment.newInstance("8"));

        // Pages are added through this fragment's child fragment manager, so their lifecycle follows
        // this fragment rather than the activity.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
        customViewPager.setAdapter(tabPagerAdapter);
        // Tabs are built from the adapter's page titles, so the adapter has to be set first.
        tabLayout.setupWithViewPager(customViewPager);
        // Scrollable mode lets all eight tabs keep their width instead of being squeezed into the
        // screen.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);


        return view;

    }


    /**
     * Page count comes from the fragment list, but titles come from an eight-entry array, so the
     * list must not hold more than eight fragments.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        private String[] titles = {"标题-1", "标-题2", "标题-3", "标-题4", "标题-5", "标-题6", "标题-7", "标-题8"};
        private List<Fragment> fragments;

        public TabPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
            super(fragmentManager);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only for a page its fragment manager does not
            // already hold; the same list instance is returned each time.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, so nothing should touch them after this point.
        unbinder.unbind();
    }
}
