/*
 * Finds the comment screen's views in the given root view, stores them in the activity's fields
 * and sets click listeners on the commit button and the back icon. unbind clears the fields and
 * removes both listeners, and it may be called only once.
 */
package com.ixrivel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.ui.view.StarRatingView;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  /**
   * Kept so that unbind can remove the commit listener after tv_commit has been cleared from the
   * activity.
   */
  private View commitView;

  /**
   * The back icon has no field on the activity, so this is the only reference unbind can use to
   * detach its listener.
   */
  private View backView;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target, View source) {
    this.target = target;

    View view;
    target.custom_ratingbar = Utils.findRequiredViewAsType(source, R.id.custom_ratingbar, "field 'custom_ratingbar'", StarRatingView.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    // Found first as a plain View, so the same instance can be cast into tv_commit and also given
    // a listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onViewClicked'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new CommentActivityClickListener(this, target));
    target.tv_rate_remark = Utils.findRequiredViewAsType(source, R.id.tv_rate_remark, "field 'tv_rate_remark'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
    // Throws if the layout has no back icon, even though only its click is used.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new CommentActivityBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    // A second call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.custom_ratingbar = null;
    target.rv_img = null;
    target.tv_commit = null;
    target.tv_rate_remark = null;
    target.tv_number = null;
    target.edt_content = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
