package com.ixrivel.ui.main.features.business;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The poster carousel of the business event detail: pages of the given adapter, moved on by one
 * every switch time while the view is attached.
 */
public class BannerView extends FrameLayout {
    private final ViewPager pager;
    private int switchTime = 3000;
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = pager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount());
            }
            postDelayed(this, switchTime);
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSwitchTime(int switchTime) {
        this.switchTime = switchTime;
    }

    /** Shows the adapter's pages from the first one (the given first image). */
    public void setup(PagerAdapter adapter, String firstImage) {
        pager.setAdapter(adapter);
        pager.setCurrentItem(0);
        removeCallbacks(advance);
        postDelayed(advance, switchTime);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }
}
