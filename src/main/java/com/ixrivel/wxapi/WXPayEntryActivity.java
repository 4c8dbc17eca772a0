/*
 * Payment result screen that fills its views from the static payResult, then lets the WeChat SDK
 * handle the launching intent. A response arrives in onResp. When none has arrived by the check in
 * onCreate, the payCode extra decides the outcome instead. Both failure paths ask the server to
 * cancel the order. A FinishEvent is posted 300 ms after creation, and a RefreshOrderListEvent on
 * destroy.
 */
package com.ixrivel.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.PayResultBean;
import com.ixrivel.model.event.RefreshOrderListEvent;
import com.ixrivel.network.APIManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    TextView resultText;
    ImageView resultIcon;
    TextView wifiText;
    TextView titleText;
    TextView remarksPriceText;
    TextView typeText;
    TextView payTotalText;
    TextView myTicketLink;
    TextView ticketText;
    LinearLayout typeLayout;
    TextView serviceText;
    TextView typeLeftText;
    ImageView backIcon;
    TextView ticketModelText;


    private IWXAPI wxPayApi;

    /**
     * Static, so it persists across instances; onCreate reads its fields and sets isIntoPayResult.
     */
    public static PayResultBean payResult = new PayResultBean();

    /**
     * Set by onResp; once true, the payCode fallback in onCreate is skipped.
     */
    boolean payHandled = false;

    String payCode;

    /**
     * Created with no Looper argument, so it posts to the thread that built the activity.
     */
    Handler handler = new Handler();
    Runnable finishRunnable = new FinishEventRunnable(this);

    private void cancelPendingPay() {
        // Skipped when order_id is null or empty, so no cancel request goes out without an order.
        if (!TextUtils.isEmpty(payResult.order_id)) {
            APIManager.getInstance().thirdPayCancel(new PayCancelCallback(this, this), payResult.order_id);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Toast.makeText(WXPayEntryActivity.this, "onReq", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result_wechat);

        payResult.isIntoPayResult = true;

        payCode = getIntent().getStringExtra("payCode");

        resultText = (TextView) findViewById(R.id.tv_result_show);
        resultIcon = (ImageView) findViewById(R.id.iv_pay_result);
        wifiText = (TextView) findViewById(R.id.tv_wifi);
        titleText = (TextView) findViewById(R.id.tv_title);
        remarksPriceText = (TextView) findViewById(R.id.tv_remarls_price);
        typeText = (TextView) findViewById(R.id.tv_type);
        payTotalText = (TextView) findViewById(R.id.tv_pay_total);
        myTicketLink = (TextView) findViewById(R.id.to_my_ticket);
        ticketText = (TextView) findViewById(R.id.tv_ticket);
        typeLayout = (LinearLayout) findViewById(R.id.ll_type);
        serviceText = (TextView) findViewById(R.id.tv_service);
        typeLeftText = (TextView) findViewById(R.id.tv_type_left);
        backIcon = (ImageView) findViewById(R.id.iv_back);
        ticketModelText = (TextView) findViewById(R.id.tv_ticket_model);

        if (TextUtils.isEmpty(payResult.car_service)) {
            serviceText.setVisibility(View.GONE);
        } else {
            serviceText.setText(payResult.car_service);
        }

        if (!TextUtils.isEmpty(payResult.wifi)) {
            wifiText.setVisibility(View.VISIBLE);
            wifiText.setText(payResult.wifi);
        }

        // order_type "1" shows a ticket line (title "Tour" with ticket_nums 3 gives "Tour    x3")
        // and hides the type row when type is empty; order_type "2" hides the service line.
        if ("1".equals(payResult.order_type)) {
            typeLeftText.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(payResult.type)) {
                typeLayout.setVisibility(View.GONE);
            }
            ticketText.setVisibility(View.VISIBLE);
            ticketText.setText(payResult.title + "    x" + payResult.ticket_nums);
        } else if ("2".equals(payResult.order_type)) {
            serviceText.setVisibility(View.GONE);
        }

        titleText.setText(payResult.title);
        typeText.setText(payResult.type);
        remarksPriceText.setText(getString(R.string.travel_total_cash));
        payTotalText.setText(payResult.order_amount);


        // This must be set before onNewIntent can run, since that method calls handleIntent on
        // this field.
        wxPayApi = WXAPIFactory.createWXAPI(this, "your app id");
        wxPayApi.handleIntent(getIntent(), this);

        // Checked after handleIntent, so a response already delivered to onResp takes precedence
        // over the payCode extra.
        if (!payHandled) {

            // "-1" shows its own label, "9000" shows success, and anything else, a missing extra
            // included, counts as failure and cancels the order.
            if ("-1".equals(payCode)) {
                resultText.setText("Paypal Pay");
                resultIcon.setVisibility(View.GONE);
                ticketModelText.setVisibility(View.VISIBLE);
            } else if ("9000".equals(payCode)) {
                resultIcon.setImageResource(R.drawable.show_pay_icon);
                resultText.setText(getString(R.string.business_pay_seccess));
            } else {
                resultIcon.setVisibility(View.GONE);
                ticketModelText.setVisibility(View.GONE);
                resultText.setText(getString(R.string.business_pay_fail));
                cancelPendingPay();
            }

        }

        backIcon.setOnClickListener(new BackClickListener(this));

        myTicketLink.setOnClickListener(new OrderListClickListener(this));

        // post a FinishEvent after a short delay
        handler.postDelayed(finishRunnable, 300L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().post(new RefreshOrderListEvent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent returning the newest intent, which is then passed to the SDK.
        setIntent(intent);
        wxPayApi.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        // Marked first so onCreate's payCode branch, if it has not run yet, is skipped.
        payHandled = true;
        // errCode 0 is success; any nonzero code shows failure and requests cancellation.
        if (resp.errCode == 0) {
            resultIcon.setImageResource(R.drawable.show_pay_icon);
            resultText.setText(getString(R.string.business_pay_seccess));
        } else {
            ticketModelText.setVisibility(View.GONE);
            resultIcon.setVisibility(View.GONE);
            resultText.setText(getString(R.string.business_pay_fail));
            cancelPendingPay();
        }
    }
}
