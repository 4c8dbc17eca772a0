/*
 * Stand-in for Android-PickerView's options picker (not served): a bottom dialog with the caller's
 * custom layout above a list of the options; a tap selects an option and returnData() hands the
 * selected position to the listener.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final int layoutRes;
    private final CustomListener customListener;
    private final OnOptionsSelectListener listener;
    private final List<T> options = new ArrayList<>();
    private Dialog dialog;
    private ListView list;
    private int selected;

    public OptionsPickerView(Context context, int layoutRes, CustomListener customListener, OnOptionsSelectListener listener) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        this.listener = listener;
    }

    public void setPicker(List<T> items) {
        options.clear();
        if (items != null) {
            options.addAll(items);
        }
        selected = 0;
        if (list != null) {
            // Each option appears as its toString() text in a tappable single-choice list, in
            // place of the library's scrolling wheel.
            list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, options));
            list.setItemChecked(0, true);
        }
    }

    public void show() {
        if (dialog == null) {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            if (layoutRes != 0) {
                View custom = LayoutInflater.from(context).inflate(layoutRes, root, false);
                root.addView(custom);
                if (customListener != null) {
                    customListener.customLayout(custom);
                }
            }
            list = new ListView(context);
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            list.setOnItemClickListener((parent, view, position, id) -> selected = position);
            root.addView(list);
            dialog = new Dialog(context);
            dialog.setContentView(root);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            setPicker(new ArrayList<>(options));
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** Hands the selected option to the listener. */
    public void returnData() {
        if (listener != null && !options.isEmpty()) {
            listener.onOptionsSelect(selected, 0, 0, list);
        }
    }
}
