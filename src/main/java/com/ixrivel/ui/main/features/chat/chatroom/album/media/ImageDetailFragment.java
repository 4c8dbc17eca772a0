/*
 * Shows one image for a media pager page, loaded from a URL stored in the fragment's arguments by
 * newInstance. onCreateView binds the view, reads the URL and loads it. loadImage can be called
 * again later, as the activity does after a configuration change, to reload the image into the
 * same view.
 */
package com.ixrivel.ui.main.features.chat.chatroom.album.media;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.ImageLoader;

public class ImageDetailFragment extends BaseFragment {

    Unbinder binder;
    @BindView(R.id.iv_image)
    ImageView iv_image;

    String imageUrl;

    public static Fragment newInstance(String imageUrl) {
        Fragment fragment = new ImageDetailFragment();
        Bundle data = new Bundle();
        data.putString("imageUrl", imageUrl);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_image_detail, container, false);
        binder = ButterKnife.bind(this, view);
        // The URL is re-read from the arguments on every view creation, so it is still there after
        // the fragment is recreated.
        imageUrl = getArguments().getString("imageUrl");
        loadImage();
        return view;
    }

    /**
     * DiskCacheStrategy.ALL stores both the fetched data and the decoded result on disk, so
     * reloading the same URL can be served from cache.
     */
    public void loadImage() {
        ImageLoader.
                with(this)
                .load(imageUrl)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .into(iv_image);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }
}
