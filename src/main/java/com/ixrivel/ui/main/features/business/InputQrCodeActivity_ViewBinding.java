/*
 * Connects InputQrCodeActivity's two annotated fields to their views when ButterKnife.bind runs,
 * and clears them in unbind. Each lookup throws if the layout lacks the id or holds a view of
 * another type.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class InputQrCodeActivity_ViewBinding implements Unbinder {
    private InputQrCodeActivity target;

    @UiThread
    public InputQrCodeActivity_ViewBinding(InputQrCodeActivity target, View source) {
        this.target = target;

        target.edt_tickets = Utils.findRequiredViewAsType(source, R.id.edt_tickets, "field 'edt_tickets'", EditText.class);
        target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", SourceSansTextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        InputQrCodeActivity target = this.target;
        // Because target is set to null below, a second unbind call fails here rather than
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edt_tickets = null;
        target.tv_check = null;
    }
}
