/*
 * Carousel widget: a FrameLayout that inflates a ViewPager, a row of index dots and an "n/total"
 * label, and can page automatically through a Handler. setAutoPlay must be called before setPages,
 * because it creates the view list and adapter that setPages fills, and it installs a scroller
 * with a fixed 1000 ms duration. Each page selection sends message 2 with the position to the
 * handler and redraws the dots. Dragging clears every pending message, and returning to idle
 * queues message 1 after 2000 ms when autoplay is on. After release drops the handler, every
 * handler-based method does nothing.
 */
package com.ixrivel.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.ixrivel.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BannerView extends FrameLayout implements ViewPager.OnPageChangeListener{

    /**
     * Set by setPages and handed to the click listener of every page.
     */
    private String clickData;

    /**
     * Shared with pagerAdapter, so setPages edits this list in place and then notifies the
     * adapter.
     */
    private List<View> views;
    private boolean autoPlay;
    /**
     * Also passed to the adapter as the page count when there are more than two pages.
     */
    private int interval = 2000;
    private BannerPagerAdapter pagerAdapter;

    private LinearLayout indexBallLayout;
    private TextView numberText;
    ViewPager viewPager;

    /**
     * Set to null by release; each method that uses it checks for null first.
     */
    Handler handler = new BannerHandler(BannerView.this);

    /**
     * Kept only after reflection has installed it into viewPager.
     */
    private AutoScroller scroller = null;
    private Context context;

    public BannerView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Posted to this view's message queue, so the restart runs on the UI thread after any work
     * already queued.
     */
    public void startAutoPlay() {
        if (!autoPlay) return;
        if (handler == null) return;
        BannerView.this.post(new BannerRestartRunnable(BannerView.this));
    }

    /**
     * Clears both queued message kinds, the delayed page turn and any pending selected-page
     * message.
     */
    void stopAutoPlay() {
        if (!autoPlay) return;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        /**
         * 初始化View
         */
        View view  = LayoutInflater.from(context).inflate(R.layout.layout_slideshow,null);
        viewPager = (ViewPager)view.findViewById(R.id.banner);
        numberText = (TextView) view.findViewById(R.id.tv_number);

        indexBallLayout = (LinearLayout) view.findViewById(R.id.index_ball_layout);
        // This is the only page listener set here, and it routes page events to the three
        // callbacks below.
        viewPager.setOnPageChangeListener(this);
        addView(view);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        sendSelectedPage(position);
        updateIndexBalls(position);
    }

    /**
     * Dragging cancels pending turns and idle schedules the next one, so a page the user has just
     * dragged to stays for the full delay. Settling does nothing.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_DRAGGING:
                stopAutoPlay();
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                break;
            case ViewPager.SCROLL_STATE_IDLE:
                scheduleNextPage();
                break;
        }
    }

    /**
     * Clears old dots first so repeated setPages calls do not stack them. With 0 or 1 pages no
     * dots are built and the label is not updated. Every dot shares one params object, and its
     * left margin equals ballSize, so the gap equals the dot size. For 3 pages: three dots, the
     * first selected, label "1/3".
     */
    private void buildIndexBalls(int size, int ballId, int ballSize, int margin) {
        indexBallLayout.removeAllViews();
        if (size <= 1) return;

        MarginLayoutParams params = (MarginLayoutParams) indexBallLayout.getLayoutParams();
        params.bottomMargin = margin;

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ballSize, ballSize);
        for (int i = 0; i < size; i++) {
            View ball = new View(context);
            if(i == 0) {
                ball.setSelected(true);
                numberText.setText("1/" + size);
            }
            layoutParams.setMargins(ballSize,0,0,0);
            ball.setLayoutParams(layoutParams);
            ball.setBackgroundResource(ballId);
            indexBallLayout.addView(ball);
        }
    }

    /**
     * Maps a virtual page to a real one with modulo. With 3 dots, page 7 gives 7 % 3 = 1, so the
     * second dot is selected and the label reads "2/3". The modulo sits inside the loop, so zero
     * dots never divide by zero.
     */
    private void updateIndexBalls(int index) {
        int count = indexBallLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View ball = indexBallLayout.getChildAt(i);
            int position = index%count;
            if (position == i) {
                ball.setSelected(true);
            } else {
                ball.setSelected(false);
            }
            numberText.setText((position + 1) + "/" + count);
        }
    }

    /**
     * Each call replaces the list and adapter, so pages set earlier are dropped until setPages
     * runs again.
     */
    public void setAutoPlay(boolean isAuto) {
        this.autoPlay = isAuto;
        views = new ArrayList<View>();
        pagerAdapter = new BannerPagerAdapter(views,interval);
        viewPager.setAdapter(pagerAdapter);
        //设置Viewpager页面滚动速度
        setScrollerDuration(context, viewPager, 1000);
    }

    /**
     * viewList is copied into the adapter's list rather than replacing it, and each view gets a
     * new click listener carrying clickData.
     */
    public void setPages(List<View> viewList, int selectorId, int ballSize, int margin, String clickData) {
        this.clickData = clickData;
        this.views.clear();

        for (int i = 0; i < viewList.size(); i++) {
            View view = viewList.get(i);
            view.setOnClickListener(new BannerItemClickListener(this, clickData));
            views.add(view);
        }

        // Because getItemPosition returns POSITION_NONE, this makes the pager rebuild every page.
        pagerAdapter.notifyDataSetChanged();

        buildIndexBalls(viewList.size(), selectorId, ballSize, margin);
    }


    /**
     * Blanks the label and drops the handler. Afterwards startAutoPlay, scheduleNextPage and
     * sendSelectedPage return without effect.
     */
    public void release(){
        try{
            numberText.setText("");
            if (handler != null){
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The delay is a fixed 2000 ms; it does not read the interval field.
     */
    final void scheduleNextPage(){
        if (!autoPlay) return;
        if (handler != null){
            handler.sendEmptyMessageDelayed(1, 2000L);
        }
    }

    private void sendSelectedPage(int position){
        if (handler != null){
            // Carries the position in arg1.
            handler.sendMessage(Message.obtain(handler, 2, position, 0));
        }
    }

    class BannerPagerAdapter extends PagerAdapter {

        private List<View> views;
        private int limit;

        public BannerPagerAdapter(List<View> views, int limit){
            this.views = views;
            this.limit = limit;
        }

        @Override
        public int getCount() {
            // Three or more pages give limit virtual pages, 2000 by default. With 0 to 2 pages the
            // real count is used, so one page cannot scroll, and two pages never need one view on
            // both sides of the current page.
            return views.size()>2 ? limit : views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view==object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reports every page as changed, so notifyDataSetChanged always re-creates the pages
            // instead of keeping stale ones.
            return POSITION_NONE;
        }

        /**
         * Wraps the virtual position onto the real list, for example position 5 with 3 views gives
         * index 2. The negative branch handles a negative remainder. Virtual pages reuse the same
         * View objects, so the view is removed from its current parent first, because a View can
         * have only one parent.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int index = position%views.size();
            if (index<0){
                index = index + views.size();
            }
            View view = views.get(index);
            ViewParent vp = view.getParent();
            if(vp != null){
                ViewGroup parent = (ViewGroup)vp;
                parent.removeView(view);
            }
            container.addView(view);
            return view;
        }

        /**
         * Leaves the view attached; instantiateItem detaches it from any parent before adding it
         * again.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

    }

    /**
     * 用于控制ViewPager切换的速度的类
     */
    private class AutoScroller extends Scroller {

        /**
         * Default used until setDuration replaces it; setScrollerDuration sets 1000.
         */
        private int duration = 1500;

        public AutoScroller(Context context) {
            super(context);
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }

    /**
     * 设置ViewPager滑动速度
     */
    private void setScrollerDuration(Context context, ViewPager pager,
                                     int howTime) {
        // Uses reflection to replace ViewPager's private mScroller. If the field cannot be found
        // or set, the error is printed and the pager keeps its own scroller.
        try {
            Field fieldScroller = ViewPager.class.getDeclaredField("mScroller");
            fieldScroller.setAccessible(true);
            scroller = new AutoScroller(context);
            scroller.setDuration(howTime);
            fieldScroller.set(pager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
