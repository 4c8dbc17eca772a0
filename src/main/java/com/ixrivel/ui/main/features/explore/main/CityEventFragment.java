/*
 * Shows a city's event screen: a title bar with a back button above a tab strip tied to a pager of
 * pages from EventPagerAdapter. newInstance stores the tag id, city id and title in the arguments.
 * onCreateView binds the views, reads those values back, sets the title and then wires the pager
 * and adapter.
 */
package com.ixrivel.ui.main.features.explore.main;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.ui.main.features.explore.main.adapter.EventPagerAdapter;
import com.ixrivel.view.CustomViewPager;

public class CityEventFragment extends BaseFragment {

    Unbinder unbinder;

    EventPagerAdapter adapter;
    @BindView(R.id.sourcesanstablayout)
    TabLayout sourcesanstablayout;
    @BindView(R.id.customViewPager)
    CustomViewPager customViewPager;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    String tagId,cityId,title;

    /**
     * Arguments are the only path for these values into onCreateView, which calls getArguments()
     * without a null check, so build the fragment through this method.
     */
    public static Fragment newInstance(String tagId,String cityId,String title) {
        CityEventFragment fragment = new CityEventFragment();
        Bundle args = new Bundle();
        args.putString("tag_id", tagId);
        args.putString("city_id", cityId);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_city_event, container, false);
        unbinder = ButterKnife.bind(this, v);
        tagId = getArguments().getString("tag_id");
        cityId = getArguments().getString("city_id");
        title = getArguments().getString("title");
        tv_name.setText(title);
        initViewPager();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back is handed to the host activity, the same as a press of the system back key.
                getBaseActivity().onBackPressed();
            }
        });
        return v;
    }

    private void initViewPager() {
        // With auto-refresh on, the tab strip follows adapter changes, so it fills its tabs once
        // the adapter is set a few lines below.
        sourcesanstablayout.setupWithViewPager(customViewPager,true);
        // The child fragment manager nests the page fragments inside this one, so they share its
        // lifecycle.
        adapter = new EventPagerAdapter(this.getBaseActivity(),getChildFragmentManager(),tagId,cityId,title);
        customViewPager.setAdapter(adapter);
        customViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
    }
}
