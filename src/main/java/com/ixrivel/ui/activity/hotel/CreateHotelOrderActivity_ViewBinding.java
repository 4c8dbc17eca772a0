/*
 * Connects CreateHotelOrderActivity to its layout in the ButterKnife style. The constructor looks
 * up each required view by id, checks its type, and stores it in the activity's matching field. It
 * also attaches click listeners to the three payment rows, built with both this binding and the
 * activity. unbind reverses this once: it clears every field and removes the listeners, and after
 * that the binding cannot be used again.
 */
package com.ixrivel.ui.activity.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.ui.view.BusinessTopBarView;

public class CreateHotelOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then serves as the marker that the bindings are cleared.
     */
    private CreateHotelOrderActivity target;
    /**
     * The payment rows are kept here so that unbind can detach their listeners later.
     */
    private View viewWecharPay;
    private View viewPaypalPay;
    private View viewAliPay;

    @UiThread
    public CreateHotelOrderActivity_ViewBinding(CreateHotelOrderActivity target, View source) {
        this.target = target;
        target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
        target.rv_name_list = Utils.findRequiredViewAsType(source, R.id.rv_name_list, "field 'rv_name_list'", RecyclerView.class);
        target.tv_price_total = Utils.findRequiredViewAsType(source, R.id.tv_price_total, "field 'tv_price_total'", TextView.class);
        target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
        target.tv_hotel_title = Utils.findRequiredViewAsType(source, R.id.tv_hotel_title, "field 'tv_hotel_title'", TextView.class);
        target.tv_hotel_type = Utils.findRequiredViewAsType(source, R.id.tv_hotel_type, "field 'tv_hotel_type'", TextView.class);
        target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
        target.tv_week1 = Utils.findRequiredViewAsType(source, R.id.tv_week1, "field 'tv_week1'", TextView.class);
        target.tv_day_num = Utils.findRequiredViewAsType(source, R.id.tv_day_num, "field 'tv_day_num'", TextView.class);
        target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
        target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
        target.tv_week2 = Utils.findRequiredViewAsType(source, R.id.tv_week2, "field 'tv_week2'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.iv_wechar_icon = Utils.findRequiredViewAsType(source, R.id.iv_wechar_icon, "field 'iv_wechar_icon'", ImageView.class);
        target.iv_ali_icon = Utils.findRequiredViewAsType(source, R.id.iv_ali_icon, "field 'iv_ali_icon'", ImageView.class);
        target.iv_paypal_icon = Utils.findRequiredViewAsType(source, R.id.iv_paypal_icon, "field 'iv_paypal_icon'", ImageView.class);
        target.ll_area = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'll_area'", LinearLayout.class);
        target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
        target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", EditText.class);
        target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
        // The description string names onBindClick, the activity method these payment rows are
        // bound for, and is used only in the error message if the view is missing.
        viewWecharPay = Utils.findRequiredView(source, R.id.ll_wechar_pay, "method 'onBindClick'");
        viewWecharPay.setOnClickListener(new WechatPayClickListener(this, target));

        viewPaypalPay = Utils.findRequiredView(source, R.id.ll_paypal_pay, "method 'onBindClick'");
        viewPaypalPay.setOnClickListener(new PaypalPayClickListener(this, target));

        viewAliPay = Utils.findRequiredView(source, R.id.ll_ali_pay, "method 'onBindClick'");
        viewAliPay.setOnClickListener(new AliPayClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateHotelOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind fails at the check above instead of touching views
        // that are already released.
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbinding; any later use
        // of them in the activity will hit null.
        target.view_topbar = null;
        target.rv_name_list = null;
        target.tv_price_total = null;
        target.tv_next = null;
        target.tv_total = null;
        target.tv_hotel_title = null;
        target.tv_hotel_type = null;
        target.tv_time1 = null;
        target.tv_week1 = null;
        target.tv_day_num = null;
        target.tv_time2 = null;
        target.tv_area = null;
        target.tv_week2 = null;
        target.tv_time = null;
        target.tv_price = null;
        target.iv_wechar_icon = null;
        target.iv_ali_icon = null;
        target.iv_paypal_icon = null;
        target.ll_area = null;
        target.ll_time = null;
        target.edt_email = null;
        target.edt_phone = null;

        // Listeners are detached before the references are dropped, so the rows no longer hold
        // listener objects built with this binding and the activity.
        viewWecharPay.setOnClickListener(null);
        viewWecharPay = null;
        viewPaypalPay.setOnClickListener(null);
        viewPaypalPay = null;
        viewAliPay.setOnClickListener(null);
        viewAliPay = null;
    }
}
