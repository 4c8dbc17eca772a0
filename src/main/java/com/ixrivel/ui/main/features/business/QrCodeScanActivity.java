/*
 * Runs a continuous barcode scanner for a business, turns each new scan into a ticket id, and lets
 * the operator check the ticket and then use it. Each decoded text passes through
 * QRCodeHelper.parseTicketId; a valid id is sent to checkTicketsId together with businessId. A
 * successful check fills a bottom dialog whose action button calls userTheTickets and then opens
 * CheckTikcketsResultActivity. scannedCode blocks repeats of the same text until a delayed reset
 * clears it. The scanner is resumed and paused with the activity, and the dialog is dismissed on
 * destroy.
 */
package com.ixrivel.ui.main.features.business;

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
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.QRCodeHelper;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.features.business.bean.CheckTicketsBean;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.List;

/**
 * 功能： 商家二维码扫描页面
 */

public class QrCodeScanActivity extends BaseActivity {

    /**
     * Plays a beep and vibrates after each accepted scan; it does not drive the camera.
     */
    private com.google.zxing.client.android.BeepManager captureManager;
    /**
     * Main-thread handler created in onCreate; its only use is to schedule the reset of
     * scannedCode.
     */
    private Handler handler;
    /**
     * Business id from the "business_id" intent extra; it is sent with every ticket check and
     * passed on to the manual entry screen.
     */
    private String businessId;

    @BindView(R.id.zxing_barcode_scanner) DecoratedBarcodeView zxing_barcode_scanner;
    @BindView(R.id.tv_input_qr_code) SourceSansTextView tv_input_qr_code;
    /**
     * Created on the first check result and reused afterwards, together with the views found in
     * its layout.
     */
    Dialog ticketDialog;
    SourceSansTextView tv_option;
    ImageView iv_dialog_close;

