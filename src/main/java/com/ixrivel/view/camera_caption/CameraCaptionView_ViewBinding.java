/*
 * Binds CameraCaptionView to its inflated layout in the ButterKnife style. The constructor looks
 * up each required child view, assigns it to the view's field and wires click listeners for back,
 * play and send. unbind reverses this: it nulls the fields and detaches the listeners, and it may
 * run only once.
 */
package com.ixrivel.view.camera_caption;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansEditText;

import io.rong.imkit.font.SourceSansTextView;

public class CameraCaptionView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already released.
     */
    private CameraCaptionView target;

    /**
     * These references are kept only so unbind can detach their click listeners.
     */
    private View backView;
    private View playView;
    private View sendView;

    @UiThread
    public CameraCaptionView_ViewBinding(CameraCaptionView target, View view) {
        this.target = target;

        View viewBack;
        View viewPlay;
        View viewSend;
        // Throws with the quoted description if the layout lacks this view, instead of leaving a
        // null field.
        viewBack = Utils.findRequiredView(view, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(viewBack, R.id.iv_back, "field 'iv_back'", ImageView.class);
        backView = viewBack;
        // Back and send share onViewClicked(View), which switches on the clicked view's ID.
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one.
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.iv_photo = Utils.findRequiredViewAsType(view, R.id.iv_photo, "field 'iv_photo'", ImageView.class);

        viewPlay = Utils.findRequiredView(view, R.id.iv_play, "field 'iv_play' and method 'onViewClicked'");
        target.iv_play = Utils.castView(viewPlay, R.id.iv_play, "field 'iv_play'", ImageView.class);
        playView = viewPlay;
        viewPlay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The play button calls the no-argument overload instead.
                target.onViewClicked();
            }
        });

        target.et_caption = Utils.findRequiredViewAsType(view, R.id.et_caption, "field 'et_caption'", SourceSansEditText.class);

        viewSend = Utils.findRequiredView(view, R.id.tv_send, "field 'tv_send' and method 'onViewClicked'");
        target.tv_send = Utils.castView(viewSend, R.id.tv_send, "field 'tv_send'", SourceSansTextView.class);
        sendView = viewSend;
        viewSend.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CameraCaptionView target = this.target;
        // A second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields is what lets CameraCaptionView.enableSend detect that the bindings
        // are gone.
        target.iv_back = null;
        target.iv_photo = null;
        target.iv_play = null;
        target.et_caption = null;
        target.tv_send = null;

        backView.setOnClickListener(null);
        backView = null;
        playView.setOnClickListener(null);
        playView = null;
        sendView.setOnClickListener(null);
        sendView = null;

    }
}
