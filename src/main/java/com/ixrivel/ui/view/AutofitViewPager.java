package com.ixrivel.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ViewPager whose height follows the measured height of its current page.
 */
public class AutofitViewPager extends ViewPager {

    public AutofitViewPager(Context context) {
        this(context, null);
    }

    public AutofitViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new AutofitPageListener(this));
    }

    private int measureHeight(int measureSpec, View view) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        int sizes = View.MeasureSpec.getSize(measureSpec);
        // EXACTLY keeps the parent's size. AT_MOST caps the child height, e.g. child 300 with
        // limit 250 gives 250. UNSPECIFIED takes the child height, or 0 when there is no child.
        if (mode != View.MeasureSpec.EXACTLY) {
            int matchHeight = view != null ? view.getMeasuredHeight() : 0;
            if (mode == View.MeasureSpec.AT_MOST) {
                sizes = Math.min(matchHeight, sizes);
            } else {
                sizes = matchHeight;
            }
        }

        return sizes;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so the pager's width is set before the child is measured again.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View child = findCurrentChild();
        if (child != null){
            child.measure(widthMeasureSpec, heightMeasureSpec);
        }

        int height = measureHeight(heightMeasureSpec, child);
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    private View findCurrentChild() {
        // Child order does not follow adapter positions; pick the page laid out where the current
        // item sits, which holds while a swipe or smooth scroll is still moving. A page not laid
        // out yet has no place: the first such child is the current item, which populate adds
        // first.
        int pageWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight() + getPageMargin();
        int target = getPaddingLeft() + getCurrentItem() * pageWidth;
        View notLaidOut = null;
        for (int i = 0; i < getChildCount(); i++) {
            View candidate = getChildAt(i);
            if (((ViewPager.LayoutParams) candidate.getLayoutParams()).isDecor) {
                continue;
            }
            if (candidate.getWidth() == 0) {
                if (notLaidOut == null) {
                    notLaidOut = candidate;
                }
            } else if (Math.abs(candidate.getLeft() - target) < pageWidth / 2) {
                return candidate;
            }
        }
        return notLaidOut;
    }

}
