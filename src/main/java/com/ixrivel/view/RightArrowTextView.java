/*
 * A row view that inflates a layout with a title, a value text, an arrow icon and top and bottom
 * dividers into itself, binds those views with ButterKnife, and applies its XML attributes once in
 * initView. Callers then change the title, value, colors and visibility through the public
 * methods. The value read from XML is kept in originalValue so that isValueUnchanged can compare
 * the current text against it. When the view is built without attributes, that field stays null.
 */
package com.ixrivel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseCustomView;
import com.ixrivel.view.font.SourceSansTextView;

public class RightArrowTextView extends BaseCustomView {
    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    @BindView(R.id.view_top_divider)
    View view_top_divider;

    @BindView(R.id.tv_title)
    SourceSansTextView tv_title;

    @BindView(R.id.tv_polling_reminder)
    SourceSansTextView tv_polling_reminder;

    @BindView(R.id.tv_value)
    SourceSansTextView tv_value;

    /**
     * Holds the value from the XML attribute at index 0. It is set only in initView and only when
     * attributes were given; otherwise it is null.
     */
    private String originalValue;

    @BindView(R.id.view_bottom_divider)
    View view_bottom_divider;

    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;

    public RightArrowTextView(Context context) {
        super(context);
    }

    public RightArrowTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RightArrowTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void initView(AttributeSet attrs, int defStyleAttr) {
        // Inflation must come before ButterKnife.bind, because binding looks up the inflated
        // children and throws on a missing id.
        inflate(getBaseActivity(), R.layout.view_right_arrow_textview, this);
        ButterKnife.bind(this);

        // Without attributes, as with the one-argument constructor, the inflated layout keeps its
        // own defaults for dividers, arrow and text.
        if (attrs != null) {
            TypedArray itemView = getContext().obtainStyledAttributes(attrs, R.styleable.RightArrowTextView);

            // indices into R.styleable.RightArrowTextView
            boolean useTopDivider = itemView.getBoolean(3, false);
            // When an attribute is absent these defaults apply: no top divider, a bottom divider,
            // no arrow, and black value text.
            boolean useBottomDivider = itemView.getBoolean(2, true);
            boolean useRightArrow = itemView.getBoolean(1, false);
            String title = itemView.getString(4);
            originalValue = itemView.getString(0);
            int valueTextColor = itemView.getColor(5, getBaseActivity().getResources().getColor(R.color.black));

            // An empty or missing value leaves the layout's value text, font and color untouched,
            // so the color attribute only takes effect together with a value.
            if (!TextUtils.isEmpty(originalValue)) {
                tv_value.setText(originalValue);
                tv_value.setRegularFont();
                tv_value.setTextColor(valueTextColor);
            }

            iv_arrow.setVisibility(useRightArrow ? VISIBLE : GONE);
            view_top_divider.setVisibility(useTopDivider ? VISIBLE : GONE);
            view_bottom_divider.setVisibility(useBottomDivider ? VISIBLE : GONE);
            tv_title.setText(title);

            // The TypedArray goes back to its pool here and must not be read after this point.
            itemView.recycle();
        }
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    /**
     * A value set from code switches to semi-bold black text, unlike the regular font used for an
     * XML value; refreshValueStyle resets only the font, not the color.
     */
    public void setValue(String value) {
        tv_value.setText(value);
        tv_value.setTextColor(getResources().getColor(R.color.black));
        tv_value.setSemiBoldFont();
    }

    public void refreshValueStyle() {
        tv_value.setRegularFont();
    }

    public void hideBottomDivider() {
        view_bottom_divider.setVisibility(GONE);
    }

    public String getValue() {
        return tv_value.getText().toString();
    }

    public void removeBottomPadding() {
        // Keeps the current top, left and right padding and zeroes only the bottom.
        int marginVertical = ll_root.getPaddingTop();
        int marginHorizontal = ll_root.getPaddingLeft();
        int marginRL = ll_root.getPaddingRight();

        ll_root.setPadding(marginHorizontal, marginVertical, marginRL, 0);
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

    /**
     * Compares the displayed text with the XML value; when no value came from XML, originalValue
     * is null and the result is false.
     */
    public boolean isValueUnchanged() {
        return tv_value.getText().equals(originalValue);
    }
}
