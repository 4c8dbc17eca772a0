/*
 * Binds InputNameView's edit field and counter label with type checks, and its two dividers as
 * plain Views; each lookup throws when its id is missing from the inflated layout. unbind nulls
 * all four fields and the target reference, and throws on a second call.
 */
package com.evrarix.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.AppEditText;
import com.evrarix.view.widget.CustomTextView;

public class InputNameView_ViewBinding implements Unbinder {
    private InputNameView target;

    @UiThread
    public InputNameView_ViewBinding(InputNameView target, View source) {
        this.target = target;

        target.et_group_name = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'et_group_name'", AppEditText.class);
        target.tv_word_count = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'tv_word_count'", CustomTextView.class);
        // The dividers only have their visibility changed, so they are bound without a cast.
        target.view_top_divider = Utils.findRequiredView(source, R.id.view_top_divider, "field 'view_top_divider'");
        target.view_bottom_divider = Utils.findRequiredView(source, R.id.view_bottom_divider, "field 'view_bottom_divider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        InputNameView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated unbind hits the guard above.
        this.target = null;

        target.et_group_name = null;
        target.tv_word_count = null;
        target.view_top_divider = null;
        target.view_bottom_divider = null;
    }
}
