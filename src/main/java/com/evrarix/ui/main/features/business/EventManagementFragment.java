/*
 * Manages one event the user organizes. It shows the poster, title and a status label, reveals the
 * sections that fit the status, then loads the event's detail from the server and fills in ticket
 * counts, time, address, join numbers and price. Status, order id, poster URL and title come from
 * the arguments set by newInstance. The order id also keys the detail request and every page
 * opened from the clickable rows. The loaded bean and its extra info are kept for the income and
 * sign-up settings pages, and a BackEvent on the main thread reloads the detail.
 */
package com.evrarix.ui.main.features.business;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.api.ApiCallback;
import com.evrarix.api.ApiClient;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.helper.util.PriceFormatter;
import com.evrarix.ui.main.features.business.bean.EventManagementBean;
import com.evrarix.ui.main.features.business.event.BackEvent;
import com.evrarix.ui.main.reaction.CommentsFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的活动管理
 */
public class EventManagementFragment extends BaseFragment {
    Unbinder unbinder;

    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.iv_posters)
    ImageView iv_posters;
    @BindView(R.id.tv_event_title)
    TextView tv_event_title;
    @BindView(R.id.ll_show_1)
    LinearLayout ll_show_1;
    @BindView(R.id.ll_show_2)
    LinearLayout ll_show_2;
    @BindView(R.id.fl_bottom)
    FrameLayout fl_bottom;
    @BindView(R.id.ll_show_5)
    LinearLayout ll_show_5;
    @BindView(R.id.fl_ticket_sold)
    FrameLayout fl_ticket_sold;
    @BindView(R.id.ll_show_3)
    LinearLayout ll_show_3;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_num_total)
    TextView tv_num_total;
    @BindView(R.id.tv_join_num)
    TextView tv_join_num;
    @BindView(R.id.ll_show_4)
    LinearLayout ll_show_4;
    @BindView(R.id.tv_refund_message)
    TextView tv_refund_message;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_selled_nums)
    TextView tv_selled_nums;
    @BindView(R.id.tv_refund_nums)
    TextView tv_refund_nums;
    @BindView(R.id.tv_used_nums)
    TextView tv_used_nums;
    @BindView(R.id.tv_no_used_nums)
    TextView tv_no_used_nums;

    private String status;
    private String orderId;
    private String posterUrl;
    private String title;
    private String extraInfo;
    private String incomeAmount,outAccountAmount,refundAmount,amount;

    EventManagementBean eventBean;


    /**
     * Each value is stored under its own key and read back unchanged in onCreateView; id is stored
     * under the key orderId.
     */
    public static Fragment newInstance(String status, String id,String posterUrl,String title) {
        EventManagementFragment fragment = new EventManagementFragment();
        Bundle args = new Bundle();
        args.putString("status", status);
        args.putString("orderId", id);
        args.putString("posterUrl", posterUrl);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_event_manegement, container, false);
        unbinder = ButterKnife.bind(this, view);
        status = getArguments().getString("status");
        orderId = getArguments().getString("orderId");
        posterUrl = getArguments().getString("posterUrl");
        title = getArguments().getString("title");

        // Status views are filled from the arguments at once, while the detail request finishes
        // later. The poster and title therefore appear before the counts.
        updateStatusViews();
        loadEventDetail();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void updateStatusViews() {
        ImageLoader.load(iv_posters,posterUrl);
        tv_event_title.setText(title);
        // Sections start as the layout defines them and are only ever made visible here. For
        // example, status "2" shows rows 1 to 4 but not the bottom button, while "3" shows rows 1
        // to 3 plus the bottom button. A status outside "0" to "4", or null, leaves the label and
        // every section untouched.
        if ("0".equals(status) || "1".equals(status)) { // 待审核
            tv_status.setText(getString(R.string.business_review));
            fl_bottom.setVisibility(View.VISIBLE);

        } else if ("2".equals(status)) { // 进行中
            tv_status.setText(getString(R.string.business_ongoing));
            ll_show_1.setVisibility(View.VISIBLE);
            ll_show_2.setVisibility(View.VISIBLE);
            ll_show_3.setVisibility(View.VISIBLE);
            ll_show_4.setVisibility(View.VISIBLE);

        } else if ("3".equals(status)) { // 已经结束
            tv_status.setText(getString(R.string.business_has_ended));
            ll_show_1.setVisibility(View.VISIBLE);
            ll_show_2.setVisibility(View.VISIBLE);
            ll_show_3.setVisibility(View.VISIBLE);
            fl_bottom.setVisibility(View.VISIBLE);

        } else if ("4".equals(status)) { // 已失败
            tv_status.setText(getString(R.string.business_audit_fail));
            ll_show_5.setVisibility(View.VISIBLE);
            fl_bottom.setVisibility(View.VISIBLE);
        }
    }

    private void loadEventDetail() {
        // The result arrives later. Until it succeeds, eventBean and extraInfo stay null, the
        // income entry does nothing, and a click passes the null extraInfo to
        // ApplicationSettingsFragment.
        ApiClient.getInstance().getEventManagementDetail(new ApiCallback<EventManagementBean>(getHostActivity()) {
            @Override
            public void onSuccess(EventManagementBean bean) {
                // The bean is stored before the check. A null tv_selled_nums means the views were
                // unbound after the request started, so writing to them would throw, and the
                // method stops there.
                eventBean = bean;
                if (tv_selled_nums == null) {
                    return;
                }
                // Each count is followed by a space and the piece unit, so a sold count of 5 gives
                // "5 " plus that unit string.
                tv_selled_nums.setText(bean.getSoldNum() + " " + getString(R.string.business_piece));
                tv_refund_nums.setText(bean.getRefundNum() + " " + getString(R.string.business_piece));
                tv_used_nums.setText(bean.getUsedNum() + " " + getString(R.string.business_piece));
                tv_no_used_nums.setText(bean.getUnusedNum() + " " + getString(R.string.business_piece));
                tv_address.setText(bean.getArea() + bean.getAddress());
                tv_time.setText(DateUtil.formatDate(bean.getStartTime()) + " - " + DateUtil.formatDate(bean.getEndTime()));
                tv_refund_message.setText(bean.getRefundMessage() + "");
                tv_join_num.setText(bean.getJoinNum()+"");
                // With 12 joined and a total of 50, the two texts read "12" and "/50" followed by
                // the people unit.
                tv_num_total.setText("/" + bean.getTotalNum()+getString(R.string.business_people));
                // 报名方式设置说明
                extraInfo = bean.getExtraInfo();
                // The leading space sets the amount apart from its label. The symbol comes from
                // the bean's currency, not from its income currency.
                tv_amount.setText(" "+ PriceFormatter.getCurrencySymbol(bean.getCurrency())+bean.getAmount());
                incomeAmount = bean.getIncome();
                outAccountAmount = bean.getOutAccountAmount();
                refundAmount = bean.getRefundAmount();
                amount = bean.getCurrency();
            }
        }, getUserSession().getToken(), orderId);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(BackEvent evt) {
        // Requests the detail again so that counts changed on another page are shown. The earlier
        // eventBean and extraInfo stay until the new result replaces them.
        loadEventDetail();
    }

    @OnClick({R.id.fl_uncheck_ticket,R.id.fl_check_ticket,R.id.fl_ticket_sold,R.id.fl_event_income
    ,R.id.fl_bottom,R.id.fl_return_ticket,R.id.fl_see_message,R.id.fl_back_deal,R.id.fl_join_setting})
    public void onBindClick(View view) {
        // One handler serves all nine rows, each picked by its view id.
        switch (view.getId()) {
            case R.id.fl_ticket_sold: //门票售卖情况
                // The four ticket rows open the same page with this orderId and differ only in the
                // first argument: sold 0, unchecked 2, checked 1 and returned 3.
                FragmentNavigator.startFragment((Activity) getActivity(),BusinessTicketMessageFragment.newInstance(0,orderId));
                break;
            case R.id.fl_uncheck_ticket: //未检票
                FragmentNavigator.startFragment((Activity) getActivity(),BusinessTicketMessageFragment.newInstance(2,orderId));
                break;
            case R.id.fl_check_ticket: //已检票
                FragmentNavigator.startFragment((Activity) getActivity(),BusinessTicketMessageFragment.newInstance(1,orderId));
                break;
            case R.id.fl_return_ticket: //退票情况
                FragmentNavigator.startFragment((Activity) getActivity(),BusinessTicketMessageFragment.newInstance(3,orderId));
                break;
            case R.id.fl_see_message: //留言情况
                CommentsFragment commentsFragment = new CommentsFragment();
                // The comment page gets post type 4 and the order id as its post id.
                // Long.parseLong throws NumberFormatException if orderId is null or not numeric.
                // The page opens for a result with request code 2.
                commentsFragment.postType = Integer.parseInt("4");
                commentsFragment.postId = Long.parseLong(orderId);
                FragmentNavigator.startFragmentForResult(getActivity(), commentsFragment, 2);
                break;
            case R.id.fl_event_income: //我的收入
                // Until a bean has loaded, the tap is ignored, since the income page needs the
                // whole bean.
                if (eventBean != null) {
                    FragmentNavigator.startFragment((Activity) getActivity(), EventIncomeFragment.newInstance(eventBean));
                }
                break;
            case R.id.fl_bottom: //重新提交
                // Resubmission opens the cooperation page with an empty string rather than this
                // event's id.
                FragmentNavigator.startFragment((Activity) getActivity(), PromoteCooperationFragment.newInstance(""));
                break;
            case R.id.fl_back_deal: //查询票务
                FragmentNavigator.startFragment((Activity) getActivity(), DealBackTicketsFragment.newInstance(orderId));
                break;
            case R.id.fl_join_setting: //报名设置
                FragmentNavigator.startFragment((Activity) getActivity(),
                        ApplicationSettingsFragment.newInstance(orderId,extraInfo));
                break;
        }
    }
}
