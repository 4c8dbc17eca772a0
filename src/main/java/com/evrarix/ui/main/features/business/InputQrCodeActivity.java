/*
 * Lets a business user type a ticket code, look it up for the business whose id arrived in the
 * launching intent, review its details in a bottom dialog and confirm the check. The check button
 * trims the input and calls queryTicket; a successful lookup calls showTicketInfo. The dialog's
 * option button calls openTicketResult, and a successful check opens the result screen, clears the
 * input and closes the dialog. The dialog and its views are built once and reused for every later
 * lookup.
 */
package com.evrarix.ui.main.features.business;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrarix.R;
import com.evrarix.api.ApiCallback;
import com.evrarix.api.ApiClient;
import com.evrarix.base.BaseActivity;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.ui.main.features.business.bean.CheckTicketsBean;
import com.evrarix.view.widget.CustomTextView;

public class InputQrCodeActivity extends BaseActivity {

  @BindView(R.id.edt_tickets)
  EditText edt_tickets;

  /**
   * Read once in onCreate from the business_id extra; it is null if the extra is absent and is
   * passed unchanged to the lookup.
   */
  private String businessId;

  @BindView(R.id.tv_check)
  CustomTextView tv_check;

  /**
   * Created lazily on the first lookup; the view fields on the next lines are set only once it
   * exists.
   */
  Dialog dialog;

  CustomTextView tvOption, tvTickets, tvTitle, tvTime, tvAddress, tvValueTime, tvHasName, tvHasMobile, tvPrice, tvRemark;
  ImageView dialogCloseView;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_input_qr_code);
    ButterKnife.bind(this);
    businessId = getIntent().getStringExtra("business_id");
    // The button's listener is set here rather than by the binding class, which only finds the two
    // views.
    tv_check.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Whitespace-only input counts as empty and shows the toast instead of sending a request.
        // For example, "  " trims to "" and is rejected, while " AB1 " is sent as "AB1".
        if (!TextUtils.isEmpty(edt_tickets.getText().toString().trim())) {
          queryTicket(edt_tickets.getText().toString().trim());
        } else {
          Toast.makeText(getBaseContext(), getString(R.string.business_ticket_not_empty), Toast.LENGTH_SHORT).show();
        }
      }
    });
  }

  public void showTicketInfo(final CheckTicketsBean getTickets) {
    // Only the first call inflates the layout and looks up its views, so later calls just refill
    // the same views.
    if (dialog == null) {
      dialog = new Dialog(this, R.style.ActionScrollDialogStyle);
      View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_check_tickets, null);
      tvOption = (CustomTextView) contentView.findViewById(R.id.tv_option);
      dialogCloseView = (ImageView) contentView.findViewById(R.id.iv_dialog_close);
      tvTickets = (CustomTextView) contentView.findViewById(R.id.tv_tickets);
      tvTitle = (CustomTextView) contentView.findViewById(R.id.tv_title);
      tvTime = (CustomTextView) contentView.findViewById(R.id.tv_time);
      tvAddress = (CustomTextView) contentView.findViewById(R.id.tv_address);
      tvValueTime = (CustomTextView) contentView.findViewById(R.id.tv_value_time);
      tvHasName = (CustomTextView) contentView.findViewById(R.id.tv_has_name);
      tvHasMobile = (CustomTextView) contentView.findViewById(R.id.tv_has_mobile);
      tvPrice = (CustomTextView) contentView.findViewById(R.id.tv_price);
      tvRemark = (CustomTextView) contentView.findViewById(R.id.tv_remark);
      dialog.setContentView(contentView);
      Window window = dialog.getWindow();
      window.setGravity(Gravity.BOTTOM);
    }
    // The dialog is shown before its text is set; the views are already attached, so the new
    // values appear in place.
    dialog.show();

    tvTickets.setText(getString(R.string.business_ticket_no) + getTickets.getTicketNo());
    tvTitle.setText(getTickets.getTitle());
    tvTime.setText(DateUtil.formatDate(getTickets.getStartTime()));
    // Address and address detail are joined with no separator.
    tvAddress.setText(getTickets.getAddress() + getTickets.getAddressDetail());
    tvValueTime.setText(getString(R.string.business_period_calidity) + "：" + DateUtil.formatDate(getTickets.getValidTime()));
    tvHasName.setText(getString(R.string.business_bearer) + "：" + getTickets.getHolderName());
    tvHasMobile.setText(getString(R.string.business_mobile) + "：" + getTickets.getMobile());
    // Appending an empty string turns the price into text, so setText receives a CharSequence.
    tvPrice.setText(getTickets.getPrice() + "");
    String remark = getTickets.getRefundType();
    // A refund type of exactly "0" shows the refund-supported text; any other value, null
    // included, shows the not-supported text.
    tvRemark.setText(getString(R.string.business_remark) + "："
        +
        getString("0".equals(remark) ?
            R.string.business_support_ticket :
            R.string.business_not_support_ticket));

    // Both listeners are replaced on each call, so the option button acts on the ticket currently
    // shown rather than the first one.
    tvOption.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        openTicketResult(getTickets.getTicketNo());
      }
    });

    dialogCloseView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
  }

  private void queryTicket(String ticketCode) {
    ApiClient.getInstance().getTicketInfo(new ApiCallback<CheckTicketsBean>(getActivityHelper()) {
      @Override
      public void onSuccess(CheckTicketsBean data) {
        showTicketInfo(data);
      }
    }, ticketCode, businessId);
  }

  private void openTicketResult(String ticketCode) {
    ApiClient.getInstance().checkTicket(new ApiCallback<CheckTicketsBean>(getActivityHelper()) {
      @Override
      public void onSuccess(CheckTicketsBean data) {
        Intent intent = InputQrCodeActivity.this.getActivityHelper().createIntent(CheckTikcketsResultActivity.class, true);
        intent.putExtra("checkTicketsBean", data);
        startActivity(intent);
        // These run only inside onSuccess, so a failed check does not clear the input or close the
        // dialog here.
        edt_tickets.setText("");
        dialog.dismiss();
      }
    }, ticketCode);
  }
}
