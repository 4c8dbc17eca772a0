/*
 * A tappable row with a title, an end text and a bottom divider. initAttrs inflates and binds the
 * layout, then fills the title, end text and divider visibility from XML attributes. setEndText,
 * getEndText and setDivider change or read the same views later.
 */
package com.evrarix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrarix.R;
import com.evrarix.base.BaseCustomView;
import com.evrarix.view.widget.CustomTextView;

public class LL_TextViewArrowRow extends BaseCustomView {

    @BindView(R.id.tv_row_title)
    CustomTextView tv_row_title;
    @BindView(R.id.tv_row_end_text)
    CustomTextView tv_row_end_text;
    @BindView(R.id.view_divider)
    View view_divider;

    protected LL_TextViewArrowRow() {
        super(null);
    }

    /**
     * LayoutInflater calls this two-argument constructor when the row is declared in an XML
     * layout.
     */
    public LL_TextViewArrowRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initAttrs(AttributeSet attrs, int defStyle) {
        inflate(getBaseActivity(), R.layout.view_ll_text_arrow_row, this);
        ButterKnife.bind(this);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.LL_TextViewArrowRow,
                    0,
                    0);
            // Styleable indexes: 2 is the title, 0 the end text and 1 the divider flag. Missing
            // strings become empty text, and the divider is shown by default.
            String title = a.getString(2);
            String endText = a.getString(0);
            boolean showBottomDivider = a.getBoolean(1, true);
            tv_row_title.setText(title);
            tv_row_end_text.setText(endText);
            view_divider.setVisibility(showBottomDivider ? VISIBLE : GONE);

            a.recycle();
        }
    }

    public void setEndText(String endText) {
        tv_row_end_text.setText(endText);
    }

    public String getEndText() {
        // Returns the displayed text, so a null passed to setEndText reads back as an empty
        // string.
        return tv_row_end_text.getText().toString();
    }

    public void setDivider(boolean showDivider) {
        if (showDivider)
            view_divider.setVisibility(View.VISIBLE);
        else
            view_divider.setVisibility(View.GONE);
    }
}
