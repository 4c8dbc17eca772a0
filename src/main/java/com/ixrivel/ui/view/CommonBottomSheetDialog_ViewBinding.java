/*
 * Looks up the option container and the title view by id in the given source view, stores them on
 * the dialog, and clears both fields on unbind. A missing id or a wrong view type throws during
 * construction, and a second unbind throws IllegalStateException.
 */
package com.ixrivel.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class CommonBottomSheetDialog_ViewBinding implements Unbinder {
    private CommonBottomSheetDialog target;

    @UiThread
    public CommonBottomSheetDialog_ViewBinding(CommonBottomSheetDialog target, View source) {
        this.target = target;

        target.ll_bottom_sheet = Utils.findRequiredViewAsType(source, R.id.ll_bottom_sheet, "field 'll_bottom_sheet'", LinearLayout.class);
        target.tv_bottom_sheet_title = Utils.findRequiredViewAsType(source, R.id.tv_bottom_sheet_title, "field 'tv_bottom_sheet_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonBottomSheetDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_bottom_sheet = null;
        target.tv_bottom_sheet_title = null;
    }
}
