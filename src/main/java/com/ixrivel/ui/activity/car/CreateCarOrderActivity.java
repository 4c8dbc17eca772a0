/*
 * Shows a car reservation passed in through the Intent, collects the contact details, lets the
 * user pick one of three payment rows, and creates and pays for the order. ButterKnife.bind must
 * run before bindOrderDetail, because binding fills every view field it writes to. pay() branches
 * on payType and on cached results: a stored alipayOrderInfo or payUrl lets it skip a new request.
 * The Alipay result comes back from a worker thread through mHandler. EventBus events close the
 * screen or fill the contact fields.
 */
package com.ixrivel.ui.activity.car;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.CarInfoBean;
import com.ixrivel.model.api.CarInfoJsonString;
import com.ixrivel.model.api.OrderDetailInfoBean;
import com.ixrivel.model.api.TicketPriceDetalBean;
import com.ixrivel.model.event.FinishEvent;
import com.ixrivel.model.event.SetContactsEvent;
import com.ixrivel.network.APIManager;
import com.ixrivel.ui.activity.PayPalWebViewActivity;
import com.ixrivel.ui.adapter.SelectAreaAdapter;
import com.ixrivel.ui.adapter.TicketPriceDetailAdapter;
import com.ixrivel.ui.view.BusinessTopBarView;
import com.ixrivel.utils.DisplayUtils;
import com.ixrivel.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateCarOrderActivity extends BaseActivity {
    /**
     * Order summary from the Intent; bindOrderDetail and submitOrder both read it, so the extra is
     * required.
     */
    OrderDetailInfoBean orderDetail;
    BusinessTopBarView view_topbar;
    RecyclerView rv_car_list;
    TextView tv_price_total;
    TextView tv_next;
    TextView tv_total;

    TextView tv_start_date;
    TextView tv_location1;
    TextView tv_location2;
    TextView tv_total_price;
    LinearLayout ll_add;
    LinearLayout ll_area;
    ImageView iv_wechar_icon;
    ImageView iv_ali_icon;
    ImageView iv_paypal_icon;
    EditText edt_name;
    EditText edt_email;
    TextView tv_remark;
    LinearLayout ll_remarks;
    EditText edt_phone;
    TextView tv_area;
    TextView tv_port_name;

    List<TicketPriceDetalBean> ticketPriceDetails;
    TicketPriceDetailAdapter carAdapter;
    //坐车信息JSON集合
    ArrayList<CarInfoJsonString> carInfoJsonList;
    /**
     * Only car types whose count is above zero, built in bindOrderDetail and sent by submitOrder.
     */
    ArrayList<CarInfoBean> carInfoList;
    List<String> areaCodes;
    SelectAreaAdapter areaCodeAdapter;
    Dialog areaCodeDialog;
    /**
     * onBindClick sets 1 for the WeChat row, 2 for the Alipay row and 3 for the PayPal row; it
     * starts at 3, so pay() takes that branch if no row is tapped.
     */
    int payType = 3;
    /**
     * Null until a contact event or the area picker sets it; confirmExit treats null as untouched,
     * and submitOrder strips "+" from it.
     */
    String areaCode;
    IWXAPI wxApi;
    String orderId;
    String orderNumber;
    /**
     * Starts empty. pay() asks for a new order string only while the cached one does not contain
     * "alipay".
     */
    String alipayOrderInfo = "";
    /**
     * pay() treats the empty string as "no URL yet"; otherwise it opens PayPalWebViewActivity with
     * this value.
     */
    String payUrl = "";

    /**
     * Receives the Message that AlipaySdkRunnable posts with what set to alipayFlag.
     */
    @SuppressLint("HandlerLeak") Handler mHandler = new CarPayResultHandler(this);

    int alipayFlag = 1234;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_create_car_order);
        // Binding comes first because bindOrderDetail and bindListeners use view fields that are
        // null until bind runs.
        ButterKnife.bind(this);

        // Both extras are required: bindOrderDetail reads them right away, without a fallback.
        carInfoJsonList = getIntent().getParcelableArrayListExtra("car_info_list");
        orderDetail = getIntent().getParcelableExtra("mOrderDetailInfoBean");


        bindOrderDetail();
        bindListeners();

        //微信
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");



        view_topbar.setIvLeftIconOnClickListener(new CarOrderSubmitListener(this));

    }



    /**
     * 绑定监听
     */
    private void bindListeners() {

        tv_next.setOnClickListener(new CarOrderValidateListener(this));

        ll_add.setOnClickListener(new CarSelectContactsListener(this));

        ll_area.setOnClickListener(new CarExtraClickListener(this));


    }





    /**
     * Called by the three debounced payment-row listeners. For example, tapping ll_ali_pay sets
     * payType to 2 and gives only iv_ali_icon the selected drawable; any other id changes nothing.
     */
    public void onBindClick(View mView) {
        switch (mView.getId()) {
            case R.id.ll_wechar_pay:
                payType =1;
                iv_wechar_icon.setImageResource(R.drawable.seleter_pay);
                iv_ali_icon.setImageResource(R.drawable.unseleter_pay);
                iv_paypal_icon.setImageResource(R.drawable.unseleter_pay);

                break;
            case R.id.ll_ali_pay:
                payType = 2;

                iv_wechar_icon.setImageResource(R.drawable.unseleter_pay);
                iv_ali_icon.setImageResource(R.drawable.seleter_pay);
                iv_paypal_icon.setImageResource(R.drawable.unseleter_pay);

                break;
            case R.id.ll_paypal_pay:
                payType = 3;

                iv_wechar_icon.setImageResource(R.drawable.unseleter_pay);
                iv_ali_icon.setImageResource(R.drawable.unseleter_pay);
                iv_paypal_icon.setImageResource(R.drawable.seleter_pay);

                break;
        }
    }

    /**
     * 绑定数据
     */
    private void bindOrderDetail() {
        tv_start_date.setText(orderDetail.car_go_time);
        tv_location1.setText(orderDetail.car_goAddress);
        tv_location2.setText(orderDetail.car_backAddress);
        tv_total_price.setText(orderDetail.car_price);
        tv_price_total.setText(" " + orderDetail.car_price);

        // An empty or null remark hides the whole remark row instead of showing blank text.
        if (!TextUtils.isEmpty(orderDetail.car_remark)) {
            tv_remark.setText(orderDetail.car_remark);

        } else {
            ll_remarks.setVisibility(View.GONE);

        }

        if (!TextUtils.isEmpty(orderDetail.car_portName)) {
            tv_port_name.setText(orderDetail.car_portName);
        } else {
            tv_port_name.setVisibility(View.GONE);
        }


        ticketPriceDetails = new ArrayList<>();
        carInfoList = new ArrayList<>();
        // Keeps only entries whose count parses above zero; for example, counts "0" and "2" add
        // just the second entry to both lists. A count that is not numeric throws
        // NumberFormatException.
        for (int i = 0; i < carInfoJsonList.size(); i++) {
            CarInfoJsonString mCarInfoJsonString = carInfoJsonList.get(i);
            if (Integer.parseInt(mCarInfoJsonString.getNums()) > 0) {
                CarInfoBean mCarInfoBean = new CarInfoBean();
                mCarInfoBean.setCar_type(mCarInfoJsonString.getCar_type());
                mCarInfoBean.setNums(Integer.parseInt(mCarInfoJsonString.getNums() + ""));
                carInfoList.add(mCarInfoBean);

                TicketPriceDetalBean mListBean = new TicketPriceDetalBean();
                mListBean.id = mCarInfoJsonString.getCar_type();
                mListBean.name = mCarInfoJsonString.getName();
                mListBean.number = mCarInfoJsonString.getNums();
                ticketPriceDetails.add(mListBean);
            }
        }
        carAdapter = new TicketPriceDetailAdapter(this, ticketPriceDetails);
        rv_car_list.setLayoutManager(new LinearLayoutManager(this));
        rv_car_list.setAdapter(carAdapter);

        // Writes this order's type, title, route and price text into the static
        // WXPayEntryActivity.payResult. The amount copies the label text, including its leading
        // space.
        WXPayEntryActivity.payResult.order_type = "3";
        WXPayEntryActivity.payResult.title = getString(R.string.travel_reservation_car);
        WXPayEntryActivity.payResult.type = orderDetail.car_goAddress + " - " + orderDetail.car_backAddress;
        WXPayEntryActivity.payResult.order_amount = tv_price_total.getText().toString();

    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }


    /**
     * Closes straight away only when name, email and phone are all empty and areaCode is null.
     * Typing just an email, for example, brings up the confirm dialog, and CarExitDialogListener
     * then decides.
     */
    final void confirmExit() {
        if ("".equals(edt_name.getText().toString()) && "".equals(edt_email.getText().toString())
                && "".equals(edt_phone.getText().toString()) && areaCode == null) {
            finish();
        } else {
            getBaseActivity2().showConfirmDialog(getString(R.string.travel_create_order),
                    new CarExitDialogListener(this));
        }
    }

    /**
     * 选择地区编号
     */
    final void showAreaCodeDialog() {

        if (areaCodeDialog == null) {
            areaCodes = new ArrayList<>();
            areaCodes.add("+86");
            areaCodes.add("+852");
            areaCodes.add("+853");
            areaCodeDialog = new Dialog(this, R.style.ActionScrollDialogStyle);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_selete_id, null);
            ListView lv = (ListView) view.findViewById(R.id.list);
            // 把选项布局设置成Dialog的View
            areaCodeDialog.setContentView(view);
            // 设置Dialog底部显示
            Window window = areaCodeDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            areaCodeDialog.show();

            // 设置宽
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lv.getLayoutParams();
            layoutParams.width = DisplayUtils.getScreenWidth(this);
            lv.setLayoutParams(layoutParams);

            areaCodeAdapter = new SelectAreaAdapter(this, areaCodes);
            lv.setAdapter(areaCodeAdapter);
            lv.setOnItemClickListener(new CarAreaItemClickListener(this));

        } else {
            areaCodeDialog.show();
        }
    }


    /**
     * payType 1 always requests WeChat pay data. 2 reuses a cached order string containing
     * "alipay" or requests a new one. 3 opens PayPalWebViewActivity and finishes once payUrl is
     * known, or else requests it through getPayDataWhitWechat with PaymentUrlCallback. Any other
     * value shows a toast.
     */
    final void pay() {
        if (payType == 1) {
            requestWechatPay();
        } else if (payType == 2) {
            if (!alipayOrderInfo.contains("alipay")) {
                requestAlipayPay();
            } else {
                startAlipaySdk();
            }
        } else if (payType == 3) {
            if( "".equals(payUrl)) {
                requestWechatPayApp();

            }else {
                Intent mIntent = getBaseActivity2().createIntent(PayPalWebViewActivity.class, true);
                mIntent.putExtra("url",payUrl);
                startActivity(mIntent);
                finish();
            }
        } else {
            Toast.makeText(this, getString(R.string.business_select_pay_method), Toast.LENGTH_SHORT).show();
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishEvent event) {
        finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(SetContactsEvent event) {
        // Matches each entry's label against four string resources and ignores entries with no
        // match. For the area code, tv_area shows the value with a "+" in front, while areaCode
        // keeps the raw value, for example "852" shown as "+852".
        for (int i = 0; i < event.date.size(); i++) {
            if (getString(R.string.new_cn_name).equals(event.date.get(i).getName())) {
                edt_name.setText(event.date.get(i).inputMessage);
            } else if (getString(R.string.new_email).equals(event.date.get(i).getName())) {
                edt_email.setText(event.date.get(i).inputMessage);
            } else if (getString(R.string.new_phone).equals(event.date.get(i).getName())) {
                edt_phone.setText(event.date.get(i).inputMessage);
            } else if (getString(R.string.general_area_code).equals(event.date.get(i).getName())) {
                areaCode = event.date.get(i).inputMessage;
                tv_area.setText("+" + event.date.get(i).inputMessage);
            }
        }
    }


    /**
     * The three requests send the orderId and orderNumber currently held, along with payType as
     * text, for example "2" for Alipay.
     */
    private void requestAlipayPay() {
        APIManager.getInstance().getPayDataWhitAlipay(new AlipayPayCallback(this, getBaseActivity2()),
                orderId, orderNumber, payType + "");
    }

    private void requestWechatPay() {
        APIManager.getInstance().getPayDataWhitWechat(new WechatPayCallback(this, getBaseActivity2()),
                orderId, orderNumber, payType + "");
    }

    private void requestWechatPayApp() {
        APIManager.getInstance().getPayDataWhitWechat(new PaymentUrlCallback(this, getBaseActivity2()),
                orderId, orderNumber, payType + "");
    }



    /**
     * Starts a new thread on each call; the runnable reads alipayOrderInfo, so that field must be
     * set first.
     */
    final void startAlipaySdk() {


        Runnable payRunnable = new AlipaySdkRunnable(this);
        // 在子线程中调用支付宝支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Sends the orderDetail fields, the trimmed contact inputs and carInfoList; "+" is stripped
     * from areaCode, so "+853" is sent as "853".
     */
    final void submitOrder() {
        APIManager.getInstance().createCarOrder(new OrderCreatedCallback(this, getBaseActivity2()),
                orderDetail.car_hasCHCarList, orderDetail.car_go_time, orderDetail.car_goAddress, orderDetail.car_backAddress,
                tv_remark.getText().toString(), orderDetail.car_go_lat_lng, orderDetail.car_back_lat_lng,
                edt_email.getText().toString().trim(), edt_name.getText().toString().trim(),
                areaCode.replace("+", ""), edt_phone.getText().toString().trim(), orderDetail.car_portId, carInfoList);

    }
}
