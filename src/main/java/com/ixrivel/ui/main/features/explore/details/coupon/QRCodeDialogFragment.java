/*
 * Dialog that shows a coupon together with a QR code. The caller sets coupon and an optional
 * dismiss callback, then calls show. onCreateView fills the coupon image, name and terms, and
 * draws a QR bitmap from content built from the coupon's event coupon id. onResume makes the
 * window background transparent, centres the window and raises it. However the dialog closes,
 * onDismiss passes that on to the callback.
 */
package com.ixrivel.ui.main.features.explore.details.coupon;

import android.content.DialogInterface;
import android.graphics.Bitmap;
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
import com.ixrivel.R;
import com.ixrivel.helper.util.DensityUtil;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.helper.util.QRCodeHelper;
import com.ixrivel.model.api.Coupon;
import com.ixrivel.view.font.SourceSansTextView;

public class QRCodeDialogFragment extends DialogFragment {

    public Coupon coupon;

    @BindView(R.id.iv_coupon_qr)
    public ImageView iv_coupon_qr;

    @BindView(R.id.iv_coupon)
    public ImageView iv_coupon;

    @BindView(R.id.tv_coupon_name)
    public SourceSansTextView tv_coupon_name;

    @BindView(R.id.tv_desc)
    public SourceSansTextView tv_desc;

    /**
     * Not saved with the instance state, so a dialog the system recreates has no callback until
     * one is set again.
     */
    private DismissCallback dismissListener;

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        // Added with a null tag, so the tag argument is unused. Committing with allowed state loss
        // means the transaction is not checked against the host's saved state.
        ft.add(this, null);
        ft.commitAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_qr_code_dialog, container, false);

        ButterKnife.bind(this, view);
        // A dialog the system made again (rotation, process restore) gets its coupon back here.
        if (savedInstanceState != null) {
            coupon = (Coupon) savedInstanceState.getSerializable("coupon");
        }

        // The QR content depends only on the coupon's event coupon id. If it comes back empty, no
        // bitmap is drawn and iv_coupon_qr keeps its layout content.
        String qrCodeStr = QRCodeHelper.buildQrContent(getContext(), coupon.getEvent_coupon_id());
        ImageLoader.loadImage(iv_coupon, coupon.getSquare_image_url());
        tv_coupon_name.setText(coupon.getName());
        // tv_desc shows the coupon's terms, not its description.
        tv_desc.setText(Html.fromHtml(coupon.getTnc()));

        if (!TextUtils.isEmpty(qrCodeStr)) {
            Bitmap qrCodeBitmap = null;
            try {
                // getDimension returns pixels as a float, and the cast drops the fraction before
                // the value sizes the bitmap.
                int dimension = (int) getResources().getDimension(R.dimen.coupon_qr_code_width);
                qrCodeBitmap = ImageLoader.createQrCodeBitmap(dimension, qrCodeStr);

                iv_coupon_qr.setImageBitmap(qrCodeBitmap);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs in onResume, when the dialog window exists, and it is repeated on every resume.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        window.setGravity(Gravity.CENTER);

        // Shift the dialog up by a tenth of the screen height
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // With centre gravity, a negative y moves the window up. For example, a 2000 px screen
        // gives y = -200.
        windowParams.y = -(int) (DensityUtil.getScreenHeight(getActivity()) * 0.10f);
        window.setAttributes(windowParams);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The callback runs after the base dismiss handling, and only when one has been set.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("coupon", coupon);
    }

    public void setDismissListener(DismissCallback cb) {
        dismissListener = cb;
    }

    // Dialog close callback
    public interface DismissCallback {
        void onDismissed();
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }
}
