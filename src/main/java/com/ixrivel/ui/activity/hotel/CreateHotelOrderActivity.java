/*
 * Handles booking a hotel room. It shows the booking summary passed in through the intent and
 * collects one guest name per room, an email, a phone number with country code, and a check-in
 * time, then creates the order through APIManager. The pay step goes to WeChat, Alipay or PayPal,
 * chosen by payType; each request sends the orderId and orderNo fields. onCreate must read both
 * intent extras before bindOrderDetails and setupListeners run, because both dereference
 * hotelDetail and roomType. The order summary is also copied into the static
 * WXPayEntryActivity.payResult.
 */
package com.ixrivel.ui.activity.hotel;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.HotelDetailMessageBean;
import com.ixrivel.model.api.StringNameBean;
import com.ixrivel.model.api.TypeListBean;
import com.ixrivel.model.event.FinishEvent;
import com.ixrivel.network.APIManager;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.ui.activity.PayPalWebViewActivity;
import com.ixrivel.ui.adapter.GuestNameAdapter;
import com.ixrivel.ui.adapter.SelectAreaAdapter;
import com.ixrivel.ui.view.BusinessTopBarView;
import com.ixrivel.ui.view.DateTimeSeletorView;
import com.ixrivel.utils.DateFormats;
import com.ixrivel.utils.DisplayUtils;
import com.ixrivel.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateHotelOrderActivity extends BaseActivity {
    EditText edt_email;
    EditText edt_phone;
    HotelDetailMessageBean hotelDetail;
    ImageView iv_ali_icon;
    ImageView iv_paypal_icon;
    ImageView iv_wechar_icon;
    TypeListBean roomType;
    GuestNameAdapter guestAdapter;
    /**
     * Holds one entry per booked room; GuestNameAdapter shows it, and onExitRequested reads each
     * entry's name to detect input.
     */
    List<StringNameBean> guestNames;
    LinearLayout ll_area;
    LinearLayout ll_time;
    /**
     * A null value means no check-in time has been picked: showDateTimeDialog then starts from
     * hotelDetail.date1, and onExitRequested treats the time as untouched.
     */
    Date checkInDate;
    String orderId;
    String orderNo;
    /**
     * Sized to hotel_number in setupListeners, with every slot null at first, and sent to
     * createHotelOrder as the guest list.
     */
    String[] guestIds;
    Dialog countryCodeDialog;
    SelectAreaAdapter countryCodeAdapter;
    RecyclerView rv_name_list;
    List<String> countryCodes;
    /**
     * Must be non-null before createOrder runs, because replace is called on it there; createOrder
     * strips the plus sign, so "+852" is sent as "852".
     */
    String phoneCountryCode;
    TextView tv_area;
    TextView tv_day_num;
    TextView tv_hotel_title;
    TextView tv_hotel_type;
    TextView tv_next;
    TextView tv_price;
    TextView tv_price_total;
    TextView tv_time;
    TextView tv_time1;
    TextView tv_time2;
    TextView tv_total;
    TextView tv_week1;
    TextView tv_week2;
    com.tencent.mm.opensdk.openapi.IWXAPI wxApi;
    BusinessTopBarView view_topbar;
    Dialog dateDialog;
    TextView dateTitle;
    DateTimeSeletorView dateTimeSelector;
    /**
     * Values are 1 for WeChat, 2 for Alipay and 3 for PayPal, as set by onBindClick; starting at 3
     * means the PayPal branch is taken if the user never taps a row.
     */
    int payType = 3;
    /**
     * onPayClick checks whether this contains "alipay" to choose the background-thread Alipay
     * path; the empty default takes the direct payWithAlipay path.
     */
    String payChannel = "";
    /**
     * An empty value makes onPayClick request payment data first; a non-empty value opens the
     * PayPal web view with it.
     */
    String paypalUrl = "";
    float priceAmount = 0.0f;
    int requestCode = 1234;
    @SuppressLint({"HandlerLeak"})
    Handler mHandler = new PayResultHandler(this);

    /**
     * Sends the booking: both stay dates as ISO dates, the trimmed email and phone, and the
     * check-in time with ":00" appended for seconds; hotel_number is turned into a string by
     * concatenation.
     */
    final void createOrder() {
        APIManager.getInstance().createHotelOrder(new OrderCreateCallback(this, getBaseActivity2()), this.roomType.getId(), DateFormats.formatIsoDate(this.hotelDetail.date1), DateFormats.formatIsoDate(this.hotelDetail.date2), this.guestIds, this.edt_email.getText().toString().trim(), this.phoneCountryCode.replace("+", ""), this.edt_phone.getText().toString().trim(), DateFormats.formatDateMinute(this.checkInDate) + ":00", this.hotelDetail.business_id, "" + this.hotelDetail.hotel_number);
    }

    /**
     * Requests Alipay payment data for the current order; payType is sent as its decimal string,
     * here "2".
     */
    final void payWithAlipay() {
        APIManager.getInstance().getPayDataWhitAlipay(new PayStringCallback(this, getBaseActivity2()), this.orderId, this.orderNo, "" + this.payType);
    }

    /**
     * Requests pay data through the WeChat endpoint and hands the reply to WechatPayCallback.
     */
    private void payWithWechat() {
        APIManager.getInstance().getPayDataWhitWechat(new WechatPayCallback(this, getBaseActivity2()), this.orderId, this.orderNo, "" + this.payType);
    }

    /**
     * Uses the same endpoint as payWithWechat but hands the reply to PayPalUrlCallback; onPayClick
     * calls it for payType 3 while paypalUrl is still empty.
     */
    private void payWithWechatDirect() {
        APIManager.getInstance().getPayDataWhitWechat(new PayPalUrlCallback(this, getBaseActivity2()), this.orderId, this.orderNo, "" + this.payType);
    }

    /**
     * Fills the summary views from hotelDetail, builds the guest name list, and then publishes the
     * order summary into WXPayEntryActivity.payResult.
     */
    private void bindOrderDetails() {
        this.tv_hotel_title.setText(this.hotelDetail.hotel_name);
        this.tv_time1.setText(DateFormats.formatMonthDayPadded(this.hotelDetail.date1));
        this.tv_time2.setText(DateFormats.formatMonthDayPadded(this.hotelDetail.date2));
        this.tv_price.setText(this.hotelDetail.total_price);
        this.tv_hotel_type.setText(this.hotelDetail.type_str + "  x" + this.hotelDetail.hotel_number);
        this.tv_price_total.setText(this.hotelDetail.total_price);
        this.tv_day_num.setText(this.hotelDetail.dateNum);
        this.tv_week1.setText(this.hotelDetail.week1);
        this.tv_week2.setText(this.hotelDetail.week2);
        // One guest name entry per booked room
        this.guestNames = new ArrayList();
        // With a hotel_number of 0 the list stays empty, and the guest list shows no rows.
        for (int i = 0; i < this.hotelDetail.hotel_number; i++) {
            this.guestNames.add(new StringNameBean());
        }
        this.guestAdapter = new GuestNameAdapter(this, this.guestNames);
        this.rv_name_list.setLayoutManager(new LinearLayoutManager(this));
        this.rv_name_list.setAdapter(this.guestAdapter);
        WXPayEntryActivity.payResult.order_type = "2";
        // The title and amount are read back from views filled just above, so these lines must
        // stay after those setText calls.
        WXPayEntryActivity.payResult.title = this.tv_hotel_title.getText().toString();
        WXPayEntryActivity.payResult.type = this.roomType.getRoom_name() + "    x" + this.hotelDetail.hotel_number;
        WXPayEntryActivity.payResult.order_amount = this.tv_price_total.getText().toString();
    }

    private void setupListeners() {
        // One slot per room; with 2 rooms the array holds two nulls until they are filled in.
        this.guestIds = new String[this.hotelDetail.hotel_number];
        this.tv_next.setOnClickListener(new SubmitOrderClickListener(this));
        this.ll_area.setOnClickListener(new CountryCodeClickListener(this));
        this.ll_time.setOnClickListener(new DateTimeClickListener(this));
    }

    // Asks for confirmation before leaving once the user has entered anything
    final void onExitRequested() {
        // A single non-empty guest name is enough; the loop keeps going but cannot clear the flag
        // once it is set.
        boolean isChanged = false;
        for (int i = 0; i < this.guestNames.size(); i++) {
            if (!TextUtils.isEmpty(this.guestNames.get(i).name)) {
                isChanged = true;
            }
        }
        // Email and phone are compared untrimmed, so a field holding only spaces still counts as
        // entered and triggers the confirm dialog.
        if (isChanged || ! "".equals(this.edt_email.getText().toString()) || ! "".equals(this.edt_phone.getText().toString()) || this.checkInDate != null) {
            getBaseActivity2().showConfirmDialog(getString(R.string.travel_create_order), new DialogFinishListener(this));
        } else {
            finish();
        }
    }

    /**
     * Builds the dialog lazily on first use with three fixed codes, and only shows it again on
     * later calls.
     */
    final void showCountryCodeDialog() {
        if (this.countryCodeDialog == null) {
            this.countryCodes = new ArrayList();
            this.countryCodes.add("+86");
            this.countryCodes.add("+852");
            this.countryCodes.add("+853");
            this.countryCodeDialog = new Dialog(this, R.style.ActionScrollDialogStyle);
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_selete_id, null);
            ListView listView = (ListView) contentView.findViewById(R.id.list);
            this.countryCodeDialog.setContentView(contentView);
            // The dialog opens at the bottom edge.
            this.countryCodeDialog.getWindow().setGravity(Gravity.BOTTOM);
            // The dialog is shown before its list is forced to full screen width.
            this.countryCodeDialog.show();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listView.getLayoutParams();
            params.width = DisplayUtils.getScreenWidth(this);
            listView.setLayoutParams(params);
            this.countryCodeAdapter = new SelectAreaAdapter(this, this.countryCodes);
            listView.setAdapter(this.countryCodeAdapter);
            listView.setOnItemClickListener(new AreaItemClickListener(this));
        } else {
            this.countryCodeDialog.show();
        }
    }

    /**
     * Builds the dialog on first use with hour selection enabled, and on every call presets the
     * selector before showing it.
     */
    final void showDateTimeDialog() {
        if (this.dateDialog == null) {
            this.dateDialog = new Dialog(this, R.style.ActionScrollDialogStyle);
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_date_time_seletor, null);
            this.dateTitle = (TextView) contentView.findViewById(R.id.tv_date_title);
            this.dateTimeSelector = (DateTimeSeletorView) contentView.findViewById(R.id.dtsv_seletor);
            this.dateDialog.setContentView(contentView);
            this.dateDialog.getWindow().setGravity(Gravity.BOTTOM);
            contentView.findViewById(R.id.tv_cancel).setOnClickListener(new DismissPopupListener(this));
            contentView.findViewById(R.id.tv_finish).setOnClickListener(new DatePickConfirmListener(this));
            this.dateTimeSelector.setOnSeleteDateListener(new DatePickedListener(this));
            this.dateTimeSelector.setHasHour(true);
        }
        DateTimeSeletorView dateTimeSeletorView = this.dateTimeSelector;
        Date date = this.checkInDate;
        // Falls back to the booked check-in date, so the picker opens on the stay's first day
        // until a time is chosen.
        if (date == null) {
            date = this.hotelDetail.date1;
        }
        dateTimeSeletorView.setSelectedDate(date, true);
        this.dateDialog.show();
    }

    /**
     * Dispatches on payType. 1 goes to WeChat. 2 goes to Alipay, first showing a remarks
     * confirmation when AppPreferences asks for it. 3 goes to PayPal. Any other value only shows a
     * toast.
     */
    final void onPayClick() {
        if (this.payType == 1) {
            payWithWechat();
        } else if (this.payType == 2) {
            // A channel containing "alipay" uses the background-thread path; the two branches also
            // attach different listeners to the remarks dialog.
            if (this.payChannel.contains("alipay")) {
                if (this.payType == 2 && AppPreferences.getAlipayRemarks()) {
                    getBaseActivity2().showConfirmDialog(getString(R.string.travel_alipay_remarks), new OrderConfirmDialogListener(this));
                } else {
                    payWithAlipayAsync();
                }
            } else if (this.payType == 2 && AppPreferences.getAlipayRemarks()) {
                getBaseActivity2().showConfirmDialog(getString(R.string.travel_alipay_remarks), new DialogCancelListener(this));
            } else {
                payWithAlipay();
            }
        } else if (this.payType == 3) {
            // With no URL yet, pay data is fetched first; otherwise the URL is opened in
            // PayPalWebViewActivity and this screen finishes.
            if ("".equals(this.paypalUrl)) {
                payWithWechatDirect();
            } else {
                Intent intent = getBaseActivity2().createIntent(PayPalWebViewActivity.class, true);
                intent.putExtra("url", this.paypalUrl);
                startActivity(intent);
                finish();
            }
        } else {
            Toast.makeText(this, getString(R.string.business_select_pay_method), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * PayOrderRunnable runs on a new thread, off the UI thread, each time this is called.
     */
    final void payWithAlipayAsync() {
        new Thread(new PayOrderRunnable(this)).start();
    }

    @Override
    public void onBackPressed() {
        onExitRequested();
    }

    /**
     * Acts as a single choice: each payment row sets payType and marks its own icon selected and
     * the other two unselected; other ids do nothing.
     */
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.ll_ali_pay:
                this.payType = 2;
                this.iv_wechar_icon.setImageResource(R.drawable.unseleter_pay);
                this.iv_ali_icon.setImageResource(R.drawable.seleter_pay);
                this.iv_paypal_icon.setImageResource(R.drawable.unseleter_pay);
                return;
            case R.id.ll_paypal_pay:
                this.payType = 3;
                this.iv_wechar_icon.setImageResource(R.drawable.unseleter_pay);
                this.iv_ali_icon.setImageResource(R.drawable.unseleter_pay);
                this.iv_paypal_icon.setImageResource(R.drawable.seleter_pay);
                return;
            case R.id.ll_wechar_pay:
                this.payType = 1;
                this.iv_wechar_icon.setImageResource(R.drawable.seleter_pay);
                this.iv_ali_icon.setImageResource(R.drawable.unseleter_pay);
                this.iv_paypal_icon.setImageResource(R.drawable.unseleter_pay);
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_create_hotel_order);
        // Views must be bound before bindOrderDetails writes to them.
        ButterKnife.bind(this);
        this.hotelDetail = (HotelDetailMessageBean) getIntent().getSerializableExtra("HotelDetailMessageBean");
        this.roomType = (TypeListBean) getIntent().getSerializableExtra("typeListBean");
        // Creates the WeChat API object from the WeChat SDK factory using the app id string given
        // here.
        this.wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        bindOrderDetails();
        setupListeners();
        this.view_topbar.setIvLeftIconOnClickListener(new ExitClickListener(this));
    }

    /**
     * Closes this screen when a FinishEvent is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishEvent event) {
        finish();
    }

    /**
     * Counts the calendar days between two dates. It sets both to midnight in the default time
     * zone, subtracts, divides by 86,400,000 ms per day and rounds. For example, Jan 1 23:00 and
     * Jan 3 01:00 give 2. Rounding absorbs 23- or 25-hour days around daylight-saving changes. The
     * result is negative when bdate is earlier than smdate.
     */
    int daysBetween(Date smdate, Date bdate) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(smdate);
        // Fields 11 to 14 are Calendar.HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND.
        cal.set(11, 0);
        cal.set(12, 0);
        cal.set(13, 0);
        cal.set(14, 0);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(bdate);
        cal2.set(11, 0);
        cal2.set(12, 0);
        cal2.set(13, 0);
        cal2.set(14, 0);
        return (int) Math.round((cal2.getTime().getTime() - cal.getTime().getTime()) / 86400000.0d);
    }
}
