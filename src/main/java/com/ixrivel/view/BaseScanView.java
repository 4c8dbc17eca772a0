/*
 * An icon-and-text row with an optional divider, set up from XML attributes. initView inflates the
 * layout and binds the three views. It then reads the styled attributes to set the text, the icon
 * and whether the divider shows. Without attributes the views keep what the layout defines.
 */
package com.ixrivel.view;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseCustomView;
import com.ixrivel.view.font.SourceSansTextView;

public class BaseScanView extends BaseCustomView {


    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_text)
    SourceSansTextView tv_text;
    @BindView(R.id.view_divider)
    View view_divider;

    protected BaseScanView() {
        super(null);
    }

    @Override
    protected void initView(AttributeSet attrs, int defStyleAttr) {
        inflate(getBaseActivity(), R.layout.view_image_text, this);
        ButterKnife.bind(this);

        // With no attributes given, no text, icon or divider setting is applied.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                    R.styleable.ImageTextView);
            // attribute indices within R.styleable.ImageTextView
            String text = typedArray.getString(2);
            // A missing icon attribute gives 0, and a missing divider flag keeps the divider
            // shown.
            int iconId = typedArray.getResourceId(0, 0);
            boolean isShowDivider = typedArray.getBoolean(1, true);

            tv_text.setText(text);
            iv_icon.setImageResource(iconId);
            if (isShowDivider) {
                view_divider.setVisibility(View.VISIBLE);
            } else {
                view_divider.setVisibility(View.GONE);
            }

            // recycle hands the TypedArray back for reuse, so it must come after the last read.
            typedArray.recycle();
        }
    }

}
