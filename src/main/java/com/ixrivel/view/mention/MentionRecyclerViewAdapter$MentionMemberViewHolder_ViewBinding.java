/*
 * Connects a MentionMemberViewHolder to the views of its item layout. The constructor looks up
 * ll_root, iv_pic, tv_name and tv_admin in source, failing if any is absent or of the wrong type,
 * and routes clicks on ll_root to onViewClick. unbind undoes this once, clearing the holder's
 * fields and the click listener.
 */
package com.ixrivel.view.mention;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MentionRecyclerViewAdapter$MentionMemberViewHolder_ViewBinding implements Unbinder {
  private MentionRecyclerViewAdapter.MentionMemberViewHolder target;

  /**
   * Kept so that unbind can detach the click listener from the root view after the holder's fields
   * are cleared.
   */
  private View llRootView;

  @UiThread
  public MentionRecyclerViewAdapter$MentionMemberViewHolder_ViewBinding(
      final MentionRecyclerViewAdapter.MentionMemberViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'll_root' and method 'onViewClick'");
    target.ll_root = Utils.castView(view, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    llRootView = view;
    // DebouncingOnClickListener ignores taps that arrive before its re-enable step runs on the
    // main thread, so a rapid double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_admin = Utils.findRequiredViewAsType(source, R.id.tv_admin, "field 'tv_admin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MentionRecyclerViewAdapter.MentionMemberViewHolder target = this.target;
    // The first unbind sets target to null, so a second call throws here and each binding can be
    // unbound only once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ll_root = null;
    target.iv_pic = null;
    target.tv_name = null;
    target.tv_admin = null;

    llRootView.setOnClickListener(null);
    llRootView = null;
  }
}
