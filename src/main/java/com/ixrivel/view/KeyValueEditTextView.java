/*
 * A row that pairs a fixed label with an editable value. The label comes from the XML attribute at
 * index 0 or from setKey. The value is read and written as a string, watched through added
 * TextWatchers, or reached directly through getValueEditText.
 */
package com.ixrivel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseCustomView;
import com.ixrivel.view.font.SourceSansEditText;
import com.ixrivel.view.font.SourceSansTextView;

public class KeyValueEditTextView extends BaseCustomView {

  @BindView(R.id.tv_key)
  SourceSansTextView tv_key;
  @BindView(R.id.et_value)
  SourceSansEditText et_value;
  @BindView(R.id.view_divider)
  View view_divider;

  public KeyValueEditTextView(Context context) {
    super(context);
  }

  public KeyValueEditTextView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public KeyValueEditTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void initView(AttributeSet attrs, int defStyleAttr) {
    inflate(getBaseActivity(),
        R.layout.view_key_value_edit_events,
        this);

    ButterKnife.bind(this);

    // Without attributes, the label stays as the layout defines it until setKey is called.
    if (attrs != null) {
      TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.KeyValueEditTextView);
      String key = a.getString(0);

      setKey(key);
      a.recycle();
    }
  }

  public void setKey(String _key) {
    tv_key.setText(_key);
  }

  public void setValue(String _value) {
    et_value.setText(_value);
  }

  /**
   * Hands out the field itself, so callers can change its input type, focus or error beyond what
   * this class wraps.
   */
  public SourceSansEditText getValueEditText() {
    return et_value;
  }

  public String getValue() {
    return et_value.getText().toString();
  }

  public void setValueOnTextChangedListener(TextWatcher textWatcher) {
    // Adds rather than replaces, so each call stacks another watcher.
    et_value.addTextChangedListener(textWatcher);
  }
}
