/*
 * Shows the details of one order, identified by the "order_id" and "status" arguments.
 * loadOrderDetail fetches an OrderDetailBean. On the first response it fills the static text, the
 * tourist rows and the recommendation strip. On every response it recomputes the refund button and
 * the status text from third_status and return_status. The refund button opens
 * ApplyTicketsFragment only when canRefund is 0, and the phone row dials a number chosen by
 * locale. An ApplyTicketSuccessEvent triggers another fetch.
 */
package com.ixrivel.ui.main.features.business;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.AppConstants;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.CurrencyUtil;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.model.api.response.RecommendActivityList;
import com.ixrivel.model.api.SignUpTags;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.features.business.adapter.SignUpTagValueAdapter;
import com.ixrivel.ui.main.features.business.bean.EnterCertificate;
import com.ixrivel.ui.main.features.business.bean.OrderDetailBean;
import com.ixrivel.ui.main.features.business.event.ApplyTicketSuccessEvent;
import com.ixrivel.ui.main.features.explore.main.adapter.RecommendActivityAdapter;
import com.ixrivel.view.topbar.BusinessTopBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 详情
 */

public class BusinessPaperFragment extends BaseFragment {

    @BindView(R.id.view_topbar_business)
    BusinessTopBarView view_topbar_business;

    @BindView(R.id.iv_to_show)
    ImageView iv_to_show;

    @BindView(R.id.tv_product_name)
    TextView tv_product_name;

    @BindView(R.id.tv_product_ticket)
    TextView tv_product_ticket;

    @BindView(R.id.tv_product_status)
    TextView tv_product_status;

    @BindView(R.id.tv_ticket_nums)
    TextView tv_ticket_nums;

    @BindView(R.id.tv_order_amount)
    TextView tv_order_amount;

    @BindView(R.id.tv_user_date)
    TextView tv_user_date;

    @BindView(R.id.tv_use_time)
    TextView tv_use_time;

    @BindView(R.id.tv_detail_address)
    TextView tv_detail_address;

    @BindView(R.id.tv_order_time)
    TextView tv_order_time;

    @BindView(R.id.tv_order_number)
    TextView tv_order_number;

    @BindView(R.id.ll_to_detail)
    LinearLayout ll_to_detail;

    @BindView(R.id.tv_order_list)
    TextView tv_order_list;

    @BindView(R.id.rl_order_list)
    RelativeLayout rl_order_list;

    @BindView(R.id.recycler_order_list)
    RecyclerView recycler_order_list;

    @BindView(R.id.tv_back_tickets)
    TextView tv_back_tickets;

    @BindView(R.id.tv_to_back)
    TextView tv_to_back;

    @BindView(R.id.tv_hot_des)
    TextView tv_hot_des;

    @BindView(R.id.rv_hot)
    RecyclerView rv_hot;

    @BindView(R.id.tv_user_methon)
    TextView tv_user_methon;

    @BindView(R.id.tv_user_methon_desc)
    TextView tv_user_methon_desc;

    @BindView(R.id.ll_user_methon)
    LinearLayout ll_user_methon;

    @BindView(R.id.tv_voucher_no)
    TextView tv_voucher_no;

    @BindView(R.id.ll_voucher_no)
    LinearLayout ll_voucher_no;

    @BindView(R.id.ll_mobile)
    LinearLayout ll_mobile;

    /**
     * Doubles as a first-load flag: once it is set, later responses skip the one-time setup block.
     */
    SignUpTagValueAdapter signUpTagAdapter;
    RecommendActivityAdapter recommendAdapter;
    /**
     * True for scenic_type 3 or 4. It selects the consignee/guest_mobile fields instead of
     * contactName/contactTel and suppresses the entry-certificate rows.
     */
    boolean useConsigneeFields;

