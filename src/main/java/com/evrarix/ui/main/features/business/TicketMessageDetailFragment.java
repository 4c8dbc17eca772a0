/*
 * Shows one support ticket: its avatar, name, ticket number and time, a row that opens the phone
 * dialer for the ticket's number, and a vertical list of its messages. newInstance stores the
 * ticket as a Serializable argument. onCreateView binds the views, reads the ticket back and then
 * calls populateViews, which needs both steps to have happened first. onDestroyView drops the
 * adapter and unbinds the views.
 */
package com.evrarix.ui.main.features.business;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.ui.main.features.business.adapter.MessageAdapter;
import com.evrarix.ui.main.features.business.model.TicketListResult;

import java.util.List;

public class TicketMessageDetailFragment extends BaseFragment {


    private TicketListResult.TicketBean ticket;
    @BindView(R.id.iv_profile_pic)
    ImageView iv_profile_pic;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_ticket_number)
    TextView tv_ticket_number;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.rev_message)
    RecyclerView rev_message;
    @BindView(R.id.ll_to_phone)
    LinearLayout ll_to_phone;
    @BindView(R.id.tv_message_show)
    TextView tv_message_show;
    @BindView(R.id.v_devider)
    View v_devider;
    MessageAdapter adapter;
    Unbinder unbinder;

    /**
     * The argument key must match the one read back in onCreateView.
     */
    public static Fragment newInstance(TicketListResult.TicketBean ticketListBean) {
        TicketMessageDetailFragment fragment = new TicketMessageDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ticketListBean", ticketListBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_ticket_message_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Read after binding and before populateViews, which dereferences ticket straight away.
        ticket = (TicketListResult.TicketBean) getArguments().getSerializable("ticketListBean");
        populateViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter = null;
        // The guard keeps a destroy without a matching bind from failing, and nulling the field
        // keeps the same Unbinder from being unbound twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void populateViews() {
        ImageLoader.loadAvatar(iv_profile_pic, ticket.getAvatar());
        tv_name.setText(ticket.getName());
        tv_ticket_number.setText(getString(R.string.business_ticket_no) + ticket.getTicketNo());
        tv_time.setText(DateUtil.formatTime(ticket.getTime()));
        ll_to_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the dialer and leaves placing the call to the user; a
                // phone of 12345 becomes the URI tel:12345.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + ticket.getPhone()));
                startActivity(intent);
            }
        });

        List<TicketListResult.TicketBean.TicketMessage> messages = ticket.getMessages();
        // With no messages only the heading and divider are hidden; the adapter below is still
        // created and attached.
        if (messages == null || messages.size() == 0) {
            tv_message_show.setVisibility(View.GONE);
            v_devider.setVisibility(View.GONE);
        }
        // The listener passed here adds no behaviour of its own.
        adapter = new MessageAdapter(getActivity(), messages, new MessageAdapter.OnMessageClickListener() {
        });
        rev_message.setLayoutManager(new LinearLayoutManager(getActivity()));
        rev_message.setAdapter(adapter);

    }
}
