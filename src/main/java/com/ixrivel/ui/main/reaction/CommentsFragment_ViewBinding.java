/*
 * Connects a CommentsFragment to its inflated layout; ButterKnife.bind in the fragment's
 * onCreateView creates it. The constructor looks up each required view by id, casts it, stores it
 * in the fragment's fields, and attaches debounced click listeners that call btnSendOnClick and
 * btnCloseReplyOnClick. unbind reverses this once, nulling the fields and detaching both
 * listeners; a second call throws IllegalStateException.
 */
package com.ixrivel.ui.main.reaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansEditText;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class CommentsFragment_ViewBinding implements Unbinder {
  private CommentsFragment target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View sendView;

  private View closeReplyView;

  @UiThread
  public CommentsFragment_ViewBinding(final CommentsFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is of another type; the quoted text names the field
    // in that error.
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.rv_comments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rv_comments'", RecyclerView.class);
    View view;
    // tv_send is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'btnSendOnClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", SourceSansTextView.class);
    sendView = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a fast
    // double tap reaches btnSendOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSendOnClick();
      }
    });
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", SourceSansEditText.class);
    target.rl_reply_to = Utils.findRequiredViewAsType(source, R.id.rl_reply_to, "field 'rl_reply_to'", RelativeLayout.class);
    target.tv_reply_to = Utils.findRequiredViewAsType(source, R.id.tv_reply_to, "field 'tv_reply_to'", SourceSansTextView.class);
    target.rl_comment_bottom = Utils.findRequiredViewAsType(source, R.id.rl_comment_bottom, "field 'rl_comment_bottom'", RelativeLayout.class);
    // The cancel icon has no field; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.iv_cancel_reply, "method 'btnCloseReplyOnClick'");
    closeReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCloseReplyOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsFragment target = this.target;
    // target is cleared right after this check, so a repeated unbind always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.rv_comments = null;
    target.tv_send = null;
    target.et_comment = null;
    target.rl_reply_to = null;
    target.tv_reply_to = null;
    target.rl_comment_bottom = null;

    // Removing the listeners stops a tap on a view that outlives the binding from calling into the
    // fragment.
    sendView.setOnClickListener(null);
    sendView = null;
    closeReplyView.setOnClickListener(null);
    closeReplyView = null;
  }
}
