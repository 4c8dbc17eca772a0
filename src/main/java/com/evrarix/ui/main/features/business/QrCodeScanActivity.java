/*
 * Scans codes and, for each value not seen in the last two seconds, turns it into a ticket code
 * with QrCodeParser, checks it on the server for the business id taken from the launching intent,
 * and shows the result in a bottom dialog. The dialog's option button confirms the ticket and
 * opens CheckTikcketsResultActivity with the reply; its close icon only dismisses it. lastResult,
 * the handler and delayClearLastResult together keep one value from being handled again while it
 * stays in view. The dialog and its views are built once on first use and reused for later
 * tickets, and a text link opens InputQrCodeActivity for manual entry with the same business id.
 */
package com.evrarix.ui.main.features.business;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.evrarix.R;
import com.evrarix.base.BaseActivity;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.helper.util.QrCodeParser;
import com.evrarix.network.ApiCallback;
import com.evrarix.network.ApiClient;
import com.evrarix.ui.main.features.business.bean.CheckTicketsBean;
import com.evrarix.view.widget.CustomTextView;

import java.util.List;

public class QrCodeScanActivity extends BaseActivity  {
    @BindView(R.id.zxing_barcode_scanner)
    DecoratedBarcodeView zxing_barcode_scanner;
    @BindView(R.id.tv_input_qr_code)
    CustomTextView tv_input_qr_code;

    /**
     * Created in onCreate with this activity and used once per handled scan value.
     */
    private BeepManager captureManager;
    private Handler       handler;
    /**
     * lastResult is the value last handled, or null once the delayed clear has run; businessId
     * comes from the "business_id" extra and may be null if the caller did not set it.
     */
    private String        lastResult, businessId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_business_scan_qrcode);
        ButterKnife.bind(this);

        businessId = getIntent().getStringExtra("business_id");
        handler = new Handler();

        zxing_barcode_scanner.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory());
        // barcodeCallback is declared further down, but field initialisers run when the activity
        // is constructed, before onCreate, so it is never null here.
        zxing_barcode_scanner.b(barcodeCallback);
        captureManager = new BeepManager(this);

        tv_input_qr_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The business id is passed on so manual entry checks tickets for the same
                // business as scanning.
                Intent intent = getBaseActivity().buildIntent(InputQrCodeActivity.class, true);
                intent.putExtra("business_id", businessId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        zxing_barcode_scanner.c();
    }

    @Override
    protected void onPause() {
        super.onPause();
        zxing_barcode_scanner.a();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed before super.onDestroy.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private BarcodeCallback barcodeCallback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // A null value is dropped without a toast, a beep call or a delayed clear.
            if (result.b() != null) {
                // The same code is ignored until lastResult is cleared again
                if (result.b().equals(lastResult)) {
                    return;
                }
                // Stored before the parse so that an unparsable value is also shown only one toast
                // per clearing period.
                lastResult = result.b();
                String ticketCode = QrCodeParser.parseTicketCode(QrCodeScanActivity.this, result.b());
                if (ticketCode != null) {
                    queryTicket(ticketCode);
                } else {
                    Toast.makeText(QrCodeScanActivity.this, getString(R.string.business_scan_icket), Toast.LENGTH_LONG).show();
                }

                // Runs for both parsed and unparsable values, after the request or the toast has
                // been started.
                captureManager.a();
                delayClearLastResult(false);
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };

    /**
     * Clears lastResult after 2000 ms, or 6000 ms when longDelay is true; only false is passed
     * here. Each handled value posts its own clear, so with value A at 0 s and B at 1 s, A's clear
     * at 2 s also clears B.
     */
    private void delayClearLastResult(boolean longDelay) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                lastResult = null;
            }
        }, longDelay ? 6000 : 2000);
    }

    /**
     * Assigned only when the dialog is first built in showTicketInfo, so they are non-null from
     * then on.
     */
    CustomTextView tvOption, tvTickets, tvTitle, tvTime, tvAddress, tvValueTime, tvHasName, tvHasMobile, tvPrice, tvRemark;
    ImageView      dialogCloseView;
    Dialog         dialog;

    public void showTicketInfo(final CheckTicketsBean bean) {
        // The first call builds the dialog and looks up its views; later calls reuse them and only
        // refresh text and listeners.
        if(dialog == null) {
            dialog = new Dialog(this, R.style.ActionScrollDialogStyle);
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_check_tickets, null);
            tvOption = contentView.findViewById(R.id.tv_option);
            dialogCloseView = contentView.findViewById(R.id.iv_dialog_close);
            tvTickets = contentView.findViewById(R.id.tv_tickets);
            tvTitle = contentView.findViewById(R.id.tv_title);
            tvTime = contentView.findViewById(R.id.tv_time);
            tvAddress = contentView.findViewById(R.id.tv_address);
            tvValueTime = contentView.findViewById(R.id.tv_value_time);
            tvHasName = contentView.findViewById(R.id.tv_has_name);
            tvHasMobile = contentView.findViewById(R.id.tv_has_mobile);
            tvPrice = contentView.findViewById(R.id.tv_price);
            tvRemark = contentView.findViewById(R.id.tv_remark);
            dialog.setContentView(contentView);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        dialog.show();

        tvTickets.setText(getString(R.string.business_ticket_no) + bean.getTicketNo());
        tvTitle.setText(bean.getTitle());
        tvTime.setText(DateUtil.formatDate(bean.getTime()));
        tvAddress.setText(bean.getArea() + bean.getAddress());
        tvValueTime.setText(getString(R.string.business_period_calidity) + "：" + DateUtil.formatDate(bean.getValidTime()));
        tvHasName.setText(getString(R.string.business_bearer) + "：" + bean.getHolderName());
        tvHasMobile.setText(getString(R.string.business_mobile) + "：" + bean.getHolderMobile());
        // The concatenation turns the price into a String before it is set.
        tvPrice.setText(bean.getPrice() + "");
        // Only the value "0" selects the supported text; any other value, null included, selects
        // the not-supported text, and "0".equals never throws on null.
        String status = bean.getSupportType();
        tvRemark.setText(getString(R.string.business_remark) + "："
                + getString("0".equals(status) ? R.string.business_support_ticket : R.string.business_not_support_ticket));

        // Listeners are set again on each call so they use the bean of the ticket now shown, not
        // the first one.
        tvOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTicketResult(bean.getTicketNo());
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
        // On success the returned ticket is shown in the dialog together with this activity's
        // business id context.
        ApiClient.getInstance().checkTicket(new ApiCallback<CheckTicketsBean>(getBaseActivity()) {
            @Override
            public void onSuccess(CheckTicketsBean vo) {
                showTicketInfo(vo);
            }
        }, ticketCode, this.businessId);
    }

    private void openTicketResult(String tickets){
        // Only the ticket number is sent; on success the reply goes to the result screen under
        // "checkTicketsBean", which requires CheckTicketsBean to be Serializable or Parcelable for
        // this putExtra to compile.
        ApiClient.getInstance().confirmTicket(new ApiCallback<CheckTicketsBean>(getBaseActivity()) {
            @Override
            public void onSuccess(CheckTicketsBean vo) {
                Intent intent = getHostActivity().buildIntent(CheckTikcketsResultActivity.class, true);
                intent.putExtra("checkTicketsBean", vo);
                startActivity(intent);
                // The dialog is dismissed after the result screen is started, leaving the scanner
                // underneath without the old ticket.
                dialog.dismiss();
            }
        }, tickets);
    }
}
