/*
 * Builds a full-width, centered tip row on a white background, with 15dp padding and a 1dp bottom
 * margin that separates stacked rows in a LinearLayout. setTextAndResetMargins removes that margin
 * for the first row.
 */
package com.ixrivel.ui.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.ixrivel.R;
import com.ixrivel.utils.DensityUtils;

public class TipTextView extends SourceSansTextView {
    public TipTextView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // Sizes are converted from dp to pixels so the spacing looks the same on every screen
        // density.
        int bottomMargin = DensityUtils.dp2px(1.0F, getContext());
        int padding = DensityUtils.dp2px(15.0F, getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, bottomMargin);
        // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
        // scaling it twice.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_medium));
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setBackgroundColor(getResources().getColor(android.R.color.white));
        setLayoutParams(layoutParams);
    }

    public void setTextAndResetMargins(String text, boolean isFirstItem) {
        if (isFirstItem) {
            // This expects the LinearLayout params set in initView to still be in place; the cast
            // depends on it.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            // The params are set again so the cleared margin takes effect in the next layout pass.
            setLayoutParams(layoutParams);
        }
        setText(text);
    }
}
