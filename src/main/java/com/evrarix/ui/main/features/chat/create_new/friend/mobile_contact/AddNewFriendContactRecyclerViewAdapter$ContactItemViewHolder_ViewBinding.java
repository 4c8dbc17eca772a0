/*
 * Connects the five views of a contact row to ContactItemViewHolder and sends clicks on the row
 * root and on the action label to the holder's onClick. The constructor looks up each view in the
 * inflated row and casts it to the field's type. It keeps the two clickable views in its own
 * fields so that unbind can later remove their listeners. unbind nulls the holder's view fields,
 * drops both listeners and may be called only once.
 */
package com.evrarix.ui.main.features.chat.create_new.friend.mobile_contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddNewFriendContactRecyclerViewAdapter$ContactItemViewHolder_ViewBinding implements Unbinder {
  private AddNewFriendContactRecyclerViewAdapter.ContactItemViewHolder target;

  private View rlRootView;

  private View tvActionView;

  @UiThread
  public AddNewFriendContactRecyclerViewAdapter$ContactItemViewHolder_ViewBinding(
      final AddNewFriendContactRecyclerViewAdapter.ContactItemViewHolder target, View source) {
    this.target = target;

    View view;
    // The root is fetched untyped first so that the same View can both fill the field and receive
    // the click listener.
    view = Utils.findRequiredView(source, R.id.rl_root, "field 'rl_root' and method 'onClick'");
    target.rl_root = Utils.castView(view, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    rlRootView = view;
    // DebouncingClickListener drops a click that arrives before the main thread has run its next
    // posted task after any earlier debounced click. A quick double tap on the row or the action
    // label therefore reaches onClick once.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phone_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tv_action' and method 'onClick'");
    target.tv_action = Utils.castView(view, R.id.tv_action, "field 'tv_action'", TextView.class);
    tvActionView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewFriendContactRecyclerViewAdapter.ContactItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_root = null;
    target.iv_pic = null;
    target.tv_name = null;
    target.tv_phone_number = null;
    target.tv_action = null;

    // Removing the listeners means the row views no longer hold the anonymous listeners, and
    // through them the holder, after unbind.
    rlRootView.setOnClickListener(null);
    rlRootView = null;
    tvActionView.setOnClickListener(null);
    tvActionView = null;
  }
}
