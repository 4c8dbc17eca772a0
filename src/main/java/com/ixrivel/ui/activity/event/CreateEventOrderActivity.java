/*
 * Collects traveller or booking details for an event ticket order, submits the order, and then
 * starts payment through WeChat, Alipay or PayPal. onCreate reads the event, ticket, car and order
 * beans from Intent extras and binds the views. initOrderViews fills the summary and builds the
 * hotel, car, WiFi and package-car request objects, and derives orderType. onCreate then sets up
 * one of two forms: tourist mode, with one SignUpList entry per person shown by EventJoinAdapter,
 * or booking mode, with a single signUpTags form built from the event's field list. submitOrder
 * validates that input and builds touristList or bookingJson plus hotel guest names before
 * createOrder sends everything in one request. startPay picks a payment route from payMethod,
 * orderSn, payToken, alipayOrderInfo and payUrl, and EventBus subscribers merge picked contacts
 * into the form or close the screen.
 */
package com.ixrivel.ui.activity.event;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.model.api.AdmissionVoucher;
import com.ixrivel.model.api.BookingInfo;
import com.ixrivel.model.api.CarInfo;
import com.ixrivel.model.api.CarInfoBean;
import com.ixrivel.model.api.CnKeyListBean;
import com.ixrivel.model.api.EventDetailBean;
import com.ixrivel.model.api.FieldListBean;
import com.ixrivel.model.api.HotelInfoList;
import com.ixrivel.model.api.HotelUserInfo;
import com.ixrivel.model.api.OrderDetailInfoBean;
import com.ixrivel.model.api.PackageCarInfo;
import com.ixrivel.model.api.PayResultBean;
import com.ixrivel.model.api.SeleteEentJoinBean;
import com.ixrivel.model.api.SignUpTags;
import com.ixrivel.model.api.StringNameBean;
import com.ixrivel.model.api.TicketPriceDetalBean;
import com.ixrivel.model.api.TouristList;
import com.ixrivel.model.api.Types;
import com.ixrivel.model.api.WifiEggInfo;
import com.ixrivel.model.event.FinishEvent;
import com.ixrivel.model.event.SetContactsEvent;
import com.ixrivel.model.event.SetOnBackEvent;
import com.ixrivel.network.APIManager;
import com.ixrivel.ui.activity.PayPalWebViewActivity;
import com.ixrivel.ui.adapter.EventJoinAdapter;
import com.ixrivel.ui.adapter.HotelDetailAdapter;
import com.ixrivel.ui.adapter.NameInputAdapter;
import com.ixrivel.ui.adapter.SignUpTagsAdapter;
import com.ixrivel.ui.adapter.TicketPriceDetailAdapter;
import com.ixrivel.ui.view.BusinessTopBarView;
import com.ixrivel.utils.PriceFormatter;
import com.ixrivel.wxapi.WXPayEntryActivity;
import com.zqc.opencc.android.lib.ChineseConverter;
import com.zqc.opencc.android.lib.ConversionType;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateEventOrderActivity
        extends BaseActivity {

    /**
     * Ticket type read from the "types" extra; supplies the id sent with the order, the ticket
     * count limits, scenic type, customer-info limit, certificate types, product id and admission
     * voucher JSON.
     */
    private Types types;
    /**
     * Event detail from the "response" extra; in booking mode its formrequire field list and
     * every-person key list decide which form rows exist.
     */
    EventDetailBean stringDetailBean;

    /**
     * Rows of the single booking-mode form; built in onCreate, filled through the adapter and
     * contact events, checked by submitOrder and serialised by buildSignUpJson.
     */
    List<SignUpTags> signUpTags;
    private List<FieldListBean> fieldList;
    SignUpTagsAdapter bookingAdapter;
    /**
     * Every price-detail line of the order; initOrderViews splits it by type, where 2 is hotel, 4
     * is WiFi and 3 only affects orderType.
     */
    List<TicketPriceDetalBean> ticketDetailList;
    /**
     * Car lines sent as car_info; initOrderViews reads its size before any null check, so this
     * extra is expected to be present.
     */
    List<TicketPriceDetalBean> carDetailList;
    /**
     * Extra car lines sent as c_h_list; may be null, and each use of it checks for that.
     */
    List<TicketPriceDetalBean> carHotelList;
    /**
     * carDetailList followed by carHotelList, used only to fill the car list view.
     */
    List<TicketPriceDetalBean> carDetailAll;
    List<TicketPriceDetalBean> hotelDetailList;
    /**
     * Certificate type codes handed to the form adapters; split from a comma-separated string, for
     * example "1,2" gives two entries.
     */
    private String[] certificateTypes;
    String certificateTypeStr;

    HotelDetailAdapter hotelAdapter;
    TicketPriceDetailAdapter carAdapter;
    OrderDetailInfoBean orderDetail;

    /**
     * startPay launches Alipay directly once this text contains "alipay"; otherwise it first
     * requests the pay data.
     */
    String alipayOrderInfo = "";
    /**
     * 1 is WeChat, 2 Alipay and 3 PayPal, matching onBindClick and startPay; the starting value
     * takes the PayPal route.
     */
    int payMethod = 3;
    /**
     * Empty means startPay must still request pay data; any other value is opened in
     * PayPalWebViewActivity.
     */
    String payUrl = "";
    /**
     * Copied from the ticket type in onCreate; 2, 3, 6 and 7 create one default tourist per
     * minimum ticket, and 3, 4, 6 and 7 add ID type and number rows.
     */
    private int custInfoLimit = 1;
    private String productId = "";
    private String pendingRemark = "";

    /**
     * onCreate sets exactly one of these two flags: booking mode when scenicType is 3 or 4,
     * tourist mode otherwise.
     */
    boolean isTouristMode;
    boolean isBookingMode;
    /**
     * Number of base rows addDefaultTourist creates; onCreate sets it to 4 (name, area code,
     * phone, email).
     */
    private int signUpTagCount;
    int ticketTypeCount;

    /**
     * Order number and token passed to each pay-data request.
     */
    String orderSn;
    String payToken;

    /**
     * Per-person payload for createOrder; replaced with a new list by submitOrder and by
     * checkBeforeExit.
     */
    ArrayList<TouristList> touristList;

    EventJoinAdapter touristAdapter;
    /**
     * Contacts picked so far; each type 3 contact event appends one, and the list is shared with
     * both form adapters.
     */
    List<SeleteEentJoinBean> selectedContacts;
    /**
     * Contact id written as contact_id in the booking JSON; set when a contact is applied to the
     * booking form.
     */
    String contactIdValue = "";

    BookingInfo bookingInfo;
    /**
     * Serialised booking form; only submitOrder sets it, so it stays null in tourist mode.
     */
    String bookingJson;

    /**
     * Ticket count limits from the ticket type, where 0 means unset; onCreate turns 0 into 1 for
     * the minimum and 10000 for the maximum.
     */
    int minTicketNum;
    int maxTicketNum;
    int unusedCount;
    /**
     * Filled from the parsed admission voucher; keeps its empty default when parsing fails.
     */
    String admissionVoucherCode = "";

    // 酒店預訂入住資料
    ArrayList<HotelInfoList> hotelInfoList;
    /**
     * Total rooms over all hotel lines, summed once in initOrderViews; above 1 it turns on the
     * extra guest name inputs.
     */
    int hotelPersonCount;

    IWXAPI wxApi;
    /**
     * Pickup and drop-off request built in initOrderViews from orderDetail and the car lines.
     */
    CarInfo carInfo;
    /**
     * One entry per type 4 price line, sent with the order.
     */
    ArrayList<WifiEggInfo> wifiEggList;

    // 房間對應姓名列表
    NameInputAdapter userNameAdapter;
    /**
     * One entry per extra room, that is hotelPersonCount - 1 entries; only created when
     * hotelPersonCount is above 1.
     */
    List<StringNameBean> userNameList;
    /**
     * Guest names in room order, built by submitOrder from userNameList.
     */
    ArrayList<HotelUserInfo> hotelUserList;

    // 簡繁體轉換類型
    private ConversionType converterType = ConversionType.S2T;

    /**
     * Only created when orderDetail has a port_id_3car value, so it is null in the order request
     * otherwise.
     */
    PackageCarInfo packageCar;
    /**
     * 3 and 4 select booking mode; 5 and 6 swap the agreement texts and layout in onCreate.
     */
    int scenicType;
    /**
     * Set when the every-person keys include passnotype, which makes addEveryPersonInfo append the
     * ID rows; once set it stays true.
     */
    boolean hasPassportType = false;
    /**
     * Starts empty so the size checks in onCreate still work if reading the every-person keys
     * throws.
     */
    private List<CnKeyListBean> cnKeyList = new ArrayList<>();
    private String smsMessage;

    // 訂單類型(default=1)
    String orderType = "1";

    Object pendingObject;

    @BindView(R.id.rl_evens) RelativeLayout rl_evens;
    @BindView(R.id.rv_user_name_list) RecyclerView rv_user_name_list;
    @BindView(R.id.ll_user_name_list) LinearLayout ll_user_name_list;// 房間號姓名錄入列表區域

    @BindView(R.id.rv_car_list)
    RecyclerView rv_car_list;

    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;

    @BindView(R.id.v_car)
    View v_car;

    @BindView(R.id.tv_total_price)
    TextView tv_total_price;

    @BindView(R.id.tv_name_num)
    TextView tv_name_num;

    @BindView(R.id.tv_order_name)
    TextView tv_order_name;

    @BindView(R.id.tv_date1)
    TextView tv_date1;

    @BindView(R.id.tv_date2)
    TextView tv_date2;

    @BindView(R.id.tv_start_date)
    TextView tv_start_date;

    @BindView(R.id.tv_option)
    TextView tv_option;

    @BindView(R.id.tv_remark_edt_3car)
    TextView tv_remark_edt_3car;

    @BindView(R.id.tv_booking_info)
    TextView tv_booking_info;

    @BindView(R.id.tv_evens)
    TextView tv_evens;

    @BindView(R.id.rv_booking_info)
    RecyclerView rv_booking_info;

    @BindView(R.id.rv_evens)
    RecyclerView rv_evens;

    @BindView(R.id.rv_hotel_list)
    RecyclerView rv_hotel_list;

    @BindView(R.id.ll_car_show)
    LinearLayout ll_car_show;

    @BindView(R.id.tv_agress_title)
    TextView tv_agress_title;

    @BindView(R.id.tv_agress_content_1)
    TextView tv_agress_content_1;

    @BindView(R.id.tv_agress_content_2)
    TextView tv_agress_content_2;

    @BindView(R.id.tv_agress_content_3)
    TextView tv_agress_content_3;

    @BindView(R.id.tv_see_accept)
    TextView tv_see_accept;

    @BindView(R.id.tv_see_accept_all)
    TextView tv_see_accept_all;

    @BindView(R.id.tv_price_total)
    TextView tv_price_total;

    @BindView(R.id.tv_next)
    TextView tv_next;

    @BindView(R.id.tv_wifi)
    TextView tv_wifi;

    @BindView(R.id.tv_total)
    TextView tv_total;

    @BindView(R.id.tv_remark_edt)
    TextView tv_remark_edt;

    @BindView(R.id.iv_accept)
    ImageView iv_accept;

    @BindView(R.id.iv_accept_all)
    ImageView iv_accept_all;

    @BindView(R.id.tv_accept_1)
    TextView tv_accept_1;

    @BindView(R.id.v_pay)
    View v_pay;

    @BindView(R.id.ll_min)
    LinearLayout ll_min;

    @BindView(R.id.iv_wechar_icon)
    ImageView iv_wechar_icon;

    @BindView(R.id.iv_ali_icon)
    ImageView iv_ali_icon;

    @BindView(R.id.iv_paypal_icon)
    ImageView iv_paypal_icon;

    @BindView(R.id.ll_accept)
    LinearLayout ll_accept;

    @BindView(R.id.ll_accept_all)
    LinearLayout ll_accept_all;

    @BindView(R.id.ll_paypal_pay)
    LinearLayout ll_paypal_pay;

    /**
     * Person entries with their own tag rows; tourist mode shows them in rv_evens, and booking
     * mode holds the one every-person entry.
     */
    private List<SeleteEentJoinBean> SignUpList;

    /**
     * Marks exactly one of the three payment icons as selected and records the matching payMethod;
     * ids other than the three leave everything unchanged.
     */
    @OnClick({R.id.ll_ali_pay, R.id.ll_paypal_pay, R.id.ll_wechar_pay})
    public void onBindClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_ali_pay) {
            payMethod = 2;
            iv_wechar_icon.setImageResource(R.drawable.unseleter_pay);
            iv_ali_icon.setImageResource(R.drawable.seleter_pay);
            iv_paypal_icon.setImageResource(R.drawable.unseleter_pay);
        } else if (id == R.id.ll_paypal_pay) {
            payMethod = 3;
            iv_wechar_icon.setImageResource(R.drawable.unseleter_pay);
            iv_ali_icon.setImageResource(R.drawable.unseleter_pay);
            iv_paypal_icon.setImageResource(R.drawable.seleter_pay);
        } else if (id == R.id.ll_wechar_pay) {
            payMethod = 1;
            iv_wechar_icon.setImageResource(R.drawable.seleter_pay);
            iv_ali_icon.setImageResource(R.drawable.unseleter_pay);
            iv_paypal_icon.setImageResource(R.drawable.unseleter_pay);
        }
    }

    /**
     * Sends the whole order in one request; the callback gets this activity. touristList is null
     * in booking mode and bookingJson is null in tourist mode unless other steps set them.
     */
    final void createOrder() {
        APIManager.getInstance().createOrder(new TicketsOrderCallback(this, getBaseActivity2()), orderType, types.getId(), orderDetail.ticket_number, orderDetail.date_api, touristList, bookingJson, hotelInfoList, carInfo, wifiEggList, hotelUserList, packageCar);
    }


    /**
     * Built while the activity object is constructed and handed this activity; the lint
     * suppression covers the non-static handler warning for it.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new PayResultHandler(this);

    int requestCode = 1234;

    /**
     * Stops at the first invalid row: shows a toast and returns without creating an order, so
     * nothing is sent unless every row passes.
     */
    final void submitOrder() {

        if (isTouristMode) {
            touristList = new ArrayList<>();
            for (int i = 0; i < SignUpList.size(); i++) {
                SeleteEentJoinBean info = SignUpList.get(i);
                TouristList touristLists = new TouristList();
                touristLists.setContact_id(info.contact_id);
                for (int j = 0; j < info.sign_up_tags.size(); j++) {
                    SignUpTags tag = info.sign_up_tags.get(j);
                    if (tag.getName().contains(getString(R.string.new_email))) {
                        if (!Pattern.matches("^[A-Za-z\\d]+([-_.][A-Za-z\\d]+)*@([A-Za-z\\d]+[-.])+[A-Za-z\\d]{2,4}$", tag.inputMessage)) {
                            Toast.makeText(this, getString(R.string.business_email_miss), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // A row passes when its id is "10000" or it has input, and when it is not the
                    // "9999" area-code row or has input other than the text "null". So the ID-type
                    // row may stay empty because its value is seleteId, while the area-code row
                    // needs real input.
                    if (("10000".equals(tag.getId()) || !TextUtils.isEmpty(tag.inputMessage)) && (!"9999".equals(tag.getId()) || (!TextUtils.isEmpty(tag.inputMessage) && !"null".equals(tag.inputMessage)))){
                        // Rows are matched to tourist fields by comparing their name with
                        // localized labels; a valid row whose name matches none of them is
                        // accepted but not sent.
                        if (getString(R.string.new_cn_name).equals(tag.getName())) {
                            touristLists.setUser_name(tag.inputMessage);
                        } else if (getString(R.string.new_phone).equals(tag.getName())) {
                            touristLists.setPhone_number(tag.inputMessage);
                        } else if (getString(R.string.new_email).equals(tag.getName())) {
                            touristLists.setEmail(tag.inputMessage);
                        } else if (getString(R.string.new_id_type).equals(tag.getName())) {
                            touristLists.setPspt_type(tag.seleteId);
                        } else if (PriceFormatter.isCertificateField(this, tag.getName())) {
                            touristLists.setCertificate_number(tag.inputMessage);
                        } else if (getString(R.string.general_area_code).equals(tag.getName())) {
                            touristLists.setRegion_code(tag.inputMessage);
                        }
                    } else {
                        Toast.makeText(this, getString(R.string.new_infomation_required), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // A tourist is added only after all of its rows pass, so a failure never leaves a
                // half-checked person in the list.
                touristList.add(touristLists);
            }
        } else if (isBookingMode) {
            bookingInfo = new BookingInfo();
            for (int i = 0; i < signUpTags.size(); i++) {
                SignUpTags info = signUpTags.get(i);
                if (info.getName().contains(getString(R.string.new_email))) {
                    if (!Pattern.matches("^[A-Za-z\\d]+([-_.][A-Za-z\\d]+)*@([A-Za-z\\d]+[-.])+[A-Za-z\\d]{2,4}$", info.inputMessage)) {
                        Toast.makeText(this, getString(R.string.business_email_miss), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // && binds tighter than ||, so this reads as (not "10000" and empty) or ("9999"
                // and (empty or "null")); it is the same rule as in tourist mode, turned around.
                if (!"10000".equals(info.getId()) && TextUtils.isEmpty(info.inputMessage) || "9999".equals(info.getId()) && (TextUtils.isEmpty(info.inputMessage) || "null".equals(info.inputMessage))) {
                    Toast.makeText(this, getString(R.string.new_infomation_required), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Serialised only after every row has passed, so bookingJson never holds a rejected
            // form.
            bookingJson = buildSignUpJson();
        }

        // Every extra room needs a name; an empty one ends submission silently, with no toast, and
        // leaves hotelUserList partly filled.
        if (hotelPersonCount > 1) {
            hotelUserList = new ArrayList<>();
            for (int i = 0; i < userNameList.size(); i++) {
                if (TextUtils.isEmpty(userNameList.get(i).name)) {
                    return;
                }
                HotelUserInfo userInfo = new HotelUserInfo();
                userInfo.setUser_name(userNameList.get(i).name);
                hotelUserList.add(userInfo);
            }
        }

        // With Alipay and the remarks preference on, the order is not created here; the confirm
        // dialog listener gets this activity instead. All other cases create the order right away.
        if (payMethod == 2 && AppPreferences.getAlipayRemarks()) {
            // 支付寶支付，展示備註信息
            getBaseActivity2().showConfirmDialog(getString(R.string.travel_alipay_remarks), new OrderExitDialogListener(this));
        } else {
            // 創建訂單，獲得支付信息
            createOrder();
        }
    }

    private void payWithWechat() {
        // Sends payMethod as a string, for example "1"; payWithWechatCallback makes the same
        // request but hands the result to PaymentCallback instead.
        APIManager.getInstance().getPayDataWhitWechat(new WechatPayCallback(this, getBaseActivity2()), orderSn, payToken, payMethod + "");
    }

    private void payWithAlipay() {
        APIManager.getInstance().getPayDataWhitAlipay(new OrderStringCallback(this, getBaseActivity2()), orderSn, payToken, payMethod + "");
    }

    private void payWithWechatCallback() {
        APIManager.getInstance().getPayDataWhitWechat(new PaymentCallback(this, getBaseActivity2()), orderSn, payToken, payMethod + "");
    }

    /**
     * Needs orderDetail, ticketDetailList and carDetailList set and views bound; onCreate calls it
     * once, straight after reading the extras.
     */
    private void initOrderViews() {

        if (!TextUtils.isEmpty(orderDetail.port_id_3car)) {
            // 設置車型信息
            packageCar = new PackageCarInfo();
            packageCar.setPort_id(orderDetail.port_id_3car);
            packageCar.setHk_go_address(orderDetail.hk_go_address);
            packageCar.setHk_back_address(orderDetail.hk_back_address);
            // A time equal to ":00" is sent as null instead of as a time.
            packageCar.setHk_go_time(":00".equals(orderDetail.hk_go_time) ? null : orderDetail.hk_go_time);
            packageCar.setPort_go_time(":00".equals(orderDetail.port_go_time) ? null : orderDetail.port_go_time);
            packageCar.setHk_back_time(":00".equals(orderDetail.hk_back_time) ? null : orderDetail.hk_back_time);
            packageCar.setRemarks(orderDetail.remarks_3car);
            if (!TextUtils.isEmpty(orderDetail.remarks_3car)) {
                tv_remark_edt_3car.setVisibility(View.VISIBLE);
                tv_remark_edt_3car.setText(getString(R.string.travel_remarks) + orderDetail.remarks_3car);
            }
        }

        tv_order_name.setText(orderDetail.title);
        tv_name_num.setText(orderDetail.name + "    x" + orderDetail.ticket_number);
        tv_start_date.setText(orderDetail.time);
        tv_total_price.setText(orderDetail.total);
        tv_price_total.setText(orderDetail.total);

        // 過濾得到住宿相關資訊
        hotelDetailList = new ArrayList<>();
        for (int i = 0; i < ticketDetailList.size(); i++) {
            // Type 2 lines are hotel rooms; they feed the hotel list, hotelInfoList, the guest
            // name count and the pay summary text.
            if (ticketDetailList.get(i).type == 2) {
                hotelDetailList.add(ticketDetailList.get(i));
            }
        }
        hotelAdapter = new HotelDetailAdapter(this, hotelDetailList);
        rv_hotel_list.setLayoutManager(new LinearLayoutManager(this));
        rv_hotel_list.setAdapter(hotelAdapter);

        // 酒店列表數據 - 入住時間
        hotelInfoList = new ArrayList<>();
        for (int i = 0; i < hotelDetailList.size(); i++) {
            TicketPriceDetalBean model = hotelDetailList.get(i);
            HotelInfoList hotel = new HotelInfoList();
            hotel.setId(model.id);
            hotel.setStart_time(orderDetail.start_time);
            hotel.setEnd_time(orderDetail.end_time);
            // Every hotel line gets the order's start and end times; number must be a numeric
            // string, or parseInt throws and the screen fails to open.
            hotel.setNums(Integer.parseInt(model.number));
            hotelInfoList.add(hotel);
        }

        carInfo = new CarInfo();
        carInfo.setOperate_id(orderDetail.option_id);
        carInfo.setGo_time(orderDetail.go_time);
        // Option "6" has only one leg, so its back time repeats go_time.
        carInfo.setBack_time("6".equals(orderDetail.option_id) ? orderDetail.go_time : orderDetail.back_time);
        carInfo.setGo_lo_la(orderDetail.go_lo_la);
        carInfo.setBack_lo_la(orderDetail.back_lo_la);
        carInfo.setGo_address(orderDetail.location1);
        carInfo.setBack_address(orderDetail.location2);
        carInfo.setPort_id(orderDetail.port_id);
        carInfo.setRemarks(orderDetail.remarks);
        // 車型列表
        ArrayList<CarInfoBean> carInfoList = new ArrayList<>();
        for (int i = 0; i < carDetailList.size(); i++) {
            TicketPriceDetalBean model = carDetailList.get(i);
            CarInfoBean bean = new CarInfoBean();
            bean.setCar_type(model.id);
            bean.setNums(Integer.parseInt(model.number));
            carInfoList.add(bean);
        }
        carInfo.setCar_info(carInfoList);

        // c_h_list is set only when the extra list exists; otherwise that property keeps whatever
        // CarInfo starts with.
        if (carHotelList != null) {
            ArrayList<CarInfoBean> carInfoList_car = new ArrayList<>();
            for (int i = 0; i < carHotelList.size(); i++) {
                TicketPriceDetalBean model = carHotelList.get(i);
                CarInfoBean bean = new CarInfoBean();
                bean.setCar_type(model.id);
                bean.setNums(Integer.parseInt(model.number));
                carInfoList_car.add(bean);
            }
            carInfo.setC_h_list(carInfoList_car);
        }

        carDetailAll = new ArrayList<>();
        if (carDetailList != null) {
            carDetailAll.addAll(carDetailList);
        }
        if (carHotelList != null) {
            carDetailAll.addAll(carHotelList);
        }
        carAdapter = new TicketPriceDetailAdapter(this, carDetailAll);
        rv_car_list.setLayoutManager(new LinearLayoutManager(this));
        rv_car_list.setAdapter(carAdapter);
        // The car section stays in its layout state when there are no car lines, and is shown when
        // any exist.
        if (carDetailAll.size() != 0) {
            tv_option.setVisibility(View.VISIBLE);
            ll_car_show.setVisibility(View.VISIBLE);
            v_car.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(orderDetail.remarks)) {
            tv_remark_edt.setVisibility(View.GONE);
        } else {
            tv_remark_edt.setText(getString(R.string.travel_remarks) + orderDetail.remarks);
        }

        // WiFi 項目，並按是否含住宿(type 2)、type 3 項目決定訂單類型
        wifiEggList = new ArrayList<>();
        boolean hasHotel = false;
        boolean hasType3 = false;
        for (int i = 0; i < ticketDetailList.size(); i++) {
            TicketPriceDetalBean model = ticketDetailList.get(i);
            // Each type 4 line overwrites tv_wifi, so with several WiFi lines the view and the pay
            // summary show only the last one.
            if (model.type == 4) {
                WifiEggInfo info = new WifiEggInfo();
                info.setTitle(model.name);
                info.setNums(Integer.parseInt(model.number));
                info.setPrice(model.price);
                tv_wifi.setVisibility(View.VISIBLE);
                tv_wifi.setText(model.name + "    x" + model.number);
                wifiEggList.add(info);
            }
            if (model.type == 2) {
                hasHotel = true;
            }
            if (model.type == 3) {
                hasType3 = true;
            }
        }
        // Result by content: neither hotel nor type 3 gives "1", hotel only "2", type 3 only "3",
        // and both "4". Example: one hotel line plus one type 3 line gives "4".
        orderType = "1";
        if (hasHotel && !hasType3) {
            orderType = "2";
        } else if (!hasHotel && hasType3) {
            orderType = "3";
        } else if (hasHotel && hasType3) {
            orderType = "4";
        }

        // option_id picks the date rows and route text: 1 shows both legs, 2 only outbound, 3 only
        // return from the scenic spot, 4 and 5 start at the port, and 6 returns from the scenic
        // spot to the port using time1. Any other value leaves these views as laid out.
        String optionId = orderDetail.option_id;
        if ("1".equals(optionId)) {
            tv_date1.setText(orderDetail.time1 + " " + getString(R.string.travel_set_put));
            tv_date2.setText(orderDetail.time2 + " " + getString(R.string.travel_retrue_journey));
            tv_option.setText(getString(R.string.travel_pick_deliver_service) + "\uff1a" + orderDetail.location1
                    + " - " + orderDetail.port + " - " + getString(R.string.travel_scenic_spot));
        } else if ("2".equals(optionId)) {
            tv_date1.setText(orderDetail.time1 + " " + getString(R.string.travel_set_put));
            tv_date2.setVisibility(View.GONE);
            tv_option.setText(getString(R.string.travel_pick_deliver_service) + "\uff1a" + orderDetail.location1
                    + " - " + orderDetail.port + " - " + getString(R.string.travel_scenic_spot));
        } else if ("3".equals(optionId)) {
            tv_date1.setVisibility(View.GONE);
            tv_date2.setText(orderDetail.time2 + " " + getString(R.string.travel_retrue_journey));
            tv_option.setText(getString(R.string.travel_pick_deliver_service) + "\uff1a"
                    + getString(R.string.travel_scenic_spot) + " - " + orderDetail.port + " - " + orderDetail.location2);
        } else if ("4".equals(optionId)) {
            tv_date1.setText(orderDetail.time1 + " " + getString(R.string.travel_set_put));
            tv_date2.setText(orderDetail.time2 + " " + getString(R.string.travel_retrue_journey));
            tv_option.setText(getString(R.string.travel_pick_deliver_service) + "\uff1a" + orderDetail.port + " - "
                    + getString(R.string.travel_scenic_spot));
        } else if ("5".equals(optionId)) {
            tv_date1.setText(orderDetail.time1 + " " + getString(R.string.travel_set_put));
            tv_date2.setVisibility(View.GONE);
            tv_option.setText(getString(R.string.travel_pick_deliver_service) + "\uff1a" + orderDetail.port + " - "
                    + getString(R.string.travel_scenic_spot));
        } else if ("6".equals(optionId)) {
            tv_date1.setVisibility(View.GONE);
            tv_date2.setText(orderDetail.time1 + " " + getString(R.string.travel_retrue_journey));
            tv_option.setText(getString(R.string.travel_pick_deliver_service) + "\uff1a"
                    + getString(R.string.travel_scenic_spot) + " - " + orderDetail.port);
        }

        // Adds up room counts on top of the field's starting value of 0. Example: hotel lines with
        // 1 and 2 rooms give 3, so two name inputs are shown.
        for (int i = 0; i < hotelInfoList.size(); i++) {
            hotelPersonCount += hotelInfoList.get(i).getNums();
        }

        // 多於一間房時，錄入其餘房間的入住人姓名
        if (hotelPersonCount > 1) {
            userNameList = new ArrayList<>();
            for (int i = 0; i < hotelPersonCount - 1; i++) {
                userNameList.add(new StringNameBean());
            }
            userNameAdapter = new NameInputAdapter(this, userNameList);
            rv_user_name_list.setLayoutManager(new LinearLayoutManager(this));
            rv_user_name_list.setAdapter(userNameAdapter);
        } else {
            ll_user_name_list.setVisibility(View.GONE);
        }

        // One "name  xN" per hotel line, with a line break between entries and none after the
        // last, for example two lines become "A  x1" then "B  x2".
        String hotelNames = "";
        for (int i = 0; i < hotelDetailList.size(); i++) {
            TicketPriceDetalBean model = hotelDetailList.get(i);
            if (i == hotelDetailList.size() - 1) {
                hotelNames = hotelNames + model.name + "  x" + model.number;
            } else {
                hotelNames = hotelNames + model.name + "  x" + model.number + "\n";
            }
        }
        // WXPayEntryActivity.payResult is a static object shared across activities, so these
        // values outlive this screen. order_type is written as "1" here whatever orderType was
        // computed above.
        PayResultBean payResult = WXPayEntryActivity.payResult;
        payResult.order_type = "1";
        payResult.ticket_nums = orderDetail.ticket_number;
        payResult.title = orderDetail.name;
        payResult.type = hotelNames;
        // Reads text from tv_wifi, tv_option and tv_price_total, so it must run after those views
        // were filled above.
        payResult.wifi = tv_wifi.getText().toString();
        WXPayEntryActivity.payResult.car_service = tv_option.getText().toString();
        WXPayEntryActivity.payResult.order_amount = tv_price_total.getText().toString();
    }

    private void initListeners() {
        // Wires the agreement links, the accept toggles and the next button; each listener gets
        // this activity.
        tv_see_accept.setOnClickListener(new RestrictionsExplainClickListener(this));
        tv_see_accept_all.setOnClickListener(new TravelProtocolClickListener(this));
        tv_next.setOnClickListener(new PayClickListener(this));
        ll_accept.setOnClickListener(new AcceptClickListener(this));
        ll_accept_all.setOnClickListener(new AcceptAllClickListener(this));
    }

    /**
     * Appends one tourist with signUpTagCount base rows with ids "0" to "3", where the second row
     * is the "9999" area-code row. custInfoLimit 3, 4, 6 or 7 adds ID type "10000" and ID number
     * "10001", so a limit of 4 gives six rows.
     */
    private void addDefaultTourist() {
        SeleteEentJoinBean joinBean = new SeleteEentJoinBean();
        ArrayList<SignUpTags> tagList = new ArrayList<>();
        for (int i = 0; i < signUpTagCount; i++) {
            SignUpTags tag = new SignUpTags();
            tag.setId("" + i);
            if (i == 0) {
                tag.setName(getString(R.string.new_cn_name));
            } else if (i == 1) {
                tag.seleteId = "9999";
                tag.setId("9999");
                tag.setName(getString(R.string.general_area_code));
            } else if (i == 2) {
                tag.setName(getString(R.string.new_phone));
            } else if (i == 3) {
                tag.setName(getString(R.string.new_email));
            }
            tagList.add(tag);
        }
        if (custInfoLimit == 3 || custInfoLimit == 4 || custInfoLimit == 6 || custInfoLimit == 7) {
            SignUpTags idTypeTag = new SignUpTags();
            idTypeTag.setId("10000");
            idTypeTag.setName(getString(R.string.new_id_type));
            tagList.add(idTypeTag);
            SignUpTags idNumberTag = new SignUpTags();
            idNumberTag.setId("10001");
            idNumberTag.setName(getString(R.string.new_id_number));
            tagList.add(idNumberTag);
        }
        joinBean.sign_up_tags = tagList;
        SignUpList.add(joinBean);
    }

    /**
     * Builds one entry from the every-person keys, skipping skuId, passnotype and passno_num.
     * Names are converted with converterType before use, and a key whose converted name contains
     * the phone label gets an area-code row inserted just before it. When passnotype is present,
     * ID type and number rows with fieldNames passnotype and passno_num are appended.
     */
    private void addEveryPersonInfo() {
        // With no keys the header is hidden, but an entry with no rows is still added to
        // SignUpList.
        if (cnKeyList.size() == 0) {
            tv_evens.setVisibility(View.GONE);
        }
        SeleteEentJoinBean joinBean = new SeleteEentJoinBean();
        ArrayList<SignUpTags> tagList = new ArrayList<>();
        for (int i = 0; i < cnKeyList.size(); i++) {
            CnKeyListBean keyBean = cnKeyList.get(i);
            if (!"skuId".equals(keyBean.getFieldName()) && !"passnotype".equals(keyBean.getFieldName())
                    && !"passno_num".equals(keyBean.getFieldName())) {
                if (ChineseConverter.convert(keyBean.getName(), converterType, this).contains(getString(R.string.new_phone))) {
                    SignUpTags areaTag = new SignUpTags();
                    areaTag.seleteId = "9999";
                    areaTag.setId("9999");
                    areaTag.setName(getString(R.string.general_area_code));
                    areaTag.fieldName = "region_code";
                    tagList.add(areaTag);
                }
                SignUpTags tag = new SignUpTags();
                tag.setName(ChineseConverter.convert(keyBean.getName(), converterType, this));
                tag.fieldName = keyBean.getFieldName();
                tag.en_hint = keyBean.getInform();
                tagList.add(tag);
            }
            if ("passnotype".equals(keyBean.getFieldName())) {
                hasPassportType = true;
            }
        }
        if (hasPassportType) {
            SignUpTags idTypeTag = new SignUpTags();
            idTypeTag.setId("10000");
            idTypeTag.setName(getString(R.string.new_id_type));
            idTypeTag.fieldName = "passnotype";
            tagList.add(idTypeTag);
            SignUpTags idNumberTag = new SignUpTags();
            idNumberTag.setId("10001");
            idNumberTag.setName(getString(R.string.new_id_number));
            idNumberTag.fieldName = "passno_num";
            tagList.add(idNumberTag);
        }
        joinBean.sign_up_tags = tagList;
        SignUpList.add(joinBean);
    }

    private void initBookingAdapter() {
        // Creates a new adapter from the current signUpTags and selectedContacts on each call;
        // that is how contact events refresh the booking form.
        bookingAdapter = new SignUpTagsAdapter(this, signUpTags, certificateTypes, selectedContacts, scenicType, new SelectContactsClickListener(this));
        rv_booking_info.setLayoutManager(new LinearLayoutManager(this));
        rv_booking_info.setAdapter(bookingAdapter);
    }

    // 已填寫資料時先確認再離開，否則直接關閉
    final void checkBeforeExit() {
        // Counts any non-empty tourist row, booking row or guest name as input. On the way it
        // replaces touristList, bookingInfo and hotelUserList with new objects, and the tourist
        // entries it builds hold only contact_id.
        boolean hasInput = false;
        if (isTouristMode) {
            touristList = new ArrayList<>();
            for (int i = 0; i < SignUpList.size(); i++) {
                SeleteEentJoinBean info = SignUpList.get(i);
                TouristList touristLists = new TouristList();
                touristLists.setContact_id(info.contact_id);
                for (int j = 0; j < info.sign_up_tags.size(); j++) {
                    if (!TextUtils.isEmpty(info.sign_up_tags.get(j).inputMessage)) {
                        hasInput = true;
                    }
                }
                touristList.add(touristLists);
            }
        } else if (isBookingMode) {
            bookingInfo = new BookingInfo();
            for (int i = 0; i < signUpTags.size(); i++) {
                if (!TextUtils.isEmpty(signUpTags.get(i).inputMessage)) {
                    hasInput = true;
                }
            }
        }
        if (hotelPersonCount > 1) {
            hotelUserList = new ArrayList<>();
            for (int i = 0; i < userNameList.size(); i++) {
                if (!TextUtils.isEmpty(userNameList.get(i).name)) {
                    hasInput = true;
                }
            }
        }
        // With input, a confirm dialog decides whether to leave; the listener gets this activity.
        if (hasInput) {
            FinishActivityDialogListener listener = new FinishActivityDialogListener(this);
            getBaseActivity2().showConfirmDialog(getString(R.string.travel_create_order), listener);
        } else {
            finish();
        }
    }

    /**
     * Dispatches on payMethod. Alipay first requests the order string until alipayOrderInfo
     * contains "alipay". PayPal requests pay data while payUrl is empty, and otherwise opens the
     * web view and finishes this screen. Any other value shows a toast.
     */
    final void startPay() {
        if (payMethod == 1) {
            payWithWechat();
        } else if (payMethod == 2) {
            if (!alipayOrderInfo.contains("alipay")) {
                payWithAlipay();
            } else {
                payByAlipay();
            }
        } else if (payMethod == 3) {
            if ("".equals(payUrl)) {
                payWithWechatCallback();
            } else {
                Intent intent = getBaseActivity2().newIntent(PayPalWebViewActivity.class, true);
                intent.putExtra("url", payUrl);
                startActivity(intent);
                finish();
            }
        } else {
            Toast.makeText(this, getString(R.string.business_select_pay_method), Toast.LENGTH_SHORT).show();
        }
    }

    final void payByAlipay() {
        // Runs AlipayRunnable on a new plain thread, not on the UI thread.
        AlipayRunnable task = new AlipayRunnable(this);
        new Thread(task).start();
    }

    private String buildSignUpJson() {
        // 逐個值做 JSON 轉義，避免輸入中的引號等字符破壞結構
        Gson gson = new Gson();
        // The contact_id entry always ends in a comma, so the final substring always has one to
        // strip; an empty form gives just {"contact_id":"..."}. String.valueOf turns a null value
        // into the text "null".
        String json = "{\"contact_id\":" + gson.toJson(String.valueOf(contactIdValue)) + ",";
        for (int i = 0; i < signUpTags.size(); i++) {
            SignUpTags signUpTag = signUpTags.get(i);
            // The ID-type row stores its choice in seleteId, so its value comes from
            // PriceFormatter.getCertificateType; every other row sends inputMessage as typed.
            String value = "passnotype".equals(signUpTag.fieldName)
                    ? PriceFormatter.getCertificateType(this, signUpTag.seleteId)
                    : signUpTag.inputMessage;
            // Each row becomes "fieldName":"value" in form order. Two rows with the same fieldName
            // would produce duplicate keys.
            json = json + gson.toJson(String.valueOf(signUpTag.fieldName)) + ":" + gson.toJson(String.valueOf(value)) + ",";
        }
        return json.substring(0, json.length() - 1) + "}";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(SetContactsEvent event) {
        int type = event.type;
        // Type 1 only refreshes both forms; type 3 applies a picked contact; other types are
        // ignored.
        if (type == 1) {
            if (touristAdapter != null) {
                touristAdapter.notifyDataSetChanged();
            }
            initBookingAdapter();
        } else if (type == 3) {
            // Every applied contact is recorded in selectedContacts, whichever form it fills.
            SeleteEentJoinBean joinBean = new SeleteEentJoinBean();
            joinBean.contact_id = event.contact_id;
            joinBean.sign_up_tags = new ArrayList<>();
            joinBean.sign_up_tags.addAll(event.date);
            selectedContacts.add(joinBean);
            int position = event.position;
            // Position -1 targets the booking form; any other value is an index into SignUpList
            // and must be in range.
            if (position == -1) {
                contactIdValue = event.contact_id;
                for (int i = 0; i < signUpTags.size(); i++) {
                    signUpTags.get(i).contact_id = event.contact_id;
                    String name = signUpTags.get(i).getName();
                    // Names equal to these fixed literals are replaced by the localized labels
                    // before matching. A row takes the input of the first contact tag whose name
                    // appears inside the row's name.
                    if ("\u82f1\u6587\u59d3\u540d".equals(name)) {
                        name = getString(R.string.new_en_name);
                    }
                    if ("\u4e2d\u6587\u59d3\u540d".equals(name)) {
                        name = getString(R.string.new_cn_name);
                    }
                    for (int j = 0; j < event.date.size(); j++) {
                        if (name.indexOf(event.date.get(j).getName()) != -1) {
                            signUpTags.get(i).inputMessage = event.date.get(j).inputMessage;
                            break;
                        }
                    }
                }
                initBookingAdapter();
            } else {
                // Person rows match contact tags by exact name, unlike the substring match used
                // for the booking form.
                SeleteEentJoinBean selected = SignUpList.get(position);
                selected.contact_id = event.contact_id;
                for (int i = 0; i < selected.sign_up_tags.size(); i++) {
                    selected.sign_up_tags.get(i).contact_id = event.contact_id;
                    String name = selected.sign_up_tags.get(i).getName();
                    if (isBookingMode && "\u4e2d\u6587\u59d3\u540d".equals(name)) {
                        name = getString(R.string.new_cn_name);
                    }
                    for (int j = 0; j < event.date.size(); j++) {
                        if (name.equals(event.date.get(j).getName())) {
                            selected.sign_up_tags.get(i).inputMessage = event.date.get(j).inputMessage;
                            break;
                        }
                    }
                }
                touristAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // the travel terms rows shown over the form (TravelProtocolClickListener) go first
        if (getSupportFragmentManager().popBackStackImmediate()) return;
        // Runs the unsaved-input check only when no fragment was popped.
        checkBeforeExit();
    }

    /**
     * Order matters: views are bound before initOrderViews fills them, and initOrderViews sets
     * hotelPersonCount before the mode setup below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_create_event_order);
        ButterKnife.bind(this);
        stringDetailBean = (EventDetailBean) getIntent().getParcelableExtra("response");
        ticketDetailList = getIntent().getParcelableArrayListExtra("totalDetailListData");
        carDetailList = getIntent().getParcelableArrayListExtra("totalDetailListData2");
        carHotelList = getIntent().getParcelableArrayListExtra("c_h_carList");
        orderDetail = (OrderDetailInfoBean) getIntent().getParcelableExtra("mOrderDetailInfoBean");
        types = (Types) getIntent().getParcelableExtra("types");
        initOrderViews();
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        selectedContacts = new ArrayList<>();
        // Any failure while parsing the voucher JSON, including a null result, is caught and
        // logged, and the voucher fields keep their defaults.
        try {
            AdmissionVoucher voucher = new Gson().fromJson(types.getAdmission_voucher(), AdmissionVoucher.class);
            admissionVoucherCode = "" + voucher.getAdmissionVoucherCode();
            smsMessage = voucher.getSmsMessage();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: limits of 0 and 0 become 1 and 10000, while 2 and 5 are kept as they are.
        minTicketNum = types.getLimit_num_low();
        if (minTicketNum == 0) {
            minTicketNum = 1;
        }
        maxTicketNum = types.getLimit_num_high();
        if (maxTicketNum == 0) {
            maxTicketNum = 10000;
        }
        scenicType = types.getScenic_type();
        custInfoLimit = types.getCust_info_limit();
        signUpTagCount = 4;
        SignUpList = new ArrayList<>();
        if (scenicType == 5) {
            ll_min.setBackgroundColor(getResources().getColor(R.color.business_bg));
            tv_agress_content_1.setVisibility(View.VISIBLE);
            tv_agress_content_2.setVisibility(View.VISIBLE);
            tv_agress_content_3.setText(getString(R.string.new_restrictions_explain_3));
            tv_accept_1.setText(getString(R.string.new_restrictions_explain_sue));
            tv_see_accept_all.setText(getString(R.string.new_restrictions_explain_sue_2));
            // Copies the current layout params and adds a top margin of 50 pixels above the
            // accept-all row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ll_accept_all.getLayoutParams());
            params.setMargins(0, 50, 0, 0);
            ll_accept_all.setLayoutParams(params);
        } else if (scenicType == 6) {
            ll_min.setBackgroundColor(getResources().getColor(R.color.white));
            tv_agress_content_3.setText(getString(R.string.new_restrictions_explain_sue_7));
            tv_accept_1.setText(getString(R.string.new_restrictions_explain_sue_1));
            tv_see_accept.setText(getString(R.string.new_restrictions_explain_sue_6));
            tv_see_accept_all.setText(getString(R.string.new_restrictions_explain_sue_8));
        }
        // This is the only place the mode flags are set.
        if (scenicType != 3 && scenicType != 4) {
            isTouristMode = true;
            isBookingMode = false;
            touristAdapter = new EventJoinAdapter(this, SignUpList, certificateTypes, selectedContacts, scenicType, new OrderEventListener(this));
            rv_evens.setLayoutManager(new LinearLayoutManager(this));
            rv_evens.setAdapter(touristAdapter);
        } else {
            isBookingMode = true;
            isTouristMode = false;
            tv_evens.setVisibility(View.GONE);
            rl_evens.setVisibility(View.GONE);
        }
        if (isTouristMode) {
            tv_booking_info.setVisibility(View.GONE);
            certificateTypeStr = types.getCertificate_type();
            // A missing or "0" certificate type falls back to "1", so certificateTypes always has
            // at least one entry.
            if (TextUtils.isEmpty(certificateTypeStr) || "0".equals(certificateTypeStr)) {
                certificateTypeStr = "1";
            }
            certificateTypes = certificateTypeStr.split(",");
            // Only custInfoLimit 2, 3, 6 and 7 need details for every ticket; they get
            // minTicketNum tourists, for example 3, while other limits get one.
            if (custInfoLimit != 2 && custInfoLimit != 3 && custInfoLimit != 6 && custInfoLimit != 7) {
                addDefaultTourist();
            } else {
                for (int i = 0; i < minTicketNum; i++) {
                    addDefaultTourist();
                }
            }
        } else if (isBookingMode) {
            tv_booking_info.setVisibility(View.VISIBLE);
            // Booking mode always offers this fixed list of certificate codes.
            certificateTypeStr = "1,2,3,4,7,-1,-2";
            certificateTypes = certificateTypeStr.split(",");
            signUpTags = new ArrayList<>();
            fieldList = stringDetailBean.getFormrequire().getFieldList();
            boolean hasPassport = false;
            // Field rows keep the server order with converted names. A phone-labelled field gets
            // an area-code row inserted just before it, and a passno field is replaced by the ID
            // rows appended at the end.
            for (int i = 0; i < fieldList.size(); i++) {
                FieldListBean field = fieldList.get(i);
                if (!"passno".equals(field.getFieldName())) {
                    if (ChineseConverter.convert(field.getName(), converterType, this)
                            .contains(getString(R.string.new_phone))) {
                        SignUpTags areaTag = new SignUpTags();
                        areaTag.seleteId = "9999";
                        areaTag.setId("9999");
                        areaTag.setName(getString(R.string.general_area_code));
                        areaTag.fieldName = "region_code";
                        areaTag.en_hint = getString(R.string.general_area_code);
                        signUpTags.add(areaTag);
                    }
                    SignUpTags tag = new SignUpTags();
                    tag.setName(ChineseConverter.convert(field.getName(), converterType, this));
                    tag.fieldName = field.getFieldName();
                    tag.en_hint = field.getInform();
                    signUpTags.add(tag);
                }
                if ("passno".equals(field.getFieldName())) {
                    hasPassport = true;
                }
            }
            if (hasPassport) {
                SignUpTags idTypeTag = new SignUpTags();
                idTypeTag.setId("10000");
                idTypeTag.setName(getString(R.string.new_id_type));
                idTypeTag.fieldName = "passnotype";
                idTypeTag.en_hint = getString(R.string.new_id_type);
                signUpTags.add(idTypeTag);
                SignUpTags idNumberTag = new SignUpTags();
                idNumberTag.setId("10001");
                idNumberTag.setName(getString(R.string.new_id_number));
                // Here the ID number row keeps the field name passno, while the every-person form
                // uses passno_num.
                idNumberTag.fieldName = "passno";
                idNumberTag.en_hint = getString(R.string.new_id_number);
                signUpTags.add(idNumberTag);
            }
            initBookingAdapter();
            productId = types.getProduct_id();
            // If the every-person part is missing, the exception is caught and cnKeyList stays the
            // empty list it started as.
            try {
                cnKeyList = stringDetailBean.getFormrequire().getEveryPerson().getCnKeyList();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (cnKeyList.size() == 0) {
                rl_evens.setVisibility(View.GONE);
            }
            addEveryPersonInfo();
        }
        initListeners();
        // The top bar's left icon gets its own listener, which receives this activity.
        view_topbar.setIvLeftIconOnClickListener(new CreateEventOrderClickListener(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOnBackEvent(SetOnBackEvent event) {}

}
