/*
 * Binds seven views of the main screen into MainActivity's fields by id and type, and unbind nulls
 * them again. No listeners are attached, so unbinding only clears fields.
 */
package com.evrarix.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.CustomViewPager2;
import com.evrarix.view.menu.BottomMenuBarLayout;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; it is the only state this binding keeps.
     */
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is missing from the layout or its view is not of
        // the given class, so the layout must hold all seven views.
        target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'"
                , RelativeLayout.class);
        target.iv_background = Utils.findRequiredViewAsType(source, R.id
                .iv_background, "field 'iv_background'", ImageView.class);
        target.layout_bottom_menu = Utils.findRequiredViewAsType(source,
                R.id.layout_bottom_menu, "field 'layout_bottom_menu'", BottomMenuBarLayout.class);
        target.vp_main = Utils.findRequiredViewAsType(source, R.id.vp_main, "field " +
                "'vp_main'", CustomViewPager2.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field " +
                "'drawerLayout'", DrawerLayout.class);
        target.iv_yue = Utils.findRequiredViewAsType(source, R.id.iv_yue, "field 'iv_yue'",
                ImageView.class);
        target.iv_yue_bg = Utils.findRequiredViewAsType(source, R.id.iv_yue_bg, "field " +
                "'iv_yue_bg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // target is nulled right after this check, so a second unbind always throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_root = null;
        target.iv_background = null;
        target.layout_bottom_menu = null;
        target.vp_main = null;
        target.drawerLayout = null;
        target.iv_yue = null;
        target.iv_yue_bg = null;
    }
}
