/*
 * Shows the management screen for one business event. newInstance packs status, orderId, posterUrl
 * and title into the fragment's arguments. onCreateView binds the views, reads those arguments
 * back, sets the views that depend on status, then asks the API for the event's details. The
 * response reaches bindEventManager, which keeps the bean and fills the count, address, time,
 * membership and price texts. Taps on the bound frames open other screens keyed by orderId, and a
 * BackEvent delivered on the main thread repeats the API request.
 */
package com.ixrivel.ui.main.features.business;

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

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.CurrencyUtil;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.features.business.bean.EventManagerBean;
import com.ixrivel.ui.main.features.business.event.BackEvent;
import com.ixrivel.ui.main.reaction.CommentsFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventManagementFragment extends BaseFragment
{

    @BindView(R.id.fl_ticket_sold)
    FrameLayout fl_ticket_sold;
    @BindView(R.id.fl_bottom)
    FrameLayout fl_bottom;
    @BindView(R.id.ll_show_1)
    LinearLayout ll_show_1;
    @BindView(R.id.ll_show_2)
    LinearLayout ll_show_2;
    @BindView(R.id.ll_show_3)
    LinearLayout ll_show_3;
    @BindView(R.id.ll_show_4)
    LinearLayout ll_show_4;
    @BindView(R.id.ll_show_5)
    LinearLayout ll_show_5;
    @BindView(R.id.iv_posters)
    ImageView iv_posters;
    @BindView(R.id.tv_selled_nums)
    TextView tv_selled_nums;
    @BindView(R.id.tv_refund_nums)
    TextView tv_refund_nums;
    @BindView(R.id.tv_used_nums)
    TextView tv_used_nums;
    @BindView(R.id.tv_no_used_nums)
    TextView tv_no_used_nums;

    @BindView(R.id.tv_event_title)
    TextView tv_event_title;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_join_num)
    TextView tv_join_num;
    @BindView(R.id.tv_num_total)
    TextView tv_num_total;

    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_refund_message)
    TextView tv_refund_message;

    /**
     * Status code string from the arguments; updateStatusViews reacts only to "0", "1", "2", "3"
     * and "4".
     */
    private String status;
    private String orderId;
    /**
     * Taken from the event response and handed to the join settings screen. It stays null until a
     * response has been bound while the view existed.
     */
    private String joinSwitch;
    private String posterUrl;

    private String inAccountAmount;
    private String outAccountAmount;
    private String refundAmount;
    private String currency;

    Unbinder unbinder;

    private EventManagerBean eventManager;

    private String title;

    public EventManagementFragment()
    {
    }

    /**
     * The values go into a Bundle rather than constructor parameters so they survive the platform
     * recreating the fragment through the empty constructor.
     */
    public static Fragment newInstance(String status, String orderId, String posterUrl, String title)
    {
        Fragment fragment = new EventManagementFragment();

        Bundle args = new Bundle();
        args.putString("status", status);
        args.putString("orderId", orderId);
        args.putString("posterUrl", posterUrl);
        args.putString("title", title);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.frag_event_manegement, container, false);
        unbinder = ButterKnife.bind(this, view);
        // getArguments() returns null if the fragment was built without newInstance, and these
        // reads would then throw NullPointerException.
        status = getArguments().getString("status");
        orderId = getArguments().getString("orderId");
        posterUrl = getArguments().getString("posterUrl");
        title = getArguments().getString("title");

        // The status views are filled from the arguments alone; the network values arrive later,
        // when loadEventMessage's callback runs.
        updateStatusViews();
        loadEventMessage();

        return view;
    }

    private void updateStatusViews()
    {
        ImageLoader.load(iv_posters, posterUrl);
        tv_event_title.setText(title);
        // Status picks which sections appear. "0" or "1" shows the review label and fl_bottom. "2"
        // shows ongoing with ll_show_1 to ll_show_4. "3" shows ended with ll_show_1 to ll_show_3
        // and fl_bottom. "4" shows audit failure with ll_show_5 and fl_bottom. Any other value,
        // null included, leaves the status text and the visibilities as the layout set them.
        if ("0".equals(status) || "1".equals(status))
        {
            tv_status.setText(getString(R.string.business_review));
            fl_bottom.setVisibility(View.VISIBLE);

        } else if ("2".equals(status))
        {
            tv_status.setText(getString(R.string.business_ongoing));
            ll_show_1.setVisibility(View.VISIBLE);
            ll_show_2.setVisibility(View.VISIBLE);
            ll_show_3.setVisibility(View.VISIBLE);
            ll_show_4.setVisibility(View.VISIBLE);
        } else if ("3".equals(status))
        {
            tv_status.setText(getString(R.string.business_has_ended));
            ll_show_1.setVisibility(View.VISIBLE);
            ll_show_2.setVisibility(View.VISIBLE);
            ll_show_3.setVisibility(View.VISIBLE);
            fl_bottom.setVisibility(View.VISIBLE);
        } else if ("4".equals(status))
        {
            tv_status.setText(getString(R.string.business_audit_fail));
            ll_show_5.setVisibility(View.VISIBLE);
            fl_bottom.setVisibility(View.VISIBLE);
        }
    }

    private void loadEventMessage()
    {
        // The request carries the session token and orderId, and only success is handled here. The
        // data is cast to EventManagerBean, so a response of another type throws
        // ClassCastException inside the callback.
        APIManager.getInstance().getBusinessEventMessage(new BaseCallback(getHostContext())
        {
            @Override
            public void onAPISuccess(Object data)
            {
                EventManagerBean bean = (EventManagerBean) data;
                bindEventManager(bean);
            }
        }, getUserManager().getToken(), orderId);
    }

    private void bindEventManager(EventManagerBean event)
    {
        // Stored for the income screen. It stays null until the first response, so a tap on
        // fl_event_income before then does nothing.
        eventManager = event;
        // After onDestroyView the unbinder has nulled the view fields, so a late response stores
        // the bean and stops here. joinSwitch and the amount fields then keep their earlier
        // values.
        if (tv_selled_nums == null)
        {
            return;
        }

        // Each count is followed by a space and the piece label, so 12 sold shows "12 " followed
        // by that label.
        tv_selled_nums.setText(event.getSelled_nums() + " " + getString(R.string.business_piece));
        tv_refund_nums.setText(event.getRefund_nums() + " " + getString(R.string.business_piece));
        tv_used_nums.setText(event.getUsed_nums() + " " + getString(R.string.business_piece));
        tv_no_used_nums.setText(event.getNo_used_nums() + " " + getString(R.string.business_piece));

        // Address and detail address are joined with no separator between them.
        tv_address.setText(event.getAddress() + event.getDetail_address());
        tv_time.setText(DateUtil.formatDateTime(event.getStart_time()) + " - " + DateUtil.formatDateTime(event.getEnd_time()));
        // Appending an empty string turns the value into a String for setText, so a null message
        // shows as the text null.
        tv_refund_message.setText(event.getCheck_msg() + "");
        tv_join_num.setText(event.getCurrent_member_count() + "");
        // With a maximum of 50 this shows "/50" followed by the people label, next to the current
        // count in tv_join_num.
        tv_num_total.setText("/" + event.getMax_member_count() + getString(R.string.business_people));
        joinSwitch = event.getJoin_switch();
        // A leading space, then the symbol CurrencyUtil gives for the event currency, then the
        // price exactly as returned.
        tv_amount.setText(" " + CurrencyUtil.getSymbol(event.getCurrency()) + event.getPrice());

        inAccountAmount = event.getIn_account_amount();
        outAccountAmount = event.getOut_account_amount();

        refundAmount = event.getRefund_amount();
        currency = event.getCurrency();

    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Unbinding nulls every bound view field, and the null check in bindEventManager relies on
        // that.
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(BackEvent event)
    {
        loadEventMessage();// return back ,refresh the data
    }

    @OnClick({R.id.fl_bottom, R.id.fl_event_income, R.id.fl_join_setting, R.id.fl_see_message, R.id.fl_check_ticket, R.id.fl_uncheck_ticket, R.id.fl_return_ticket, R.id.fl_back_deal, R.id.fl_ticket_sold})
    public void onBindClick(View view)
    {
        // The tapped view's id picks the destination. The four ticket frames open the same ticket
        // list with type 0 for sold, 1 for checked, 2 for unchecked and 3 for returned.
        switch (view.getId())
        {
            case R.id.fl_ticket_sold:
                FragmentNavigator.open(getActivity(), BusinessTicketMessageFragment.newInstance(0, orderId));
                break;
            case R.id.fl_return_ticket:
                FragmentNavigator.open(getActivity(), BusinessTicketMessageFragment.newInstance(3, orderId));
                break;
            case R.id.fl_uncheck_ticket:
                FragmentNavigator.open(getActivity(), BusinessTicketMessageFragment.newInstance(2, orderId));
                break;
            case R.id.fl_check_ticket:
                FragmentNavigator.open(getActivity(), BusinessTicketMessageFragment.newInstance(1, orderId));
                break;
            case R.id.fl_join_setting:
                // joinSwitch is still null if this is tapped before any response has been bound.
                FragmentNavigator.open(getActivity(), ApplicationSettingsFragment.newInstance(orderId, joinSwitch));
                break;
            case R.id.fl_see_message:
                CommentsFragment commentsFragment = new CommentsFragment();
                // The comments screen is aimed at target type 4 and this event's id.
                // Long.parseLong throws NumberFormatException when orderId is null or not a whole
                // number.
                commentsFragment.targetType = Integer.parseInt("4");
                commentsFragment.targetId = Long.parseLong(orderId);
                FragmentNavigator.open(getActivity(),  commentsFragment, 2);
                break;
            case R.id.fl_event_income:
                if (eventManager != null) {
                    FragmentNavigator.open(getActivity(), EventIncomeFragment.newInstance(eventManager));
                }
                break;
            case R.id.fl_back_deal:
                FragmentNavigator.open(getActivity(), DealBackTicketsFragment.newInstance(orderId));
                break;
            case R.id.fl_bottom://promote
                // The promote screen gets an empty string, not this event's orderId.
                FragmentNavigator.open(getActivity(), PromoteCooperationFragment.newInstance(""));
                break;
        }
    }

}
