/*
 * A placeholder message with an optional icon above it, hidden until show is called. Its text and
 * icon can come from the erv_text and erv_icon layout attributes or be set later. show and hide
 * only toggle the whole view between VISIBLE and GONE.
 */
package com.ixrivel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseCustomView;
import com.ixrivel.view.font.SourceSansTextView;

public class EmptyResultView extends BaseCustomView
{
	@BindView(R.id.tv_empty)
	SourceSansTextView	tv_empty;
	@BindView(R.id.iv_top_icon)
	ImageView			iv_top_icon;

	public EmptyResultView(Context context)
	{
		super(context);
	}

	public EmptyResultView(Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);
	}

	public EmptyResultView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void initAttributes(AttributeSet attrs, int defStyleAttr)
	{
		inflate(getBaseActivity(), R.layout.view_empty_result_events, this);
		ButterKnife.bind(this);

		if (attrs != null)
		{
			TypedArray style = getContext().obtainStyledAttributes(attrs, R.styleable.EmptyResultView);

			String text = style.getString(R.styleable.EmptyResultView_erv_text);
			// With attributes present but erv_text unset, the general empty message is used. With
			// no attributes, the text stays as the layout defines it.
			if (text == null)
			{
				tv_empty.setText(R.string.general_empty_msg);
			}
			else
			{
				tv_empty.setText(text);
			}
			int topIcon = style.getResourceId(R.styleable.EmptyResultView_erv_icon, 0);
			// A resource id of 0 means no icon was given, so the icon view is left as the layout
			// defines it.
			if (topIcon != 0)
			{
				setIcon(topIcon);
			}
			style.recycle();
		}

		// The view always starts hidden, whatever the attributes say.
		setVisibility(GONE);
	}

	public void setText(String text)
	{
		tv_empty.setText(text);
	}

	/**
	 * Setting an icon also makes it visible, and nothing in this view hides it again.
	 */
	public void setIcon(int icon)
	{
		iv_top_icon.setImageResource(icon);
		iv_top_icon.setVisibility(VISIBLE);
	}

	public void show()
	{
		setVisibility(VISIBLE);
	}

	public void hide()
	{
		setVisibility(GONE);
	}
}
