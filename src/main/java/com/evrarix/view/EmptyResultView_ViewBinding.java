/*
 * Looks up EmptyResultView's message text and top icon by id, checking each view's type, and
 * stores them in the target's fields. unbind clears both fields and the target reference, and
 * throws if it is called a second time.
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

public class EmptyResultView_ViewBinding implements Unbinder {
    private EmptyResultView target;

    @UiThread
    public EmptyResultView_ViewBinding(EmptyResultView target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or holds a view of another class.
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", CustomTextView.class);
        target.iv_top_icon = Utils.findRequiredViewAsType(source, R.id.iv_top_icon, "field 'iv_top_icon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmptyResultView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_empty = null;
        target.iv_top_icon = null;
    }
}
