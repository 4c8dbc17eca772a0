/*
 * Binds the fragment's seven view fields from the inflated layout and routes clicks on the four
 * shortcut views to onViewClicked. The constructor looks up each id in the source view and fails
 * at once if the view is missing or has the wrong type. It keeps the four clickable views so that
 * unbind can later detach their listeners. unbind clears the fragment's fields and those
 * listeners, and it may run only once.
 */
package com.ixrivel.ui.main.features.chat.create_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.ImageTextView;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.TopBarView;
import com.ixrivel.view.user_list.UserListRecyclerView;

public class CreateNewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is what makes a second unbind
   * throw.
   */
  private CreateNewFragment target;

  /**
   * This and the three view fields below are kept only so unbind can remove their click listeners.
   */
  private View addNewFriendView;

  private View createNewGroupView;

  private View createNewEventView;

  private View createNewPollingView;

  /**
   * Must run on the UI thread; the quoted description strings name the field and method in the
   * error raised when a required view is absent.
   */
  @UiThread
  public CreateNewFragment_ViewBinding(final CreateNewFragment target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are looked up and cast in one call.
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", TopBarView.class);
    // For clickable views, lookup and cast are separate because the raw view is also stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_add_new_friend, "field 'tv_add_new_friend' and method 'onViewClicked'");
    target.tv_add_new_friend = Utils.castView(view, R.id.tv_add_new_friend, "field 'tv_add_new_friend'", ImageTextView.class);
    addNewFriendView = view;
    // The debouncing listener ignores repeated taps in quick succession, so a fast double tap does
    // not push the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view itself so onViewClicked can switch on its id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_new_group, "field 'tv_create_new_group' and method 'onViewClicked'");
    target.tv_create_new_group = Utils.castView(view, R.id.tv_create_new_group, "field 'tv_create_new_group'", ImageTextView.class);
    createNewGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_new_event, "field 'tv_create_new_event' and method 'onViewClicked'");
    target.tv_create_new_event = Utils.castView(view, R.id.tv_create_new_event, "field 'tv_create_new_event'", ImageTextView.class);
    createNewEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_new_polling, "field 'tv_create_new_polling' and method 'onViewClicked'");
    target.tv_create_new_polling = Utils.castView(view, R.id.tv_create_new_polling, "field 'tv_create_new_polling'", ImageTextView.class);
    createNewPollingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_friends_count = Utils.findRequiredViewAsType(source, R.id.tv_friends_count, "field 'tv_friends_count'", SourceSansTextView.class);
    target.view_friend_list = Utils.findRequiredViewAsType(source, R.id.view_friend_list, "field 'view_friend_list'", UserListRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second call fails at the null check above.
    this.target = null;

    target.view_topbar = null;
    target.tv_add_new_friend = null;
    target.tv_create_new_group = null;
    target.tv_create_new_event = null;
    target.tv_create_new_polling = null;
    target.tv_friends_count = null;
    target.view_friend_list = null;

    // Listeners are detached so the views no longer hold listeners that reference the fragment.
    addNewFriendView.setOnClickListener(null);
    addNewFriendView = null;
    createNewGroupView.setOnClickListener(null);
    createNewGroupView = null;
    createNewEventView.setOnClickListener(null);
    createNewEventView = null;
    createNewPollingView.setOnClickListener(null);
    createNewPollingView = null;
  }
}
