/*
 * Binds CustomSearchView's search icon, edit field and clear icon by id, and routes debounced taps
 * on the clear icon to the target's no-argument onViewClicked. The clear icon is also held here so
 * unbind can detach its listener after nulling the target's fields. unbind works once and throws
 * if called again.
 */
package com.evrarix.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.AppEditText;

public class CustomSearchView_ViewBinding implements Unbinder {
    private CustomSearchView target;

    private View viewClear;

    @UiThread
    public CustomSearchView_ViewBinding(CustomSearchView target, View source) {
        this.target = target;

        View view;
        // The typed lookup throws when the id is missing or the view found is not of the given
        // class.
        target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", AppEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onViewClicked'");
        target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
        // Kept so unbind can reach the view after target.iv_clear is nulled.
        viewClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomSearchView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_search = null;
        target.et_search = null;
        target.iv_clear = null;

        // viewClear still points at the icon even though target.iv_clear was set to null above.
        viewClear.setOnClickListener(null);
        viewClear = null;
    }
}
