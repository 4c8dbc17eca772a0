/*
 * Connects HotelDetailDialog's view fields to the inflated layout and wires four views to its
 * onViewClick, with one listener class per view. The constructor looks up each view by id under
 * the source view and stores it directly on the dialog. unbind reverses this, nulling every field
 * and removing the listeners. The binding keeps its own references to the clicked views so that
 * unbind can detach them.
 */
package com.ixrivel.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HotelDetailDialog_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes a second unbind call throw.
     */
    private HotelDetailDialog target;
    private View addressView;
    private View rootView;
    private View closeView;
    private View mapView;

    @UiThread
    public HotelDetailDialog_ViewBinding(final HotelDetailDialog target, View source) {
        this.target = target;
        // Each required lookup throws if the id is missing from the layout or the view has a
        // different type. The quoted text names the field in that error.
        target.bv_type_imgs = Utils.findRequiredViewAsType(source, R.id.bv_type_imgs, "field 'bv_type_imgs'", BannerView.class);
        target.fl_type_dialog_show = Utils.findRequiredViewAsType(source, R.id.fl_type_dialog_show, "field 'fl_type_dialog_show'", FrameLayout.class);
        target.wv_other = Utils.findRequiredViewAsType(source, R.id.wv_other, "field 'wv_other'", WebView.class);
        target.ll_hotel_has = Utils.findRequiredViewAsType(source, R.id.ll_hotel_has, "field 'll_hotel_has'", LinearLayout.class);
        target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
        target.tv_tab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tv_tab1'", TextView.class);
        target.tv_tab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tv_tab2'", TextView.class);
        target.tv_tab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tv_tab3'", TextView.class);
        target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
        target.tv_comment_title = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tv_comment_title'", TextView.class);
        target.tv_base_num = Utils.findRequiredViewAsType(source, R.id.tv_base_num, "field 'tv_base_num'", TextView.class);
        target.tv_comemnt_num = Utils.findRequiredViewAsType(source, R.id.tv_comemnt_num, "field 'tv_comemnt_num'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_booking_details = Utils.findRequiredViewAsType(source, R.id.tv_booking_details, "field 'tv_booking_details'", TextView.class);
        target.tv_type_name = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tv_type_name'", TextView.class);
        // ll_address is both a bound field and a click target, so it is found once as a plain
        // View, cast for the field and kept for unbind.
        View view = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'onViewClick'");
        target.ll_address = Utils.castView(view, R.id.ll_address, "field 'll_address'", LinearLayout.class);
        this.addressView = view;
        view.setOnClickListener(new AddressClickListener(this, target));
        target.tfl_event = Utils.findRequiredViewAsType(source, R.id.tfl_event, "field 'tfl_event'", TagFlowLayout.class);
        target.ll_type_has = Utils.findRequiredViewAsType(source, R.id.ll_type_has, "field 'll_type_has'", LinearLayout.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_booking = Utils.findRequiredViewAsType(source, R.id.tv_booking, "field 'tv_booking'", TextView.class);
        target.sv_content = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'sv_content'", ScrollView.class);
        target.rv_short = Utils.findRequiredViewAsType(source, R.id.rv_short, "field 'rv_short'", RecyclerView.class);
        target.rv_long = Utils.findRequiredViewAsType(source, R.id.rv_long, "field 'rv_long'", RecyclerView.class);
        // rl_root, fl_close and iv_amap are click targets only, and no dialog field holds them.
        view = Utils.findRequiredView(source, R.id.rl_root, "method 'onViewClick'");
        this.rootView = view;
        // Each listener receives both this binding and the dialog, and forwards the click to
        // onViewClick.
        view.setOnClickListener(new RootClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.fl_close, "method 'onViewClick'");
        this.closeView = view;
        view.setOnClickListener(new CloseClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_amap, "method 'onViewClick'");
        this.mapView = view;
        view.setOnClickListener(new MapClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        HotelDetailDialog target = this.target;
        // Guards against a repeated unbind, after which the dialog fields are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind hit the guard above.
        this.target = null;
        // Once these fields are null, dialog methods that touch views, such as showDetail or
        // dismiss, would throw. unbind must therefore run only after the dialog is finished with.
        target.bv_type_imgs = null;
        target.fl_type_dialog_show = null;
        target.wv_other = null;
        target.ll_hotel_has = null;
        target.ll_tab = null;
        target.tv_tab1 = null;
        target.tv_tab2 = null;
        target.tv_tab3 = null;
        target.tv_score = null;
        target.tv_comment_title = null;
        target.tv_base_num = null;
        target.tv_comemnt_num = null;
        target.tv_address = null;
        target.tv_booking_details = null;
        target.tv_type_name = null;
        target.ll_address = null;
        target.tfl_event = null;
        target.ll_type_has = null;
        target.tv_price = null;
        target.tv_booking = null;
        target.sv_content = null;
        target.rv_short = null;
        target.rv_long = null;
        // Removing the listeners drops the views' references to them, and through them to the
        // dialog and this binding.
        this.addressView.setOnClickListener(null);
        this.addressView = null;
        this.rootView.setOnClickListener(null);
        this.rootView = null;
        this.closeView.setOnClickListener(null);
        this.closeView = null;
        this.mapView.setOnClickListener(null);
        this.mapView = null;
    }
}
