/*
 * Lets a user type a ticket code and checks it against the server for the business passed in the
 * launching intent. The returned ticket is shown in a bottom dialog, and confirming there marks
 * the ticket used and opens a result screen. Control runs from the tv_check click to checkTickets,
 * then showTickets, then the tvOption click, then useTickets. The dialog and its text views are
 * built on the first showTickets call and reused for later tickets. useTickets dismisses
 * ticketDialog, so it relies on showTickets having run first.
 */
package com.ixrivel.ui.main.features.business;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.features.business.bean.CheckTicketsBean;
import com.ixrivel.view.font.SourceSansTextView;

public class InputQrCodeActivity extends BaseActivity {
    @BindView(R.id.edt_tickets)
    EditText edt_tickets;
    @BindView(R.id.tv_check)
    SourceSansTextView tv_check;
    private String businessId;

    @Override
    protected void onCreate (@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_qr_code);
        // Binding has to follow setContentView, because the generated binding looks up edt_tickets
        // and tv_check in the layout that has just been inflated.
        ButterKnife.bind(this);
        //获取跳转时需要的ID
        businessId = getIntent().getStringExtra("business_id");
        //设置检测点击事件
        tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否为空
                if (!TextUtils.isEmpty(edt_tickets.getText().toString().trim())){
                    //请求网络
                    checkTickets(edt_tickets.getText().toString().trim());
                } else {
                    Toast.makeText(getBaseContext(), getString(R.string.business_ticket_not_empty), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Created lazily by the first showTickets call and kept afterwards; while it is null, no
     * ticket has been shown yet and the view fields below are also null.
     */
    Dialog ticketDialog;
    SourceSansTextView tvOption;
    SourceSansTextView tvTickets;
    SourceSansTextView tvTitle;
    SourceSansTextView tvTime;
    SourceSansTextView tvAddress;
    SourceSansTextView tvValueTime;
    SourceSansTextView tvHasName;
    SourceSansTextView tvHasMobile;
    SourceSansTextView tvPrice;
    SourceSansTextView tvRemark;
    ImageView ivDialogClose;


    /**
     * 显示票券的数据
     */
    public void showTickets (final CheckTicketsBean bean) {
        // The dialog view is inflated only once; later calls skip this block and only refresh the
        // texts and listeners on the kept views.
        if (ticketDialog == null){
            ticketDialog = new Dialog(this, R.style.ActionScrollDialogStyle);
            //设置当前View
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_check_tickets, null);
            tvOption = view.findViewById(R.id.tv_option);
            ivDialogClose = view.findViewById(R.id.iv_dialog_close);
            tvTickets = view.findViewById(R.id.tv_tickets);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
            tvAddress = view.findViewById(R.id.tv_address);
            tvValueTime = view.findViewById(R.id.tv_value_time);
            tvHasName = view.findViewById(R.id.tv_has_name);
            tvHasMobile = view.findViewById(R.id.tv_has_mobile);
            tvPrice = view.findViewById(R.id.tv_price);
            tvRemark = view.findViewById(R.id.tv_remark);
            //设置当前显示
            ticketDialog.setContentView(view);
            // Anchors the dialog window to the bottom of the screen.
            ticketDialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        //显示当前的
        ticketDialog.show();
        tvTickets.setText(getString(R.string.business_ticket_no) + bean.getTicket_id());
        tvTitle.setText(bean.getTitle());
        tvTime.setText(DateUtil.formatDate(bean.getStart_time()));
        // Address and detail address are joined with no separator between them.
        tvAddress.setText(bean.getAddress() + bean.getDetail_address());
        tvValueTime.setText(getString(R.string.business_period_calidity) + "："+ DateUtil.formatDate(bean.getEnd_time()));
        tvHasName.setText(getString(R.string.business_bearer) + "：" +  bean.getUsername());
        tvHasMobile.setText(getString(R.string.business_mobile) + "：" + bean.getPhone_number());
        // Appending "" turns the amount into a String, so setText takes text rather than the
        // overload that treats an int as a resource id.
        tvPrice.setText(bean.getTicket_amount() + "");
        //判断是否支持退票
        String returnTicket = bean.getReturn_ticket();
        // Only a return_ticket of exactly "0" selects the "support" text; null or any other value
        // selects "not support", and "0".equals never throws on null.
        tvRemark.setText(getString(R.string.business_remark) + "："+(getString("0".equals(returnTicket) ?R.string.business_support_ticket:R.string.business_not_support_ticket)));

        //设置点击事件，使用当前的票券
        tvOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                useTickets(bean.getTicket_id());
            }
        });
        ivDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                ticketDialog.dismiss();
            }
        });

    }

    /**
     * 获取票券检测，确定当前的票券是否可用
     *
     * @param ticketId 输入的票券ID
     */
    private void checkTickets (String ticketId) {
        // No onAPIFailure override here, so a failed check gets only BaseCallback's own handling
        // and no dialog is shown.
        APIManager.getInstance().checkTicketsId(new BaseCallback<CheckTicketsBean>(getActivity()) {
            @Override
            public void onAPISuccess (CheckTicketsBean data) {
                // The success path goes through onTicketsResult, which hands the bean to
                // showTickets.
                onTicketsResult(data);
            }

            public void onTicketsResult (CheckTicketsBean data) {
                //返回显示数据
                showTickets(data);
            }
        }, ticketId, businessId);
    }

    /**
     * 使用当前的票券
     */
    private void useTickets (String ticketId) {
        // On success the returned bean is passed as the "checkTicketsBean" extra to the result
        // screen, then the input is cleared and the ticket dialog is dismissed.
        APIManager.getInstance().userTheTickets(new BaseCallback<CheckTicketsBean>(getActivity()) {
            @Override
            public void onAPISuccess (CheckTicketsBean data) {
                onTicketsResult(data);
            }

            public void onTicketsResult (CheckTicketsBean data) {
                Intent intent = getBaseActivity().createIntent(CheckTikcketsResultActivity.class, true);
                intent.putExtra("checkTicketsBean", data);
                startActivity(intent);
                //清空当前的文档
                edt_tickets.setText("");
                //隐藏当前的dialog
                ticketDialog.dismiss();
            }
        }, ticketId);
    }

}
