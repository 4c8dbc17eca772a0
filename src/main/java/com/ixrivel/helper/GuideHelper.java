/*
 * Shows a full-window overlay that darkens everything except the bounds of chosen views, at most
 * once per activity class and target-id list, with that flag kept in the "App" preferences. The
 * single GuideHelper holds at most one live Guide in currentGuide. showGuide sets it, and finish
 * or detaching from the window clears it, so a new guide opens on an activity only after the last
 * one there is gone.
 */
package com.ixrivel.helper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

/**
 * First-use guides: a dimmed layer over the screen with the given views left clear, shown once
 * per screen and views. A tap closes it; the back key closes the current one first.
 */
public class GuideHelper {

    private static final GuideHelper INSTANCE = new GuideHelper();

    private Guide currentGuide;

    public static GuideHelper getInstance() {
        return INSTANCE;
    }

    /** The guide on screen, or null. */
    public Guide getCurrentGuide() {
        return currentGuide;
    }

    public void show(Activity activity, View... targets) {
        showGuide(activity, targets);
    }

    public void showPlugInGuide(Activity activity, View target) {
        showGuide(activity, target);
    }

    /** Shows the guide for these views unless it was shown before; a guide left on another screen ends. */
    public void showGuide(Activity activity, View... targets) {
        // A request while this activity already has a guide returns before the flag is written, so
        // that guide stays unseen and can appear on a later call.
        if (activity == null || targets.length == 0 || currentGuide != null && currentGuide.getContext() == activity) {
            return;
        }
        if (currentGuide != null) {
            currentGuide.finish();
        }
        // The key is the activity's simple class name plus each target's id in order: 0 for a null
        // target and View.NO_ID (-1) for a view without an id, so two id-less views give the same
        // key.
        StringBuilder key = new StringBuilder("KEY_GUIDE_").append(activity.getClass().getSimpleName());
        for (View target : targets) {
            key.append('_').append(target == null ? 0 : target.getId());
        }
        SharedPreferences preferences = activity.getSharedPreferences("App", Context.MODE_PRIVATE);
        if (preferences.getBoolean(key.toString(), false)) {
            return;
        }
        // Written before the overlay is added, so the guide counts as shown even if it is closed
        // at once.
        preferences.edit().putBoolean(key.toString(), true).apply();
        // Adding to the decor view covers the whole window, including the action bar.
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        currentGuide = new Guide(activity, targets);
        root.addView(currentGuide, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The dimmed layer of one guide. */
    public class Guide extends View {

        private final View[] targets;
        private final Paint dim = new Paint();

        Guide(Context context, View[] targets) {
            super(context);
            this.targets = targets;
            dim.setColor(Color.argb(170, 0, 0, 0));
            // The click listener makes the overlay clickable, so it takes every tap, even over the
            // clear holes, and any tap closes it.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            // Even-odd fill leaves a hole where the full rectangle and a target overlap; an area
            // two targets share is covered three times and is dark again.
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            int[] origin = new int[2];
            getLocationInWindow(origin);
            for (View target : targets) {
                if (target != null && target.isShown()) {
                    int[] at = new int[2];
                    target.getLocationInWindow(at);
                    float left = at[0] - origin[0];
                    float top = at[1] - origin[1];
                    path.addRect(new RectF(left, top, left + target.getWidth(), top + target.getHeight()), Path.Direction.CW);
                }
            }
            canvas.drawPath(path, dim);
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            // Clears the slot when the overlay leaves the window by any route, such as its
            // activity closing, so a stale guide cannot block showGuide.
            if (currentGuide == this) {
                currentGuide = null;
            }
        }

        /** Removes the guide at once. */
        public void finish() {
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            if (currentGuide == this) {
                currentGuide = null;
            }
        }

        /** Fades the guide out, then removes it. */
        public void fadeOut() {
            animate().alpha(0f).setDuration(200).withEndAction(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }
    }
}
