/*
 * Static helpers that set up RecyclerViews: nested scrolling, dividers, a vertical linear layout,
 * disabled item animations and a three-column album grid. setupAlbumGrid combines several of these
 * and ends with disableItemAnimations. CustomGridLayoutManager adds a switch that blocks vertical
 * scrolling.
 */
package com.evrarix.helper.util;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

import com.evrarix.helper.SpaceItemDecoration;
import com.evrarix.ui.main.features.chat.chatroom.album.AlbumThumbRecyclerViewAdapter;

public class RecyclerViewUtil {
    public static void setNestedScrollingEnabledCompat(RecyclerView recyclerView) {
        // Both branches turn nested scrolling off: Lollipop and later call the view's own method,
        // and older versions go through ViewCompat.
        if (VersionUtil.isAtLeastLollipop()) {
            recyclerView.setNestedScrollingEnabled(false);
        } else {
            ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        }
    }

    public static void addDivider(RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        // The divider takes the layout manager's orientation, so a vertical manager gets lines
        // between its rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(),
                layoutManager.getOrientation()));
    }

    public static LinearLayoutManager createLinearLayoutManager(Context context) {
        // The layout is vertical and not reversed, so the first item sits at the top.
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    public static void disableItemAnimations (RecyclerView rv) {
        // Returns with nothing changed when there is no view or no animator.
        if (rv == null || rv.getItemAnimator() == null) {
            return;
        }
        // The animator is kept so it can still be given zero durations and have change animations
        // turned off after it is detached from the view.
        RecyclerView.ItemAnimator anim = rv.getItemAnimator();
        rv.getItemAnimator().setAddDuration(0);
        rv.getItemAnimator().setChangeDuration(0);
        rv.getItemAnimator().setMoveDuration(0);
        rv.getItemAnimator().setRemoveDuration(0);
        rv.setItemAnimator(null);
        if (anim instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) anim).setSupportsChangeAnimations(false);
        }
    }

    public static LinearLayoutManager createGridLayoutManager(Context context) {
        // The result is typed as LinearLayoutManager, so callers must cast to
        // CustomGridLayoutManager to reach setScrollEnabled.
        return new CustomGridLayoutManager(context);
    }

    /**
     * Linear layout manager whose vertical scrolling can be switched off.
     */
    public static class CustomGridLayoutManager extends LinearLayoutManager {
        /**
         * This field is public and true by default; setting it to false makes canScrollVertically
         * return false whatever the parent class allows.
         */
        public boolean scrollEnabled = true;

        public CustomGridLayoutManager(Context context) {
            super(context);
        }

        public void setScrollEnabled(boolean flag) {
            this.scrollEnabled = flag;
        }

        @Override
        public boolean canScrollVertically() {
            //Similarly you can customize `canScrollHorizontally()` for managing horizontal scroll
            return scrollEnabled && super.canScrollVertically();
        }
    }

    public static RecyclerView setupAlbumGrid(Context context,
                      RecyclerView recyclerView,
                      AlbumThumbRecyclerViewAdapter albumAdapter) {
        // Three columns are used for both the grid layout manager and the spacing decoration, so
        // their column counts match.
        int layoutGridSize = 3;
        // The item spacing comes from DensityUtil.dpToPx for 5.0 on this context.
        int dividerSize = DensityUtil.dpToPx(5.0F, context);

        // Integer.MAX_VALUE is passed as the adapter's maximum visible count.
        albumAdapter.setMaxVisibleCount(Integer.MAX_VALUE);
        recyclerView.setLayoutManager(new GridLayoutManager(context,
                layoutGridSize));
        recyclerView.setAdapter(albumAdapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(
                layoutGridSize, dividerSize, false));
        recyclerView.setLayoutManager(new GridLayoutManager(context,
                layoutGridSize));
        // This is the last step, and the method returns the same RecyclerView it was given.
        disableItemAnimations(recyclerView);
        return recyclerView;
    }
}
