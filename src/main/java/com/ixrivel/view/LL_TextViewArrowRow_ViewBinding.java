/*
 * Connects an LL_TextViewArrowRow to its child views by id and disconnects them again on unbind.
 * The constructor fills the row's three view fields from the source view. unbind clears those
 * fields and can run only once.
 */
package com.ixrivel.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class LL_TextViewArrowRow_ViewBinding implements Unbinder {
    private LL_TextViewArrowRow target;

    @UiThread
    public LL_TextViewArrowRow_ViewBinding(LL_TextViewArrowRow target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.tv_row_title = Utils.findRequiredViewAsType(source, R.id.tv_row_title, "field 'tv_row_title'", SourceSansTextView.class);
        target.tv_row_end_text = Utils.findRequiredViewAsType(source, R.id.tv_row_end_text, "field 'tv_row_end_text'", SourceSansTextView.class);
        target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        LL_TextViewArrowRow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_row_title = null;
        target.tv_row_end_text = null;
        target.view_divider = null;
    }
}
