/*
 * A settings-style row that shows a title, an optional end text and a divider. The values come
 * from layout XML attributes when the row is inflated, and setters can change them afterwards.
 * initAttrs inflates the row's layout into this view and binds its children before it reads any
 * attributes, so the setters work whether or not attributes were given.
 */
package com.ixrivel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseCustomView;
import com.ixrivel.view.font.SourceSansTextView;

public class LL_TextViewArrowRow extends BaseCustomView {
    @BindView(R.id.tv_row_title)
    SourceSansTextView tv_row_title;
    @BindView(R.id.tv_row_end_text)
    SourceSansTextView tv_row_end_text;
    @BindView(R.id.view_divider)
    View view_divider;

    @Override
    protected void initAttrs(AttributeSet attrs, int defStyleAttr) {
        inflate(getBaseActivity(), R.layout.view_ll_text_arrow_row, this);
        ButterKnife.bind(this);

        // Without attributes, the texts and the divider keep whatever the inflated layout defines.
        if (attrs == null) return;

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LL_TextViewArrowRow);

        String title = a.getString(2);
        String endText = a.getString(0);
        // A missing divider attribute defaults to true, so the divider shows unless it is turned
        // off.
        boolean divider = a.getBoolean(1, true);

        tv_row_title.setText(title);
        tv_row_end_text.setText(endText);
        view_divider.setVisibility(!divider ? View.GONE : View.VISIBLE);

        // Recycling returns the TypedArray to its pool after the last read, so no reads may follow
        // this line.
        a.recycle();
    }

    public void setEndText(String text) {
        tv_row_end_text.setText(text);
    }

    public String getEndText() {
        return tv_row_end_text.getText().toString();
    }

    public void setDivider(boolean visible) {
        if (visible) view_divider.setVisibility(VISIBLE);
        else view_divider.setVisibility(GONE);
    }

    protected LL_TextViewArrowRow() {
        super(null);
    }

    public LL_TextViewArrowRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
