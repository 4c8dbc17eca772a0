/*
 * Pages through the image and video entries of a media list, starting at the tapped entry, and
 * reports a deletion to the fragment that opened it. The full list and tapped index come from the
 * arguments. setupPager filters the list into mediaList and converts the tapped index from
 * full-list numbering to filtered-list numbering. Any top-bar tap maps the current page back to
 * its full-list index and sends it to the target with codes 2007/2017 before closing.
 */
package com.ixrivel.ui.main.features.chat.create_new_event;

import android.content.Intent;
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
import com.ixrivel.helper.util.DocumentOpenUtil;
import com.ixrivel.ui.main.features.event.main.EventMultimediaPagerAdapter;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import java.util.ArrayList;

public class MultimediaViewPagerFragment extends BaseFragment implements MultimediaView {
    @BindView(R.id.view_topBar)         BusinessTopBarView view_topBar;
    @BindView(R.id.vp_media)            ViewPager vp_media;

    private int selectedPosition;
    private ArrayList<String> allMedia = new ArrayList<>(); // all media
    /**
     * Pager pages index into mediaList, while the caller uses allMedia indices, so indices are
     * converted in both directions.
     */
    private ArrayList<String> mediaList = new ArrayList<>(); // only supported types (video, image)
    Unbinder unbinder;

    public static Fragment newInstance(ArrayList<String> multimedia, int selectedPosition){
        Fragment fragment = new MultimediaViewPagerFragment();
        Bundle b = new Bundle();
        b.putInt("selectedPosition", selectedPosition);
        b.putStringArrayList("multimedia", multimedia);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_multimedia_viewpager, container, false);
        unbinder = ButterKnife.bind(this, view);

        selectedPosition = this.getArguments().getInt("selectedPosition");
        allMedia = this.getArguments().getStringArrayList("multimedia");

        setupTopBar();

        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    private void setupTopBar(){
        view_topBar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int viewId, View view) {
                // indexOf finds the first matching path, so for duplicate paths the earliest
                // full-list index is sent.
                int index = allMedia.indexOf(mediaList.get(vp_media.getCurrentItem()));
                deleteAndReturn(index);
            }
        });

        setupPager();
    }
    private void setupPager(){
        int _position = selectedPosition;

        for(String medias : allMedia){
            //only support either image and video to view
            if(DocumentOpenUtil.isImage(medias)||DocumentOpenUtil.isVideo(medias)){
                mediaList.add(medias);
            }
        }

        // Each non-image, non-video entry before the tapped one shifts the tapped index back by
        // one. For example, with [image, pdf, video] and selectedPosition 2, the pdf at 1 makes
        // _position 1, which is the video's index in mediaList.
        for(int i=0; i<selectedPosition; i++) {
            String uri = allMedia.get(i);
            //only support either image and video to view
            if(!DocumentOpenUtil.isImage(uri)&&!DocumentOpenUtil.isVideo(uri)){
                _position--;
            }
        }

        ArrayList<Object> objs = new ArrayList<>();
        objs.addAll(mediaList);
        EventMultimediaPagerAdapter adapter = new EventMultimediaPagerAdapter(getHostActivity(), objs);
        vp_media.setAdapter(adapter);

        // The title uses the filtered position and count, matching what the pager shows.
        updateTitle(_position, mediaList.size());

        vp_media.setCurrentItem(_position);
        vp_media.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                updateTitle(position, mediaList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }
    private void deleteAndReturn(int index){
        Intent i = new Intent();
        Bundle b = new Bundle();
        b.putInt("deleteMedia", index);
        i.putExtra("bundle", b);

        // The index reaches the target only if this fragment was opened with request code 2007.
        // The back press closes the screen in every case.
        if(getTargetRequestCode() == 2007 && getTargetFragment() != null){
            getTargetFragment().onActivityResult(2007, 2017, i);
        }

        getHostActivity().onBackPressed();
    }
    private void updateTitle(int position, int total){
        // Position is zero-based, so 1 is added: page 0 of 4 passes 1 and 4 to the format.
        String title = String.format(
            getString(R.string.create_new_event_multimedia_total),
            position + 1,
            total
        );

        view_topBar.setTitle(title);
    }
}
