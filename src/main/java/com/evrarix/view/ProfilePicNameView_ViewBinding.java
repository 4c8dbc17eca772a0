/*
 * ButterKnife binding for ProfilePicNameView. The constructor resolves the picture and name views
 * from source and routes taps on the picture to onViewClicked through a debouncing listener.
 * unbind nulls both fields and removes that listener.
 */
package com.evrarix.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfilePicNameView_ViewBinding implements Unbinder {
  private ProfilePicNameView target;

  private View profilePicView;

  @UiThread
  public ProfilePicNameView_ViewBinding(final ProfilePicNameView target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, so a missing iv_profile_pic id fails
    // with a message naming both.
    view = Utils.findRequiredView(source, R.id.iv_profile_pic, "field 'iv_profile_pic' and method 'onViewClicked'");
    target.iv_profile_pic = Utils.castView(view, R.id.iv_profile_pic, "field 'iv_profile_pic'", CircleImageView.class);
    profilePicView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfilePicNameView target = this.target;
    // Clearing target first makes a second unbind throw before it reaches the already-nulled
    // profilePicView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_profile_pic = null;
    target.tv_name = null;

    profilePicView.setOnClickListener(null);
    profilePicView = null;
  }
}
