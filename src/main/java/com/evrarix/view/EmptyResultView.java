/*
 * Placeholder view showing an optional top icon above a message. The message and icon come from
 * XML attributes when present, and the view starts hidden until show is called.
 */
package com.evrarix.view;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrarix.R;
import com.evrarix.base.BaseCustomView;
import com.evrarix.view.widget.CustomTextView;

public class EmptyResultView extends BaseCustomView {
    @BindView(R.id.iv_top_icon)
    ImageView iv_top_icon;
    @BindView(R.id.tv_empty)
    CustomTextView tv_empty;

    @Override
    protected void initView(AttributeSet attrs, int defStyle) {
        inflate(getBaseActivity(), R.layout.view_empty_result, this);
        ButterKnife.bind(this);
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.EmptyResultView);
            String text = ta.getString(0);
            // With no text attribute, the general empty-message string resource is used instead.
            if (text == null) {
                tv_empty.setText(R.string.general_empty_msg);
            } else {
                tv_empty.setText(text);
            }

            int iconRes = ta.getResourceId(1, 0);
            // 0 means no icon attribute was given; the icon's visibility is then left as the
            // layout defines it.
            if (iconRes != 0) {
                setIcon(iconRes);
            }

            ta.recycle();
        }

        // Hidden whether or not attributes were given; callers toggle it with show and hide.
        setVisibility(GONE);
    }

    public void setText(String text) {
        tv_empty.setText(text);
    }

    public void setIcon(int iconRes) {
        iv_top_icon.setImageResource(iconRes);
        // Setting an icon always makes it visible, even if the layout hid it.
        iv_top_icon.setVisibility(VISIBLE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    protected EmptyResultView() {
        super(null);
    }
}
