/*
 * Hosts a full-screen QR code scanner built on a DecoratedBarcodeView and a CaptureManager from
 * the ZXing embedded scanner library. onCreate builds the manager from the launching intent and
 * saved state, then starts decoding. Every later lifecycle, state-saving and permission callback
 * is forwarded to that same manager, so the manager must exist before any of them run. A close
 * label inside the scanner layout ends the activity with result code 10 instead of a scan result.
 */
package com.ixrivel.view.scan_qr_code;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;

public class CustomCaptureActivity extends BaseActivity {
    private DecoratedBarcodeView barcodeView;
    private CaptureManager captureManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_scanner);
        barcodeView = findViewById(R.id.zxing_barcode_scanner);
        // The manager is created only after the view is found, because it drives that view's
        // camera and decoding.
        captureManager = new CaptureManager(this, barcodeView);
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        // Starts a decode; the manager returns the scan result to the caller.
        captureManager.decode();
        setupCloseButton(barcodeView);
    }

    /**
     * The label is looked up inside the barcode view, not the activity, so it must belong to the
     * scanner's own layout; if the id is absent, findViewById returns null and setting the
     * listener throws.
     */
    private void setupCloseButton(DecoratedBarcodeView barcodeView) {
        TextView tv_view_qr_code = barcodeView.findViewById(R.id.tv_view_qr_code);
        tv_view_qr_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result code 10, with no data, marks a close by the user rather than a scan.
                setResult(10);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Does not call super; the manager alone handles the permission reply.
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view sees each key first; the activity's default handling runs only when the
        // view does not consume the key.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
