/*
 * Compound row that pairs a label with an editable value, built from the view_key_value_edit
 * layout. initAttributes inflates and binds the child views and sets the label from XML. The
 * remaining methods read or write the value field and the label.
 */
package com.ixrivel.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseLinearView;

public class KeyValueEditTextView extends BaseLinearView {
    SourceSansEditText et_value;
    SourceSansTextView tv_key;
    View view_divider;

    public KeyValueEditTextView(Context context) {
        super(context);
    }

    public KeyValueEditTextView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public KeyValueEditTextView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    protected void initAttributes(AttributeSet attributeSet, int i) {
        // Inflating with this view as root adds the layout's children to it. Binding must follow,
        // because it looks views up among those children.
        LinearLayout.inflate(getBaseActivity(), R.layout.view_key_value_edit, this);
        ButterKnife.bind(this);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.KeyValueEditTextView);
            // Index 0 is the first attribute of the KeyValueEditTextView styleable. A missing
            // attribute yields null and leaves the label empty.
            setKey(obtainStyledAttributes.getString(0));
            // The TypedArray must be recycled once its values are read.
            obtainStyledAttributes.recycle();
        }
    }

    public String getValue() {
        return this.et_value.getText().toString();
    }

    public SourceSansEditText getValueEditText() {
        return this.et_value;
    }

    public void setKey(String str) {
        this.tv_key.setText(str);
    }

    public void setValue(String str) {
        this.et_value.setText(str);
    }

    /**
     * Adds a watcher rather than replacing one, so each call leaves earlier watchers active.
     */
    public void setValueOnTextChangedListener(TextWatcher textWatcher) {
        this.et_value.addTextChangedListener(textWatcher);
    }
}
