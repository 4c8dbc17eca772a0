/*
 * Feeds a ViewPager one full-screen page per item, either a video page or an image page chosen by
 * the item's type, and keeps the live page fragments by position so callers can reach the shown
 * one through getFragment. setItems replaces the adapter's own list but does not notify, so the
 * caller must call notifyDataSetChanged. After that call, POSITION_NONE makes every page rebuild.
 */
package com.ixrivel.ui.main.features.chat.chatroom.album.media;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.ixrivel.model.api.AlbumFile;
import com.ixrivel.model.rongIM.message.image.CustomImageMessage;
import com.ixrivel.model.rongIM.message.video.CustomVideoMessage;

import io.rong.imlib.model.Message;

import java.util.ArrayList;

/** One page per photo or video: chat messages or album files. */
public class AlbumMediaAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<Object> items = new ArrayList<>();
    private final SparseArray<Fragment> pages = new SparseArray<>();

    public AlbumMediaAdapter(FragmentManager fm, ArrayList<Object> items) {
        super(fm);
        this.items.addAll(items);
    }

    public ArrayList<Object> getItems() {
        return items;
    }

    public void setItems(ArrayList<Object> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    public Fragment getFragment(int position) {
        return pages.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        // Items must be messages with image or video content, or album files; a message with any
        // other content fails the image cast.
        Object item = items.get(position);
        if (item instanceof Message && ((Message) item).getContent() instanceof CustomVideoMessage) {
            return VideoDetailFragment.newInstance(((CustomVideoMessage) ((Message) item).getContent()).getVideoUrl());
        } else if (item instanceof Message) {
            return ImageDetailFragment.newInstance(((CustomImageMessage) ((Message) item).getContent()).getImgUrl());
        }
        AlbumFile file = (AlbumFile) item;
        // A file type that equals "2" as text gets a video page, and any other type gets an image
        // page.
        return "2".equals(String.valueOf(file.getFile_type())) ? VideoDetailFragment.newInstance(file.getUrl())
                : ImageDetailFragment.newInstance(file.getUrl());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Recorded here and dropped in destroyItem, so pages holds only the fragments the pager
        // currently keeps.
        pages.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        pages.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
