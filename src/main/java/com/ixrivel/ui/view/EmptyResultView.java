/*
 * Placeholder view for empty results that starts hidden. initAttributes inflates its layout and
 * binds the text and icon views, then reads two styled attributes: a message, falling back to a
 * general empty string resource, and an optional icon. setIcon and setText change these later, and
 * callers must make the view visible themselves.
 */
package com.ixrivel.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseLinearView;

public class EmptyResultView extends BaseLinearView {
    SourceSansTextView tv_empty;
    ImageView iv_top_icon;

    public EmptyResultView(Context context) {
        super(context);
    }

    public EmptyResultView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyResultView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initAttributes(AttributeSet attrs, int defStyle) {
        LinearLayout.inflate(getBaseActivity(), R.layout.view_empty_result, this);
        ButterKnife.bind(this);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.EmptyResultView);
            // Index 0 of the EmptyResultView styleable; null when the attribute is absent from the
            // XML.
            String text = a.getString(0);
            if (null == text) {
                this.tv_empty.setText(R.string.general_empty_msg);
            } else {
                this.tv_empty.setText(text);
            }
            // A resource id of 0 means no icon was given, so the icon keeps its layout state.
            int iconId = a.getResourceId(1, 0);
            if (iconId != 0)
                setIcon(iconId);
            // The TypedArray is recycled only after both attributes are read.
            a.recycle();
        }
        // Hidden on every build, even when attrs is null.
        setVisibility(GONE);
    }

    public void setIcon(int icon) {
        iv_top_icon.setImageResource(icon);
        iv_top_icon.setVisibility(VISIBLE);
    }

    public void setText(String msg) {
        this.tv_empty.setText(msg);
    }
}
