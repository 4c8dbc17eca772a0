/*
 * A booking screen for one ticket type of an event. onCreateView reads the event and the chosen
 * type from its arguments, then scrolls the calendar to the type's booking date. It sets the
 * ticket-count limits and builds the rows of traveller or booking fields that the scenic type asks
 * for. Each date selection calls loadPrice, and the price that comes back sets the unit price, the
 * total, and whether the + and next buttons work. The count buttons add or remove field rows,
 * contact picks arrive through onBackEvent, and submitOrder checks the fields and creates the
 * order. It then opens either the payment screen or the result screen.
 */
package com.ixrivel.ui.main.features.business;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.evrarix.calendarview.CalendarDay;
import com.evrarix.calendarview.CalendarView;
import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.UrlConfig;
import com.ixrivel.helper.util.CurrencyUtil;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.model.api.request.BookingInfo;
import com.ixrivel.model.api.TouristList;
import com.ixrivel.model.api.AdmissionVoucher;
import com.ixrivel.model.api.CnKeyListBean;
import com.ixrivel.model.api.FieldListBean;
import com.ixrivel.model.api.Formrequire;
import com.ixrivel.model.api.ListEventsDetailsResponse;
import com.ixrivel.model.api.response.PriceCalendar;
import com.ixrivel.model.api.SignUpTags;
import com.ixrivel.model.api.response.Types;
import com.ixrivel.model.api.response.newBean.event.SetContactsEvent;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.WebViewActivity;
import com.ixrivel.ui.main.features.business.adapter.ContactAdapter;
import com.ixrivel.ui.main.features.business.adapter.JoinAdapter;
import com.ixrivel.ui.main.features.business.bean.SeleteEentJoinBean;
import com.ixrivel.model.api.TicketsOrderBean;
import com.ixrivel.wxapi.WXPayEntryActivity;
import com.zqc.opencc.android.lib.ChineseConverter;
import com.zqc.opencc.android.lib.ConversionType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新购票
 */
public class SeleteDateEventFragment extends BaseFragment {

