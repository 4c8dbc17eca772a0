/*
 * A dialog with a title, a number picker and a confirm button, offering "1".."itemCount", or
 * "0".."itemCount" when zeroBased is set. Callers set itemCount, zeroBased, the selected index and
 * the confirm listener before showing. onCreateDialog inflates and binds the layout, then builds
 * the picker from those fields. getSelectedValue maps the picker position back to its label.
 * Showing and dismissing both commit in a way that tolerates state loss.
 */
package com.evrarix.view;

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

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

/**
 * Generic dialog including a title, number picker, and one button
 */
public class SimpleNumberPickerDialogFragment extends DialogFragment {

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.numberPicker)
    NumberPicker numberPicker;
    @BindView(R.id.gbConfirm)
    CustomTextView gbConfirm;

    /**
     * Labels built in setupNumberPicker. A picker value v shows entry v-1.
     */
    String[] displayedValues;
    /**
     * Has no setter in this class. It is attached only when set before setup.
     */
    NumberPicker.OnValueChangeListener onValueChangeListener;
    View.OnClickListener confirmListener;
    /**
     * Applied to the fragment during setupNumberPicker through setCancelableFlag.
     */
    boolean cancelable = true;
    String selectedValue = "";
    /**
     * How this is read depends on zeroBased; see the setValue call in setupNumberPicker.
     */
    int selectedIndex = 0;
    public int itemCount = 6;
    public boolean zeroBased = false;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_simple_number_picker_dialog, null);
        ButterKnife.bind(this, view);
        // Must follow the bind above, because setup uses numberPicker and gbConfirm.
        setupNumberPicker();
        builder.setView(view);
        Dialog d = builder.create();
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme);
        return d;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        // The tag argument is not used; the fragment is added with a null tag, so
        // findFragmentByTag cannot find it. Allowing state loss lets show be called after the
        // activity saved its state without an exception.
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
        // Routes every dismiss through the state-loss-tolerant path.
        dismissAllowingStateLoss();
    }

    public void setupNumberPicker() {
        if (zeroBased) {
            // "0" is included
            displayedValues = new String[this.itemCount+1];
            for (int i = 0; i < itemCount+1; i++) {
                displayedValues[i] = ""+i;
            }
        } else {
            // Here itemCount 6 gives the six labels "1" to "6".
            displayedValues = new String[this.itemCount];
            for (int i = 0; i < itemCount; i++) {
                displayedValues[i] = ""+(i+1);
            }
        }
        setCancelableFlag(cancelable);
        // The picker range is 1..length, exactly as many positions as labels, which NumberPicker
        // requires of displayed values.
        numberPicker.setMaxValue(displayedValues.length);
        numberPicker.setMinValue(1);
        numberPicker.setDisplayedValues(displayedValues);
        // no infinite scrolling.
        numberPicker.setWrapSelectorWheel(false);
        // When zeroBased, selectedIndex is the number itself: 0 becomes value 1, which shows "0".
        // Otherwise selectedIndex is used directly, so 3 shows "3". The default 0 is clamped up to
        // 1 because wrapping is off.
        numberPicker.setValue(zeroBased ? this.selectedIndex+1 : this.selectedIndex); //set default value
        applyListeners();
    }

    public void applyListeners() {
        if(onValueChangeListener!=null) {
            numberPicker.setOnValueChangedListener(onValueChangeListener);
        }
        if(confirmListener!=null){
            gbConfirm.setOnClickListener(confirmListener);
        }
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public String getSelectedValue() {
        // Maps the 1-based picker value to its label, so value 1 returns displayedValues[0]. Both
        // fields exist only after onCreateDialog has run.
        selectedValue = displayedValues[numberPicker.getValue()-1];
        return selectedValue;
    }

    public void setCancelableFlag(boolean cancelable) {
        this.setCancelable(cancelable);
    }

    public void setSelectedIndex(int selectedIndex) {
        // Takes effect only if called before the dialog is created, since setupNumberPicker reads
        // it once.
        this.selectedIndex = selectedIndex;
    }
}