    /**
     * Both values are read back in onCreateView under the same keys.
     */
    public static Fragment newInstance(String orderId, String status) {
        Fragment fragment = new BusinessPaperFragment();
        Bundle args = new Bundle();
        args.putString("order_id", orderId);
        args.putString("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set to null in onDestroyView, which the response callback checks before touching any views.
     */
    Unbinder unbinder;

    String orderId;
    String status;
    /**
     * 0 means a refund may be requested. It starts at 1, so the refund button does nothing until a
     * response sets it to 0.
     */
    int canRefund = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        View v = inflater.inflate(R.layout.frag_pager_business, container, false);
        // Views must be bound before the label text below is set.
        unbinder = ButterKnife.bind(this, v);
        orderId = getArguments().getString("order_id");
        status = getArguments().getString("status");

        // This label is set once here, not per response.
        tv_user_methon_desc.setText(getString(R.string.new_transportation_admission) + "：");

        loadOrderDetail();

        tv_to_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored unless the last response allowed a refund.
                if (canRefund == 0) {
                    FragmentNavigator.open(getActivity(), ApplyTicketsFragment.newInstance(orderId));
                }
            }
        });

        ll_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Only an exact match with Locale.TRADITIONAL_CHINESE (zh_TW) selects the second
                // number; every other locale gets AppConstants.servicePhone.
                String phoneUrl = "tel:" + (!UserSession.getLocale().equals(Locale.TRADITIONAL_CHINESE) ? AppConstants.servicePhone : AppConstants.servicePhoneTraditionalChinese);
                intent.setData(Uri.parse(phoneUrl));
                startActivity(intent);
            }
        });

        return v;
    }

    private void loadOrderDetail() {
        APIManager.getInstance().getOrderDetail(new BaseCallback(getCallbackContext()) {
            @Override
            public void onAPISuccess(Object response) {
                // After onDestroyView the unbinder is null, so a late response is dropped before
                // it reaches any cleared view.
                if (unbinder == null) {
                    return;
                }
                final OrderDetailBean detail = (OrderDetailBean) response;

                // Runs only for the first response. Reloads after an event update only the refund
                // button and status below, so this text is not refreshed.
                if (signUpTagAdapter == null) {
                    tv_product_name.setText(detail.getProduct_name());
                    tv_product_ticket.setText(getString(R.string.business_ticket_fare) + "：" + CurrencyUtil.getSymbol(detail.getCurrency()) + detail.getTicket_amount());
                    tv_ticket_nums.setText(getString(R.string.get_ticket_detail_quantity) + "："+ detail.getTicket_nums() + getString(R.string.business_piece));
                    tv_order_amount.setText(getString(R.string.new_bpay_total) + "：" + CurrencyUtil.getSymbol(detail.getCurrency()) + detail.getOrder_amount());
                    // Both date rows are formatted from the same use_time value.
                    tv_user_date.setText("：" + DateUtil.formatDate(detail.getUse_time()));
                    tv_use_time.setText(getString(R.string.new_indate_time) + "：" + DateUtil.formatDate(detail.getUse_time()));
                    tv_detail_address.setText(getString(R.string.event_organizer_address) + "：" + detail.getDetail_address());
                    tv_order_time.setText(getString(R.string.new_create_time) + "：" + DateUtil.formatDateTime(detail.getCreate_time()));
                    tv_order_number.setText(getString(R.string.business_order_no) + "：" + detail.getOrder_id());

                    useConsigneeFields = detail.getScenic_type() == 3 || detail.getScenic_type() == 4;
                    if (!useConsigneeFields) {
                        // These rows are only ever made visible here, never hidden, so they stay
                        // in their layout state when the data is absent.
                        EnterCertificate enter_certificate = detail.getEnter_certificate();
                        if (enter_certificate != null) {
                            ll_user_methon.setVisibility(View.VISIBLE);
                            tv_user_methon.setText(enter_certificate.getEnterCertificateType());
                            Object external_order_id = detail.getExternal_order_id();
                            if (external_order_id != null) {
                                ll_voucher_no.setVisibility(View.VISIBLE);
                                // The Object is turned into text by concatenation, and a space is
                                // added after each comma. For example, "A,B" becomes "：A, B".
                                String external_order_id_str = "：" + external_order_id;
                                tv_voucher_no.setText(external_order_id_str.replace(",", ", "));
                            }
                        }
                    }

                    rl_order_list.setVisibility(View.VISIBLE);
                    List<OrderDetailBean.OrderTouristListBean> order_tourist_list = detail.getOrder_tourist_list();

                    ArrayList<SignUpTags> list = new ArrayList<>();
                    // Only the first tourist is shown. A null or empty tourist list adds no rows.
                    if (order_tourist_list != null && !order_tourist_list.isEmpty()) {
                        OrderDetailBean.OrderTouristListBean bean = order_tourist_list.get(0);

                        // Rows are added in the order name, pinyin, phone, email, and any empty
                        // value is skipped. For example, a tourist with only a phone and an email
                        // yields two rows.
                        if (!TextUtils.isEmpty(useConsigneeFields ? bean.getConsignee() : bean.getContactName())) {
                            SignUpTags signUpTags = new SignUpTags();
                            signUpTags.setName(getString(R.string.new_cn_name));
                            signUpTags.inputMessage = useConsigneeFields ? bean.getConsignee() : bean.getContactName();
                            list.add(signUpTags);
                        }

                        if (!TextUtils.isEmpty(bean.getPinyin())) {
                            SignUpTags signUpTags = new SignUpTags();
                            signUpTags.setName(getString(R.string.new_en_name));
                            signUpTags.inputMessage = bean.getPinyin();
                            list.add(signUpTags);
                        }

                        if (!TextUtils.isEmpty(useConsigneeFields ? bean.getGuest_mobile() : bean.getContactTel())) {
                            SignUpTags signUpTags = new SignUpTags();
                            signUpTags.setName(getString(R.string.new_phone));
                            signUpTags.inputMessage = useConsigneeFields ? bean.getGuest_mobile() : bean.getContactTel();
                            list.add(signUpTags);
                        }

                        if (!TextUtils.isEmpty(bean.getGuest_email())) {
                            SignUpTags signUpTags = new SignUpTags();
                            signUpTags.setName(getString(R.string.new_email));
                            signUpTags.inputMessage = bean.getGuest_email();
                            list.add(signUpTags);
                        }
                    }


                    // The adapter is created even when the list is empty.
                    signUpTagAdapter = new SignUpTagValueAdapter(getContext(), list);
                    recycler_order_list.setLayoutManager(new LinearLayoutManager(getContext()));
                    recycler_order_list.setAdapter(signUpTagAdapter);

                    ll_to_detail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener uses the detail captured from the first response.
                            FragmentNavigator.openWithAnimation(getActivity(),
                                    BusinessEventDetailFragment.newInstance(detail.getActivities_id() + "", ""), 3);
                        }
                    });


                    final List<RecommendActivityList> recommend_activity_list = detail.getRecommend_activity_list();
                    // Hides the section when there are no recommendations; the adapter below is
                    // still built with the same list, including a null one.
                    if (recommend_activity_list == null || recommend_activity_list.size() == 0) {
                        tv_hot_des.setVisibility(View.GONE);
                        rv_hot.setVisibility(View.GONE);
                    }
                    recommendAdapter = new RecommendActivityAdapter(getActivity(), recommend_activity_list, new RecommendActivityAdapter.RecommendItemListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Reads the position from the list captured from the first response.
                            FragmentNavigator.openWithAnimation(getActivity(),
                                    BusinessEventDetailFragment.newInstance(recommend_activity_list.get(position).getId() + "", ""), 3);
                        }
                    });
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rv_hot.setLayoutManager(linearLayoutManager);
                    rv_hot.setAdapter(recommendAdapter);
                }

                // The button is shown unless the status passed in matches one of seven localized
                // status strings. The block below can still hide it.
                if (!getString(R.string.business_scan_coupon_btn_redeem_used).equals(status) && !getString(R.string.new_wait_form).equals(status)
                        && !getString(R.string.new_user_pay).equals(status) && !getString(R.string.business_refund_complete).equals(status)
                        && !getString(R.string.business_apply_refund).equals(status) && !getString(R.string.order_status_expired).equals(status)
                        && !getString(R.string.new_tickets_loading).equals(status)) {
                    tv_to_back.setVisibility(View.VISIBLE);
                } else {
                    tv_to_back.setVisibility(View.GONE);
                }

                int third_status = detail.getThird_status();
                int return_status = detail.getReturn_status();
                // Refund is allowed only when third_status is 4 and return_status is 0 or 4. For
                // example, 4/4 gives 0, while 4/1 or any third_status of 5 gives 1.
                if (third_status == 4 && return_status == 0 || third_status == 4 && return_status == 4) {
                    canRefund = 0;
                } else {
                    canRefund = 1;
                }

                // Refund needs both canRefund 0 and return_ticket "1". In every other case the
                // button is hidden, overriding the visibility set above.
                if (canRefund == 0 && "1".equals(detail.getReturn_ticket())) {
                    tv_to_back.setTextColor(getActivity().getResources().getColor(R.color.blue));
                    tv_to_back.setText(getString(R.string.business_apply_refund));
                }  else {
                    tv_to_back.setTextColor(getActivity().getResources().getColor(R.color.red));
                    tv_to_back.setText(getString(R.string.refund_not_available));
                    tv_to_back.setVisibility(View.GONE);
                }


                // A third_status outside 1–7, or a return_status outside 0–4 when third_status is
                // 5, leaves the previous status text in place.
                if (third_status == 1) {
                    tv_product_status.setText(getString(R.string.new_wait_form));
                } else if (third_status == 2) {
                    tv_product_status.setText(getString(R.string.new_user_pay));
                } else if (third_status == 3) {
                    tv_product_status.setText(getString(R.string.new_tickets_loading));
                } else if (third_status == 4) {
                    tv_product_status.setText(getString(R.string.new_had_comp));
                } else if (third_status == 5) {
                    //退款
                    if (return_status == 0) {
                        tv_product_status.setText(getString(R.string.new_had_canv));
                    } else if (return_status == 1) {
                        tv_product_status.setText(getString(R.string.business_apply_refund));
                    } else if (return_status == 2) {
                        tv_product_status.setText(getString(R.string.new_back_tickets_loading));
                    } else if (return_status == 3) {
                        tv_product_status.setText(getString(R.string.business_refund_complete));
                    } else if (return_status == 4) {
                        tv_product_status.setText(getString(R.string.business_refund_fail));
                    }
                } else if (third_status == 6) {
                    tv_product_status.setText(getString(R.string.business_scan_coupon_btn_redeem_used));
                } else if (third_status == 7) {
                    tv_product_status.setText(getString(R.string.order_status_expired));
                }
            }
        }, orderId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(ApplyTicketSuccessEvent event) {
        // Because signUpTagAdapter is already set, a reload reapplies only the refund button and
        // the status text.
        loadOrderDetail();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Clearing the field is what makes the callback's unbinder check drop responses that
            // arrive after the view is destroyed.
            unbinder = null;
        }
    }
}
