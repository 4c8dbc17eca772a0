/*
 * Shows a bottom sheet that lists text options, with one TipTextView per entry added in order to a
 * container. Each option's click listener is built with the dialog and that option's index.
 * Callers set the dialog's single OnBottomSheetItemListener through setItemClickListener.
 */
package com.ixrivel.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.util.Pair;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.listener.OnBottomSheetItemListener;

import java.util.ArrayList;

public class CommonBottomSheetDialog extends BottomSheetDialog {

    LinearLayout ll_bottom_sheet;

    TextView tv_bottom_sheet_title;

    OnBottomSheetItemListener itemClickListener;

    private ArrayList<Pair<Integer, String>> options = new ArrayList<>();

    public CommonBottomSheetDialog(@NonNull Context context) {
        super(context);

        initViews();
    }

    private void initViews() {
        // The content view must be set before bind, so the sheet's views can be found.
        setContentView(R.layout.view_common_bottom_sheet);
        ButterKnife.bind(this);
    }

    private void addOptionView(String optionName, int index, boolean isLast) {
        TipTextView view = new TipTextView(getContext());
        // The last option is flagged so the view can adjust its margins.
        view.setTextAndResetMargins(optionName, isLast);
        view.setOnClickListener(new BottomSheetItemClickListener(this, index));

        ll_bottom_sheet.addView(view);
    }

    /**
     * Indices start at 0 and follow list order. An empty list adds nothing. Calling this twice
     * appends a second set whose indices start again at 0.
     */
    public void addOptions(ArrayList<String> options) {
        for (int i = 0; i < options.size(); i++) {
            String optionName = options.get(i);
            addOptionView(optionName, i, i == options.size() - 1);
        }
    }

    public void setItemClickListener(OnBottomSheetItemListener listener) {
        this.itemClickListener = listener;
    }
}
