/*
 * Shows a separate placeholder view in place of this list whenever the adapter has no items. One
 * observer is registered on the current adapter. It re-checks the count after full changes,
 * insertions and removals, and switches the placeholder and the list between VISIBLE and GONE. No
 * switching happens until both an adapter and a placeholder are set.
 */
package com.ixrivel.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class EmptyViewRecyclerView extends RecyclerView {
    /**
     * Placeholder view that the observer toggles; while it is null, the observer does nothing.
     */
    private View emptyView;

    public EmptyViewRecyclerView(Context context) {
        super(context);
    }

    public EmptyViewRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyViewRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A single observer instance, so the same object can be unregistered from the old adapter.
     */
    private AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {

            // Does nothing until both an adapter and an empty view are set. Item insertions and
            // removals are routed here as well, so visibility follows the item count.
            final Adapter<?> adapter = getAdapter();
            if (adapter != null && emptyView != null) {
                if (adapter.getItemCount() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    EmptyViewRecyclerView.this.setVisibility(View.GONE);

                } else {
                    emptyView.setVisibility(View.GONE);
                    EmptyViewRecyclerView.this.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    };

    /**
     * The adapter the observer is registered with, kept so it can be unregistered when another
     * adapter or null is set.
     */
    private Adapter<?> observedAdapter;

    @Override
    public void setAdapter(Adapter adapter) {
        // Registering one observer twice on an adapter throws, so it is removed first, even when
        // the same adapter is set again.
        if (observedAdapter != null)
            observedAdapter.unregisterAdapterDataObserver(emptyObserver);
        observedAdapter = adapter;
        super.setAdapter(adapter);

        if (adapter != null)
            adapter.registerAdapterDataObserver(emptyObserver);

        // Syncs visibility at once; with a null adapter it returns early and both views keep their
        // last visibility.
        emptyObserver.onChanged();
    }

    // Call this method to set a view to be made visible when the RecyclerView
    // is empty
    public void setEmptyView(View emptyView) {
        // Replaces any existing layout manager on each call. Visibility is not re-checked here,
        // only on the next setAdapter or data notification.
        setLayoutManager(new LinearLayoutManager(getContext()));
        this.emptyView = emptyView;
    }

    public void clearEmptyView(){
        if(emptyView != null)
            emptyView.setVisibility(GONE);
        // After this the list keeps whatever visibility it last had, which may be GONE.
        emptyView= null;
    }

    public void setAndShowEmptyView(View emptyView) {
        // A placeholder that is already set is kept and the argument is ignored.
        if (this.emptyView == null) {
            setLayoutManager(new LinearLayoutManager(getContext()));
            this.emptyView = emptyView;
        }

        // Shown whatever the item count is; the next change notification may hide it again.
        if(this.emptyView.getVisibility() == GONE)
            this.emptyView.setVisibility(VISIBLE);
    }
}
