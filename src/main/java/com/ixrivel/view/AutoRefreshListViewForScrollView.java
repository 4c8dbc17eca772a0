/*
 * A list with auto-refresh that measures at the full height of its content. This suits a scrolling
 * parent, which would otherwise give it a limited height.
 */
package com.ixrivel.view;

import android.content.Context;
import android.util.AttributeSet;

import io.rong.imkit.widget.AutoRefreshListView;

public class AutoRefreshListViewForScrollView extends AutoRefreshListView {
    public AutoRefreshListViewForScrollView(Context context) {
        super(context);
    }

    public AutoRefreshListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoRefreshListViewForScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //重新计算ListView的高度
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Shifting MAX_VALUE right by two keeps the size within the bits a MeasureSpec uses for
        // size. AT_MOST with that bound lets the list report the height of all its rows.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
