/*
 * Shows one ticket's detail: profile picture, name, ticket number, creation time, a button that
 * dials the ticket's phone number, and a list of sign-up tags. newInstance stores the ticket as a
 * Serializable argument. onCreateView binds the views, reads the ticket back and calls
 * populateViews, which fills every view from it. The tag list goes to TicketDetailTagAdapter. When
 * that list is null or empty, the tag heading and its divider are hidden.
 */
package com.ixrivel.ui.main.features.business;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.ui.main.features.business.adapter.TicketDetailTagAdapter;
import com.ixrivel.ui.main.features.business.bean.TicketMessageBean;

import java.util.List;

/**
 * @describe: ticket 消息的detail.
 */
public class TicketMessageDetailFragment extends BaseFragment {

    /**
     * Set in onCreateView before populateViews runs. The dial listener also reads it later, at
     * click time.
     */
    private TicketMessageBean.TicketListBean ticket;
    public static Fragment newInstance(TicketMessageBean.TicketListBean ticket) {
        TicketMessageDetailFragment fragment = new TicketMessageDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ticketListBean",ticket);
        fragment.setArguments(bundle);
        return fragment;
    }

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



    TicketDetailTagAdapter adapter;


    Unbinder unbinder;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.frag_ticket_message_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Read back under the same "ticketListBean" key that newInstance used, so the fragment
        // must be created through newInstance.
        ticket = (TicketMessageBean.TicketListBean) getArguments().getSerializable("ticketListBean");
        populateViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void populateViews() {
        ImageLoader.loadProfileImage(iv_profile_pic,ticket.getProfile_pic_url());
        tv_name.setText(ticket.getUsername());
        // The label string is followed directly by the id, with no separator added here.
        tv_ticket_number.setText(getString(R.string.business_ticket_no)+ ticket.getTicket_id());
        tv_time.setText(DateUtil.formatTime(ticket.getCreate_time()));

        ll_to_phone.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                intent.setData(Uri.parse("tel:"+ticket.getPhone_number()));
                startActivity(intent);
            }
        });

        List<TicketMessageBean.TicketListBean.SignUpTagsArrBean> messages_list = ticket.getSign_up_tags_arr();
        // Only the heading and divider are hidden here; the adapter below is still built with this
        // same list, even when it is null.
        if (messages_list == null || messages_list.size() == 0)
        {
            tv_message_show.setVisibility(View.GONE);
            v_devider.setVisibility(View.GONE);
        }
        // An empty anonymous listener is passed, so this screen adds no tag click handling of its
        // own.
        adapter = new TicketDetailTagAdapter(getActivity(), messages_list, new TicketDetailTagAdapter.TagClickListener()
        {

        });
        rev_message.setLayoutManager(new LinearLayoutManager(getActivity()));
        rev_message.setAdapter(adapter);
    }


}
