/*
 * A ScrollView that passes each change in scroll position to one optional listener, along with
 * itself and the new and old offsets.
 */
package com.ixrivel.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

  public ObservableScrollView(Context context) {
    super(context);
  }

  /**
   * Holds at most one listener. Setting a new one replaces the old, and setting null stops the
   * callbacks.
   */
  private OnScrollChangedListener scrollListener = null;

  @Override
  protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    // The base method runs first, so ScrollView's own handling finishes before the listener sees
    // the change.
    super.onScrollChanged(l, t, oldl, oldt);
    if (scrollListener != null) {
      scrollListener.onScrollChanged2(this, l, t, oldl, oldt);
    }
  }

  public void setScrollViewListener(OnScrollChangedListener listener) {
    this.scrollListener = listener;
  }

  public interface OnScrollChangedListener {
    void onScrollChanged2(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
  }

  public ObservableScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

}
