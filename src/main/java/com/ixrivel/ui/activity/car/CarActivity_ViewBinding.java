/*
 * Ties CarActivity's view fields to layout views by id and puts click listeners on six views, each
 * built with this binding and the activity. The constructor needs the content view already set,
 * because each findRequired lookup fails when its id is missing. unbind undoes the work: it clears
 * the activity's fields, removes every listener and drops the references, and a second call
 * throws. The activity and the six clickable views are the only state, and all of it is held from
 * construction until unbind.
 */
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

public class CarActivity_ViewBinding implements Unbinder {
    /**
     * Stays set until unbind; null marks the bindings as already cleared.
     */
    private CarActivity target;
    /**
     * These views are kept only so unbind can remove their listeners.
     */
    private View portView;
    private View timeView;
    private View nextView;
    private View goAddressView;
    private View backAddressView;
    private View hkCarView;

    @UiThread
    public CarActivity_ViewBinding(CarActivity target, View source) {
        this.target = target;
        target.rv_car_type = Utils.findRequiredViewAsType(source, R.id.rv_car_type, "field 'rv_car_type'", RecyclerView.class);
        target.rv_hk_car_type = Utils.findRequiredViewAsType(source, R.id.rv_hk_car_type, "field 'rv_hk_car_type'", RecyclerView.class);
        target.rl_ch_car = Utils.findRequiredViewAsType(source, R.id.rl_ch_car, "field 'rl_ch_car'", RelativeLayout.class);
        target.tv_selete_time_1 = Utils.findRequiredViewAsType(source, R.id.tv_selete_time_1, "field 'tv_selete_time_1'", TextView.class);
        target.tv_go_address = Utils.findRequiredViewAsType(source, R.id.tv_go_address, "field 'tv_go_address'", TextView.class);
        target.tv_price_total = Utils.findRequiredViewAsType(source, R.id.tv_price_total, "field 'tv_price_total'", TextView.class);
        target.tv_back_address = Utils.findRequiredViewAsType(source, R.id.tv_back_address, "field 'tv_back_address'", TextView.class);
        target.edt_remarks = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'edt_remarks'", EditText.class);
        // ll_selete_port is both a field and a click target, so it is found once, then cast for
        // the field and given a listener.
        View portView = Utils.findRequiredView(source, R.id.ll_selete_port, "field 'll_selete_port' and method 'onBindClick'");
        target.ll_selete_port = Utils.castView(portView, R.id.ll_selete_port, "field 'll_selete_port'", LinearLayout.class);
        this.portView = portView;
        portView.setOnClickListener(new CarPortClickListener(this, target));
        target.ll_hk_car_remarks = Utils.findRequiredViewAsType(source, R.id.ll_hk_car_remarks, "field 'll_hk_car_remarks'", LinearLayout.class);
        target.tv_selete_port = Utils.findRequiredViewAsType(source, R.id.tv_selete_port, "field 'tv_selete_port'", TextView.class);
        target.iv_selete_hk_car = Utils.findRequiredViewAsType(source, R.id.iv_selete_hk_car, "field 'iv_selete_hk_car'", ImageView.class);
        // The time, next, go address, back address and hk car views only get listeners and are not
        // stored in the activity.
        View timeView = Utils.findRequiredView(source, R.id.ll_selete_time_1, "method 'onBindClick'");
        this.timeView = timeView;
        timeView.setOnClickListener(new CarTimeClickListener(this, target));
        View nextView = Utils.findRequiredView(source, R.id.tv_next, "method 'onBindClick'");
        this.nextView = nextView;
        nextView.setOnClickListener(new CarNextClickListener(this, target));
        View goAddressView = Utils.findRequiredView(source, R.id.ll_go_address, "method 'onBindClick'");
        this.goAddressView = goAddressView;
        goAddressView.setOnClickListener(new CarGoAddressClickListener(this, target));
        View backAddressView = Utils.findRequiredView(source, R.id.ll_back_lo_la, "method 'onBindClick'");
        this.backAddressView = backAddressView;
        backAddressView.setOnClickListener(new CarBackAddressClickListener(this, target));
        View hkCarView = Utils.findRequiredView(source, R.id.ll_selete_hk_car, "method 'onBindClick'");
        this.hkCarView = hkCarView;
        hkCarView.setOnClickListener(new CarHkCarClickListener(this, target));
    }


    @Override
    @CallSuper
    public void unbind() {
        CarActivity target = this.target;
        // A second unbind gets here and throws, since the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first so that any later call to unbind fails the null check.
        this.target = null;
        target.rv_car_type = null;
        target.rv_hk_car_type = null;
        target.rl_ch_car = null;
        target.tv_selete_time_1 = null;
        target.tv_go_address = null;
        target.tv_price_total = null;
        target.tv_back_address = null;
        target.edt_remarks = null;
        target.ll_selete_port = null;
        target.ll_hk_car_remarks = null;
        target.tv_selete_port = null;
        target.iv_selete_hk_car = null;
        // Each listener is removed before its view reference is dropped; the views may outlive the
        // binding.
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
