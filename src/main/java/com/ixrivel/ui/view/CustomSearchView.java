/*
 * Provides a search field made of a search icon, an edit text and a clear icon. On creation it
 * inflates and binds its children, applies an optional hint attribute, attaches a
 * SearchTextWatcher and hides the clear icon. The binding attaches a click action to the clear
 * icon. onViewClicked empties the text and hides the icon again. Callers can read or set the text
 * and register listeners for text changes and editor actions.
 */
package com.ixrivel.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseLinearView;

public class CustomSearchView extends BaseLinearView {

    ImageView iv_search;
    SourceSansEditText et_search;
    ImageView iv_clear;

    /**
     * TypedArray.getString returns null for an absent attribute, so this field can become null
     * after initAttributes.
     */
    private String hint = "";

    OnSearchTextChangeListener listener;

    public CustomSearchView(Context context) {
        super(context);
    }

    public CustomSearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initAttributes(AttributeSet attrs, int defStyleAttr) {
        // Inflates using the activity as context, then binds. Binding needs the inflated children.
        LinearLayout.inflate(getBaseActivity(), R.layout.view_custom_search, this);
        ButterKnife.bind(this);

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomSearchView);
            hint = a.getString(0);
            et_search.setHint(hint);
            a.recycle();
        }

        addTextWatcher();
        // The clear icon starts hidden, whatever the initial text.
        iv_clear.setVisibility(GONE);
    }

    public String getSearchText() {
        return et_search.getText().toString();
    }

    public int getSearchTextCount() {
        // Returns the character count without building a String.
        return et_search.length();
    }

    private void addTextWatcher() {
        et_search.addTextChangedListener(new SearchTextWatcher(this));
    }

    /**
     * Setting empty text also notifies the text watcher.
     */
    public void onViewClicked() {
        et_search.setText("");
        iv_clear.setVisibility(GONE);
    }

    public void setET_Text(String searchText) {
        et_search.setText(searchText);
    }

    public void setListener(OnSearchTextChangeListener listener) {
        this.listener = listener;
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        this.et_search.setOnEditorActionListener(listener);
    }

    public interface OnSearchTextChangeListener {
        void onTextChanged(String searchKey);
    }
}
