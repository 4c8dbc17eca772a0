/*
 * Looks up the screenshot image and the clear button inside one grid cell and stores them on the
 * holder. Taps on the clear button go to the holder's onClick through Butter Knife's debouncing
 * listener. The constructor does all binding, and unbind undoes it once.
 */
package com.ixrivel.view.add_screenshots;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.SquareImageView;

public class AddScreenShotsRecyclerViewAdapter$ScreenShotsViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. It is set to null by unbind, and that null marks the bindings as
     * cleared.
     */
    private AddScreenShotsRecyclerViewAdapter.ScreenShotsViewHolder target;

    /**
     * Clear button kept here so unbind can detach its click listener after the holder's field is
     * nulled.
     */
    private View clearView;

    @UiThread
    public AddScreenShotsRecyclerViewAdapter$ScreenShotsViewHolder_ViewBinding(final AddScreenShotsRecyclerViewAdapter.ScreenShotsViewHolder target, View source) {
        this.target = target;

        View view;
        // Butter Knife's required lookups throw if the id is absent from the row layout or the
        // view has another type.
        target.iv_screenshot = Utils.findRequiredViewAsType(source, R.id.iv_screenshot, "field 'iv_screenshot'", SquareImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onClick'");
        target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddScreenShotsRecyclerViewAdapter.ScreenShotsViewHolder target = this.target;
        // A second unbind call fails here instead of silently nulling twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_screenshot = null;
        target.iv_clear = null;

        clearView.setOnClickListener(null);
        clearView = null;
    }
}
