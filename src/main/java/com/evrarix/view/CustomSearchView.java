/*
 * Search bar view that inflates its layout, binds an icon, an edit field and a clear button, and
 * reads an optional hint from XML attributes. A text watcher forwards every edit to an optional
 * SearchTextListener and shows the clear button only while the field holds text. Tapping clear
 * empties the field, which also fires that watcher. The remaining public methods read or set the
 * field's text and pass editor-action and input-type settings through to the edit field.
 */
package com.evrarix.view;

import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrarix.R;
import com.evrarix.base.BaseCustomView;
import com.evrarix.view.widget.AppEditText;

/**
 * Wrapping view for Search Bar
 */

public class CustomSearchView extends BaseCustomView {
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.et_search)
    AppEditText et_search;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;

    private SearchTextListener listener;

    private String hint;

    @Override
    protected void initView(AttributeSet attrs, int defStyle) {
        // Binding must follow inflation, because the @BindView fields are looked up among the
        // inflated children.
        inflate(getBaseActivity(), R.layout.view_custom_search, this);
        ButterKnife.bind(this);
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CustomSearchView);
            // Index 0 is the first attribute of the CustomSearchView styleable; when it is absent
            // the value is null and the field has no hint.
            hint = ta.getString(0);
            et_search.setHint(hint);
            ta.recycle();
        }
        addTextWatcher();
        // Starts hidden because the field starts empty; the watcher shows it once the first
        // character arrives.
        iv_clear.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_clear)
    public void onViewClicked() {
        // setText fires onTextChanged, so the listener is also told about the empty string, and
        // the watcher hides the button as well.
        et_search.setText("");
        iv_clear.setVisibility(View.GONE);
    }

    private void addTextWatcher() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The listener may be set at any time after construction; until then, edits only
                // toggle the clear button.
                if (listener != null) {
                    listener.onSearchTextChanged(et_search.getText().toString());
                }

                // Example: deleting the last character gives length 0, so the clear button goes
                // away again.
                iv_clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setListener(SearchTextListener listener) {
        this.listener = listener;
    }

    public void setET_Text(String s) {
        et_search.setText(s);
    }

    public int getSearchTextCount() {
        // Number of characters currently in the field, 0 when empty.
        return et_search.length();
    }

    public String getSearchText() {
        return et_search.getText().toString();
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener l) {
        et_search.setOnEditorActionListener(l);
    }

    public void disableSuggestions() {
        // This adds the flag to the current input type and keeps its text class.
        et_search.setInputType(et_search.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    protected CustomSearchView() {
        super(null);
    }

    public interface SearchTextListener {
        void onSearchTextChanged(String s);
    }
}
