/*
 * Wires a screenshot row's views to its holder: it looks up the thumbnail and the clear icon in
 * the row view, stores them in the holder's fields, and sends clicks on the clear icon to the
 * holder's onClick through a debouncing listener. unbind reverses all of this and can succeed only
 * once.
 */
package com.evrarix.view.add_screenshots;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.ThumbnailImageView;

public class AddScreenShotsRecyclerViewAdapter$ScreenShotsViewHolder_ViewBinding implements Unbinder {
  private AddScreenShotsRecyclerViewAdapter.ScreenShotsViewHolder target;

  private View clearButton;

  @UiThread
  public AddScreenShotsRecyclerViewAdapter$ScreenShotsViewHolder_ViewBinding(final AddScreenShotsRecyclerViewAdapter.ScreenShotsViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.iv_screenshot = Utils.findRequiredViewAsType(source, R.id.iv_screenshot, "field 'iv_screenshot'", ThumbnailImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onClick'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    // The clear icon is kept here as well, because unbind nulls the holder's field before it
    // removes this listener.
    clearButton = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddScreenShotsRecyclerViewAdapter.ScreenShotsViewHolder target = this.target;
    // A null target marks bindings that are already cleared, so a second unbind throws instead of
    // dereferencing nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screenshot = null;
    target.iv_clear = null;

    clearButton.setOnClickListener(null);
    clearButton = null;
  }
}
