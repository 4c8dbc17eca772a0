package com.ixrivel.ui.activity.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

/**
 * Binds CarActivity's views and sends six clicks to onBindClick. unbind() reverses all of it.
 */
public class CarActivity_ViewBinding implements Unbinder {
    private CarActivity target;
    private View portView;
    private View timeView;
    private View nextView;
    private View goAddressView;
    private View backAddressView;
    private View hkCarView;

    @UiThread
    public CarActivity_ViewBinding(CarActivity paramCarActivity, View paramView) {
        this.target = paramCarActivity;
        paramCarActivity.rv_car_type = Utils.findRequiredViewAsType(paramView, R.id.rv_car_type, "field 'rv_car_type'", RecyclerView.class);
        paramCarActivity.rv_hk_car_type = Utils.findRequiredViewAsType(paramView, R.id.rv_hk_car_type, "field 'rv_hk_car_type'", RecyclerView.class);
        paramCarActivity.rl_ch_car = Utils.findRequiredViewAsType(paramView, R.id.rl_ch_car, "field 'rl_ch_car'", RelativeLayout.class);
        paramCarActivity.tv_selete_time_1 = Utils.findRequiredViewAsType(paramView, R.id.tv_selete_time_1, "field 'tv_selete_time_1'", TextView.class);
        paramCarActivity.tv_go_address = Utils.findRequiredViewAsType(paramView, R.id.tv_go_address, "field 'tv_go_address'", TextView.class);
        paramCarActivity.tv_price_total = Utils.findRequiredViewAsType(paramView, R.id.tv_price_total, "field 'tv_price_total'", TextView.class);
        paramCarActivity.tv_back_address = Utils.findRequiredViewAsType(paramView, R.id.tv_back_address, "field 'tv_back_address'", TextView.class);
        paramCarActivity.edt_remarks = Utils.findRequiredViewAsType(paramView, R.id.edt_remarks, "field 'edt_remarks'", EditText.class);
        // ll_selete_port is both an activity field and a click target. The same view is also kept
        // in portView for unbind.
        View localView1 = Utils.findRequiredView(paramView, R.id.ll_selete_port, "field 'll_selete_port' and method 'onBindClick'");
        paramCarActivity.ll_selete_port = Utils.castView(localView1, R.id.ll_selete_port, "field 'll_selete_port'", LinearLayout.class);
        this.portView = localView1;
        localView1.setOnClickListener(new CarPortClickListener(this, paramCarActivity));
        paramCarActivity.ll_hk_car_remarks = Utils.findRequiredViewAsType(paramView, R.id.ll_hk_car_remarks, "field 'll_hk_car_remarks'", LinearLayout.class);
        paramCarActivity.tv_selete_port = Utils.findRequiredViewAsType(paramView, R.id.tv_selete_port, "field 'tv_selete_port'", TextView.class);
        paramCarActivity.iv_selete_hk_car = Utils.findRequiredViewAsType(paramView, R.id.iv_selete_hk_car, "field 'iv_selete_hk_car'", ImageView.class);
        // The remaining click views are not stored on the activity. They are held here only so
        // unbind can detach their listeners.
        View localView2 = Utils.findRequiredView(paramView, R.id.ll_selete_time_1, "method 'onBindClick'");
        this.timeView = localView2;
        localView2.setOnClickListener(new CarTimeClickListener(this, paramCarActivity));
        View localView3 = Utils.findRequiredView(paramView, R.id.tv_next, "method 'onBindClick'");
        this.nextView = localView3;
        localView3.setOnClickListener(new CarNextClickListener(this, paramCarActivity));
        View localView4 = Utils.findRequiredView(paramView, R.id.ll_go_address, "method 'onBindClick'");
        this.goAddressView = localView4;
        localView4.setOnClickListener(new CarGoAddressClickListener(this, paramCarActivity));
        View localView5 = Utils.findRequiredView(paramView, R.id.ll_back_lo_la, "method 'onBindClick'");
        this.backAddressView = localView5;
        localView5.setOnClickListener(new CarBackAddressClickListener(this, paramCarActivity));
        View localView6 = Utils.findRequiredView(paramView, R.id.ll_selete_hk_car, "method 'onBindClick'");
        this.hkCarView = localView6;
        localView6.setOnClickListener(new CarHkCarClickListener(this, paramCarActivity));
    }


    @Override
    @CallSuper
    public void unbind() {
        CarActivity localCarActivity = this.target;
        // A second unbind throws, because target is already null after the first.
        if (localCarActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // After unbind, these activity fields are null; any later access to them fails.
        localCarActivity.rv_car_type = null;
        localCarActivity.rv_hk_car_type = null;
        localCarActivity.rl_ch_car = null;
        localCarActivity.tv_selete_time_1 = null;
        localCarActivity.tv_go_address = null;
        localCarActivity.tv_price_total = null;
        localCarActivity.tv_back_address = null;
        localCarActivity.edt_remarks = null;
        localCarActivity.ll_selete_port = null;
        localCarActivity.ll_hk_car_remarks = null;
        localCarActivity.tv_selete_port = null;
        localCarActivity.iv_selete_hk_car = null;
        // Removing the listeners drops the views' references to listener objects that were given
        // the activity.
        this.portView.setOnClickListener(null);
        this.portView = null;
        this.timeView.setOnClickListener(null);
        this.timeView = null;
        this.nextView.setOnClickListener(null);
        this.nextView = null;
        this.goAddressView.setOnClickListener(null);
        this.goAddressView = null;
        this.backAddressView.setOnClickListener(null);
        this.backAddressView = null;
        this.hkCarView.setOnClickListener(null);
        this.hkCarView = null;
    }
}
