/*
 * A dialog showing a ticket's name, price, holder name and a QR code built from its ticket code
 * id. The caller must assign the public ticketDetails before the dialog's view is created, because
 * onCreateView reads it without a check. show adds the dialog through its own transaction, and
 * onResume styles the window. Closing it through the close button or any other dismissal notifies
 * the optional DismissCallback.
 */
package com.ixrivel.ui.main.features.more.ticket;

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

import com.ixrivel.R;
import com.ixrivel.helper.util.DensityUtil;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.helper.util.QRCodeHelper;
import com.ixrivel.model.api.response.TicketDetails;
import com.ixrivel.ui.main.features.explore.details.coupon.QRCodeDialogFragment;
import com.ixrivel.view.font.SourceSansTextView;

public class MoreMyTicketsDetailQRCodeDialogFragment extends DialogFragment {

    @BindView(R.id.iv_coupon_qr)
    public ImageView iv_coupon_qr;
    @BindView(R.id.tv_ticket_name)
    public SourceSansTextView tv_ticket_name;
    @BindView(R.id.tv_ticket_price)
    public SourceSansTextView tv_ticket_price;
    @BindView(R.id.tv_ticket_user_info_name)
    public SourceSansTextView tv_ticket_user_info_name;

    /**
     * Must be set before show is called, since onCreateView dereferences it directly.
     */
    public TicketDetails ticketDetails;
    /**
     * Optional; onDismiss calls it only when it is non-null.
     */
    private QRCodeDialogFragment.DismissCallback dismissListener;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The tag argument is ignored and the dialog is added untagged. commitAllowingStateLoss
        // does not throw when the host has already saved its state.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(MoreMyTicketsDetailQRCodeDialogFragment.this, null);
        transaction.commitAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_my_tickets_detail_qr_code_dialog, container, false);
        ButterKnife.bind(MoreMyTicketsDetailQRCodeDialogFragment.this, view);
        Bitmap bitmap = null;

        // This string is the QR code's content; when it is empty, no code is drawn.
        String text_QR_info = QRCodeHelper.getTicketQrContent(getContext(), ticketDetails.getEvent_ticket_code_id());
        tv_ticket_name.setText(ticketDetails.getEvent_ticket().getName());
        if (getContext() != null)
            tv_ticket_price.setText(ticketDetails.getEvent_ticket().getFormattedDisplayPriceHandledFree(getContext()));
        // Tickets that still need their info filled in show a blank holder name.
        if (ticketDetails.needAddTicketInfo()) {
            tv_ticket_user_info_name.setText("");
        } else {
            tv_ticket_user_info_name.setText(ticketDetails.getUserInfoName());
        }


        if (!TextUtils.isEmpty(text_QR_info)) {
            try {
                // The size comes from a dimension resource in pixels and is truncated to an int;
                // for example, 200.6 becomes 200.
                bitmap = ImageLoader.createQrCodeBitmap((int) getResources().getDimension(R.dimen.coupon_qr_code_width), text_QR_info);
                iv_coupon_qr.setImageBitmap(bitmap);
            } catch (com.google.zxing.WriterException e) {
                e.printStackTrace();
            }
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        // Shift the dialog up by a tenth of the screen height
        WindowManager.LayoutParams params = window.getAttributes();
        // With CENTER gravity, a negative y moves the dialog up; a 1920 px screen gives -192.
        params.y = -(int) (DensityUtil.getScreenHeight(getActivity()) * 0.1f);
        window.setAttributes(params);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the superclass has dismissed, for every path that closes the dialog.
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
    }

    public void setDismissListener(QRCodeDialogFragment.DismissCallback dismissListener) {
        this.dismissListener = dismissListener;
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }
}
