/* Stand-in for Android-PickerView's wheel (com.contrarywind:wheelview, not served): called members only. A one-line picker: it shows the
 * current item; a tap moves to the next one (back to the first when cyclic) and tells the listener. */
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * The library's WheelView extends View and draws a scrolling wheel; this one is a TextView that
 * shows only the current item's text.
 */
public class WheelView extends TextView {
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private int current;
    private boolean cyclic = true;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (adapter == null || adapter.getItemsCount() == 0) {
                return;
            }
            int next = current + 1;
            if (next >= adapter.getItemsCount()) {
                if (!cyclic) {
                    return;
                }
                next = 0;
            }
            setCurrentItem(next);
            if (listener != null) {
                listener.onItemSelected(next);
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        current = count == 0 ? 0 : Math.max(0, Math.min(index, count - 1));
        setText(count == 0 ? "" : String.valueOf(adapter.getItem(current)));
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
