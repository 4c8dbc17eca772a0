/*
 * A settings-style row with a title, a value, optional top and bottom dividers and an optional
 * arrow. initAttributes inflates the layout, binds the children and reads XML attributes to set
 * the starting state. originalValue, read from those attributes, is the baseline that
 * isValueUnchanged compares against. setValue moves tv_value to the value style in black, while
 * clearValue moves it back to the placeholder style.
 */
package com.evrarix.view;

import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrarix.R;
import com.evrarix.base.BaseCustomView;
import com.evrarix.view.widget.CustomTextView;

public class RightArrowTextView extends BaseCustomView {

    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    @BindView(R.id.view_top_divider)
    View view_top_divider;

    @BindView(R.id.tv_title)
    CustomTextView tv_title;

    @BindView(R.id.tv_value)
    CustomTextView tv_value;

    @BindView(R.id.view_bottom_divider)
    View view_bottom_divider;

    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;

    /**
     * Stays null when the view was created without attributes, so isValueUnchanged then returns
     * false.
     */
    private String originalValue;

    @BindView(R.id.tv_polling_reminder)
    CustomTextView tv_polling_reminder;

    protected RightArrowTextView() {
        super(null);
    }

    @Override
    protected void initAttributes(AttributeSet attrs, int defStyle) {
        // Inflation must come before binding, since ButterKnife.bind searches the children just
        // added to this view.
        inflate(getBaseActivity(), R.layout.view_right_arrow_textview, this);
        ButterKnife.bind(this);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RightArrowTextView);
            // Styleable entries are read by position: 0 value, 1 arrow, 2 bottom divider, 3 top
            // divider, 4 title and 5 value colour. Defaults leave the top divider and arrow hidden
            // and the bottom divider shown.
            boolean topDivider = typedArray.getBoolean(3, false);
            boolean bottomDivider = typedArray.getBoolean(2, true);
            boolean showArrow = typedArray.getBoolean(1, false);
            String title = typedArray.getString(4);
            originalValue = typedArray.getString(0);
            int defaultColor = getBaseActivity().getResources().getColor(R.color.black);
            int color = typedArray.getColor(5, defaultColor);
            // The XML value and colour are applied only when a non-empty value was given.
            // Otherwise tv_value keeps its layout defaults.
            if (!TextUtils.isEmpty(originalValue)) {
                tv_value.setText(originalValue);
                // The XML value starts in placeholder style, so it reads as a hint until setValue
                // is called.
                tv_value.applyPlaceholderStyle();
                tv_value.setTextColor(color);
            }
            iv_arrow.setVisibility(showArrow ? VISIBLE : GONE);
            view_top_divider.setVisibility(topDivider ? VISIBLE : GONE);
            view_bottom_divider.setVisibility(bottomDivider ? VISIBLE : GONE);
            tv_title.setText(title);
            // Returns the TypedArray to the framework, so it must follow the last read above.
            typedArray.recycle();
        }
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void setValue(String value) {
        tv_value.setText(value);
        // Always resets the colour to black, overriding any earlier setValueTextColor call.
        tv_value.setTextColor(getResources().getColor(R.color.black));
        tv_value.applyValueStyle();
    }

    public void clearValue() {
        // Only the style changes here; the text is not reset by this method.
        tv_value.applyPlaceholderStyle();
    }

    public void hideBottomDivider() {
        view_bottom_divider.setVisibility(GONE);
    }

    public String getValue() {
        return tv_value.getText().toString();
    }

    public void clearBottomPadding() {
        int top = ll_root.getPaddingTop();
        int start = ll_root.getPaddingLeft();
        int end = ll_root.getPaddingRight();
        // Keeps the current top, left and right padding and sets only the bottom to 0.
        int bottom = 0;
        ll_root.setPadding(start, top, end, bottom);
    }

    public void hideValue() {
        tv_value.setVisibility(GONE);
    }

    public void hideArrow() {
        iv_arrow.setVisibility(GONE);
    }

    public void showValue() {
        tv_value.setVisibility(VISIBLE);
    }

    public void showArrow() {
        iv_arrow.setVisibility(VISIBLE);
    }

    public void setValueTextColor(int color) {
        tv_value.setTextColor(color);
    }

    public boolean isValueUnchanged() {
        // Compares the shown text with the value from XML. When no value was given, originalValue
        // is null and equals returns false.
        return tv_value.getText().equals(originalValue);
    }
}
