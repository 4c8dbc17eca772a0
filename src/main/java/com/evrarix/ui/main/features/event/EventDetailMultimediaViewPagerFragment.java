/*
 * Shows event media in a swipeable pager, opened at the item the user picked, with a top-bar title
 * giving position out of total. newInstance stores the full media list and the picked index as
 * arguments. onCreateView binds the views, reads those arguments back and calls setupViewPager.
 * setupViewPager keeps only media of types 1 and 2, converts the picked index from the full list
 * to the filtered one, then attaches the adapter and a page listener that keeps the title in sync.
 * Views bound in onCreateView are released in onDestroyView.
 */
package com.evrarix.ui.main.features.event;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.base.MultimediaView;
import com.evrarix.model.entity.EventMedia;
import com.evrarix.ui.main.features.event.main.MultimediaPagerAdapter;
import com.evrarix.view.topbar.BusinessTopBarView;

import java.util.ArrayList;

public class EventDetailMultimediaViewPagerFragment extends BaseFragment implements MultimediaView {

    Unbinder unbinder;

    /**
     * Index of the tapped item within the full, unfiltered list passed in; setupViewPager converts
     * it to a pager position.
     */
    private int selectedItem;
    private ArrayList<EventMedia> multimediaList = new ArrayList<>();
    /**
     * The pager's contents: items of multimediaList whose type is 1 or 2. It is cleared and
     * refilled on each setup, and the page listener reads its size as the total.
     */
    private ArrayList<EventMedia> filteredMedia = new ArrayList<>();


    @BindView(R.id.view_topBar) BusinessTopBarView view_topBar;
    @BindView(R.id.vp_media) ViewPager vp_media;


    /**
     * multimediaItem must be a valid index into multimediaList, because setupViewPager reads every
     * entry before it.
     */
    public static Fragment newInstance (ArrayList<EventMedia> multimediaList, int multimediaItem) {
        Fragment fragment = new EventDetailMultimediaViewPagerFragment();
        Bundle args = new Bundle();
        args.putInt("selectedItem",multimediaItem);
        args.putParcelableArrayList("multimedia",multimediaList);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_event_detail_multimedia_viewpager, container, false);
        unbinder = ButterKnife.bind(this,rootView);
        selectedItem = getArguments().getInt("selectedItem");
        multimediaList = getArguments().getParcelableArrayList("multimedia");

        setupViewPager();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setupViewPager () {
        // Example: full list types [1,3,2,3,1] with selectedItem 4; two type-3 items come before
        // it, so mediaIndex becomes 2, the last entry of the filtered list [1,2,1].
        int mediaIndex = selectedItem;
        // only media types 1 and 2 are shown in the pager
        filteredMedia.clear();
        for(EventMedia eventMedia : multimediaList) {
            if(eventMedia.getMediaType() == 1 || eventMedia.getMediaType() == 2) {
                filteredMedia.add(eventMedia);
            }
        }

        // items of type 3 before the selection are not paged, so shift the index back
        for (int index = 0; index < selectedItem; index++) {
            // A selectedItem larger than the list size makes this get throw
            // IndexOutOfBoundsException.
            if(multimediaList.get(index).getMediaType() == 3) {
                mediaIndex -= 1;
            }
        }

        // The adapter takes a list of Object, so the filtered media are copied into one.
        ArrayList<Object> viewpagerItems = new ArrayList<>();
        viewpagerItems.addAll(filteredMedia);

        MultimediaPagerAdapter pagerAdapter = new MultimediaPagerAdapter(getHostActivity(), viewpagerItems);
        vp_media.setAdapter(pagerAdapter);
        // The title is set here directly because the page listener is attached only after
        // setCurrentItem, so it is not told about the initial page.
        updateTitle(mediaIndex, filteredMedia.size());
        vp_media.setCurrentItem(mediaIndex);

        vp_media.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based; updateTitle adds one for display.
                updateTitle(position, filteredMedia.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    private void updateTitle (int currentIndex, int total) {
        // Example: currentIndex 0 with 3 items passes 1 and 3 to the format string.
        String topBarTitle = String.format(getString(R.string.create_new_event_multimedia_total), currentIndex+1,total);
        view_topBar.setTitle(topBarTitle);
    }

}
