/*
 * Name entry field with a live "typed/max" counter and optional top and bottom dividers. When XML
 * attributes are present, initView reads the hint, a maximum length (default 50) and two divider
 * flags, and installs two input filters: a length cap and one that removes line breaks. The
 * counter is refreshed only by setName and updateWordCount, so callers that watch typing through
 * setTextChangeListener must call updateWordCount themselves to keep it current.
 */
package com.evrarix.view;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrarix.R;
import com.evrarix.base.BaseCustomView;
import com.evrarix.view.widget.AppEditText;
import com.evrarix.view.widget.CustomTextView;

import java.util.Locale;

public class InputNameView extends BaseCustomView {
    @BindView(R.id.et_group_name)
    AppEditText et_group_name;
    @BindView(R.id.tv_word_count)
    CustomTextView tv_word_count;
    @BindView(R.id.view_top_divider)
    View view_top_divider;
    @BindView(R.id.view_bottom_divider)
    View view_bottom_divider;

    /**
     * Stays 0 when no attributes were given; in that case no filters are installed and the counter
     * reads "n/0 ".
     */
    private int maxLength;

    @Override
    protected void initView(AttributeSet attrs, int defStyle) {
        inflate(getBaseActivity(), R.layout.view_input_name, this);
        ButterKnife.bind(this);

        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.InputNameView);
            String hint = ta.getString(2);
            maxLength = ta.getInt(3, 50);
            boolean goneTop = ta.getBoolean(1, false);
            // Index 0 is the bottom divider flag and index 1 the top one; both default to visible.
            boolean goneBottom = ta.getBoolean(0, false);

            et_group_name.setHint(hint);
            // Filters run in array order: the length cap trims the input first, and the newline
            // filter then sees the trimmed text.
            et_group_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength),
                    // strips line breaks from typed or pasted text
                    new InputFilter() {
                        @Override
                        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                            // Returning null keeps the input as it is. Example: pasted "a\nb" is
                            // replaced by "ab".
                            if (source != null) {
                                String input = source.toString();
                                if (input.contains("\n")) {
                                    return input.replaceAll("\n", "");
                                }
                            }
                            return null;
                        }
                    }
            });
            // Shows e.g. "0/50 " before any text is entered; the trailing space is part of the
            // format.
            updateWordCount();

            view_top_divider.setVisibility(goneTop ? GONE : VISIBLE);
            view_bottom_divider.setVisibility(goneBottom ? GONE : VISIBLE);

            ta.recycle();
        }
    }

    public void setTextChangeListener(TextWatcher watcher) {
        et_group_name.addTextChangedListener(watcher);
    }

    public void updateWordCount() {
        // Example: 12 characters with maxLength 50 gives "12/50 ".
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
        // Turns off focus, long-press and selection; setName can still change the text.
        et_group_name.setFocusable(false);
        et_group_name.setLongClickable(false);
        et_group_name.setTextIsSelectable(false);
    }

    protected InputNameView() {
        super(null);
    }
}
