/*
 * Shows one event ticket in a centered dialog: its name, price, holder name and a QR code image
 * built from the ticket's code. The caller sets ticketDetail and then calls show, which adds the
 * fragment without a tag. onCreateView binds the views and fills them, and onResume styles the
 * window. Any dismissal, through the close icon or otherwise, notifies the optional dismiss
 * listener, and the views are unbound in onDestroyView.
 */
package com.evrarix.ui.main.features.more.ticket;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.zxing.WriterException;
import com.evrarix.R;
import com.evrarix.helper.util.DensityUtil;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.helper.util.QrCodeParser;
import com.evrarix.model.remote.entity.EventTicket;
import com.evrarix.ui.main.features.explore.details.coupon.QRCodeDialogFragment;
import com.evrarix.view.widget.CustomTextView;

public class MoreMyTicketsDetailQRCodeDialogFragment extends DialogFragment {
    @BindView(R.id.iv_coupon_qr)
    public ImageView iv_coupon_qr;

    @BindView(R.id.tv_ticket_name)
    public CustomTextView tv_ticket_name;

    @BindView(R.id.tv_ticket_price)
    public CustomTextView tv_ticket_price;

    @BindView(R.id.tv_ticket_user_info_name)
    public CustomTextView tv_ticket_user_info_name;

    private QRCodeDialogFragment.DismissListener dismissListener;

    private Unbinder unbinder;

    /**
     * Must be set before the view is created, because onCreateView reads it without a null check.
     */
    public EventTicket ticketDetail;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Committed allowing state loss so the dialog can still be shown after the state is saved.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, null);
        ft.commitAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_my_tickets_detail_qr_code_dialog, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Turns the ticket code into the text to encode; an empty result leaves the QR image unset
        // below.
        String qrCode = QrCodeParser.parse(getContext(), ticketDetail.getCode());
        tv_ticket_name.setText(ticketDetail.getTicket().getName());

        // The price text needs a Context, so with none the price view is left unchanged, while the
        // name above is set regardless.
        if (getContext() != null) {
            tv_ticket_price.setText(ticketDetail.getTicket().getPriceText(getContext()));
        }

        // Hidden user info blanks the holder name instead of leaving the view's previous text.
        if (ticketDetail.isUserInfoHidden()) {
            tv_ticket_user_info_name.setText("");
        } else {
            tv_ticket_user_info_name.setText(ticketDetail.getUserName());
        }

        if (!TextUtils.isEmpty(qrCode)) {
            try {
                // getDimension returns pixels as a float and the cast truncates it, so 240.6
                // becomes 240.
                int qrCodeSize = (int) getResources().getDimension(R.dimen.coupon_qr_code_width);
                Bitmap mBitmap = ImageLoader.createQrCode(qrCodeSize, qrCode);
                iv_coupon_qr.setImageBitmap(mBitmap);
            } catch (WriterException e) {
                // A failed encode is only logged, and the dialog still opens with no QR image.
                e.printStackTrace();
            }
        }
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        // With a screen height of 1920 px, the offset below is -(int)(192.0) = -192, applied to
        // the centered position.
        WindowManager.LayoutParams params = window.getAttributes();
        // Lift the dialog above the center by a tenth of the screen height.
        params.y = -(int) (DensityUtil.getScreenHeight(getActivity()) * 0.1f);
        window.setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the field after unbinding stops a second onDestroyView from calling unbind
        // again, which would throw IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener runs after the base dismissal handling, for every way the dialog closes,
        // not only the close icon.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
    }

    /**
     * Optional; when it is never set, dismissal notifies no one. The listener type is the one
     * declared by the coupon QR dialog.
     */
    public void setDismissListener(QRCodeDialogFragment.DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        // Dismissing here leads to onDismiss, which forwards the event to the listener.
        dismiss();
    }
}
