/*
 * A search box made of an edit field, a search icon and a clear button that is shown only while
 * the field holds text. Each text change, including one made through setText, is passed to the
 * registered TextChangeListener with the full current text and updates the clear button. The hint
 * comes from the csv_hint layout attribute. The remaining methods give callers access to the
 * field's text, length, editor actions and input type.
 */
package com.ixrivel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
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

import com.ixrivel.R;
import com.ixrivel.base.BaseCustomView;
import com.ixrivel.view.font.SourceSansEditText;

public class CustomSearchView extends BaseCustomView
{
	@BindView(R.id.iv_search)
	ImageView				iv_search;
	@BindView(R.id.et_search)
	SourceSansEditText	et_search;
	@BindView(R.id.iv_clear)
	ImageView				iv_clear;

	private TextChangeListener textListener;
	/**
	 * This default holds only when attrs is null; otherwise getString replaces it, with null if
	 * the attribute is absent.
	 */
	private String			hint	= "";

	public CustomSearchView(Context context)
	{
		super(context);
	}

	public CustomSearchView(Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);
	}

	public CustomSearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void initAttributes(AttributeSet attrs, int defStyleAttr)
	{
		inflate(getBaseActivity(), R.layout.view_custom_search_events, this);
		ButterKnife.bind(this);
		if (attrs != null)
		{
			TypedArray style = getContext().obtainStyledAttributes(attrs, R.styleable.CustomSearchView);
			hint = style.getString(R.styleable.CustomSearchView_csv_hint);
			et_search.setHint(hint);
			style.recycle();
		}
		addTextWatcher();
		// The field starts empty, so the clear button starts hidden.
		iv_clear.setVisibility(View.GONE);
	}

	@OnClick(R.id.iv_clear)
	public void onViewClicked()
	{
		// setText("") fires onTextChanged, so the listener also receives "" and the watcher hides
		// the button.
		et_search.setText("");
		iv_clear.setVisibility(View.GONE);
	}

	private void addTextWatcher()
	{
		et_search.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{

				if (textListener != null)
				{
					// The text is read back from the field; it matches s at this point.
					textListener.onSearchTextChanged(et_search.getText().toString());
				}
				iv_clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void afterTextChanged(Editable s)
			{

			}

		});
	}

	/** chat: readies the field for a new search: empty, its clear button hidden. */
	public void init()
	{
		// The listener is notified with "" as well, through the watcher.
		et_search.setText("");
		iv_clear.setVisibility(View.GONE);
	}

	public void setListener(TextChangeListener listener)
	{
		textListener = listener;
	}

	public interface TextChangeListener
	{
		public void onSearchTextChanged(String text);
	}

	public void setET_Text(String text)
	{
		et_search.setText(text);
	}

	public int getSearchTextCount()
	{
		// Returns the number of characters currently in the field.
		return et_search.length();
	}

	public String getSearchText()
	{
		return et_search.getText().toString();
	}

	public void setOnEditorActionListener(TextView.OnEditorActionListener listener)
	{
		et_search.setOnEditorActionListener(listener);
	}

	public void disableSuggestions()
	{
		// disabling suggestions in search view, keeping the input type's text class
		et_search.setInputType(et_search.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
	}
}
