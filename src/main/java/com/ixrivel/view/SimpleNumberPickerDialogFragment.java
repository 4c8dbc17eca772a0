/*
 * A dialog with a number picker over 1..maxNumber, or 0..maxNumber when zeroBased, plus a confirm
 * button. Callers set maxNumber, zeroBased, the selected index and the listeners before the dialog
 * is created, because onCreateDialog reads them once through setupPicker. getSelectedValue then
 * maps the picker position back to its label. Showing and dismissing both allow state loss.
 */
package com.ixrivel.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class SimpleNumberPickerDialogFragment extends DialogFragment {


    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.numberPicker)
    NumberPicker numberPicker;

    @BindView(R.id.gbConfirm)
    SourceSansTextView gbConfirm;

    View.OnClickListener confirmClickListener;
    NumberPicker.OnValueChangeListener valueChangeListener;
    String[] displayedValues;

    boolean cancelable = true;
    String selectedValue = "";
    int selectedIndex = 0;
    /**
     * maxNumber, zeroBased and selectedIndex are read only in setupPicker, so they must be set
     * before the dialog is created.
     */
    public int maxNumber = 6;
    public boolean zeroBased = false;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.fragment_simple_number_picker_dialog, null);
        ButterKnife.bind(this, dialogView);
        setupPicker();
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme);
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        // The tag argument is ignored and the fragment is added without one;
        // commitAllowingStateLoss does not throw when the host has already saved its state.
        ft.add(this, null);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        // Every dismissal goes through the state-loss-tolerant path.
        dismissAllowingStateLoss();
    }


    public void setupPicker() {
        if (zeroBased) {
            // With maxNumber 6, zeroBased gives the labels 0 to 6 (seven entries), and otherwise
            // the labels are 1 to 6.
            displayedValues = new String[maxNumber + 1];
            for (int i = 0; i < maxNumber + 1; i++) {
                displayedValues[i] = (i + "");
            }
        } else {
            displayedValues = new String[maxNumber];
            for (int i = 0; i < maxNumber; i++) {
                displayedValues[i] = ((i + 1) + "");
            }
        }


        setCancelableFlag(cancelable);
        // The picker range is always 1..length, so picker value v shows displayedValues[v - 1];
        // with zeroBased, the stored index is shifted up by one to match.
        numberPicker.setMaxValue(displayedValues.length);
        numberPicker.setMinValue(1);
        numberPicker.setDisplayedValues(displayedValues);
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setValue(zeroBased ? selectedIndex + 1 : selectedIndex);

        bindListeners();
    }

    public void bindListeners() {
        // A listener is attached only if it was set before setupPicker runs; setting one later
        // does not reach the views.
        if (valueChangeListener != null) {
            numberPicker.setOnValueChangedListener(valueChangeListener);
        }
        if (confirmClickListener != null) {
            gbConfirm.setOnClickListener(confirmClickListener);
        }
    }

    public void setConfirmListener(View.OnClickListener listener) {
        this.confirmClickListener = listener;
    }

    public String getSelectedValue() {
        // With zeroBased, picker value 1 returns "0"; otherwise, value 3 returns "3".
        selectedValue = displayedValues[numberPicker.getValue() - 1];
        return selectedValue;
    }

    public void setCancelableFlag(boolean flag) {
        setCancelable(flag);
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }
}
