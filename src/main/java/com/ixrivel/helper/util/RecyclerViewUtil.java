/*
 * Static helpers that set up RecyclerViews: turning nested scrolling off, adding dividers that
 * follow a LinearLayoutManager's orientation, removing the item animator, building vertical or
 * scroll-lockable layout managers, and wiring a three-column album grid. The short-named methods
 * at the end each forward to one of these helpers, so changing a helper changes every alias that
 * calls it. setupAlbumGrid combines adapter, decoration, layout manager and animation settings in
 * one call.
 */
package com.ixrivel.helper.util;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

import com.ixrivel.helper.GridSpacingItemDecoration;
import com.ixrivel.ui.main.features.chat.chatroom.album.AlbumThumbRecyclerViewAdapter;

public class RecyclerViewUtil {

    /**
     * On Lollipop and later the view's own method is used; older versions go through the support
     * library's ViewCompat.
     */
    public static void disableNestedScrolling(RecyclerView recyclerView) {
        if (BuildVersionUtil.isLollipopOrLater()) {
            recyclerView.setNestedScrollingEnabled(false);
        } else {
            ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        }
    }

    /**
     * The divider takes the manager's orientation, so a vertical manager gives lines between rows.
     * The manager itself is not attached to the view here.
     */
    public static void addDivider(RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                layoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Vertical and not reversed, so the first item sits at the top.
     */
    public static LinearLayoutManager createLinearLayoutManager(Context context) {
        return new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false);
    }

    /**
     * Leaves a null view, or a view with no animator, unchanged.
     */
    public static void disableItemAnimations(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        if (recyclerView.getItemAnimator() != null) {
            RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
            // Durations are zeroed on the animator before it is detached. The local reference lets
            // change animations be turned off on the same object afterwards. The view ends with no
            // animator, so adapter updates apply without animation.
            recyclerView.getItemAnimator().setAddDuration(0);
            recyclerView.getItemAnimator().setChangeDuration(0);
            recyclerView.getItemAnimator().setMoveDuration(0);
            recyclerView.getItemAnimator().setRemoveDuration(0);
            recyclerView.setItemAnimator(null);
            if (animator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator)animator).setSupportsChangeAnimations(false);
            }
        }
    }

    /**
     * Returns the scroll-lockable CustomGridLayoutManager typed as LinearLayoutManager, so callers
     * reach setScrollEnabled only through a cast.
     */
    public static LinearLayoutManager createGridLayoutManager(Context context) {
        return new CustomGridLayoutManager(context);
    }

    /**
     * Shows the adapter as a three-column grid. The gap comes from DensityUtil.dp2px(5.0f), and no
     * outer-edge offset is used. Sets the adapter's max display count to Integer.MAX_VALUE,
     * removes item animations, and returns the same view it was given.
     */
    public static RecyclerView setupAlbumGrid(Context context, RecyclerView albumGrid, AlbumThumbRecyclerViewAdapter adapter) {
        final int GRID_GAP = DensityUtil.dp2px(5.0f, context);
        final int SPAN_COUNT = 3;
        final boolean INCLUDE_OFFSET_EDGE = false;

        adapter.setMaxDisplayCount(Integer.MAX_VALUE);
        albumGrid.setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        albumGrid.setAdapter(adapter);
        albumGrid.addItemDecoration(new GridSpacingItemDecoration(SPAN_COUNT,
                GRID_GAP, INCLUDE_OFFSET_EDGE));

        // A second GridLayoutManager with the same span count replaces the one set above, so the
        // grid ends with this instance.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, SPAN_COUNT);
        albumGrid.setLayoutManager(gridLayoutManager);
        disableItemAnimations(albumGrid);

        return albumGrid;

    }

    /**
     * Extends LinearLayoutManager, so it lays items out in a single list. The
     * LinearLayoutManager(Context) constructor makes it vertical and not reversed. scrollEnabled
     * lets the caller freeze vertical scrolling.
     */
    public static class CustomGridLayoutManager extends LinearLayoutManager {
        public boolean scrollEnabled = true;

        public CustomGridLayoutManager(Context context) {
            super(context);
        }

        public void setScrollEnabled(boolean flag) {
            this.scrollEnabled = flag;
        }

        @Override
        public boolean canScrollVertically() {
            // Vertical scrolling is allowed only when the flag is on and the base manager allows
            // it, so a horizontal manager never scrolls vertically, whatever the flag.
            return scrollEnabled && super.canScrollVertically();
        }
    }

    // Callers' names for the set-ups above.

    public static void configure(RecyclerView recyclerView) {
        // Only nested scrolling changes; the layout manager and animator are left as they are.
        disableNestedScrolling(recyclerView);
    }

    /** Sets the layout manager when the list has none, and turns nested scrolling off. */
    public static void configure(RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        // An existing manager is kept and the passed one ignored, so a second call does not
        // replace it.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(layoutManager);
        }
        disableNestedScrolling(recyclerView);
    }

    /**
     * Unlike configure, this always replaces the layout manager and also adds a divider. Because
     * addItemDecoration appends, calling it twice stacks two dividers.
     */
    public static void initRecyclerView(RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        addDivider(recyclerView, layoutManager);
        disableNestedScrolling(recyclerView);
    }

    /** A divider along the list's own layout manager (vertical when it has none). */
    public static void applyDivider(RecyclerView recyclerView) {
        // GridLayoutManager is a LinearLayoutManager, so a grid passes this check. With no
        // manager, or a non-linear one, a new vertical manager only supplies the orientation and
        // is never attached.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        addDivider(recyclerView, manager instanceof LinearLayoutManager
                ? (LinearLayoutManager) manager : createLinearLayoutManager(recyclerView.getContext()));
    }

    /**
     * This method and the aliases below each forward to one helper with no extra steps. Every
     * animation alias leaves the view with no animator attached.
     */
    public static void applyDefaults(RecyclerView recyclerView) {
        disableItemAnimations(recyclerView);
    }

    public static void applyItemAnimator(RecyclerView recyclerView) {
        disableItemAnimations(recyclerView);
    }

    public static void disableChangeAnimations(RecyclerView recyclerView) {
        disableItemAnimations(recyclerView);
    }

    public static void disableItemAnimator(RecyclerView recyclerView) {
        disableItemAnimations(recyclerView);
    }

    public static void applyScrollSettings(RecyclerView recyclerView) {
        disableNestedScrolling(recyclerView);
    }

    public static void disableNestedScroll(RecyclerView recyclerView) {
        disableNestedScrolling(recyclerView);
    }

    /**
     * Both factory aliases build a new vertical manager on every call, so lists never share one
     * instance.
     */
    public static LinearLayoutManager createLayoutManager(Context context) {
        return createLinearLayoutManager(context);
    }

    public static LinearLayoutManager createEventLayoutManager(Context context) {
        return createLinearLayoutManager(context);
    }
}
