/*
 * Binds the eleven view fields of an EventListToDoItemViewHolder to views inside the source view,
 * and gives six of them click listeners that all call the holder's single onViewClicked. Each
 * clickable view is looked up once, cast into its field and kept in a private field of this
 * binding. unbind then uses those kept views to clear their listeners after nulling every holder
 * field. A binding can be unbound only once; a second call throws.
 */
package com.evrarix.ui.main.features.event.main.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.view.widget.CustomTextView;

public class EventListToDoItemViewHolder_ViewBinding implements Unbinder {
  private EventListToDoItemViewHolder target;

  /**
   * The six clickable views are kept here only so unbind can remove their listeners; each is
   * assigned exactly once in the constructor.
   */
  private View todoInfoView;

  private View completeActionView;

  private View acceptLayoutView;

  private View acceptTextView;

  private View rejectLayoutView;

  private View rejectTextView;

  @UiThread
  public EventListToDoItemViewHolder_ViewBinding(final EventListToDoItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    // tv_completed_by, tv_title, tv_dateTime, ll_accepted and ll_pending are bound as fields only
    // and get no listener.
    target.tv_completed_by = Utils.b(source, com.evrarix.R.id.tv_completed_by, "field 'tv_completed_by'", CustomTextView.class);
    // The same pattern repeats for each clickable view: look it up once, cast it into the holder's
    // field, keep it, then attach a listener.
    view = Utils.findRequiredView(source, com.evrarix.R.id.rl_todo_info, "field 'rl_todo_info' and method 'onViewClicked'");
    target.rl_todo_info = Utils.c(view, com.evrarix.R.id.rl_todo_info, "field 'rl_todo_info'", RelativeLayout.class);
    todoInfoView = view;
    // Each listener passes the clicked view along, so onViewClicked can tell the six sources apart
    // by switching on the view's id.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void a(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_title = Utils.b(source, com.evrarix.R.id.tv_title, "field 'tv_title'", CustomTextView.class);
    target.tv_dateTime = Utils.b(source, com.evrarix.R.id.tv_dateTime, "field 'tv_dateTime'", CustomTextView.class);
    target.ll_accepted = Utils.b(source, com.evrarix.R.id.ll_accepted, "field 'll_accepted'", LinearLayout.class);
    // The complete action gets a listener like the others; the confirm dialog is shown inside
    // onViewClicked, not here.
    view = Utils.findRequiredView(source, com.evrarix.R.id.tv_action_complete, "field 'tv_action_complete' and method 'onViewClicked'");
    target.tv_action_complete = Utils.c(view, com.evrarix.R.id.tv_action_complete, "field 'tv_action_complete'", CustomTextView.class);
    completeActionView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void a(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ll_pending = Utils.b(source, com.evrarix.R.id.ll_pending, "field 'll_pending'", LinearLayout.class);
    // The accept layout and its text each get their own listener, and both lead to the same accept
    // branch in onViewClicked. The reject pair below works the same way.
    view = Utils.findRequiredView(source, com.evrarix.R.id.ll_action_accept, "field 'll_action_accept' and method 'onViewClicked'");
    target.ll_action_accept = Utils.c(view, com.evrarix.R.id.ll_action_accept, "field 'll_action_accept'", LinearLayout.class);
    acceptLayoutView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void a(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.evrarix.R.id.tv_action_accept, "field 'tv_action_accept' and method 'onViewClicked'");
    target.tv_action_accept = Utils.c(view, com.evrarix.R.id.tv_action_accept, "field 'tv_action_accept'", CustomTextView.class);
    acceptTextView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void a(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.evrarix.R.id.ll_action_reject, "field 'll_action_reject' and method 'onViewClicked'");
    target.ll_action_reject = Utils.c(view, com.evrarix.R.id.ll_action_reject, "field 'll_action_reject'", LinearLayout.class);
    rejectLayoutView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void a(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.evrarix.R.id.tv_action_reject, "field 'tv_action_reject' and method 'onViewClicked'");
    target.tv_action_reject = Utils.c(view, com.evrarix.R.id.tv_action_reject, "field 'tv_action_reject'", CustomTextView.class);
    rejectTextView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void a(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventListToDoItemViewHolder target = this.target;
    // target is nulled right after this check, so any repeated unbind throws here before touching
    // the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Each kept view has its listener removed before the reference is dropped; nulling the field
    // first would lose the only handle on that view.
    todoInfoView.setOnClickListener(null);
    todoInfoView = null;
    completeActionView.setOnClickListener(null);
    completeActionView = null;
    acceptLayoutView.setOnClickListener(null);
    acceptLayoutView = null;
    acceptTextView.setOnClickListener(null);
    acceptTextView = null;
    rejectLayoutView.setOnClickListener(null);
    rejectLayoutView = null;
    rejectTextView.setOnClickListener(null);
    rejectTextView = null;
  }
}
