/*
 * Makes one ImageView page per image URL of an event. The constructor collects the horizontal,
 * vertical and square URLs in that order, skipping any that are null or empty. Each page's view is
 * both added to the container and returned as its key, which is what isViewFromObject and
 * destroyItem rely on.
 */
package com.ixrivel.ui.main.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.model.api.ListEventsDetailsResponse;

import java.util.ArrayList;

/**
 * The header images of a public event, one page each: horizontal, vertical, then square.
 */
public class EventImagePagerAdapter extends PagerAdapter {

    private final Context context;
    private final ArrayList<String> urls = new ArrayList<>();

    public EventImagePagerAdapter(Context context, ListEventsDetailsResponse eventDetails) {
        this.context = context;
        for (String url : new String[]{eventDetails.getHorizontal_image_url(), eventDetails.getVertical_image_url(), eventDetails.getSquare_image_url()}) {
            // The page count is 0 to 3. If only the square URL is set, there is one page and
            // position 0 shows it.
            if (url != null && !url.isEmpty()) {
                urls.add(url);
            }
        }
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        ImageLoader.loadImage(imageView, urls.get(position));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added, which frees the page.
        container.removeView((View) object);
    }
}
