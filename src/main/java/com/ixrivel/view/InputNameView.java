/*
 * A single-line name field with a "typed/max" counter and optional top and bottom dividers. XML
 * attributes set the hint, the length limit and divider visibility, and cause the input filters to
 * be installed. Only updateWordCount refreshes the counter. setName calls it, and callers can call
 * it from the watcher they add through setTextChangeListener.
 */
package com.ixrivel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseCustomView;
import com.ixrivel.view.font.SourceSansEditText;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.Locale;

public class InputNameView extends BaseCustomView {

  @BindView(R.id.et_group_name)
  SourceSansEditText et_group_name;

  @BindView(R.id.tv_word_count)
  SourceSansTextView tv_word_count;

  @BindView(R.id.view_top_divider)
  View view_top_divider;
  @BindView(R.id.view_bottom_divider)
  View view_bottom_divider;

  /**
   * Character limit, 50 unless the XML attribute overrides it; it is also the right-hand number of
   * the counter.
   */
  private int maxLength = 50;

  public InputNameView(Context context) {
    super(context);
  }

  public InputNameView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public InputNameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void initView(AttributeSet attrs, int defStyleAttr) {

    inflate(getBaseActivity(),
        R.layout.view_input_name,
        this);

    ButterKnife.bind(this);

    if (attrs != null) {
      TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.InputNameView);
      String hint = a.getString(2);
      // Indices 0 to 3 follow the order of the InputNameView styleable array.
      maxLength = a.getInt(3, 50);
      boolean hideTopDivider = a.getBoolean(1, false);
      boolean hideBottomDivider = a.getBoolean(0, false);

      et_group_name.setHint(hint);
      // setFilters replaces any filters already on the field. Filters run in array order, so text
      // is cut to maxLength before line breaks are removed: pasting 50 characters that contain one
      // newline leaves 49.
      et_group_name.setFilters(new InputFilter[]{
          new InputFilter.LengthFilter(maxLength),
          // Strips line breaks so the name stays on a single line
          new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
              if (source != null) {
                String input = source.toString();

                if (input.contains("\n")) {
                  // For example, pasting "ab\ncd" inserts "abcd".
                  return input.replaceAll("\n", "");
                }
              }

              // Returning null accepts the source unchanged.
              return null;
            }
          }
      });

      // Without attributes this block is skipped, so no filters are installed and the counter
      // keeps the layout's text until updateWordCount is called.
      updateWordCount();
      view_top_divider.setVisibility(hideTopDivider ? GONE : VISIBLE);
      view_bottom_divider.setVisibility(hideBottomDivider ? GONE : VISIBLE);

      a.recycle();
    }
  }

  public void setTextChangeListener(TextWatcher textWatcher) {
    et_group_name.addTextChangedListener(textWatcher);
  }

  public void updateWordCount() {
    // For example, 12 characters with the default limit show "12/50 ", with the trailing space.
    tv_word_count.setText(String.format(Locale.getDefault(), "%d/%d ", et_group_name.getText().length(), maxLength));
  }

  public String getName() {
    return et_group_name.getText().toString();
  }

  public void setName(String name) {
    et_group_name.setText(name);
    updateWordCount();
  }

  public void disableEditing() {
    // Stops the field from taking focus, long-press and selection; the current text stays visible.
    et_group_name.setFocusable(false);
    et_group_name.setLongClickable(false);
    et_group_name.setTextIsSelectable(false);
  }

  /** calendar: drops the error shown on the name field, as the user types again. */
  public void clearError() {
    et_group_name.setError(null);
  }
}
