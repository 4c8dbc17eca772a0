/*
 * A RecyclerView that claims a drag once it moves mostly sideways, so an enclosing scrolling view
 * does not take it over.
 */
package com.ixrivel.ui.main.features.explore.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 横向滑动时拦截触摸事件的RecyclerView
 */
public class ScrollRecyclerView extends RecyclerView {
    private float downX;
    private float downY;

    public ScrollRecyclerView(Context context) {
        super(context);
    }

    public ScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Starts from RecyclerView's own decision, so its usual interception still applies.
        boolean isConsumed=super.onInterceptTouchEvent(ev);
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                // The down point is the origin for every move in the gesture.
                downX=ev.getX();
                downY=ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX=Math.abs(ev.getX()-downX);
                float moveY=Math.abs(ev.getY()-downY);
                // Past 5 px on either axis, horizontal travel at least equal to vertical wins:
                // down at (100,100), move to (112,104) gives 12 ≥ 4, so the drag is claimed. A
                // mostly vertical move keeps super's result.
                if (moveX > 5 || moveY > 5){
                    if(moveX>=moveY){
                        requestDisallowInterceptTouchEvent(true);//向父控件请求不拦截事件
                        isConsumed=true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the finger never intercepts.
                isConsumed=false;
                break;

        }
        return isConsumed;
    }


}
