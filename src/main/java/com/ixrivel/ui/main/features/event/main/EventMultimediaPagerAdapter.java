/*
 * Pages an event's media list in a ViewPager. Each page is a new ImageView that Glide fills from
 * the item's URL; it is added to the container, returned as the page's key, and removed again when
 * the pager drops that page.
 */
package com.ixrivel.ui.main.features.event.main;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixrivel.model.api.Multimedia;

import java.util.ArrayList;

/**
 * An event's photos and videos, one page each: the photo, or the video's thumbnail.
 */
public class EventMultimediaPagerAdapter extends PagerAdapter {

    private final Context context;
    private final ArrayList<Object> items;

    public EventMultimediaPagerAdapter(Context context, ArrayList<Object> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the ImageView itself, so an identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Every element of items must be a Multimedia, or this cast throws.
        Multimedia media = (Multimedia) items.get(position);
        // file type 2 is a video: its thumbnail shows
        String url = media.getFile_type() == 2 && media.getThumbnail_url() != null ? media.getThumbnail_url() : media.getUrl();
        Glide.with(context).load(url).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
