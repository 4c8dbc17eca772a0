/*
 * Wires the ticket QR dialog's layout to its fields and its close click. The constructor looks up
 * each view by id, requiring it to exist with the given type, and puts a debounced click listener
 * on the close icon that calls onViewClicked. unbind clears those references once and fails if it
 * is called again.
 */
package com.evrarix.ui.main.features.more.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class MoreMyTicketsDetailQRCodeDialogFragment_ViewBinding implements Unbinder {
    private MoreMyTicketsDetailQRCodeDialogFragment target;

    private View closeButton;

    @UiThread
    public MoreMyTicketsDetailQRCodeDialogFragment_ViewBinding(final MoreMyTicketsDetailQRCodeDialogFragment target, View source) {
        this.target = target;

        target.iv_coupon_qr = Utils.findRequiredViewAsType(source, R.id.iv_coupon_qr, "field 'iv_coupon_qr'", ImageView.class);
        target.tv_ticket_name = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'tv_ticket_name'", CustomTextView.class);
        target.tv_ticket_price = Utils.findRequiredViewAsType(source, R.id.tv_ticket_price, "field 'tv_ticket_price'", CustomTextView.class);
        target.tv_ticket_user_info_name = Utils.findRequiredViewAsType(source, R.id.tv_ticket_user_info_name, "field 'tv_ticket_user_info_name'", CustomTextView.class);

        // The description string names the method in the error raised when the close view is
        // missing from the layout.
        closeButton = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        // Debouncing drops repeated clicks that arrive in quick succession, so a double tap calls
        // onViewClicked once.
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreMyTicketsDetailQRCodeDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail the check above.
        this.target = null;

        target.iv_coupon_qr = null;
        target.tv_ticket_name = null;
        target.tv_ticket_price = null;
        target.tv_ticket_user_info_name = null;

        closeButton.setOnClickListener(null);
        closeButton = null;
    }
}
