/*
 * Shows the details of one checked ticket, read from an intent extra, and closes the screen from
 * either of two controls. onCreate sets the layout and binds the views with ButterKnife before
 * anything touches them, because the view fields stay null until bound. It then reads the ticket
 * bean and fills every text view in bindTicketInfo. The back icon and the option text both finish
 * the activity, so neither passes a result back.
 */
package com.ixrivel.ui.main.features.business;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.ui.main.features.business.bean.CheckTicketsBean;
import com.ixrivel.view.font.SourceSansTextView;

public class CheckTikcketsResultActivity  extends BaseActivity {

    @BindView(R.id.tv_tickets)
    SourceSansTextView tv_tickets;

    @BindView(R.id.tv_title)
    SourceSansTextView tv_title;

    @BindView(R.id.tv_time)
    SourceSansTextView tv_time;

    @BindView(R.id.tv_address)
    SourceSansTextView tv_address;

    @BindView(R.id.tv_value_time)
    SourceSansTextView tv_value_time;

    @BindView(R.id.tv_has_name)
    SourceSansTextView tv_has_name;

    @BindView(R.id.tv_has_mobile)
    SourceSansTextView tv_has_mobile;

    @BindView(R.id.tv_price)
    SourceSansTextView tv_price;

    @BindView(R.id.tv_remark)
    SourceSansTextView tv_remark;

    @BindView(R.id.tv_option)
    SourceSansTextView tv_option;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    private CheckTicketsBean ticketBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_tickets);
        ButterKnife.bind(this);

        // The key "checkTicketsBean" must match what the caller put in the intent; if the extra is
        // missing, ticketBean is null and the first getter in bindTicketInfo throws
        // NullPointerException.
        ticketBean = (CheckTicketsBean) getIntent().getSerializableExtra("checkTicketsBean");

        bindTicketInfo();

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void bindTicketInfo() {
        tv_tickets.setText(getString(R.string.business_ticket_no) + ticketBean.getTicket_id());
        tv_title.setText(ticketBean.getTitle());
        tv_time.setText(DateUtil.formatDate(ticketBean.getStart_time()));
        // The two address parts are joined with no separator, so any spacing must already be in
        // the data.
        tv_address.setText(ticketBean.getAddress() + ticketBean.getDetail_address());
        tv_value_time.setText(getString(R.string.business_period_calidity) + "：" + DateUtil.formatDate(ticketBean.getEnd_time()));
        tv_has_name.setText(getString(R.string.business_bearer) + "：" + ticketBean.getUsername());
        tv_has_mobile.setText(getString(R.string.business_mobile) + "：" + ticketBean.getPhone_number());
        // Appending an empty string turns the amount into text, so setText receives characters
        // instead of treating a numeric value as a string resource id.
        tv_price.setText(ticketBean.getTicket_amount()+"");

        final String return_ticket = ticketBean.getReturn_ticket();
        // Only the exact string "0" picks the refund-supported text; null, "1" or any other value
        // shows the not-supported text, and putting "0" first keeps a null value from throwing.
        tv_remark.setText(getString(R.string.refund_instructions) + "：" + getString( ("0".equals(return_ticket))? R.string.business_support_ticket:R.string.business_not_support_ticket));
    }
}
