/*
 * Scans QR codes with a camera barcode view and, for each new code, shows the decoded text in a
 * toast and opens a bottom check-tickets dialog. Scans are acted on only while the current
 * fragment of the main activity passes isCurrentFragment. A repeat of the last accepted text is
 * ignored until lastResult is cleared. Clearing runs on a Handler after a delay and is skipped
 * while the dialog is open; closing the dialog schedules it again. The Handler and BeepManager are
 * created in onActivityCreated, and the callback uses both, so scans must not arrive before that
 * step.
 */
package com.evrarix.ui.main.features.business;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.ui.main.fragment.EventDetailPresenterImpl;
import com.evrarix.view.widget.CustomTextView;

import java.util.List;

public class BusinessScanQRCodeFragment extends BaseFragment {
    static String TAG = "BusinessScanQRCodeFragment";
    Unbinder unbinder;

    @BindView(R.id.zxing_barcode_scanner)
    DecoratedBarcodeView zxing_barcode_scanner;

    @BindView(R.id.tv_input_qr_code)
    CustomTextView tv_input_qr_code;

    private BeepManager barcodeClient;

    /**
     * Text of the last accepted scan; the callback ignores a scan whose text equals it. Null means
     * the next code of any text is accepted.
     */
    private String lastResult;
    /**
     * Most recent dialog, kept so the delayed reset can see whether it is still open.
     */
    private Dialog checkTicketsDialog;

    /**
     * Created in onActivityCreated on the main thread, so reset runnables run on the UI thread
     * alongside the callback that reads lastResult.
     */
    private Handler handler;

    public BusinessScanQRCodeFragment() {

    }

    public static Fragment newInstance() {
        BusinessScanQRCodeFragment fragment = new BusinessScanQRCodeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_business_scan_qrcode, container, false);
        unbinder = ButterKnife.bind(this, view);

        tv_input_qr_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a separate screen for entering a code by hand.
                Intent inputQrCodeIntent = getBaseActivity().createIntent(InputQrCodeActivity.class, true);
                startActivity(inputQrCodeIntent);
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must exist before any scan arrives, because clearLastResultDelayed posts to it.
        handler = new Handler();

        // Installs the library's default decoder factory on the inner barcode view.
        zxing_barcode_scanner.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory());
        zxing_barcode_scanner.b(barcodeCallback);
        barcodeClient = new BeepManager(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        zxing_barcode_scanner.c();
    }

    @Override
    public void onPause() {
        super.onPause();

        zxing_barcode_scanner.a();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Called by the scanner for each decode. Points for a possible result are ignored.
     */
    private BarcodeCallback barcodeCallback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // Scans made while another screen is on top are dropped without updating lastResult.
            if (!isCurrentFragment())
                return;
            // A null text, or the same text as the last accepted one, does nothing. For example,
            // "A" then "A" within the reset window gives one dialog, but "A" then "B" gives two.
            if (result.getText() != null && !result.getText().equals(lastResult) ) {
                lastResult = result.getText();

                Toast.makeText(getContext(),lastResult,Toast.LENGTH_SHORT).show();

                // A dialog opens for each accepted scan. A distinct code scanned while one is open
                // opens another, and checkTicketsDialog then points to the newest.
                showCheckTicketsDialog();

                barcodeClient.a();
                // false selects the 2000 ms delay, counted from when the dialog closes; true would give 6000 ms.
                clearLastResultDelayed(false);

                return;
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };

    /**
     * Each accepted scan replaces any pending reset with its own. For example, with A at 0 ms and
     * B at 1500 ms, B is cleared at 3500 ms.
     */
    private void clearLastResultDelayed(boolean longDelay) {
        // The null token removes every callback and message queued on this handler, so only one
        // reset is ever pending.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the dialog is still open, the reset is skipped. For example, with a scan at 0
                // ms and the dialog closed at 5000 ms, the reset at 2000 ms does nothing and the
                // one posted on dismiss clears lastResult at 7000 ms.
                if (checkTicketsDialog != null && checkTicketsDialog.isShowing()) {
                    return;
                }
                lastResult = null;
            }
        }, longDelay ? 6000 : 2000);
    }

    /**
     * True only when the main activity's current fragment is an EventDetailPresenterImpl whose
     * child fragment manager has an empty back stack. A null activity, any other fragment, or any
     * exception gives false.
     */
    private boolean isCurrentFragment() {
        try {
            if (getActivity() != null) {
                Fragment fragment = getMainActivity().getCurrentFragment();
                if (fragment != null && fragment instanceof EventDetailPresenterImpl && fragment.getChildFragmentManager().getBackStackEntryCount() == 0) { // Fragment on the top
                    return true;
                }
            }

            Log.d(TAG, "Scan but NOT current Fragment");
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void showCheckTicketsDialog(){
        final Dialog dialog = new Dialog(getActivity(), R.style.ActionScrollDialogStyle);
        // Stored before show() so a reset already queued sees this dialog as open.
        checkTicketsDialog = dialog;
        // Every dismissal, whether by the option text or by cancelling the dialog, schedules a
        // fresh 2000 ms reset of lastResult.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                clearLastResultDelayed(false);
            }
        });
        // Inflated without a parent because setContentView attaches it to the dialog's window.
        View content = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_check_tickets, null);
        TextView tv_option = (TextView) content.findViewById(R.id.tv_option);
        dialog.setContentView(content);
        // Places the dialog at the bottom edge of the screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();

        tv_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing through the option text also fires the dismiss listener, which
                // schedules the reset.
                dialog.dismiss();
            }
        });
    }

}
