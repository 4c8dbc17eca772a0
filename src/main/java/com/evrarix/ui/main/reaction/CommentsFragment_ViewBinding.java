/*
 * Binds CommentsFragment's six view fields and sends clicks on the send and cancel-reply views to
 * btnSendOnClick and btnCloseReplyOnClick. Each lookup fails with a message naming the field or
 * method if its id is missing or has another type. unbind nulls the fields, detaches both
 * listeners and clears target, so a second call throws.
 */
package com.evrarix.ui.main.reaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.AppEditText;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.topbar.BusinessTopBarView;

public class CommentsFragment_ViewBinding implements Unbinder {
  private CommentsFragment target;

  private View sendView;

  private View cancelReplyView;

  @UiThread
  public CommentsFragment_ViewBinding(final CommentsFragment target, View source) {
    this.target = target;

    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.rv_comments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rv_comments'", RecyclerView.class);
    // tv_send is both a field and a click target, so the failure message names the field and the
    // method.
    View sendView = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'btnSendOnClick'");
    target.tv_send = Utils.castView(sendView, R.id.tv_send, "field 'tv_send'", CustomTextView.class);
    this.sendView = sendView;
    // Debouncing drops a rapid second tap, so one double tap sends the comment only once.
    sendView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSendOnClick();
      }
    });
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", AppEditText.class);
    target.rl_reply_to = Utils.findRequiredViewAsType(source, R.id.rl_reply_to, "field 'rl_reply_to'", RelativeLayout.class);
    target.tv_reply_to = Utils.findRequiredViewAsType(source, R.id.tv_reply_to, "field 'tv_reply_to'", CustomTextView.class);
    // iv_cancel_reply has no field in the fragment; the view is kept only so unbind can detach its
    // listener.
    View cancelReplyView = Utils.findRequiredView(source, R.id.iv_cancel_reply, "method 'btnCloseReplyOnClick'");
    this.cancelReplyView = cancelReplyView;
    cancelReplyView.setOnClickListener(new DebouncingOnClickListener() {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.rv_comments = null;
    target.tv_send = null;
    target.et_comment = null;
    target.rl_reply_to = null;
    target.tv_reply_to = null;

    // Detaching both listeners stops late clicks from reaching a fragment whose view fields are
    // now null.
    sendView.setOnClickListener(null);
    sendView = null;
    cancelReplyView.setOnClickListener(null);
    cancelReplyView = null;
  }
}
