/*
 * Runs a continuous camera QR scanner and, for each newly read code, shows its text in a toast,
 * opens a bottom check-tickets dialog and beeps. The last read text is kept in lastResult so
 * repeat reads of the same code are dropped. A single Handler schedules the reset of lastResult;
 * the reset is skipped while the dialog is open and scheduled again when the dialog closes. Reads
 * are ignored unless the main activity's current fragment is MainContentFragment with no child
 * entries on its back stack. The scanner is resumed and paused along with the fragment.
 */
package com.ixrivel.ui.main.features.business;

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
import android.view.Window;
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
import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.ui.main.content.MainContentFragment;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.List;

public class BusinessScanQRCodeFragment extends BaseFragment {
    Unbinder unbinder;

    /**
     * Created in onActivityCreated and used only by the scan callback to beep and vibrate.
     */
    private BeepManager captureManager;
    /**
     * Created in onActivityCreated, so clearLastResultDelayed must not run before then.
     */
    private Handler handler;
    /**
     * Text of the most recent accepted code. When it is null, any code, including the same one,
     * can be accepted again.
     */
    private String lastResult;
    /**
     * The latest dialog shown. The delayed clear checks it so that lastResult stays set while the
     * dialog is on screen.
     */
    private Dialog checkTicketsDialog;

    static String TAG = "BusinessScanQRCodeFragment";


    @BindView(R.id.zxing_barcode_scanner)
    DecoratedBarcodeView zxing_barcode_scanner;

    @BindView(R.id.tv_input_qr_code)
    SourceSansTextView tv_input_qr_code;


    public static Fragment newInstance() {
        Fragment businessScanQRCodeFragment = new BusinessScanQRCodeFragment();
        Bundle args = new Bundle();
        businessScanQRCodeFragment.setArguments(args);
        return businessScanQRCodeFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_business_scan_qrcode, container, false);
        unbinder = ButterKnife.bind(this, view);

        tv_input_qr_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens manual code entry in a separate activity instead of scanning.
                Intent inputQrCodeActivity = getBaseActivity().createIntent(InputQrCodeActivity.class, true);
                startActivity(inputQrCodeActivity);
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        handler = new Handler();

        zxing_barcode_scanner.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory());
        // Decoding starts here, after the view is bound. Results arrive on resultCallback for
        // every read, not just the first.
        zxing_barcode_scanner.decodeContinuous(resultCallback);

        captureManager = new BeepManager(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        // The camera preview restarts on each resume, matching the pause in onPause, so scanning
        // stops while the fragment is not in front.
        zxing_barcode_scanner.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        zxing_barcode_scanner.pause();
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

    private BarcodeCallback resultCallback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // Drops reads that arrive while another page covers the scanner.
            if (!isScanPageVisible()) {
                return;
            }

            // Example: reading "A" twice in a row shows one dialog. The second read equals
            // lastResult and is ignored until the reset sets lastResult back to null.
            if (result.getText() != null && !result.getText().equals(lastResult)) {
                lastResult = result.getText();
                Toast.makeText(getContext(), lastResult, Toast.LENGTH_SHORT).show();

                showCheckTicketsDialog();
                captureManager.playBeepSoundAndVibrate();
                // false means the same code is accepted again 2000 ms after the dialog closes.
                clearLastResultDelayed(false);
            }
        }


        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };


    /**
     * The delay is 6000 ms when isUploadOk is true, else 2000 ms. Each call replaces any pending
     * clear with its own.
     */
    private void clearLastResultDelayed(final boolean isUploadOk) {
        // Removes every pending callback on this handler; in this class only clear runnables are
        // posted to it.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // While the dialog is showing, the clear is abandoned. The dismiss listener
                // schedules a fresh one, so lastResult is reset only after the dialog closes.
                if (checkTicketsDialog != null && checkTicketsDialog.isShowing()) {
                    return;
                }
                lastResult = null;
            }
        }, isUploadOk ? 6000 : 2000);
    }

    private boolean isScanPageVisible() {
        // Any exception during the lookup is printed and treated as not visible.
        try {
            if (getActivity() != null) {
                Fragment fragment = getMainActivity().getCurrentFragment();
                if (fragment != null && fragment instanceof MainContentFragment) {
                    // An empty child back stack means no page has been pushed over the main
                    // content.
                    if (fragment.getChildFragmentManager().getBackStackEntryCount() == 0) {
                        return true;
                    }
                }
            }

            Log.d(TAG, "Scan but NOT current Fragment");
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Shows the check-tickets dialog at the bottom of the screen.
     */
    private void showCheckTicketsDialog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.ActionScrollDialogStyle);
        checkTicketsDialog = dialog;
        // Dismissal by any route, whether the button or otherwise, restarts the clear timer.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                clearLastResultDelayed(false);
            }
        });
        // Inflated with a null parent because setContentView attaches it to the dialog's window.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_check_tickets, null);
        TextView tv_option = (TextView) view.findViewById(R.id.tv_option);

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Gravity is applied before show, so the dialog appears anchored at the bottom.
        window.setGravity(Gravity.BOTTOM);
        dialog.show();

        tv_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

}
