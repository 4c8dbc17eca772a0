/*
 * Row that shows an icon, a text label and an optional divider, all taken from XML attributes when
 * they are present.
 */
package com.evrarix.view;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrarix.R;
import com.evrarix.base.BaseCustomView;
import com.evrarix.view.widget.CustomTextView;

public class ImageTextView extends BaseCustomView {
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_text)
    CustomTextView tv_text;
    @BindView(R.id.view_divider)
    View view_divider;

    @Override
    protected void initView(AttributeSet attrs, int defStyle) {
        inflate(getBaseActivity(), R.layout.view_image_text, this);
        ButterKnife.bind(this);
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ImageTextView);
            // Styleable indices: 2 holds the text, 0 the icon and 1 the divider flag.
            String text = ta.getString(2);
            // A missing icon gives 0, and setImageResource(0) leaves the icon view with no image.
            int iconRes = ta.getResourceId(0, 0);
            // The divider is shown unless the attribute is explicitly false.
            boolean needDivider = ta.getBoolean(1, true);

            tv_text.setText(text);
            iv_icon.setImageResource(iconRes);
            view_divider.setVisibility(needDivider ? VISIBLE : GONE);

            ta.recycle();
        }
    }

    protected ImageTextView() {
        super(null);
    }
}
