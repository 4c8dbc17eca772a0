/*
 * Dialog that shows a coupon's image, name, terms and a QR code built from its id, centered on a
 * transparent background and raised by a tenth of the screen height. The caller sets coupon, and a
 * DismissListener if one is wanted, before showing, because onCreateView reads coupon right away.
 * The close icon calls dismiss, and onDismiss then forwards the dismissal to the listener.
 */
package com.evrarix.ui.main.features.explore.details.coupon;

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
import android.text.Html;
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

import com.google.zxing.WriterException;
import com.evrarix.R;
import com.evrarix.helper.util.DensityUtil;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.helper.util.QrCodeParser;
import com.evrarix.model.network.response.EventCoupon;
import com.evrarix.view.widget.CustomTextView;

public class QRCodeDialogFragment extends DialogFragment {

    /**
     * Must be set before the view is created.
     */
    public EventCoupon coupon;
    private DismissListener dismissListener;
    @BindView(R.id.iv_coupon_qr) public ImageView iv_coupon_qr;
    @BindView(R.id.iv_coupon) public ImageView iv_coupon;
    @BindView(R.id.tv_coupon_name) public CustomTextView tv_coupon_name;
    @BindView(R.id.tv_desc) public CustomTextView tv_desc;

    @Override
    public void onStart() {
        super.onStart();
    }

    // Adds the dialog with a state-loss tolerant commit instead of DialogFragment.show
    @Override
    public void show(FragmentManager manager, String tag){
        FragmentTransaction ft = manager.beginTransaction();
        // The tag argument is ignored; the dialog is always added without a tag.
        ft.add(this, null);
        ft.commitAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.frag_qr_code_dialog, container, false);
        ButterKnife.bind(this, root);

        // The QR content comes from the coupon id; if it is empty, the QR image is left unset.
        String qrCode = QrCodeParser.buildQrContent(getContext(), coupon.getId());
        ImageLoader.loadImage(iv_coupon, coupon.getThumbnailUrl());

        tv_coupon_name.setText(coupon.getName());
        // This view shows the terms and conditions, parsed as HTML, rather than the description.
        tv_desc.setText(Html.fromHtml(coupon.getTermsAndConditions()));

        if (!TextUtils.isEmpty(qrCode)) {
            Bitmap qrBitmap;
            try {
                // The dimension in pixels is truncated to an int and passed to generateQrBitmap as
                // the size.
                int size = (int) getResources().getDimension(R.dimen.coupon_qr_code_width);
                qrBitmap = ImageLoader.generateQrBitmap(size, qrCode);
                this.iv_coupon_qr.setImageBitmap(qrBitmap);
            } catch (WriterException e) {
                // If encoding fails, the trace is printed and the dialog still shows, only without
                // a QR image.
                e.printStackTrace();
            }
        }

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        // Shift the dialog up by a tenth of the screen height
        WindowManager.LayoutParams params = window.getAttributes();
        int screenHeight = DensityUtil.getScreenHeight(getActivity());
        // With centered gravity, y is an offset from the center, so a negative value moves the
        // dialog up; on a 1920 px tall screen y becomes -192.
        params.y = -(int)(0.1f * screenHeight);
        window.setAttributes(params);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // The listener is optional; with none set, dismissal does nothing extra.
        if(dismissListener != null) {
            dismissListener.onDismissed();
        }

    }

    public void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    public interface DismissListener {
        void onDismissed();
    }


    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        this.dismiss();
    }
}