    @BindView(R.id.calendarView)
    CalendarView calendarView;
    /**
     * Rebuilt from the Gson JSON in the arguments. It supplies the ticket types, scenic type, form
     * requirements and the event-level values sent with the order.
     */
    ListEventsDetailsResponse eventResponse;
    /**
     * Index into the event's ticket_types list; position then indexes the list that
     * BusinessTicketTypes.typesOf returns for that entry.
     */
    private int tab;
    private int position;
    JoinAdapter joinAdapter;
    Unbinder unbinder;
    @BindView(R.id.iv_accept)
    ImageView iv_accept;
    @BindView(R.id.iv_accept_all)
    ImageView iv_accept_all;
    @BindView(R.id.last_month_iv)
    ImageView last_month_iv;
    @BindView(R.id.next_month_iv)
    ImageView next_month_iv;
    @BindView(R.id.ll_accept)
    LinearLayout ll_accept;
    @BindView(R.id.ll_accept_all)
    LinearLayout ll_accept_all;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.rv_evens)
    RecyclerView rv_evens;
    @BindView(R.id.ll_min)
    LinearLayout ll_min;
    @BindView(R.id.ll_show_moth)
    LinearLayout ll_show_moth;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_month_day)
    TextView tv_month_day;
    @BindView(R.id.tv_week)
    TextView tv_week;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_price_total)
    TextView tv_price_total;
    @BindView(R.id.tv_reduce)
    TextView tv_reduce;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_see_accept)
    TextView tv_see_accept;
    @BindView(R.id.tv_see_accept_all)
    TextView tv_see_accept_all;
    @BindView(R.id.tv_accept_1)
    TextView tv_accept_1;
    @BindView(R.id.tv_agress_content_1)
    TextView tv_agress_content_1;
    @BindView(R.id.tv_agress_content_2)
    TextView tv_agress_content_2;
    @BindView(R.id.tv_agress_content_3)
    TextView tv_agress_content_3;
    /**
     * Static, so it belongs to the class rather than to one fragment, and it keeps the last
     * selected day after this fragment is gone.
     */
    public static CalendarDay selectedDay;
    private Types selectedType;
    /**
     * Always the ticket count times the unit price. It is recomputed on each count change and on
     * each price response.
     */
    float totalPrice = 0;
    /**
     * After onCreateView this is at least 1, because a zero low limit is read as 1. A zero high
     * limit becomes 10000.
     */
    int minTickets;
    int maxTickets;
    /**
     * The unit price as text, set only when a price response carries a true amount. The count
     * handlers and submitOrder parse it with Float.parseFloat.
     */
    private String ticketPrice;
    private String businessAmount;
    private String currency;
    /**
     * Chooses the row layout: the values 2, 3, 6 and 7 give one field row per ticket, and 3, 4, 6
     * and 7 add the ID type and ID number fields to each row.
     */
    private int custInfoLimit = 1;
    /**
     * Null until a price arrives for the selected date, and null again when that date has no
     * price. While it is null, the + and next buttons do nothing.
     */
    private Object trueAmount;
    /**
     * Agreement flags, 1 for accepted and 0 for not. Both start at 0 only for scenic types 5 and
     * 6, so every other type can submit without the agreement panel.
     */
    int acceptNotice;
    int acceptAll;
    Toast toast;
    /**
     * Number of fixed fields in a default row. The value 3 gives name, area code and phone, and 4
     * adds email.
     */
    private int fieldCount;
    private int scenicType;
    private String productId = "";
    /**
     * One entry per person. Each holds a contact id and its own list of field tags, which the
     * count buttons and contact picks change.
     */
    private List<SeleteEentJoinBean> joinBeans;
    boolean useBookingInfo;
    @BindView(R.id.rv_booking_info)
    RecyclerView rv_booking_info;
    @BindView(R.id.rl_evens)
    RelativeLayout rl_evens;
    String certificateType;
    /**
     * The comma-split certificate type codes handed to both adapters. They are set only in the
     * tourist and booking-info branches.
     */
    private String[] certificateTypes;
    @BindView(R.id.tv_agress_title)
    TextView tv_agress_title;
    ContactAdapter contactAdapter;
    /**
     * Order-level booking fields used only in booking-info mode. They are built from the form
     * requirements and filled from one picked contact.
     */
    List<SignUpTags> signUpTags;
    ArrayList<TouristList> tourists;
    boolean useTourists;
    private List<FieldListBean> fieldList;
    BookingInfo bookingInfo;
    String bookingJson;
    String touristsJson;
    @BindView(R.id.tv_booking_info)
    TextView tv_booking_info;
    @BindView(R.id.tv_back_tik)
    TextView tv_back_tik;
    List<SeleteEentJoinBean> selectedContacts;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_evens)
    TextView tv_evens;
    private String smsMessage;
    Dialog noticeDialog;
    /**
     * Scenic type values compared against scenicType to choose the agreement panel, its texts and
     * the notice dialog layout.
     */
    private int tab_5 = 5;
    private int tab_6 = 6;
    ScrollView scrollContent;
    WebView webMonth;
    WebView webContent;
    WebView webOther;
    TextView tvMethod;
    View divider;
    TextView tvContent;
    boolean needPassport = false;
    /**
     * Starts empty, so the size checks in onCreateView and addCnKeyJoin still work when reading
     * the form requirements throws.
     */
    private List<CnKeyListBean> cnKeyList = new ArrayList<>();
    String contactId = "";
    /**
     * The admission voucher code as text, or empty if the voucher JSON fails to parse. fieldCount
     * depends on it.
     */
    String admissionCode = "";

    /**
     * The response travels as Gson JSON in the argument Bundle, and onCreateView parses it back.
     * tab and position must be valid indexes, or the lookups there throw.
     */
    public static Fragment newInstance(ListEventsDetailsResponse response, int tab, int position) {
        SeleteDateEventFragment f = new SeleteDateEventFragment();
        Bundle args = new Bundle();
        args.putString("response", new Gson().toJson(response));
        args.putInt("tab", tab);
        args.putInt("position", position);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_selete_date_event_join, container, false);
        unbinder = ButterKnife.bind(this, root);
        // The arguments must already be set, as newInstance does. Views are bound before this
        // line, so every step below can use them.
        eventResponse = new Gson().fromJson(getArguments().getString("response"), ListEventsDetailsResponse.class);
        tab = getArguments().getInt("tab");
        position = getArguments().getInt("position");
        tv_back_tik.setText(getString(R.string.business_ticket_fare) + ": ");
        selectedContacts = new ArrayList<>();

        String date = BusinessTicketTypes.typesOf(eventResponse.getTicket_types().get(tab)).get(position).getBooking_date();
        // Turns a null booking date into the text "null". That splits into one part, so the
        // calendar's current date is used instead.
        date = date + "";
        String[] split = date.split("-");
        int year = calendarView.getCurYear();
        int month = calendarView.getCurMonth();
        int day = calendarView.getCurDay();
        // Only an exact year-month-day form overrides the calendar's current date. For example
        // "Y-3-5" gives month 3 and day 5.
        if (split.length == 3) {
            year = Integer.parseInt(split[0]);
            month = Integer.parseInt(split[1]);
            day = Integer.parseInt(split[2]);
        }
        calendarView.scrollToDate(year, month, day);
        // Mirrors the scrolled-to date, so selectedDay is set before the user touches the
        // calendar.
        selectedDay = new CalendarDay();
        selectedDay.setYear(year);
        selectedDay.setMonth(month);
        selectedDay.setDay(day);

        selectedType = BusinessTicketTypes.typesOf(eventResponse.getTicket_types().get(tab)).get(position);
        tv_name.setText(selectedType.getProduct_name());
        // The voucher is itself a JSON string inside the ticket type. If parsing fails,
        // admissionCode stays empty and smsMessage stays null, and the notice dialog then shows
        // its placeholder for the SMS section.
        try {
            AdmissionVoucher admissionVoucher = new Gson().fromJson(selectedType.getAdmission_voucher(), AdmissionVoucher.class);
            admissionCode = admissionVoucher.getAdmissionVoucherCode() + "";
            smsMessage = admissionVoucher.getSmsMessage();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //最低购票数量
        minTickets = selectedType.getLimit_num_low();
        if (minTickets == 0) {//为0没有限制
            minTickets = 1;
            // tv_num is where the ticket count lives. The reduce, add, price and order code all
            // read the count back by parsing this text.
            tv_num.setText("1");
        } else {
            tv_num.setText(selectedType.getLimit_num_low() + "");
        }
        //最高购票数量
        maxTickets = selectedType.getLimit_num_high();
        if (maxTickets == 0) {//为0没有限制
            maxTickets = 10000;
        }
        // Unpadded form, such as Y-3-5. loadPrice compares its response against this exact string,
        // and submitOrder pads it just before sending.
        bookingDate = year + "-" + month + "-" + day;
        loadPrice(bookingDate);

        // The short month name comes from the current configuration locale, not from the date
        // text.
        tv_month.setText(monthName(month));
        try {
            SimpleDateFormat mformat = new SimpleDateFormat("yyyy-MM-dd");
            Date d = mformat.parse(date);
            //中西日期化
            tv_month_day.setText(formatMonthDay(d));
            tv_week.setText(DateUtil.getWeekDay(d));
        } catch (Exception e) {
            e.printStackTrace();
        }
        scenicType = eventResponse.getScenic_type();
        custInfoLimit = selectedType.getCust_info_limit();


        //预约信息
        if ("205".equals(admissionCode) || "302".equals(admissionCode)) {
            // For example, code "302" gives fieldCount 4, so each default row gets name, area
            // code, phone and email; any other code gives the first three.
            fieldCount = 4;
        } else {
            fieldCount = 3;
        }
        joinBeans = new ArrayList<>();

        //默认不可点击提交
        if (scenicType == tab_5 || scenicType == tab_6) {

            // Type 5 shows all three agreement texts on a tinted panel and pushes the second
            // checkbox row 50 pixels down. Type 6 keeps a white panel and changes the label texts.
            if (scenicType == tab_5) {
                ll_min.setBackgroundColor(getResources().getColor(R.color.business_bg));
                tv_agress_content_1.setVisibility(View.VISIBLE);
                tv_agress_content_2.setVisibility(View.VISIBLE);
                tv_agress_content_3.setText(getString(R.string.new_restrictions_explain_3));
                tv_accept_1.setText(getString(R.string.new_restrictions_explain_sue));
                tv_see_accept_all.setText(getString(R.string.new_restrictions_explain_sue_2));
                // The new params are copied from the current ones, so only the top margin changes.
                LinearLayout.LayoutParams ll_acceptLayoutParams = new LinearLayout.LayoutParams(ll_accept_all.getLayoutParams());
                ll_acceptLayoutParams.setMargins(0, 50, 0, 0);
                ll_accept_all.setLayoutParams(ll_acceptLayoutParams);
            } else if (scenicType == tab_6) {
                ll_min.setBackgroundColor(getResources().getColor(R.color.white));
                tv_agress_content_3.setText(getString(R.string.new_restrictions_explain_sue_7));
                tv_accept_1.setText(getString(R.string.new_restrictions_explain_sue_1));
                tv_see_accept.setText(getString(R.string.new_restrictions_explain_sue_6));
                tv_see_accept_all.setText(getString(R.string.new_restrictions_explain_sue_8));
            }
            // Both boxes start unticked and the next button starts grey. The checkbox handlers and
            // handlePrice turn it blue only when both flags are 1 and a price exists.
            ll_min.setVisibility(View.VISIBLE);
            acceptNotice = 0;
            acceptAll = 0;
            tv_next.setBackgroundResource(R.color.grey);
        } else {
            // Other scenic types skip the agreements, so only a loaded price stands in the way of
            // submitting.
            acceptNotice = 1;
            acceptAll = 1;
        }
        // Types 1, 2, 5 and 6 collect people through default rows, and types 3 and 4 through the
        // form requirements. Any other value leaves both flags false, so no rows are built and
        // submitOrder skips both assembly branches.
        if (scenicType == 1 || scenicType == 2 || scenicType == tab_5 || scenicType == tab_6) {
            useTourists = true;
            useBookingInfo = false;
        } else if (scenicType == 3 || scenicType == 4) {//预约信息
            useBookingInfo = true;
            useTourists = false;
        }
        // Tourist mode hides the booking-info section. Each row's fields come from addDefaultJoin,
        // shaped by fieldCount and custInfoLimit.
        if (useTourists) {
            tv_booking_info.setVisibility(View.GONE);
            certificateType = selectedType.getCertificate_type();
            // An empty or "0" certificate type becomes "1", so the split below always yields at
            // least one code.
            if (TextUtils.isEmpty(certificateType) || "0".equals(certificateType)) {
                certificateType = "1";
            }
            certificateTypes = certificateType.split(",");
            // For example, minTickets 2 with custInfoLimit 3 builds two rows, each holding the
            // base fields plus ID type and ID number. Limit 1 builds a single row whatever the
            // count.
            if (custInfoLimit == 2 || custInfoLimit == 3 || custInfoLimit == 6 || custInfoLimit == 7) {
                for (int i = 0; i < minTickets; i++) {
                    addDefaultJoin();
                }
            } else {
                addDefaultJoin();
            }
        } else if (useBookingInfo) {
            tv_booking_info.setVisibility(View.VISIBLE);
            //预约信息默认选择所有证件
            certificateType = "1,2,3,4,7,-1,-2";
            // Booking-info mode ignores the ticket type's own certificate setting and offers every
            // listed code.
            certificateTypes = certificateType.split(",");
            signUpTags = new ArrayList<>();
            fieldList = eventResponse.getFormrequire().getFieldList();
            boolean PNO = false;
            // Each field except passno becomes a tag. A field whose converted label contains the
            // phone string gets an area-code tag with id 9999 right before it.
            for (int i = 0; i < fieldList.size(); i++) {
                FieldListBean fieldListBean = fieldList.get(i);
                if (!"passno".equals(fieldListBean.getFieldName())) {

                    //如果是在个人信息里有手机号，要加区号
                    if (ChineseConverter.convert(fieldListBean.getName(), conversion, getActivity()).contains(getString(R.string.new_phone))) {
                        SignUpTags signUpTags = new SignUpTags();
                        signUpTags.seleteId = "9999";
                        signUpTags.setId("9999");
                        signUpTags.setName(getString(R.string.general_area_code));
                        signUpTags.fieldName = "region_code";
                        // The area code is appended just before the phone tag added below.
                        this.signUpTags.add(signUpTags);
                    }
                    SignUpTags signUpTags = new SignUpTags();
                    signUpTags.setName(ChineseConverter.convert(fieldListBean.getName(), conversion, getActivity()));
                    signUpTags.fieldName = fieldListBean.getFieldName();
                    this.signUpTags.add(signUpTags);
                }
                // A passno field adds nothing in the loop. Instead, a single ID type and ID number
                // pair is added after the loop, with ids 10000 and 10001.
                if ("passno".equals(fieldListBean.getFieldName())) {
                    PNO = true;

                }
            }
            // The pair keeps the field names passnotype and passno. buildBookingJson uses
            // passnotype to send the mapped ID type value instead of typed text.
            if (PNO) {
                SignUpTags signUpTags = new SignUpTags();
                signUpTags.setId("10000");
                signUpTags.setName(getString(R.string.new_id_type));
                signUpTags.fieldName = "passnotype";
                this.signUpTags.add(signUpTags);
                SignUpTags signUpTags_1 = new SignUpTags();
                signUpTags_1.setId("10001");
                signUpTags_1.setName(getString(R.string.new_id_number));
                signUpTags_1.fieldName = "passno";
                this.signUpTags.add(signUpTags_1);
            }

            // Picking a contact opens SeleteContactsFragment with -1. onBackEvent uses that -1 to
            // route the chosen contact into signUpTags instead of a join row.
            contactAdapter = new ContactAdapter(getActivity(), signUpTags, certificateTypes, selectedContacts, new ContactAdapter.ContactAdapterListener() {
                @Override
                public void onSelectContact(int position) {
                    FragmentNavigator.showFragment(getActivity(), SeleteContactsFragment.newInstance(-1), 2);
                }
            });
            rv_booking_info.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_booking_info.setAdapter(contactAdapter);

            productId = selectedType.getProduct_id();
            try {
                // Read in a try, so a missing form block leaves cnKeyList as the empty list it
                // started as.
                cnKeyList = eventResponse.getFormrequire().getEveryPerson().getCnKeyList();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // With no per-person keys, the per-person section is hidden, but addCnKeyJoin still
            // adds one empty row below.
            if (cnKeyList.size() == 0) {
                rl_evens.setVisibility(View.GONE);
            }
            // Booking-info mode starts with exactly one per-person row; the + handler adds one
            // more per ticket.
            addCnKeyJoin();


        }

        //联系人列表
        joinAdapter = new JoinAdapter(getActivity(), joinBeans, certificateTypes, selectedContacts, new JoinAdapter.JoinAdapterListener() {

        });
        // The join list is bound in every mode. For scenic types outside both modes, joinBeans is
        // empty and certificateTypes is null.
        rv_evens.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_evens.setAdapter(joinAdapter);
        // Listeners are set last, so every field they read, such as selectedType, the limits and
        // the flags, is already set.
        bindListeners();

        return root;

    }

    /**
     * Wires the calendar, month arrows, notice dialog, agreement links, accept checkboxes, count
     * buttons and the submit button.
     */
    private void bindListeners() {

        calendarView.setOnDateSelectedListener(new CalendarView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(CalendarDay date, boolean selected) {
                // Deselection events are ignored, so selectedDay and the price always follow the
                // last selected day.
                if (selected) {
                    selectedDay = date;

                    // Built with slashes to match the yyyy/MM/dd parser below. A parse failure is
                    // only logged, and the old date labels stay.
                    String date_ = date.getYear() + "/" + date.getMonth() + "/" + date.getDay();
                    try {
                        SimpleDateFormat mformat = new SimpleDateFormat("yyyy/MM/dd");
                        Date d = mformat.parse(date_);
                        //中西日期化
                        tv_month_day.setText(formatMonthDay(d));

                        tv_week.setText(DateUtil.getWeekDay(d));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // This is the same unpadded year-month-day form as in onCreateView. A new
                    // price is requested on every selection, and only the response for the latest
                    // selection is applied.
                    bookingDate = date.getYear() + "-" + date.getMonth() + "-" + date.getDay();
                    loadPrice(bookingDate);

                }
            }
        });

        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // Paging the calendar changes only the month label; the selected day and price
                // stay as they were.
                tv_month.setText(monthName(month));
            }
        });

        last_month_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.showPreviousMonth(true);
            }
        });
        next_month_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.showNextMonth(true);
            }
        });
        //点击查看须知
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built on the first tap only, so later taps show the first content
                // again.
                showNoticeDialog(selectedType.getBook_notice(), selectedType.getAdmission_voucher(), selectedType.getInfo());
            }
        });


        tv_see_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the first agreement page in WebViewActivity, passing the title and URL as
                // extras.
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title", getString(R.string.new_restrictions_explain_sue_6));
                intent.putExtra("url", UrlConfig.getAcceptUrl());
                startActivity(intent);
            }
        });
        tv_see_accept_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 5 shows a protocol fragment and type 6 opens a web page. For other types
                // the tap does nothing.
                if (scenicType == tab_5) {
                    FragmentNavigator.showFragment(getActivity(), TravellingProtocolFragment.newInstance(), 2);
                } else if (scenicType == tab_6) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("title", getString(R.string.new_restrictions_explain_sue_8));
                    intent.putExtra("url", UrlConfig.getAcceptAllUrl());
                    startActivity(intent);
                }

            }
        });

        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: a price must exist, then the notice must be accepted, then
                // the full agreement. Only the first failing check shows its toast.
                if (trueAmount == null) return;
                if (acceptNotice != 1) {
                    Toast.makeText(getContext(), getString(R.string.new_restrictions_explain_sue_9), Toast.LENGTH_SHORT).show();
                    return;
                } else if (acceptAll != 1) {
                    Toast.makeText(getContext(), getString(R.string.new_restrictions_explain_sue_10), Toast.LENGTH_SHORT).show();
                    return;
                }
                //提交订单
                submitOrder();
            }
        });

        // Toggles the first agreement. Turning it on makes the button blue only when the other
        // flag and the price are also ready, and turning it off always greys it.
        ll_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (acceptNotice == 0) {
                    acceptNotice = 1;
                    iv_accept.setImageResource(R.drawable.create_order_selete);
                    if (trueAmount != null && acceptNotice == 1 && acceptAll == 1) {
                        tv_next.setBackgroundResource(R.drawable.blue_gradual_change);
                    }
                } else if (acceptNotice == 1) {
                    acceptNotice = 0;
                    iv_accept.setImageResource(R.drawable.create_order_selete_no);
                    tv_next.setBackgroundResource(R.color.grey);
                }
            }
        });
        // Same toggle as ll_accept, for the second agreement flag.
        ll_accept_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (acceptAll == 0) {
                    acceptAll = 1;
                    iv_accept_all.setImageResource(R.drawable.create_order_selete);
                    if (trueAmount != null && acceptNotice == 1 && acceptAll == 1) {
                        tv_next.setBackgroundResource(R.drawable.blue_gradual_change);
                    }
                } else if (acceptAll == 1) {
                    acceptAll = 0;
                    iv_accept_all.setImageResource(R.drawable.create_order_selete_no);
                    tv_next.setBackgroundResource(R.color.grey);
                }
            }
        });

        //点击-
        tv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is parsed from tv_num. At the lower limit the tap stops, and the toast
                // appears only when the limit is above 1.
                int num = Integer.parseInt(tv_num.getText().toString().trim());
                if (num == minTickets) {
                    if (minTickets > 1)
                        showToast(String.format(Locale.getDefault(), getString(R.string.business_minimum_tickets), minTickets + ""));
                    return;
                }
                num -= 1;
                tv_num.setText(num + "");

                // ticketPrice is set only by a price response. The total uses the new count, so 3
                // tickets at 12.5 going down to 2 shows 25.
                float mprice = Float.parseFloat(ticketPrice);

                totalPrice = num * mprice;
                tv_price_total.setText(CurrencyUtil.getCurrencySymbol(currency) + CurrencyUtil.formatPrice(totalPrice + ""));
                // Removes the newest row but always keeps at least one. This happens in every
                // mode, even when rows are not added per ticket.
                if (joinBeans.size() > 1) {
                    joinBeans.remove(joinBeans.size() - 1);
                    joinAdapter.setData(joinBeans);
                    joinAdapter.notifyDataSetChanged();
                }
            }
        });
        //点击+
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count can only grow after a price is loaded. It stops at maxTickets, which
                // is 10000 when the ticket type sets no upper limit.
                if (trueAmount == null) return;
                int num = Integer.parseInt(tv_num.getText().toString().trim());
                if (num == maxTickets) {
                    showToast(String.format(Locale.getDefault(), getString(R.string.business_maximum_tickets), maxTickets + ""));
                    return;
                }
                num += 1;
                tv_num.setText(num + "");

                float mprice = Float.parseFloat(ticketPrice);

                totalPrice = num * mprice;
                tv_price_total.setText(CurrencyUtil.getCurrencySymbol(currency) + CurrencyUtil.formatPrice(totalPrice + ""));
                // Tourist rows grow with the count only for limits 2, 3, 6 and 7. In booking-info
                // mode every + adds a per-person row.
                if (useTourists) {
                    if (custInfoLimit == 2 || custInfoLimit == 3 || custInfoLimit == 6 || custInfoLimit == 7) {
                        addDefaultJoin();
                    }
                } else if (useBookingInfo) {
                    addCnKeyJoin();
                }
                joinAdapter.setData(joinBeans);
                joinAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Simplified-to-Traditional conversion for field labels, used both for the displayed names and
     * for the phone-label check that adds area-code tags.
     */
    private ConversionType conversion = ConversionType.S2T;

    /** The month (1 to 12) as the app's language shortens it: "Dec", "12月". */
    private String monthName(int month) {
        // getShortMonths is zero-based, so month 1 reads index 0.
        return new java.text.DateFormatSymbols(getResources().getConfiguration().locale).getShortMonths()[month - 1];
    }

    /**
     * Asks the server for the price of this ticket type on the given date. Several requests can be
     * in flight at once.
     */
    private void loadPrice(final String date) {
        APIManager.getInstance().getPriceFromDate(new BaseCallback(getCallbackHost()) {
            @Override
            public void onAPISuccess(Object data) {
                // A response is applied only if its date still equals bookingDate, so an older,
                // slower response cannot overwrite the price for a newer selection.
                if (!date.equals(bookingDate)) return;
                handlePrice((PriceCalendar) data);
            }

            private void handlePrice(PriceCalendar data) {
                // A null true amount means no tickets for that date. The else branch then clears
                // the prices and greys the button.
                trueAmount = data.getTrue_amount();
                if (trueAmount != null) {
                    tv_back_tik.setVisibility(View.VISIBLE);
                    ticketPrice = data.getTrue_amount() + "";
                    businessAmount = data.getBussiness_amount() + "";
                    currency = data.getTrue_currency() + "";
                    totalPrice = Float.parseFloat(ticketPrice);
                    tv_price.setText(CurrencyUtil.getCurrencySymbol(currency) + CurrencyUtil.formatPrice(ticketPrice + ""));
                    // The total uses the current count, not 1, so changing the date keeps the
                    // chosen quantity. For example, 3 tickets at 20 show 60.
                    int num = Integer.parseInt(tv_num.getText().toString().trim());
                    float price = Float.parseFloat(ticketPrice);

                    totalPrice = num * price;

                    tv_price_total.setText(CurrencyUtil.getCurrencySymbol(currency) + CurrencyUtil.formatPrice(totalPrice + ""));
                    // The button turns blue only if both agreements are already accepted. For
                    // scenic types other than 5 and 6 they always are.
                    if (acceptNotice == 1 && acceptAll == 1) {
                        tv_next.setBackgroundResource(R.drawable.blue_gradual_change);
                    }
                } else {
                    // trueAmount is now null, so + and next ignore taps until a later date returns
                    // a price.
                    tv_back_tik.setVisibility(View.GONE);
                    tv_next.setBackgroundResource(R.color.grey);
                    tv_price.setText(getString(R.string.new_no_tickets));
                    tv_price_total.setText("0");
                }

            }
        }, selectedType.getId(), date);
    }

    /**
     * Kept in the unpadded year-month-day form until submitOrder pads it. It is also the key that
     * loadPrice uses to drop stale responses.
     */
    private String bookingDate = "";

    /**
     * Builds the people data for the active mode, stopping with a toast at the first empty
     * required field. It then pads the date and sends createOrderNew.
     */
    private void submitOrder() {

        // Each row becomes a TouristList. A tag's value goes to the matching setter by comparing
        // the tag's name with the app's label strings.
        if (useTourists) {
            tourists = new ArrayList<>();
            for (int i = 0; i < joinBeans.size(); i++) {
                SeleteEentJoinBean bean = joinBeans.get(i);
                TouristList tourist = new TouristList();
                tourist.setContact_id(bean.contact_id);
                for (int j = 0; j < bean.sign_up_tags.size(); j++) {
                    SignUpTags signUpTags = bean.sign_up_tags.get(j);
                    // A tag fails if its id is not 10000 and its text is empty, or if it is the
                    // area code (id 9999) and its text is empty or the literal "null". The ID type
                    // tag is exempt because its value is in seleteId.
                    if ((!"10000".equals(signUpTags.getId()) && TextUtils.isEmpty(signUpTags.inputMessage)) || ("9999".equals(signUpTags.getId()) && (TextUtils.isEmpty(signUpTags.inputMessage) || "null".equals(signUpTags.inputMessage)))) {
                        Toast.makeText(getActivity(), getString(R.string.new_infomation_required), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Tags whose name matches no label are checked above but not copied to the
                    // tourist.
                    if (getString(R.string.new_cn_name).equals(signUpTags.getName())) {
                        tourist.setUser_name(signUpTags.inputMessage);
                    } else if (getString(R.string.new_phone).equals(signUpTags.getName())) {
                        tourist.setPhone_number(signUpTags.inputMessage);
                    } else if (getString(R.string.new_email).equals(signUpTags.getName())) {
                        tourist.setEmail(signUpTags.inputMessage);
                    } else if (getString(R.string.new_id_type).equals(signUpTags.getName())) {
                        tourist.setPspt_type(signUpTags.seleteId);
                    } else if (CurrencyUtil.isIdNumberName(getContext(), signUpTags.getName())) {
                        tourist.setCertificate_number(signUpTags.inputMessage);
                    } else if (getString(R.string.general_area_code).equals(signUpTags.getName())) {
                        tourist.setRegion_code(signUpTags.inputMessage);
                    }
                }
                // The list is rebuilt on each submit, so rows removed by the minus button are not
                // sent.
                tourists.add(tourist);
            }
        } else if (useBookingInfo) {

            // The order-level fields are checked first, with the same rule as in tourist mode,
            // then each per-person row.
            bookingInfo = new BookingInfo();
            for (int i = 0; i < signUpTags.size(); i++) {
                SignUpTags signUpTags = this.signUpTags.get(i);
                if ((!"10000".equals(signUpTags.getId()) && TextUtils.isEmpty(signUpTags.inputMessage)) || ("9999".equals(signUpTags.getId()) && (TextUtils.isEmpty(signUpTags.inputMessage) || "null".equals(signUpTags.inputMessage)))) {
                    Toast.makeText(getActivity(), getString(R.string.new_infomation_required), Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            for (int i = 0; i < joinBeans.size(); i++) {
                SeleteEentJoinBean bean = joinBeans.get(i);
                TouristList tourist = new TouristList();
                tourist.setContact_id(bean.contact_id);
                for (int j = 0; j < bean.sign_up_tags.size(); j++) {
                    SignUpTags signUpTags = bean.sign_up_tags.get(j);
                    if ((!"10000".equals(signUpTags.getId()) && TextUtils.isEmpty(signUpTags.inputMessage)) || ("9999".equals(signUpTags.getId()) && (TextUtils.isEmpty(signUpTags.inputMessage) || "null".equals(signUpTags.inputMessage)))) {
                        Toast.makeText(getActivity(), getString(R.string.new_infomation_required), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }

            // Booking-info mode sends JSON strings, while tourist mode sends the tourists list.
            // The other value keeps whatever it held before, initially null.
            bookingJson = buildBookingJson();
            touristsJson = buildTouristsJson();

        }


        // Pads month and day to two digits, so Y-3-5 becomes Y-03-05. A date that does not split
        // into three parts is sent as it is.
        if (!TextUtils.isEmpty(bookingDate)) {
            String[] splits = bookingDate.split("-");
            if (splits.length == 3) {
                String month = splits[1];
                String day = splits[2];
                if (month.length() == 1) {
                    month = "0" + month;
                }
                if (day.length() == 1) {
                    day = "0" + day;
                }
                bookingDate = splits[0] + "-" + month + "-" + day;
            }

        }
        // The order sends the client's unit price, currency, count and business amount, together
        // with the event's rate and provider.
        APIManager.getInstance().createOrderNew(new BaseCallback(getCallbackHost()) {
                                                    @Override
                                                    public void onAPISuccess(Object data) {
                                                        handleOrder((TicketsOrderBean) data);
                                                    }

                                                    private void handleOrder(TicketsOrderBean data) {
                                                        // The payment result screen reads this static
                                                        // object, so it is filled before either screen
                                                        // starts.
                                                        WXPayEntryActivity.payResult.ticket_model = eventResponse.getTicket_mode();//传门票模式
                                                        WXPayEntryActivity.payResult.order_id = data.getHandle_id();
                                                        WXPayEntryActivity.payResult.title = eventResponse.getName();
                                                        WXPayEntryActivity.payResult.create_time = "" + data.getCreate_time();
                                                        WXPayEntryActivity.payResult.address = "";
                                                        WXPayEntryActivity.payResult.ticket_amount = ticketPrice + "";
                                                        WXPayEntryActivity.payResult.ticket_nums = tv_num.getText().toString();
                                                        WXPayEntryActivity.payResult.currency = data.getCurrency();
                                                        WXPayEntryActivity.payResult.order_amount = data.getOrder_amount() + "";

                                                        // A zero unit price skips payment:
                                                        // WXPayEntryActivity opens with payCode "9000". Any
                                                        // other price opens PayActivity with the order's id,
                                                        // flow id and currency.
                                                        if (Float.parseFloat(ticketPrice) == 0) {
                                                            Intent intent = new Intent(getActivity(), WXPayEntryActivity.class);
                                                            intent.putExtra("payCode", "9000");
                                                            getActivity().startActivity(intent);
                                                        } else {
                                                            Intent intent = new Intent(getActivity(), PayActivity.class);
                                                            intent.putExtra("eventId", eventResponse.getEvent_id() + "");
                                                            // The server's order total.
                                                            intent.putExtra("price", data.getOrder_amount() + "");
                                                            intent.putExtra("order_id", data.getHandle_id());
                                                            intent.putExtra("flow_id", data.getFlow_id());
                                                            intent.putExtra("currency", data.getCurrency());
                                                            getActivity().startActivity(intent);
                                                        }
                                                        // Leaves this screen after starting the next one, so
                                                        // going back from payment does not return to the
                                                        // booking form.
                                                        getBaseActivity().onBackPressed();
                                                    }

                                                }, eventResponse.getEvent_id() + "", ticketPrice, currency, tv_num.getText().toString(), eventResponse.getRate(),
                eventResponse.getProvider(), bookingDate, selectedType.getId(), businessAmount, tourists, bookingJson, touristsJson);
    }


    /**
     * Builds one JSON object by hand. contact_id comes first, then each tag's field name with its
     * value, and the final comma is trimmed before the closing brace.
     */
    private String buildBookingJson() {
        String mBookingInfo = "";
        // contactId is empty until a contact is picked with position -1 in onBackEvent.
        mBookingInfo = mBookingInfo + "{\"contact_id\":" + "\"" + contactId + "\",";
        for (int i = 0; i < signUpTags.size(); i++) {
            SignUpTags signUpTags = this.signUpTags.get(i);
            mBookingInfo = mBookingInfo + "\"";
            mBookingInfo = mBookingInfo + signUpTags.fieldName;
            mBookingInfo = mBookingInfo + "\":\"";
            // The ID type tag stores its choice in seleteId, which CurrencyUtil maps to the value
            // sent. Every other value goes through jsonText for escaping.
            if ("passnotype".equals(signUpTags.fieldName)) {
                mBookingInfo = mBookingInfo + CurrencyUtil.getIdTypeValue(getContext(), signUpTags.seleteId);
            } else {
                mBookingInfo = mBookingInfo + jsonText(signUpTags.inputMessage);
            }
            mBookingInfo = mBookingInfo + "\",";
        }
        // Drops the trailing comma. The contact_id entry always ends in one, so there is always a
        // comma to remove.
        mBookingInfo = mBookingInfo.substring(0, mBookingInfo.length() - 1);
        mBookingInfo = mBookingInfo + "}";
        return mBookingInfo;
    }

    /**
     * Builds a JSON array with one object per row. Each object holds contact_id, skuId set to
     * productId, and each tag's field name with its value.
     */
    private String buildTouristsJson() {
        String mTourists = "";
        joinBeans.size();
        mTourists = mTourists + "[";
        for (int i = 0; i < joinBeans.size(); i++) {
            ArrayList<SignUpTags> signupTags = joinBeans.get(i).sign_up_tags;
            mTourists = mTourists + "{";
            mTourists = mTourists + "\"contact_id\":" + "\"" + joinBeans.get(i).contact_id + "\",";
            // productId is set only in booking-info mode, the only mode that calls this method.
            mTourists = mTourists + "\"skuId\":\"" + productId + "\",";
            for (int j = 0; j < signupTags.size(); j++) {
                SignUpTags signUpTags_ = signupTags.get(j);
                mTourists = mTourists + "\"";
                mTourists = mTourists + signUpTags_.fieldName;
                mTourists = mTourists + "\":\"";
                if ("passnotype".equals(signUpTags_.fieldName)) {
                    mTourists = mTourists + CurrencyUtil.getIdTypeValue(getContext(), signUpTags_.seleteId);
                } else {
                    mTourists = mTourists + jsonText(signUpTags_.inputMessage);
                }
                mTourists = mTourists + "\",";
            }

            // Trims the comma after the last field, and the line after the loop trims the one
            // after the last object.
            mTourists = mTourists.substring(0, mTourists.length() - 1);
            mTourists = mTourists + "},";

        }
        mTourists = mTourists.substring(0, mTourists.length() - 1);
        mTourists = mTourists + "]";
        return mTourists;
    }

    /** Returns the value as JSON string content, without the surrounding quotes. */
    private String jsonText(Object value) {
        // Gson writes the text as a quoted, escaped JSON string, and the substring removes the two
        // quotes. A null value becomes the text "null" through String.valueOf.
        String quoted = new Gson().toJson(String.valueOf(value));
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * Shows the booking notice, the admission SMS text and the extra info in three WebViews inside
     * a bottom dialog.
     */
    private void showNoticeDialog(String content, String method, String book_info) {
        // The dialog and its views are built only once. Later calls just show it again, so their
        // arguments are not reloaded.
        if (noticeDialog == null) {
            noticeDialog = new Dialog(getActivity(), R.style.ActionScrollDialogStyle);
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View dialog_content_view = inflater.inflate(R.layout.dialog_business_detail_selete, null);
            scrollContent = dialog_content_view.findViewById(R.id.sv_content);
            webMonth = dialog_content_view.findViewById(R.id.wv_mothon);
            webContent = dialog_content_view.findViewById(R.id.wv_content);
            webOther = dialog_content_view.findViewById(R.id.wv_other);
            tvMethod = dialog_content_view.findViewById(R.id.tv_methon);
            divider = dialog_content_view.findViewById(R.id.v_devider_1);
            tvContent = dialog_content_view.findViewById(R.id.tv_content);
            noticeDialog.setContentView(dialog_content_view);
            // The gravity is set on the dialog window, which anchors the sheet to the bottom of
            // the screen.
            noticeDialog.getWindow().setGravity(Gravity.BOTTOM);
            noticeDialog.show();

            // Types 5 and 6 hide the divider and change the heading text. Other types show the
            // method label and the SMS WebView.
            if (scenicType == tab_5 || scenicType == tab_6) {
                divider.setVisibility(View.GONE);
                tvContent.setText(getString(R.string.new_activity_information_1));
            } else {
                tvMethod.setVisibility(View.VISIBLE);
                webMonth.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
            }

            // Both the close control and the root layout dismiss the dialog.
            dialog_content_view.findViewById(R.id.diss).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    noticeDialog.dismiss();
                }
            });
            dialog_content_view.findViewById(R.id.fl_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    noticeDialog.dismiss();
                }
            });


            // Empty text shows the placeholder string. Otherwise the HTML gets an image rule that
            // limits images to the view width, and "line-height" is removed from the text.
            webMonth.loadDataWithBaseURL(null, TextUtils.isEmpty(smsMessage) ? "<body style='font-size:14.5px'>" + getString(R.string.new_no_rote_methon) + "</body>" : "<style>img{max-width: 100%; width:auto; height: auto;}</style> <body style='font-size:14.5px'>" + smsMessage.replace("line-height", " ") + "</body>", "text/html", "UTF-8", null);
            //订购须知
            webContent.loadDataWithBaseURL(null, TextUtils.isEmpty(content) ? "<body style='font-size:14.5px'>" + getString(R.string.new_no_rote_methon) + "</body>" : "<style>img{max-width: 100%; width:auto; height: auto;}</style> <body style='font-size:14.5px'>" + content.replace("line-height", " ").replace("<p>", " ").replace("</p>", "<br>") + "</body>", "text/html", "UTF-8", null);
            // Like the notice above: each paragraph open becomes a space and each close becomes a
            // line break.
            webOther.loadDataWithBaseURL(null, TextUtils.isEmpty(book_info) ? "<body style='font-size:14.5px'>" + getString(R.string.new_no_rote_methon) + "</body>" : "<style>img{max-width: 100%; width:auto; height: auto;}</style> <body style='font-size:14.5px'>" + book_info.replace("line-height", " ").replace("<p>", " ").replace("</p>", "<br>") + "</body>", "text/html", "UTF-8", null);


        } else {
            // Reuses the same dialog, content included.
            noticeDialog.show();
        }


    }


    /**
     * Appends one tourist row to joinBeans. Ids 0 to fieldCount-1 give name, area code, phone and
     * email in that order, and fieldCount sets how many of them appear.
     */
    private void addDefaultJoin() {
        SeleteEentJoinBean seleteEentJoinBean = new SeleteEentJoinBean();
        ArrayList<SignUpTags> signUpTags = new ArrayList<>();
        // The area-code tag replaces its numeric id with 9999 and starts with seleteId 9999. The
        // check in submitOrder relies on that id.
        for (int i = 0; i < fieldCount; i++) {
            SignUpTags signUpTags1 = new SignUpTags();
            signUpTags1.setId(i + "");
            if (i == 0) {
                signUpTags1.setName(getString(R.string.new_cn_name));
            } else if (i == 1) {
                signUpTags1.seleteId = "9999";
                signUpTags1.setId("9999");
                signUpTags1.setName(getString(R.string.general_area_code));
            } else if (i == 2) {
                signUpTags1.setName(getString(R.string.new_phone));
            } else if (i == 3) {
                signUpTags1.setName(getString(R.string.new_email));
            }
            signUpTags.add(signUpTags1);
        }

        // Limits 3, 4, 6 and 7 add ID type (10000) and ID number (10001). The ID type tag is
        // exempt from the empty-text check.
        if (custInfoLimit == 3 || custInfoLimit == 4 || custInfoLimit == 6 || custInfoLimit == 7) {
            SignUpTags signUpTags2 = new SignUpTags();
            signUpTags2.setId("10000");
            signUpTags2.setName(getString(R.string.new_id_type));
            signUpTags.add(signUpTags2);
            SignUpTags signUpTags3 = new SignUpTags();
            signUpTags3.setId("10001");
            signUpTags3.setName(getString(R.string.new_id_number));
            signUpTags.add(signUpTags3);
        }
        seleteEentJoinBean.sign_up_tags = signUpTags;
        joinBeans.add(seleteEentJoinBean);
    }

    /**
     * Appends one booking-info row built from cnKeyList, and hides the per-person heading when
     * that list is empty.
     */
    private void addCnKeyJoin() {

        if (cnKeyList.size() == 0) {
            tv_evens.setVisibility(View.GONE);
        }
        SeleteEentJoinBean seleteEentJoinBean = new SeleteEentJoinBean();
        ArrayList<SignUpTags> signUpTags = new ArrayList<>();
        for (int i = 0; i < cnKeyList.size(); i++) {
            CnKeyListBean fieldListBean = cnKeyList.get(i);
            // skuId, passnotype and passno_num are not typed by the user: skuId is written from
            // productId, and the two ID fields are added as a fixed pair below.
            if (!"skuId".equals(fieldListBean.getFieldName()) && !"passnotype".equals(fieldListBean.getFieldName()) && !"passno_num".equals(fieldListBean.getFieldName())) {
                //如果是在个人信息里有手机号，要加区号
                if (ChineseConverter.convert(fieldListBean.getName(), conversion, getActivity()).contains(getString(R.string.new_phone))) {
                    // The area code is placed right before the phone field that needs it, with
                    // field name region_code.
                    SignUpTags signUpTags_1 = new SignUpTags();
                    signUpTags_1.seleteId = "9999";
                    signUpTags_1.setId("9999");
                    signUpTags_1.setName(getString(R.string.general_area_code));
                    signUpTags_1.fieldName = "region_code";
                    signUpTags.add(signUpTags_1);
                }
                SignUpTags signUpTags1 = new SignUpTags();
                signUpTags1.setName(ChineseConverter.convert(fieldListBean.getName(), conversion, getActivity()));
                signUpTags1.fieldName = fieldListBean.getFieldName();
                signUpTags.add(signUpTags1);
            }
            // needPassport is a field that nothing resets, so once a passnotype key is seen, every
            // later row also gets the ID pair.
            if ("passnotype".equals(fieldListBean.getFieldName())) {
                needPassport = true;

            }
        }
        // The ID number here uses the field name passno_num, while the order-level form uses
        // passno.
        if (needPassport) {
            SignUpTags signUpTags2 = new SignUpTags();
            signUpTags2.setId("10000");
            signUpTags2.setName(getString(R.string.new_id_type));
            signUpTags2.fieldName = "passnotype";
            signUpTags.add(signUpTags2);
            SignUpTags signUpTags3 = new SignUpTags();
            signUpTags3.setId("10001");
            signUpTags3.setName(getString(R.string.new_id_number));
            signUpTags3.fieldName = "passno_num";
            signUpTags.add(signUpTags3);
        }
        seleteEentJoinBean.sign_up_tags = signUpTags;
        joinBeans.add(seleteEentJoinBean);
    }

    /**
     * Keeps the toast in a field; each call replaces it with a new one.
     */
    public void showToast(String error) {
        toast = Toast.makeText(getContext(), error, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Runs on the main thread, so it can change adapters and views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(SetContactsEvent event) {
        // Type 1 only refreshes the join list and rebuilds the booking-info adapter from the
        // current data.
        if (event.type == 1) {//返回更新联系人信息
            joinAdapter.notifyDataSetChanged();
            contactAdapter = new ContactAdapter(getActivity(), signUpTags, certificateTypes, selectedContacts, new ContactAdapter.ContactAdapterListener() {
                @Override
                public void onSelectContact(int position) {
                    FragmentNavigator.showFragment(getActivity(), SeleteContactsFragment.newInstance(-1), 2);
                }
            });
            rv_booking_info.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_booking_info.setAdapter(contactAdapter);
        } else if (event.type == 3) {
            // Type 3 carries a picked contact. A copy of its tags is added to selectedContacts,
            // which both adapters receive.
            SeleteEentJoinBean bean = new SeleteEentJoinBean();
            bean.contact_id = event.contact_id;
            bean.sign_up_tags = new ArrayList<>();
            bean.sign_up_tags.addAll(event.date);
            selectedContacts.add(bean);
            // Position -1 means the booking-info form opened the picker. The contact fills the
            // order-level signUpTags, and contactId is kept for buildBookingJson.
            if (event.position == -1) {
                contactId = event.contact_id;
                for (int i = 0; i < signUpTags.size(); i++) {
                    signUpTags.get(i).contact_id = event.contact_id;
                    String name = signUpTags.get(i).getName();
                    // Two literal Chinese name labels are replaced with the app's localized name
                    // strings so they can match the contact's tag names.
                    if ("英文姓名".equals(name)) {
                        name = getString(R.string.new_en_name);

                    }
                    if ("中文姓名".equals(name)) {
                        name = getString(R.string.new_cn_name);

                    }
                    for (int j = 0; j < event.date.size(); j++) {
                        // Matching is by substring: a form label containing the contact tag's name
                        // takes that tag's text, and the first match wins.
                        if (name.indexOf(event.date.get(j).getName()) != -1) {
                            signUpTags.get(i).inputMessage = event.date.get(j).inputMessage;
                            break;
                        }
                    }

                }
                contactAdapter = new ContactAdapter(getActivity(), signUpTags, certificateTypes, selectedContacts, new ContactAdapter.ContactAdapterListener() {
                    @Override
                    public void onSelectContact(int position) {
                        FragmentNavigator.showFragment(getActivity(), SeleteContactsFragment.newInstance(-1), 2);
                    }
                });
                rv_booking_info.setLayoutManager(new LinearLayoutManager(getActivity()));
                rv_booking_info.setAdapter(contactAdapter);
            } else {
                // Any other position indexes joinBeans and fills that row. It must be a valid
                // index, or get throws.
                SeleteEentJoinBean seleteEentJoinBean = joinBeans.get(event.position);
                seleteEentJoinBean.contact_id = event.contact_id;
                for (int i = 0; i < seleteEentJoinBean.sign_up_tags.size(); i++) {
                    seleteEentJoinBean.sign_up_tags.get(i).contact_id = event.contact_id;
                    String name = seleteEentJoinBean.sign_up_tags.get(i).getName();
                    if (useBookingInfo && "中文姓名".equals(name)) {
                        name = getString(R.string.new_cn_name);
                    }
                    for (int j = 0; j < event.date.size(); j++) {
                        // Row matching needs exact name equality, unlike the substring match used
                        // for the order-level form.
                        if (name.equals(event.date.get(j).getName())) {
                            seleteEentJoinBean.sign_up_tags.get(i).inputMessage = event.date.get(j).inputMessage;
                            break;
                        }
                    }

                }
                joinAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The leading zero is dropped from the day in the 月/日 form, so 3月05日 becomes 3月5日. Days 10 and
     * above pass through unchanged.
     * In the MM-dd form a month before October drops its leading zeros: 01-05 becomes 1-5, 01-10 becomes 1-10.
     */
    private String formatMonthDay(Date date) {
        // DateUtil.getMonthDay returns either a month-and-day form with 月 and 日 or a
        // dash-separated MM-dd form, and each is trimmed differently below.
        String dateStr = "";
        //中西日期化
        dateStr = DateUtil.getMonthDay(date);
        // Only the day part between 月 and 日 is trimmed. Removing every "0" is enough because a day
        // below 10 has a single zero, the leading one.
        if (dateStr.contains("月")) {
            String dateStr_1 = dateStr.substring(dateStr.indexOf("月") + 1, dateStr.indexOf("日"));
            if (Integer.parseInt(dateStr_1) < 10) {
                dateStr = dateStr.substring(0, dateStr.indexOf("月") + 1) + dateStr_1.replace("0", "") + "日";
            } else {
                dateStr = dateStr.substring(0, dateStr.indexOf("月") + 1) + dateStr_1 + "日";
            }
        } else {
            // Runs only when the text starts with zero. The pattern then removes a zero at the
            // start or right after a dash, so 01-05 becomes 1-5 and 01-10 becomes 1-10.
            if ("0".equals(dateStr.substring(0, 1))) {
                dateStr = dateStr.replaceAll("(^|-)0", "$1");

            }
        }

        return dateStr;

    }

}
