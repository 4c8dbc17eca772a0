/*
 * A labelled text-input row. It inflates a layout holding a key label, an editable value field and
 * a divider, and binds them with ButterKnife. When XML attributes are given, it takes the label
 * text from them. Callers then read or write the value through the setters and getters, or attach
 * watchers to the field.
 */
package com.evrarix.view;

import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrarix.R;
import com.evrarix.base.BaseCustomView;
import com.evrarix.view.widget.AppEditText;
import com.evrarix.view.widget.CustomTextView;

public class KeyValueEditTextView extends BaseCustomView {

    @BindView(R.id.et_value)
    AppEditText et_value;
    @BindView(R.id.tv_key)
    CustomTextView tv_key;
    @BindView(R.id.view_divider)
    View view_divider;

    protected KeyValueEditTextView() {
        super(null);
    }

    @Override
    protected void initAttrs(AttributeSet attrs, int defStyle) {
        // The layout must be inflated into this view before ButterKnife.bind runs, otherwise the
        // required child views are absent and binding fails.
        inflate(getBaseActivity(), R.layout.view_key_value_edit, this);
        ButterKnife.bind(this);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.KeyValueEditTextView,
                    0,
                    0);
            // Index 0 of the KeyValueEditTextView styleable array is read as the key. An absent
            // attribute yields null, which the label shows as empty text.
            setKey(a.getString(0));

            a.recycle();
        }
    }

    public void setKey(String key) {
        this.tv_key.setText(key);
    }

    public void setValue(String value) {
        et_value.setText(value);
    }

    public AppEditText getValueEditText() {
        return et_value;
    }

    public String getValue() {
        return et_value.getText().toString();
    }

    /**
     * Watchers are added, not replaced, so each call stacks another watcher on the same field.
     */
    public void setValueOnTextChangedListener(TextWatcher watcher) {
        this.et_value.addTextChangedListener(watcher);
    }
}
