/*
 * A ScrollView that reports each change in scroll position to at most one listener, passing itself
 * and the new and old offsets. Setting a listener replaces the previous one, and passing null
 * turns reporting off.
 */
package com.ixrivel.ui.main.features.business;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

    private ScrollViewListener scrollViewListener = null;

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public ObservableScrollView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    public ObservableScrollView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public ObservableScrollView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);

        // The superclass runs first, so the view's own scroll handling has already happened when
        // the listener is called; without a listener nothing extra happens.
        if(scrollViewListener != null) {
            scrollViewListener.onScrolled(this, x, y, oldx, oldy);
        }
    }

    public interface ScrollViewListener {
        void onScrolled(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
