/*
 * Feeds a ViewPager one ImageView per URL, built fresh in instantiateItem and removed in
 * destroyItem. The view itself is the page key, which isViewFromObject checks by identity.
 */
package com.ixrivel.ui.main.features.business.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixrivel.helper.util.ImageLoader;

/**
 * One page per poster image URL of the event detail carousel.
 */
public class BannerAdapter extends PagerAdapter {
    private final Context context;
    private final String[] images;

    public BannerAdapter(Context context, String[] images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        // The array must not be null; an empty array gives a pager with no pages.
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A fixed opaque light grey sits behind the image.
        image.setBackgroundColor(0xFFCCCCCC);
        ImageLoader.loadImage(image, images[position]);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view returned from instantiateItem, which is the object the pager hands back
        // here.
        container.removeView((View) object);
    }
}
