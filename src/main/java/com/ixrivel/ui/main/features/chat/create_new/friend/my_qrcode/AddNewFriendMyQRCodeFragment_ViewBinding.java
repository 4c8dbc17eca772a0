/*
 * Connects AddNewFriendMyQRCodeFragment to its inflated layout. ButterKnife.bind looks this class
 * up by name, and its constructor finds the three required views, casts them into the fragment's
 * fields and routes clicks on the scanner text to onViewClicked. unbind reverses every step.
 */
package com.ixrivel.ui.main.features.chat.create_new.friend.my_qrcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.ProfilePicNameView;
import com.ixrivel.view.font.SourceSansTextView;

public class AddNewFriendMyQRCodeFragment_ViewBinding implements Unbinder {
  private AddNewFriendMyQRCodeFragment target;

  private View scannerView;

  @UiThread
  public AddNewFriendMyQRCodeFragment_ViewBinding(final AddNewFriendMyQRCodeFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // text names the field in that error.
    target.view_profile_pic_name = Utils.findRequiredViewAsType(source, R.id.view_profile_pic_name, "field 'view_profile_pic_name'", ProfilePicNameView.class);
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_qr_code_scanner, "field 'tv_qr_code_scanner' and method 'onViewClicked'");
    target.tv_qr_code_scanner = Utils.castView(view, R.id.tv_qr_code_scanner, "field 'tv_qr_code_scanner'", SourceSansTextView.class);
    // Kept so unbind can still detach the listener after the fragment's field has been cleared.
    scannerView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap does not start
    // two scans.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewFriendMyQRCodeFragment target = this.target;
    // Because target is cleared just below, a second unbind fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_profile_pic_name = null;
    target.iv_qr_code = null;
    target.tv_qr_code_scanner = null;

    scannerView.setOnClickListener(null);
    scannerView = null;
  }
}
