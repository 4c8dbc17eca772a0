/*
 * Shows one city's events: a header with the title text, a back button, and a tab strip tied to a
 * paging view whose pages come from CityEventPagerAdapter. The tag id, city id and title come in
 * as arguments set by newInstance and are read back in onCreateView, which then calls
 * setupViewPager to hand the two ids to the adapter.
 */
package com.evrarix.ui.main.features.explore.main;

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

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.ui.main.features.explore.main.adapter.CityEventPagerAdapter;
import com.evrarix.view.CustomViewPager;

public class CityEventFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.sourcesanstablayout)
    TabLayout sourcesanstablayout;

    @BindView(R.id.customViewPager)
    CustomViewPager customViewPager;

    CityEventPagerAdapter pagerAdapter;

    String tagId;
    String cityId;
    String title;

    /**
     * The three keys written here must match the ones onCreateView reads. A fragment built without
     * this factory has no arguments, so getArguments() returns null there.
     */
    public static Fragment newInstance(String tagId, String cityId, String title){
        CityEventFragment fragment=new CityEventFragment();
        Bundle bundle=new Bundle();
        bundle.putString("tag_id", tagId);
        bundle.putString("city_id", cityId);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.frag_city_event, container, false);
        unbinder=ButterKnife.bind(this, view);
        tagId=getArguments().getString("tag_id");
        cityId=getArguments().getString("city_id");
        title=getArguments().getString("title");
        tv_name.setText(title);
        // This runs after the arguments are read because setupViewPager passes tagId and cityId to
        // the adapter.
        setupViewPager();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getHostActivity().onBackPressed();
            }
        });
        return view;
    }

    private void setupViewPager() {
        // With autoRefresh set to true, the tab strip follows adapter changes on the pager.
        // Linking it before setAdapter still fills the tabs once the adapter below is set.
        sourcesanstablayout.setupWithViewPager(customViewPager, true);
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        pagerAdapter = new CityEventPagerAdapter(getHostActivity(), getChildFragmentManager(), tagId, cityId);
        customViewPager.setAdapter(pagerAdapter);
        customViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
    }

}
