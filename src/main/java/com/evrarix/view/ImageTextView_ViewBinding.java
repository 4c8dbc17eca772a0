/*
 * Binds ImageTextView's icon and label with type checks, and its divider as a plain View. unbind
 * clears all three fields and the target reference, and it may run only once; a second call
 * throws.
 */
package com.evrarix.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class ImageTextView_ViewBinding implements Unbinder {
    private ImageTextView target;

    @UiThread
    public ImageTextView_ViewBinding(ImageTextView target, View source) {
        this.target = target;

        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", CustomTextView.class);
        // Only the divider's presence is checked, since the view changes nothing but its
        // visibility.
        target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageTextView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_icon = null;
        target.tv_text = null;
        target.view_divider = null;
    }
}
