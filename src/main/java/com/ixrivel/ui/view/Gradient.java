/*
 * Stacks a list of full-size images in one RelativeLayout, adds a row of indicator dots over the
 * bottom edge and builds a fade-out and a fade-in animation for each image. setImageViews drives
 * setup in a fixed order: it adds the views, attaches click listeners, builds the indicator, fills
 * the animation lists and then posts a GradientIndicatorTicker to a main-thread Handler. That
 * handler is shared state. Starting playback or leaving the window clears every pending callback
 * on it, and re-attaching restarts playback once images exist.
 */
package com.ixrivel.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixrivel.R;

import java.util.ArrayList;
import java.util.List;

public class Gradient extends RelativeLayout {
    private Context context;
    Handler handler;
    /**
     * Row of dots built by initIndicator, one child per image in the same order as imageViews.
     */
    LinearLayout indicatorLayout;
    long intervalMillis;
    int lastPosition;
    /**
     * Index-aligned with imageViews: entry i is the fade-in for image i, filled by initAnimations.
     */
    List<Animation> fadeInAnimations;
    List<ImageView> imageViews;
    /**
     * Fade-out animations, one per image at the same index as in imageViews.
     */
    List<Animation> fadeOutAnimations;
    OnPageChangeListener listener;
    int currentPosition;

    public interface OnPageChangeListener {
        void onPageSelected(int i);
    }

    public Gradient(Context context) {
        this(context, null);
    }

    public Gradient(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Bound to the main looper, so posted tickers run on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.intervalMillis = 5000;
        this.context = context;
    }

    public void setImageViews(List<ImageView> list) {
        this.imageViews = list;
        // Each image fills the whole layout, and later images are added on top of earlier ones, so
        // the last image in the list is drawn uppermost.
        for (int i = 0; i < this.imageViews.size(); i++) {
            addView(this.imageViews.get(i), new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Order matters: initIndicator and initAnimations read imageViews, and startAutoPlay hands
        // the image count to the ticker, so the list must be stored first.
        setClickListeners();
        initIndicator();
        initAnimations();
        startAutoPlay();
    }

    private void initAnimations() {
        this.fadeOutAnimations = new ArrayList();
        this.fadeInAnimations = new ArrayList();
        for (int i = 0; i < this.imageViews.size(); i++) {
            Animation createFadeOutAnimation = createFadeOutAnimation();
            // setFillAfter keeps the end alpha after the animation finishes, so a faded-out image
            // stays transparent instead of snapping back to full opacity.
            createFadeOutAnimation.setFillAfter(true);
            this.fadeOutAnimations.add(createFadeOutAnimation);
            // The same local is reused for the fade-in animation, which goes into fadeInAnimations
            // at the same index.
            createFadeOutAnimation = createFadeInAnimation();
            createFadeOutAnimation.setFillAfter(true);
            this.fadeInAnimations.add(createFadeOutAnimation);
        }
    }

    private void startAutoPlay() {
        // Clearing the handler first means a repeated call, for example on every re-attach, does
        // not post another ticker alongside one still pending.
        this.handler.removeCallbacksAndMessages(null);
        this.handler.post(new GradientIndicatorTicker(this, this.imageViews.size()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attachment can happen before setImageViews. In that case there is nothing to play, and
        // setImageViews starts playback itself.
        if (this.imageViews != null) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops every pending ticker so nothing runs against a view that has left the window.
        this.handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /**
     * Fades from 70% to full opacity over 550 ms at a constant rate, so an incoming image never
     * starts fully transparent.
     */
    public Animation createFadeInAnimation() {
        AnimationSet animationSet = new AnimationSet(false);
        Animation alphaAnimation = new AlphaAnimation(0.7f, 1.0f);
        alphaAnimation.setDuration(550);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        animationSet.addAnimation(alphaAnimation);
        return animationSet;
    }

    /**
     * Fades from opaque to fully transparent over 550 ms, slowing toward the end.
     */
    public Animation createFadeOutAnimation() {
        AnimationSet animationSet = new AnimationSet(false);
        Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(550);
        alphaAnimation.setInterpolator(new DecelerateInterpolator());
        animationSet.addAnimation(alphaAnimation);
        return animationSet;
    }

    public void setClickListeners() {
        for (int i = 0; i < this.imageViews.size(); i++) {
            // Each image gets its own GradientItemClickListener that holds this layout.
            this.imageViews.get(i).setOnClickListener(new GradientItemClickListener(this));
        }
    }

    // Adds a row of dots at the bottom, one per image, with the first one enabled
    public void initIndicator() {
        if (this.imageViews != null && this.imageViews.size() > 0) {
            int size = this.imageViews.size();
            this.indicatorLayout = new LinearLayout(this.context);
            this.indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
            this.indicatorLayout.setGravity(Gravity.CENTER);
            for (int i = 0; i < size; i++) {
                View view = new View(this.context);
                // Each dot is a 5 dp square with a 5 dp left margin, so every dot takes about 10
                // dp of the centred row.
                int dp2px = dp2px(this.context, 5.0f);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dp2px, dp2px);
                layoutParams.leftMargin = dp2px;
                view.setLayoutParams(layoutParams);
                view.setBackgroundResource(R.drawable.explore_gradient_dot);
                // All dots start disabled so that, after the loop, only the first is enabled.
                view.setEnabled(false);
                this.indicatorLayout.addView(view);
            }
            View childAt = this.indicatorLayout.getChildAt(0);
            if (childAt != null) {
                childAt.setEnabled(true);
            }
            LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            layoutParams2.bottomMargin = dp2px(this.context, 5.0f);
            // The row sits 5 dp above the bottom edge.
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            addView(this.indicatorLayout, layoutParams2);
        }
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel. At density 1.5, 5 dp gives 7.5 + 0.5 =
     * 8.0, cast to 8. At density 3.0 it gives 15.5, cast to 15.
     */
    public static int dp2px(Context context, float dp) {
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Only one listener is kept, and a later call replaces it.
     */
    public void setListner(OnPageChangeListener onPageChangeListener) {
        this.listener = onPageChangeListener;
    }

    /**
     * Replaces the 5000 ms default set in the constructor.
     */
    public void setTime(long millis) {
        this.intervalMillis = millis;
    }
}
