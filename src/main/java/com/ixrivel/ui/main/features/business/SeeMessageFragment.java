/*
 * Shows one refund request and lets the business approve or reject it. newInstance puts the ticket
 * into the arguments as a Serializable. onCreateView binds views, reads the ticket back, fills the
 * texts and attaches listeners, in that order, because both later steps need the bound views and
 * the ticket. Either decision button sends the single ticket id to checkReturnTicket; on success a
 * RefundListRefreshEvent is posted and the screen closes.
 */
package com.ixrivel.ui.main.features.business;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.features.business.bean.ReturnTicketActivityBean;
import com.ixrivel.ui.main.features.business.event.RefundListRefreshEvent;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 查看退票通知
 */
public class SeeMessageFragment extends BaseFragment{

    @BindView(R.id.iv_profile_pic) CircleImageView iv_profile_pic;
    @BindView(R.id.tv_name) TextView tv_name;
    @BindView(R.id.tv_phone) TextView tv_phone;
    @BindView(R.id.tv_message) TextView tv_message;
    @BindView(R.id.tv_time) TextView tv_time;
    @BindView(R.id.iv_call) ImageView iv_call;
    @BindView(R.id.tv_pass) TextView tv_pass;
    @BindView(R.id.tv_not_pass) TextView tv_not_pass;

    Unbinder unbinder;
    /**
     * Ticket read from the arguments; bindData and every listener read from it, so it must be set
     * before either runs.
     */
    ReturnTicketActivityBean.TicketListBean ticket;

    public static Fragment newInstance(ReturnTicketActivityBean.TicketListBean ticket){
        SeeMessageFragment fragment = new SeeMessageFragment();
        Bundle bundle =new Bundle();
        bundle.putSerializable("returnTicketActivityBean", ticket);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_see_message,
                container, false);
        unbinder = ButterKnife.bind(this, view);

        ticket = (ReturnTicketActivityBean.TicketListBean)
                getArguments().getSerializable("returnTicketActivityBean");

        bindData();
        initListeners();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void bindData() {
        // Appending "" turns a null picture URL into the text "null" instead of passing null to
        // the loader.
        ImageLoader.loadAvatar(iv_profile_pic, ticket.getProfile_pic_url()+"");
        tv_name.setText(ticket.getUsername());
        // Formats the phone as "+", the region code, a space and then the number; for example,
        // region 86 and number 123 give "+86 123".
        tv_phone.setText("+"+ticket.getRegion_code()+" "+ticket.getPhone_number());
        tv_message.setText(ticket.getReturn_ticket_msg());
        tv_name.setText(ticket.getUsername());
        tv_time.setText(getString(R.string.business_refund_time)+": "+
                DateUtil.formatTime(ticket.getReturn_time()));
    }

    private void initListeners() {
        iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Dials only the number, without the region code that tv_phone shows.
                Uri data = Uri.parse("tel:" + ticket.getPhone_number());
                intent.setData(data);
                startActivity(intent);
            }
        });

        tv_pass.setOnClickListener(new View.OnClickListener() {//同意
            @Override
            public void onClick(View v) {

                // Approval sends check_type "1" and rejection sends "0"; each request carries a
                // one-element id array.
                submitReview(new String[]{ticket.getTicket_id()}, "1");

            }
        });

        tv_not_pass.setOnClickListener(new View.OnClickListener() {//拒绝
            @Override
            public void onClick(View v) {

                submitReview(new String[]{ticket.getTicket_id()}, "0");

            }
        });
    }

    /**
     * 提交退票审核结果
     */
    private void submitReview(String[] ticket_id, String check_type){

        APIManager.getInstance().checkReturnTicket(new BaseCallback(getBaseActivity()) {
            @Override
            public void onAPISuccess(Object data) {
                onReviewSubmitted((Void) data);
            }

            public void onReviewSubmitted(Void aVoid){
                // The refresh event is posted before the isAdded check, so the refund list is told
                // to reload even if this fragment has already been detached. The toast and the
                // back navigation need an attached fragment and are skipped otherwise.
                org.greenrobot.eventbus.EventBus.getDefault().post(new RefundListRefreshEvent());
                if (!SeeMessageFragment.this.isAdded()) {
                    return;
                }
                Toast.makeText(getContext(), getString(R.string.business_option_seccessful), Toast.LENGTH_SHORT).show();
                getBaseActivity().onBackPressed();
            }
        }, ticket_id, check_type);

    }

}
