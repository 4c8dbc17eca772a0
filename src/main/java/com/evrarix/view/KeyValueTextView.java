/*
 * A read-only key/value row with optional top and bottom dividers. After inflating and binding its
 * layout, it applies XML attributes for divider visibility, key and value text, key color and
 * size, and span clearing. Afterwards callers update text, the bottom divider, auto-link, spans
 * and padding through its public methods. Those methods use the bound fields, which are only set
 * once ButterKnife.bind in initAttrs has run.
 */
package com.evrarix.view;

import android.content.res.TypedArray;
import android.text.Spannable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrarix.R;
import com.evrarix.base.BaseCustomView;
import com.evrarix.helper.util.DensityUtil;
import com.evrarix.helper.util.PriceFormatter;
import com.evrarix.view.widget.CustomTextView;

public class KeyValueTextView extends BaseCustomView {

    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.view_top_divider)
    View view_top_divider;
    @BindView(R.id.tv_key)
    CustomTextView tv_key;
    @BindView(R.id.tv_value)
    CustomTextView tv_value;
    @BindView(R.id.view_bottom_divider)
    View view_bottom_divider;

    protected KeyValueTextView() {
        super(null);
    }

    @Override
    protected void initAttrs(AttributeSet attrs, int defStyle) {
        inflate(getBaseActivity(), R.layout.view_key_value_text, this);
        ButterKnife.bind(this);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.KeyValueTextView,
                    0,
                    0);
            // Without attributes the top divider defaults to hidden and the bottom divider to
            // shown.
            boolean top_divider = a.getBoolean(3, false);
            boolean bottom_divider = a.getBoolean(2, true);
            String key = a.getString(6);
            String value = a.getString(7);
            // The fallback is the key's current color. So when the attribute is absent,
            // setTextColor below still replaces any state-dependent key color list with that
            // single color.
            int color = a.getColor(5, tv_key.getCurrentTextColor());

            boolean clear_spans_value = a.getBoolean(4, false);
            boolean clear_spans_key = a.getBoolean(0, false);
            // getDimension already returns pixels; for example 16dp at a density of 2 gives 32.
            // The size is therefore set with COMPLEX_UNIT_PX so it is not scaled twice. The
            // default of 0 leaves the layout's size unchanged.
            float keyTextSize = a.getDimension(1, 0);

            if (keyTextSize != 0) {
                tv_key.setTextSize(TypedValue.COMPLEX_UNIT_PX, keyTextSize);
            }

            if (clear_spans_value)
                tv_value.clearSpans();

            if (clear_spans_key)
                tv_key.clearSpans();

            view_top_divider.setVisibility(top_divider ? View.VISIBLE : View.GONE);
            view_bottom_divider.setVisibility(bottom_divider ? View.VISIBLE : View.GONE);
            tv_key.setText(key);
            tv_value.setText(value);
            tv_key.setTextColor(color);

            a.recycle();
        }
    }

    public void setBottomDividerVisible(boolean visible) {
        view_bottom_divider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setKey(String key) {
        tv_key.setText(key);
    }

    public void setValue(String value) {
        tv_value.setText(value);
    }

    public void setValueAutoLink(int linkMask) {
        tv_value.setAutoLinkMask(linkMask);
    }

    public void clearSpans() {
        // tv_value is null until binding has run, and the cast is only valid when the stored text
        // is a Spannable, so other text is left untouched.
        if (tv_value != null && tv_value.getText() instanceof Spannable) {
            PriceFormatter.clearSpans((Spannable) (tv_value.getText()));
        }
    }

    public void addRootPadding() {
        // The extra padding is added to the current top and bottom values, so each call grows them
        // again; two calls add twice the amount.
        int px = DensityUtil.dpToPx(5, getBaseActivity());
        ll_root.setPadding(ll_root.getPaddingLeft(), ll_root.getPaddingTop() + px, ll_root.getPaddingRight(), ll_root.getPaddingBottom() + px);
    }
}
