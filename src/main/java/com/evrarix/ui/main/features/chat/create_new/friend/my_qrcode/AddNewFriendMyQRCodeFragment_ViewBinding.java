/*
 * Binds the QR code fragment's views and wires the scanner label's click to onViewClicked. The
 * constructor fills the fragment's three view fields from the inflated layout and fails if one is
 * missing. unbind reverses this once.
 */
package com.evrarix.ui.main.features.chat.create_new.friend.my_qrcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.ProfilePicNameView;
import com.evrarix.view.widget.CustomTextView;

public class AddNewFriendMyQRCodeFragment_ViewBinding implements Unbinder {
  private AddNewFriendMyQRCodeFragment target;

  /**
   * Kept so unbind can clear this view's click listener.
   */
  private View qrCodeScannerView;

  @UiThread
  public AddNewFriendMyQRCodeFragment_ViewBinding(final AddNewFriendMyQRCodeFragment target,
      View source) {
    this.target = target;

    View view;
    target.view_profile_pic_name = Utils.findRequiredViewAsType(source, R.id.view_profile_pic_name, "field 'view_profile_pic_name'", ProfilePicNameView.class);
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_qr_code_scanner, "field 'tv_qr_code_scanner' and method 'onViewClicked'");
    target.tv_qr_code_scanner = Utils.castView(view, R.id.tv_qr_code_scanner, "field 'tv_qr_code_scanner'", CustomTextView.class);
    qrCodeScannerView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before the first one has
    // finished.
    view.setOnClickListener(new DebouncingClickListener() {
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
    // A second unbind call throws instead of failing silently on the already nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_profile_pic_name = null;
    target.iv_qr_code = null;
    target.tv_qr_code_scanner = null;

    // Clearing the listener stops the view from holding a reference to the fragment after unbind.
    qrCodeScannerView.setOnClickListener(null);
    qrCodeScannerView = null;
  }
}
