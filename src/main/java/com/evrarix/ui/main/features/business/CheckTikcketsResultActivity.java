/*
 * Shows the details of one checked ticket, taken from a serialized CheckTicketsBean that the
 * starting intent carries under the key checkTicketsBean. onCreate inflates the layout, binds the
 * views and reads the bean, then fills every text field from it before wiring the two controls.
 * showTicketInfo depends on the bean being read first, since each of its lines reads from it. Both
 * the back arrow and the option button just close the screen.
 */
package com.evrarix.ui.main.features.business;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrarix.R;
import com.evrarix.base.BaseActivity;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.ui.main.features.business.bean.CheckTicketsBean;
import com.evrarix.view.widget.CustomTextView;

public class CheckTikcketsResultActivity extends BaseActivity {
    @BindView(R.id.tv_tickets)
    CustomTextView tv_tickets;
    @BindView(R.id.tv_title)
    CustomTextView tv_title;
    @BindView(R.id.tv_time)
    CustomTextView tv_time;
    @BindView(R.id.tv_address)
    CustomTextView tv_address;
    @BindView(R.id.tv_value_time)
    CustomTextView tv_value_time;
    @BindView(R.id.tv_has_name)
    CustomTextView tv_has_name;
    @BindView(R.id.tv_has_mobile)
    CustomTextView tv_has_mobile;
    @BindView(R.id.tv_price)
    CustomTextView tv_price;
    @BindView(R.id.tv_remark)
    CustomTextView tv_remark;
    @BindView(R.id.tv_option)
    CustomTextView tv_option;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    private CheckTicketsBean ticketsBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_tickets);
        ButterKnife.bind(this);
        ticketsBean = (CheckTicketsBean) getIntent().getSerializableExtra("checkTicketsBean");

        showTicketInfo();
        setupListener();
    }

    private void setupListener() {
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

    private void showTicketInfo() {
        // The ticket number is joined straight to its label. The later lines put a full-width
        // colon between label and value, so a holder mobile of 123 reads as the mobile label
        // followed by "：123".
        tv_tickets.setText(getString(R.string.business_ticket_no) + ticketsBean.getTicketNo());
        tv_title.setText(ticketsBean.getTitle());
        tv_time.setText(DateUtil.formatDate(ticketsBean.getStartTime()));
        // Area and address are joined with no separator between them.
        tv_address.setText(ticketsBean.getArea() + ticketsBean.getAddress());
        tv_value_time.setText(getString(R.string.business_period_calidity) + "：" + DateUtil.formatDate(ticketsBean.getValidTime()));
        tv_has_name.setText(getString(R.string.business_bearer) + "：" + ticketsBean.getHolderName());
        tv_has_mobile.setText(getString(R.string.business_mobile) + "：" + ticketsBean.getHolderMobile());
        // 价格
        tv_price.setText(ticketsBean.getPrice() + "");
        // 退票说明
        String textRefund = null;
        // Only the exact string "0" selects the refund-supported text. Any other value, including
        // null, shows the not-supported text. Calling equals on the literal keeps a null refund
        // type from throwing.
        String refundText = ticketsBean.getRefundType();
        if ("0".equals(refundText)) {
            textRefund = getString(R.string.business_support_ticket);
        } else {
            textRefund = getString(R.string.business_not_support_ticket);
        }
        tv_remark.setText(getString(R.string.refund_instructions) + "：" + textRefund);
    }
}
