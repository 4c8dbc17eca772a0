/*
 * Fills the three child fields of a CustomSearchView from source by id and installs a
 * SearchViewClickAction on the clear icon. The icon is remembered as clearIconView, so unbind can
 * remove that listener after nulling the fields. A second unbind throws.
 */
package com.ixrivel.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class CustomSearchView_ViewBinding implements Unbinder {
    private CustomSearchView target;

    private View clearIconView;

    @UiThread
    public CustomSearchView_ViewBinding(CustomSearchView target, View source) {
        this.target = target;

        View view;
        target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", SourceSansEditText.class);
        // Looked up as a plain View first, so one reference serves both the typed field and the
        // click listener.
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onViewClicked'");
        target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
        clearIconView = view;
        view.setOnClickListener(new SearchViewClickAction(this, target));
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

        // Detaching the listener drops the icon's reference to the action built with this binding
        // and the target.
        clearIconView.setOnClickListener(null);
        clearIconView = null;
    }
}
