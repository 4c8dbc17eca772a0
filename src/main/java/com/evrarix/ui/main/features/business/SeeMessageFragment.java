/*
 * Shows one refund request passed in as a ReturnTicketContract.ReturnTicketBean and lets the user
 * call the requester or approve or reject it. newInstance stores the bean in the arguments;
 * onCreateView binds the views, reads it back, fills the texts and wires the listeners. Approve
 * sends option "1" and reject "0" through auditRefund with the bean's id; on success a BackEvent2
 * is posted and, if the fragment is still attached, a toast is shown and the host activity goes
 * back.
 */
package com.evrarix.ui.main.features.business;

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

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.network.ApiCallback;
import com.evrarix.network.ApiClient;
import com.evrarix.ui.main.features.business.bean.ReturnTicketContract;
import com.evrarix.ui.main.features.business.event.BackEvent2;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class SeeMessageFragment extends BaseFragment {

    @BindView(R.id.iv_profile_pic)
    CircleImageView iv_profile_pic;
    @BindView(R.id.tv_name)
    TextView        tv_name;
    @BindView(R.id.tv_phone)
    TextView        tv_phone;
    @BindView(R.id.tv_time)
    TextView        tv_time;
    @BindView(R.id.tv_not_pass)
    TextView        tv_not_pass;
    @BindView(R.id.tv_pass)
    TextView        tv_pass;
    @BindView(R.id.tv_message)
    TextView        tv_message;
    @BindView(R.id.iv_call)
    ImageView       iv_call;

    ReturnTicketContract.ReturnTicketBean bean;
    Unbinder unbinder;

    /**
     * The key must match the one read in onCreateView, and putSerializable requires the bean to be
     * Serializable.
     */
    public static Fragment newInstance(ReturnTicketContract.ReturnTicketBean bean) {
        Fragment fragment = new SeeMessageFragment();
        Bundle bun = new Bundle();
        bun.putSerializable("returnTicketActivityBean", bean);
        fragment.setArguments(bun);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_see_message, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Read before showInfo and setListeners because both dereference bean.
        bean = (ReturnTicketContract.ReturnTicketBean) getArguments().getSerializable("returnTicketActivityBean");
        showInfo();
        setListeners();

        return view;
    }

    private void showInfo() {
        // Concatenation passes a null avatar as the text "null" instead of a null reference.
        ImageLoader.loadAvatar(iv_profile_pic, bean.getAvatar() + "");
        tv_name.setText(bean.getName());
        // Area code "1" and phone "5550100" give "+1 5550100".
        tv_phone.setText("+" + bean.getAreaCode() + " " + bean.getPhone());
        tv_message.setText(bean.getMessage());
        tv_name.setText(bean.getName());
        tv_time.setText(getString(R.string.business_refund_time) + ": " + DateUtil.formatDate(bean.getRefundTime()));
    }

    private void setListeners() {
        iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in; the area code shown
                // on screen is not included.
                callIntent.setData(Uri.parse("tel:" + bean.getPhone()));
                startActivity(callIntent);
            }
        });
        tv_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A one-element id array, since this screen handles a single request.
                submitOption(new String[]{bean.getId()}, "1");
            }
        });
        tv_not_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitOption(new String[]{bean.getId()}, "0");
            }
        });
    }

    private void submitOption(String[] ids, String option) {
        ApiClient.getInstance().auditRefund(new ApiCallback<Void>(getParentActivity()) {
            @Override
            public void onSuccess(Void vo) {
                // A BackEvent2 is handed to EventBus before the host activity's back press leaves
                // this screen, and also when the screen was left before the reply.
                EventBus.a().d(new BackEvent2());
                // getString, getContext and getHostActivity need an attached fragment, so the
                // toast and back press are skipped once it is detached.
                if (!SeeMessageFragment.this.isAdded()) {
                    return;
                }
                Toast.makeText(getContext(), getString(R.string.business_option_seccessful), Toast.LENGTH_SHORT).show();
                getHostActivity().onBackPressed();
            }
        }, ids, option);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views after the view is gone; calling it twice would throw, as the
        // binding allows only one unbind.
        unbinder.unbind();
    }
}
