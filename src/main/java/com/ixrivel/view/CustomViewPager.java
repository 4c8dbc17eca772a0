/*
 * A ViewPager whose swipe paging can be switched off and whose page changes always jump without
 * animation. With paging disabled, both touch hooks return false, so the pager neither consumes
 * nor intercepts touches and they reach its children.
 */
package com.ixrivel.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager
{
	private MotionEvent customTouchEvent;
	/**
	 * Paging starts enabled and is changed only through setPagingEnabled.
	 */
	private boolean		pagingEnabled	= true;

	public CustomViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (pagingEnabled)
		{
			return super.onTouchEvent(event);
		}
		else
		{
			return false;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event)
	{
		if (pagingEnabled)
		{
			return super.onInterceptTouchEvent(event);
		}
		else
		{
			return false;
		}
	}

	public void setPagingEnabled(boolean pagingEnabled)
	{
		this.pagingEnabled = pagingEnabled;
	}

	public void setCustomOnTouchevent(MotionEvent event)
	{
		customTouchEvent = event;

	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll)
	{
		// smoothScroll is ignored, so callers asking for animation still get an immediate jump.
		super.setCurrentItem(item, false);
	}

	@Override
	public void setCurrentItem(int item)
	{
		super.setCurrentItem(item, false);
	}
}
