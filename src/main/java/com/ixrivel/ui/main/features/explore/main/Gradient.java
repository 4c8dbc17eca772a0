/*
 * Shows a list of image views stacked full size in a RelativeLayout, cycles through them with fade
 * animations on a main-thread timer, and draws a row of dot indicators along the bottom.
 * setImageViews runs the whole setup in order: it adds the images, attaches click listeners,
 * builds the dots, creates one fade-out and one fade-in animation per image, then starts the
 * slideshow. The slideshow runnable reposts itself every intervalMillis. It is removed when the
 * view leaves the window and posted again when the view returns. Image clicks report the selected
 * index to an OnIndicatorClickListener.
 */
package com.ixrivel.ui.main.features.explore.main;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
    private List<ImageView> imageViews;
    private LinearLayout dotContainer;

    /**
     * currentIndex counts slideshow steps and keeps growing; after each step selectedIndex holds
     * that step's index plus one, which matches the enabled dot.
     */
    private int currentIndex;
    private int selectedIndex;

    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 5000 ms by default; setTime changes it from the next post on.
     */
    private long intervalMillis = 5000;
    private Context context;


    private List<Animation> fadeOutAnimations;
    private List<Animation> fadeInAnimations;
    private OnIndicatorClickListener clickListener;
    private Runnable slideshowRunnable;

    public Gradient(Context context) {
        this(context, null);
    }

    public Gradient(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void buildDots() {
        // No dots are built when there are no images.
        if (imageViews == null || imageViews.size() <= 0) {
            return;
        }
        int indicatorCount = imageViews.size();
        dotContainer = new LinearLayout(context);
        dotContainer.setOrientation(LinearLayout.HORIZONTAL);
        dotContainer.setGravity(Gravity.CENTER);
        for (int i = 0; i < indicatorCount; i++) {

            View view = new View(context);
            int size = dpToPx(context, 5);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);

            // Each dot is 5dp square, with a left margin of the same size.
            lp.leftMargin = size;
            view.setLayoutParams(lp);
            view.setBackgroundResource(R.drawable.explore_gradient_dot);

            // All dots start disabled and only the first is then enabled, so the enabled state
            // marks the current dot.
            view.setEnabled(false);
            dotContainer.addView(view);
        }

        View selectedIndicator = dotContainer.getChildAt(0);
        if (selectedIndicator != null) {
            selectedIndicator.setEnabled(true);
        }
        LayoutParams lp = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.bottomMargin = dpToPx(context, 5);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(dotContainer, lp);
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds the result: 5dp at density 1.5 gives 7.5 + 0.5 = 8
        // px.
        return (int) (dp * density + 0.5f);
    }

    public void setImageViews(List<ImageView> imageViews) {
        this.imageViews = imageViews;

        // Views added later are drawn above earlier ones, so the last image starts on top.
        for (int i = 0; i < imageViews.size(); i++) {
            LayoutParams lp = new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            addView(imageViews.get(i), lp);
        }

        // The order matters: the runnable's first run uses the dots and animations, so they must
        // exist before startSlideshow.
        setImageClickListeners();
        buildDots();
        createAnimations();
        startSlideshow();


    }

    private void startSlideshow() {
        final int count = imageViews.size();
        slideshowRunnable = new Runnable() {
            @Override
            public void run() {
                // With three images, steps 0 and 1 fade out images 2 then 1 from the top, and step
                // 2 fades out image 0 and fades image 2 back in. From step 3 on, each step fades
                // out one image and fades in the one below it: step 3 hides 2 and shows 1, step 4
                // hides 1 and shows 0, and step 5 hides 0 and shows 2.
                int index = currentIndex % count;

                // Only the image at the current index accepts clicks.
                for (int i = 0; i < count; i++) {
                    if (i == index) {
                        imageViews.get(i).setClickable(true);
                    } else {
                        imageViews.get(i).setClickable(false);
                    }
                }

                if (currentIndex < count) {

                    if (index == (count - 1)) {
                        imageViews.get(0).startAnimation(fadeOutAnimations.get(0));
                        imageViews.get(count - 1).startAnimation(fadeInAnimations.get(count - 1));

                    } else {
                        imageViews.get(count - 1 - index).startAnimation(fadeOutAnimations.get(count - 1 - index));
                    }

                } else {
                    if (index == (count - 1)) {
                        imageViews.get(0).startAnimation(fadeOutAnimations.get(0));
                        imageViews.get(count - 1).startAnimation(fadeInAnimations.get(count - 1));
                    } else {
                        imageViews.get(count - 1 - index).startAnimation(fadeOutAnimations.get(count - 1 - index));
                        imageViews.get(count - 2 - index).startAnimation(fadeInAnimations.get(count - 2 - index));
                    }

                }

                // The dot at the index is turned off and the next one on, wrapping to dot 0 after
                // the last.
                selectedIndex = index;
                dotContainer.getChildAt(selectedIndex % count).setEnabled(false);
                dotContainer.getChildAt(++selectedIndex % count).setEnabled(true);

                currentIndex++;
                handler.postDelayed(this, intervalMillis);
            }

        };
        handler.post(slideshowRunnable);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (slideshowRunnable != null) {
            // Removing first keeps just one chain of posts running after a reattach.
            handler.removeCallbacks(slideshowRunnable);
            handler.post(slideshowRunnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (slideshowRunnable != null) {
            // Stops the timer; currentIndex is kept, so the slideshow resumes at the same step.
            handler.removeCallbacks(slideshowRunnable);
        }
    }

    private void createAnimations() {
        this.fadeOutAnimations = new ArrayList<>();
        this.fadeInAnimations = new ArrayList<>();
        for (int i = 0; i < imageViews.size(); i++) {
            Animation animation = createFadeOutAnimation();
            // Fill-after keeps the final alpha, so a faded-out image stays hidden until it is
            // faded in again.
            animation.setFillAfter(true);
            fadeOutAnimations.add(animation);
            Animation fadeInAnimation = createFadeInAnimation();
            fadeInAnimation.setFillAfter(true);
            fadeInAnimations.add(fadeInAnimation);
        }
    }

    public void setImageClickListeners() {
        for (int i = 0; i < imageViews.size(); i++) {
            imageViews.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (clickListener != null){
                        // Reports selectedIndex modulo the image count; after the first step with
                        // three images, this is 1.
                        clickListener.onIndicatorClick(selectedIndex % imageViews.size());
                    }
                }
            });
        }
    }

    public void setTime(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public void setListner(OnIndicatorClickListener listner) {
        this.clickListener = listner;
    }

    public interface OnIndicatorClickListener {
        void onIndicatorClick(int index);
    }

    public Animation createFadeOutAnimation() {
        AnimationSet animation = new AnimationSet(false);
        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setDuration(550);
        fadeOut.setInterpolator(new DecelerateInterpolator());
        animation.addAnimation(fadeOut);
        return animation;
    }

    public Animation createFadeInAnimation(){
        AnimationSet animation = new AnimationSet(false);
        // Fades in from 0.7 rather than 0, linearly over 550 ms, while the fade-out goes from 1 to
        // 0 over 550 ms and slows down as it ends.
        AlphaAnimation fadeIn = new AlphaAnimation(0.7f, 1);
        fadeIn.setDuration(550);
        fadeIn.setInterpolator(new LinearInterpolator());
        animation.addAnimation(fadeIn);
        return animation;
    }


}
