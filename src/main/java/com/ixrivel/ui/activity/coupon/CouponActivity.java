/*
 * Shows a list of coupons and lets the user redeem a typed code or decline to use one. onCreate
 * reads the intent extras, then chooses between the full list and a list filtered by goods type,
 * ticket type and amount. Results come back through callback objects that receive this activity.
 * Declining posts a CouponEvent with no coupon on the default EventBus and closes the screen.
 */
package com.ixrivel.ui.activity.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.CouponBean;
import com.ixrivel.model.event.CouponEvent;
import com.ixrivel.network.APIManager;
import com.ixrivel.ui.adapter.CouponAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class CouponActivity extends BaseActivity {

    RecyclerView rv_coupon_list;
    EditText edt_input;
    TextView tv_convertibility;
    LinearLayout ll_nodata;
    TextView tv_no_use;

    CouponAdapter couponAdapter;
    String fromType;
    String goodsType;
    String ticketTypeId;
    String amount;
    String couponId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_coupon);
        // Fills the view fields through the generated binding, so it has to run before loadData
        // touches tv_no_use.
        ButterKnife.bind(this);

        fromType = getIntent().getStringExtra("from");

        goodsType = getIntent().getStringExtra("goods_type");
        ticketTypeId = getIntent().getStringExtra("ticket_type_id");
        amount = getIntent().getStringExtra("amount");
        couponId = getIntent().getStringExtra("coupon_id");

        loadData();
        initRecyclerView();
        initInputWatcher();

    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_convertibility:
                exchangeCoupon();
                break;
            case R.id.tv_no_use:
                // A null coupon marks that none is chosen; usefulNums is sent as it stands, which
                // is 0 if it was never assigned.
                CouponEvent event = new CouponEvent();
                event.useful_nums = usefulNums;
                event.mCouponBean = null;
                EventBus.getDefault().post(event);
                finish();
                break;
        }
    }


    private void loadData() {
        // "0" selects the plain list without the decline button; any other value, including null,
        // loads the filtered list.
        if ("0".equals(fromType)) {
            tv_no_use.setVisibility(View.GONE);
            loadCouponList();
        } else {
            // A null couponId also passes this test, so the decline button shows unless the extra
            // is exactly the empty string.
            if (!"".equals(couponId)) {
                tv_no_use.setVisibility(View.VISIBLE);
            } else {
                tv_no_use.setVisibility(View.GONE);
            }
            loadCouponUseList();
        }

    }

    final void loadCouponList() {
        APIManager.getInstance().getCouponList(new CouponListCallback(this, getContext()));
    }

    final void loadCouponUseList() {
        APIManager.getInstance().getCouponUseList(new CouponUseListCallback(this, getContext()), goodsType, ticketTypeId, amount);
    }

    private void exchangeCoupon() {
        // The code is trimmed before sending, so surrounding spaces never reach the request.
        APIManager.getInstance().getExchangeCoupon(new ExchangeCouponCallback(this, getContext()), edt_input.getText().toString().trim());
    }

    private void initRecyclerView() {
        couponAdapter = new CouponAdapter(this, null, new CouponItemListener(this));

        rv_coupon_list.setLayoutManager(new LinearLayoutManager(this));
        rv_coupon_list.setAdapter(couponAdapter);
        // Fixed size tells RecyclerView that content changes do not alter its own size, so it can
        // skip relayout.
        rv_coupon_list.setHasFixedSize(true);
        rv_coupon_list.setNestedScrollingEnabled(false);
    }

    ArrayList<CouponBean> coupons;
    int usefulNums;

    private void initInputWatcher() {
        edt_input.addTextChangedListener(new CouponInputWatcher(this));
    }

    /**
     * @param convertible convertibility 能否兑换
     */
    final void setConvertibleState(boolean convertible) {
        // Enabled state and background change together, so the button's look matches whether a tap
        // can redeem.
        if (convertible) {
            tv_convertibility.setEnabled(true);
            tv_convertibility.setBackgroundResource(R.drawable.coupon_click_blue_right_half);
        } else {
            tv_convertibility.setEnabled(false);
            tv_convertibility.setBackgroundResource(R.drawable.coupon_grey_right_half);
        }
    }

}
