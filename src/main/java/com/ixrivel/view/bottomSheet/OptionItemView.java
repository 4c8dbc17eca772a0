package com.ixrivel.view.bottomSheet;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

/**
 * One option row of CommonBottomSheetDialog: the option's text with a divider below it, except
 * under the last row.
 */
public class OptionItemView extends LinearLayout {
    private final SourceSansTextView tv_option;
    private final View view_divider;

    public OptionItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_bottom_sheet_option, this);
        tv_option = findViewById(R.id.tv_option);
        view_divider = findViewById(R.id.view_divider);
    }

    public void bindOption(String text, boolean isLast) {
        tv_option.setText(text);
        view_divider.setVisibility(isLast ? GONE : VISIBLE);
    }
}
