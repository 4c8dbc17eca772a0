/*
 * Connects a RequestViewHolder to the views in its row layout and sends taps on the row root, the
 * reject icon and the approve icon to the holder's onViewClicked. The constructor finds each
 * required view under source, casts it, stores it in the holder, and keeps the three clickable
 * views in fields so unbind can detach their listeners later. unbind must be called at most once:
 * it clears the target, nulls the holder's view fields and removes the three listeners, and a
 * second call throws.
 */
package com.evrarix.view.activity_request_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityRequestListAdapter$RequestViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being populated; set to null by unbind, which is how a repeated unbind is detected.
   */
  private ActivityRequestListAdapter.RequestViewHolder target;

  /**
   * Kept only so unbind can remove the click listener from the row root.
   */
  private View rootView;

  private View rejectView;

  private View approveView;

  /**
   * Must run on the UI thread. If any listed id is missing from source, the lookup fails with an
   * exception whose message includes the description string.
   */
  @UiThread
  public ActivityRequestListAdapter$RequestViewHolder_ViewBinding(
      final ActivityRequestListAdapter.RequestViewHolder target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing ll_root is reported
    // as affecting both.
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'll_root' and method 'onViewClicked'");
    target.ll_root = Utils.castView(view, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    rootView = view;
    // The debouncing listener drops a tap that arrives while a previous one is still being
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are bound to fields only and get no click listener.
    target.iv_selection = Utils.findRequiredViewAsType(source, R.id.iv_selection, "field 'iv_selection'", ImageView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_reject, "field 'iv_reject' and method 'onViewClicked'");
    target.iv_reject = Utils.castView(view, R.id.iv_reject, "field 'iv_reject'", ImageView.class);
    rejectView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_approve, "field 'iv_approve' and method 'onViewClicked'");
    target.iv_approve = Utils.castView(view, R.id.iv_approve, "field 'iv_approve'", ImageView.class);
    approveView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call the super implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityRequestListAdapter.RequestViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.iv_selection = null;
    target.iv_pic = null;
    target.tv_name = null;
    target.iv_reject = null;
    target.iv_approve = null;

    // Removing the listeners drops the anonymous classes that hold the holder, so the views no
    // longer reference it.
    rootView.setOnClickListener(null);
    rootView = null;
    rejectView.setOnClickListener(null);
    rejectView = null;
    approveView.setOnClickListener(null);
    approveView = null;
  }
}
