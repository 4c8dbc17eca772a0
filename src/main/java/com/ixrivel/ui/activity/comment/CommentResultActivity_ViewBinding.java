/*
 * Connects two required views of a CommentResultActivity layout to click listeners and later
 * detaches them. The constructor looks up each view, keeps it in a field and attaches a listener
 * that holds both this binding and the activity. unbind can succeed only once, after which the
 * activity reference and the views are dropped.
 */
package com.ixrivel.ui.activity.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class CommentResultActivity_ViewBinding implements Unbinder {
  private CommentResultActivity target;

  private View toMainView;

  private View toCommentView;

  @UiThread
  public CommentResultActivity_ViewBinding(final CommentResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_to_main, "method 'onViewClick'");
    toMainView = view;
    view.setOnClickListener(new ToMainClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_to_comemnt, "method 'onViewClick'");
    toCommentView = view;
    view.setOnClickListener(new ToCommentClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentResultActivity target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    toMainView.setOnClickListener(null);
    toMainView = null;
    toCommentView.setOnClickListener(null);
    toCommentView = null;
  }
}
