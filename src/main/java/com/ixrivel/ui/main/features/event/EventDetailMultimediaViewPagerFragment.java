/*
 * Shows multimedia items of file type 1 or 2 in a swipeable pager, starting at the item the caller
 * picked and showing the position and total in the top bar. newInstance packs the full list and
 * chosen index into the arguments. onCreateView binds the views, reads those values back and calls
 * setupViewPager, which filters the list, works out the start page, sets the adapter and keeps the
 * title in step with swipes. Views must be bound before setupViewPager runs, because it uses
 * vp_media and view_topBar.
 */
package com.ixrivel.ui.main.features.event;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.base.MultimediaView;
import com.ixrivel.model.api.Multimedia;
import com.ixrivel.ui.main.features.event.main.EventMultimediaPagerAdapter;
import com.ixrivel.view.topbar.BusinessTopBarView;

import java.util.ArrayList;

public class EventDetailMultimediaViewPagerFragment extends BaseFragment implements MultimediaView {
    Unbinder unbinder;
    /**
     * Index of the chosen item in the unfiltered list given to newInstance, not a position in the
     * pager.
     */
    private int selectedIndex;

    /**
     * The list and start index travel in the arguments so that onCreateView can read them back
     * under the same keys.
     */
    public static Fragment newInstance(ArrayList<Multimedia> multimedia, int selectedItem) {
        Fragment fragment = new EventDetailMultimediaViewPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("selectedItem", selectedItem);
        bundle.putSerializable("multimedia", multimedia);
        fragment.setArguments(bundle);
        return fragment;
    }

    private ArrayList<Multimedia> multimediaList;
    /**
     * Items actually shown; pager positions, the start page and the title total all refer to this
     * list.
     */
    private ArrayList<Multimedia> filteredMediaList;

    @BindView(R.id.view_topBar)
    BusinessTopBarView view_topBar;

    @BindView(R.id.vp_media)
    ViewPager vp_media;

    public EventDetailMultimediaViewPagerFragment() {
        this.multimediaList = new ArrayList<>();
        this.filteredMediaList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_event_detail_multimedia_viewpager, container, false);
        unbinder = ButterKnife.bind(this, v);
        selectedIndex = getArguments().getInt("selectedItem");
        multimediaList = (ArrayList<Multimedia>) getArguments().getSerializable("multimedia");
        setupViewPager();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setupViewPager() {
        // Example: types [1, 3, 2, 1] with selectedIndex 2 give the filtered list [1, 2, 1]; one
        // type-3 item comes before index 2, so currentPage becomes 1, which is the type-2 item.
        // Only type-3 items are subtracted by the loop below.
        int currentPage = selectedIndex;
        filteredMediaList.clear();
        // Keeps only file types 1 and 2; every other type is left out of the pager.
        for (Multimedia multimedia : multimediaList) {
            if (multimedia.getFile_type() != 1 && multimedia.getFile_type() != 2) {
                continue;
            }
            filteredMediaList.add(multimedia);
        }
        // Items of type 3 before the selection are not shown, so shift the start page back
        for (int i = 0; i < selectedIndex; i++) {
            if (multimediaList.get(i).getFile_type() == 3) {
                currentPage--;
            }
        }

        ArrayList<Object> data = new ArrayList<>();
        data.addAll(filteredMediaList);

        EventMultimediaPagerAdapter adapter = new EventMultimediaPagerAdapter(
                getBaseActivity(),
                data);
        vp_media.setAdapter(adapter);
        // The page listener is added only after setCurrentItem, so the first title has to be set
        // by hand here.
        updateTitle(currentPage, filteredMediaList.size());
        vp_media.setCurrentItem(currentPage);

        vp_media.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTitle(position, filteredMediaList.size());
            }
        });
    }

    private void updateTitle(int position, int size) {
        // Position is zero-based, so page 0 of 3 is formatted with the arguments 1 and 3.
        String title = String.format(getString(R.string.create_new_event_multimedia_total), position + 1, size);
        view_topBar.setTitle(title);
    }
}
