/* RongCloud IM stand-in (imkit): the kit's message list view; a plain ListView here. */
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class AutoRefreshListView extends ListView {
    public AutoRefreshListView(Context context) {
        super(context);
    }

    public AutoRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
