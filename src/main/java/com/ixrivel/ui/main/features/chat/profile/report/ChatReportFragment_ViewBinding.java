/*
 * Unbinder for ChatReportFragment. It assigns the options list, remark field, screenshot view and
 * send button from the inflated view, and attaches a click listener to the send button that calls
 * the fragment's onClick. The listener is a DebouncingOnClickListener, so rapid repeated taps are
 * collapsed rather than each submitting. unbind sets target to null first, so a second call throws
 * IllegalStateException; it then clears every field, removes the listener and drops its own
 * reference.
 */
package com.ixrivel.ui.main.features.chat.profile.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.add_screenshots.AddScreenShotsView;
import com.ixrivel.view.font.SourceSansTextView;

public class ChatReportFragment_ViewBinding implements Unbinder {
  private ChatReportFragment target;

  private View sendView;

  @UiThread
  public ChatReportFragment_ViewBinding(final ChatReportFragment target, View source) {
    this.target = target;

    target.rv_options = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rv_options'", RecyclerView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.view_screenshots = Utils.findRequiredViewAsType(source, R.id.view_screenshots, "field 'view_screenshots'", AddScreenShotsView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", SourceSansTextView.class);
    // sendView keeps the button so that unbind can detach the listener even after the fragment's
    // tv_send field is nulled.
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_options = null;
    target.et_remark = null;
    target.view_screenshots = null;
    target.tv_send = null;

    sendView.setOnClickListener(null);
    sendView = null;
  }
}