    SourceSansTextView tv_tickets;
    SourceSansTextView tv_title;
    SourceSansTextView tv_time;
    SourceSansTextView tv_address;
    SourceSansTextView tv_value_time;
    SourceSansTextView tv_has_name;
    SourceSansTextView tv_has_mobile;
    SourceSansTextView tv_price;
    SourceSansTextView tv_remark;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.frag_business_scan_qrcode);

        ButterKnife.bind(this);

        businessId = getIntent().getStringExtra("business_id");
        handler = new Handler();

        zxing_barcode_scanner.getBarcodeView()
                .setDecoderFactory(new com.journeyapps.barcodescanner.DefaultDecoderFactory());
        // decodeContinuous keeps delivering results after every hit, so barcodeCallback has to
        // filter out repeats itself.
        zxing_barcode_scanner.decodeContinuous(barcodeCallback);

        captureManager = new com.google.zxing.client.android.BeepManager(this);

        tv_input_qr_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getBaseActivity().createIntent(InputQrCodeActivity.class, true);
                intent.putExtra("business_id", businessId);
                startActivity(intent);
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Camera preview and decoding run only between onResume and onPause.
        zxing_barcode_scanner.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        zxing_barcode_scanner.pause();
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing before the activity is destroyed, so its window
        // is not leaked.
        if (ticketDialog != null && ticketDialog.isShowing()) {
            ticketDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private com.journeyapps.barcodescanner.BarcodeCallback barcodeCallback = new com.journeyapps.barcodescanner.BarcodeCallback() {
        @Override
        public void barcodeResult(com.journeyapps.barcodescanner.BarcodeResult result) {
            // A result is handled only when its text differs from scannedCode. The same code held
            // in front of the camera is ignored until the reset clears it, but a different code is
            // handled at once, even during the delay.
            if(result.getText() != null && !result.getText().equals(scannedCode)){//第一次之后别的情况
                scannedCode = result.getText();
                // A null id means the text is not a ticket code; a long business_scan_icket toast
                // is then shown and no check is sent.
                String code = QRCodeHelper.parseTicketId(QrCodeScanActivity.this, result.getText());
                if(code != null){
                    checkTicket(code);
                }else{
                    Toast.makeText(QrCodeScanActivity.this, getString(R.string
                            .business_scan_icket), Toast.LENGTH_LONG).show();
                }

                // The beep and the reset run for both outcomes; resetScanDelayed(false) always
                // uses 2000 ms, so the same code can be accepted again about two seconds later.
                captureManager.playBeepSoundAndVibrate();
                resetScanDelayed(false);

            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> list) {

        }
    };

    /**
     * Text of the last handled scan; null means the next result is accepted, whatever its text.
     */
    private String scannedCode;

    /**
     * Schedules scannedCode to be set back to null after 6000 ms when successScan is true,
     * otherwise after 2000 ms. Posted runnables are never cancelled, so an earlier pending reset
     * can clear a code that was scanned after it.
     */
    private void resetScanDelayed(boolean successScan) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scannedCode = null;
            }
        }, successScan ? 6000 : 2000);
    }

    /**
     * 检查票返回页面
     * @param checkTicketsBean
     */
    public void showTicketDialog(final CheckTicketsBean checkTicketsBean){

        // Builds the dialog and looks up its views only once; later calls reuse them and just
        // refresh the texts and listeners.
        if (ticketDialog == null) {
            ticketDialog = new Dialog(this, R.style.ActionScrollDialogStyle);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_check_tickets, null);

            tv_option = view.findViewById(R.id.tv_option);
            iv_dialog_close = view.findViewById(R.id.iv_dialog_close);

            tv_tickets = view.findViewById(R.id.tv_tickets);
            tv_title = view.findViewById(R.id.tv_title);
            tv_time = view.findViewById(R.id.tv_time);
            tv_address = view.findViewById(R.id.tv_address);
            tv_value_time = view.findViewById(R.id.tv_value_time);
            tv_has_name = view.findViewById(R.id.tv_has_name);
            tv_has_mobile = view.findViewById(R.id.tv_has_mobile);
            tv_price = view.findViewById(R.id.tv_price);
            tv_remark = view.findViewById(R.id.tv_remark);

            ticketDialog.setContentView(view);
            ticketDialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        // The dialog is shown before its texts are set, and every field is refilled on each call,
        // so a reused dialog never keeps data from the previous ticket.
        ticketDialog.show();

        tv_tickets.setText(getString(R.string.business_ticket_no) + checkTicketsBean
                .getTicket_id());
        tv_title.setText(checkTicketsBean.getTitle());
        tv_time.setText(DateUtil.formatTime(checkTicketsBean.getStart_time()));
        // Address and detail address are joined with no separator.
        tv_address.setText(checkTicketsBean.getAddress() + checkTicketsBean.getDetail_address());
        tv_value_time.setText(getString(R.string.business_period_calidity) + "：" + DateUtil.formatTime
                (checkTicketsBean.getEnd_time()));
        tv_has_name.setText(getString(R.string.business_bearer) + "：" + checkTicketsBean.getUsername());
        tv_has_mobile.setText(getString(R.string.business_mobile) + "：" + checkTicketsBean
                .getPhone_number());
        // Appending "" turns the amount into a String, so setText shows the value itself even if
        // the getter returns an int, which setText would otherwise treat as a resource id.
        tv_price.setText(checkTicketsBean.getTicket_amount() + "");

        String return_ticket = checkTicketsBean.getReturn_ticket();
        // A return_ticket of "0" selects business_support_ticket; any other value, null included,
        // selects business_not_support_ticket.
        tv_remark.setText(getString(R.string.business_remark) + "：" + getString("0".equals
                (return_ticket) ? R.string.business_support_ticket : R.string
                .business_not_support_ticket));

        // The listener is replaced on each call, so the button always uses the ticket id from the
        // latest check result.
        tv_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useTicket(checkTicketsBean.getTicket_id());
            }
        });

        iv_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ticketDialog.dismiss();
            }
        });
    }

    /**
     * 检验门票id
     * @param ticketId
     */
    private void checkTicket(String ticketId){

        // Only onAPISuccess is overridden here: its data is cast to CheckTicketsBean and shown in
        // the dialog.
        APIManager.getInstance().checkTicketsId(new BaseCallback(getBaseActivity()) {
            @Override
            public void onAPISuccess(Object data) {
                onTicketChecked((CheckTicketsBean) data);
            }

            public void onTicketChecked(CheckTicketsBean checkTicketsBean){

                showTicketDialog(checkTicketsBean);

            }
        }, ticketId, businessId);

    }

    /**
     * 使用门票
     * @param ticketId
     */
    private void useTicket(String ticketId){

        // On success the used ticket is passed to CheckTikcketsResultActivity as the
        // "checkTicketsBean" extra, and then the dialog is dismissed. ticketDialog is non-null
        // here, because this call is only reached from the dialog's own button.
        APIManager.getInstance().userTheTickets(new BaseCallback(getBaseActivity()) {
            @Override
            public void onAPISuccess(Object data) {
                onTicketUsed((CheckTicketsBean) data);
            }

            public void onTicketUsed(CheckTicketsBean checkTicketsBean){

                Intent intent = getBaseActivity().createIntent(CheckTikcketsResultActivity.class, true);
                intent.putExtra("checkTicketsBean", checkTicketsBean);
                startActivity(intent);

                ticketDialog.dismiss();

            }
        }, ticketId);

    }

}
