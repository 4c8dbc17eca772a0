/*
 * Shows a full-screen pager of an event's images, opened at a chosen image. The caller sets
 * eventDetails and passes the starting index as the "selectedPos" argument. onCreateView reads
 * that index and setupViews fills the title and the EventImagePagerAdapter from eventDetails. The
 * back button returns through the activity.
 */
package com.ixrivel.ui.main.features.explore.details;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.model.api.ListEventsDetailsResponse;
import com.ixrivel.ui.main.adapter.EventImagePagerAdapter;
import com.ixrivel.view.font.SourceSansTextView;

public class ExploreDetailsHeaderImagesFragment extends BaseFragment {

    Unbinder unbinder;
    static String TAG = ExploreDetailsHeaderImagesFragment.class.getSimpleName();

    @BindView(R.id.vp_images)
    ViewPager vp_images;

    @BindView(R.id.tv_title)
    SourceSansTextView tv_title;

    /**
     * This must be set before onCreateView. setupViews reads its name and hands it to the pager
     * adapter there.
     */
    public ListEventsDetailsResponse eventDetails;

    private int selectedPos;

    public ExploreDetailsHeaderImagesFragment() {
        // Required empty public constructor
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_explore_details_header_images, container, false);
        unbinder = ButterKnife.bind(this, view);
        // getArguments must not be null here. A bundle without "selectedPos" yields 0, the first
        // image.
        selectedPos = getArguments().getInt("selectedPos");
        setupViews();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.log(TAG+" onCreateView");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setupViews(){
        tv_title.setText(eventDetails.getName());
        EventImagePagerAdapter eventImagePagerAdapter = new EventImagePagerAdapter(getHostContext(),eventDetails);
        vp_images.setAdapter(eventImagePagerAdapter);
        // Passing false jumps straight to the chosen page with no scroll animation. For example,
        // selectedPos 3 opens on the fourth image.
        vp_images.setCurrentItem(selectedPos, false);
    }

    @OnClick
    public void backPress(){
        getActivity().onBackPressed();
    }
}
