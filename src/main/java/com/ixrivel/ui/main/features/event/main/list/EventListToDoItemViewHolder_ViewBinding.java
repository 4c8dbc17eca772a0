/*
 * Binds the to-do holder to its layout. The constructor looks up eleven views and stores each on
 * the holder. Six of them get a debounced listener that passes the tapped view to onViewClicked:
 * the info row, the complete text, and the accept and reject layouts and texts. The holder's
 * switch on that view's id then picks the action. unbind clears the holder's fields and those six
 * listeners, and it may run only once.
 */
package com.ixrivel.ui.main.features.event.main.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class EventListToDoItemViewHolder_ViewBinding implements Unbinder {
  private EventListToDoItemViewHolder target;

  /**
   * Each of these six fields keeps a clickable view, so unbind can remove its listener after the
   * holder's field is nulled.
   */
  private View todoInfoView;

  private View actionCompleteView;

  private View actionAcceptLayout;

  private View actionAcceptView;

  private View actionRejectLayout;

  private View actionRejectView;

  @UiThread
  public EventListToDoItemViewHolder_ViewBinding(final EventListToDoItemViewHolder target,
      View source) {
    this.target = target;

    // Reused for every clickable lookup; each value is copied to its own field before the next
    // lookup overwrites it.
    View view;
    // Throws IllegalStateException naming the field if the id is absent or the view is not a
    // SourceSansTextView, so a layout mismatch fails here at bind time.
    target.tv_completed_by = Utils.findRequiredViewAsType(source, R.id.tv_completed_by, "field 'tv_completed_by'", SourceSansTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_todo_info, "field 'rl_todo_info' and method 'onViewClicked'");
    target.rl_todo_info = Utils.castView(view, R.id.rl_todo_info, "field 'rl_todo_info'", RelativeLayout.class);
    todoInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0, the clicked view, is what lets the holder's switch tell the six click
        // sources apart.
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", SourceSansTextView.class);
    target.tv_dateTime = Utils.findRequiredViewAsType(source, R.id.tv_dateTime, "field 'tv_dateTime'", SourceSansTextView.class);
    target.ll_accepted = Utils.findRequiredViewAsType(source, R.id.ll_accepted, "field 'll_accepted'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_action_complete, "field 'tv_action_complete' and method 'onViewClicked'");
    target.tv_action_complete = Utils.castView(view, R.id.tv_action_complete, "field 'tv_action_complete'", SourceSansTextView.class);
    actionCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_pending = Utils.findRequiredViewAsType(source, R.id.ll_pending, "field 'll_pending'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_action_accept, "field 'll_action_accept' and method 'onViewClicked'");
    target.ll_action_accept = Utils.castView(view, R.id.ll_action_accept, "field 'll_action_accept'", LinearLayout.class);
    actionAcceptLayout = view;
    // Both the accept layout and the accept text get listeners, and the holder maps both ids to
    // the same reply.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_accept, "field 'tv_action_accept' and method 'onViewClicked'");
    target.tv_action_accept = Utils.castView(view, R.id.tv_action_accept, "field 'tv_action_accept'", SourceSansTextView.class);
    actionAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_action_reject, "field 'll_action_reject' and method 'onViewClicked'");
    target.ll_action_reject = Utils.castView(view, R.id.ll_action_reject, "field 'll_action_reject'", LinearLayout.class);
    actionRejectLayout = view;
    // Reject mirrors accept: the layout and the text each route to onViewClicked with themselves
    // as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_reject, "field 'tv_action_reject' and method 'onViewClicked'");
    target.tv_action_reject = Utils.castView(view, R.id.tv_action_reject, "field 'tv_action_reject'", SourceSansTextView.class);
    actionRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventListToDoItemViewHolder target = this.target;
    // A second unbind throws here because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the holder no longer refers to views of a layout that has been unbound.
    target.tv_completed_by = null;
    target.rl_todo_info = null;
    target.tv_title = null;
    target.tv_dateTime = null;
    target.ll_accepted = null;
    target.tv_action_complete = null;
    target.ll_pending = null;
    target.ll_action_accept = null;
    target.tv_action_accept = null;
    target.ll_action_reject = null;
    target.tv_action_reject = null;

    // Each listener is removed, so a tap that arrives after unbind cannot call into the holder.
    todoInfoView.setOnClickListener(null);
    todoInfoView = null;
    actionCompleteView.setOnClickListener(null);
    actionCompleteView = null;
    actionAcceptLayout.setOnClickListener(null);
    actionAcceptLayout = null;
    actionAcceptView.setOnClickListener(null);
    actionAcceptView = null;
    actionRejectLayout.setOnClickListener(null);
    actionRejectLayout = null;
    actionRejectView.setOnClickListener(null);
    actionRejectView = null;
  }
}
