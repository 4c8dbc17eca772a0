/*
 * Shows an event's images in a swipeable pager, titled with the event's title and opened at a
 * chosen image. Before the view is created, the caller must set eventImages and supply an argument
 * bundle holding "selectedPos". onCreateView binds the views, reads that position and builds the
 * pager from both. The back button defers to the host activity, and the fragment asks for its top
 * bar to stay visible.
 */
package com.evrarix.ui.main.features.explore.details;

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

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.Logger;
import com.evrarix.model.api.data.EventInfo;
import com.evrarix.ui.main.adapter.ImagePagerAdapter;
import com.evrarix.view.widget.CustomTextView;

public class ExploreDetailsHeaderImagesFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    CustomTextView tv_title;
    @BindView(R.id.vp_images)
    ViewPager vp_images;

    Unbinder unbinder;

    /**
     * Supplies both the title and the images given to ImagePagerAdapter, and is assigned from
     * outside before the view is built.
     */
    public EventInfo eventImages;
    private int selectedPosition;

    static String logTag = "ExploreDetailsHeaderImagesFragment";

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_explore_details_header_images, container, false);
        unbinder = ButterKnife.bind(this, view);

        // getInt returns 0 when the key is absent, so the pager then opens at the first image. A
        // missing argument bundle would fail on this line.
        selectedPosition = getArguments().getInt("selectedPos");
        setupImagePager();

        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.log(logTag + " onCreateView");

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setupImagePager() {
        tv_title.setText(eventImages.getTitle());
        ImagePagerAdapter adapter = new ImagePagerAdapter(getFragmentContext(), eventImages);
        vp_images.setAdapter(adapter);
        // Passing false jumps straight to the page without the scroll animation.
        vp_images.setCurrentItem(selectedPosition, false);
    }

    @OnClick
    public void backPress() {
        getActivity().onBackPressed();
    }

    @Override
    public boolean shouldHideTopBar() {
        // Returning false keeps the top bar shown while this fragment is displayed.
        return false;
    }
}
