/*
 * Opens an in-app HTML page for a link in an order's details, titled from a string resource, and
 * does nothing when the link is null or empty.
 */
package com.ixrivel.ui.activity.my.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ixrivel.R;

class UrlClickListener implements View.OnClickListener {

    /**
     * Only its orderActivity is used, to build the intent, read the title and start the screen.
     */
    final OrderDetailCallback holder;
    final String url;

    UrlClickListener(OrderDetailCallback holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // TextUtils.isEmpty treats both null and "" as empty, so such taps are ignored.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(holder.orderActivity, HtmlContentActivity.class);
            intent.putExtra("title", holder.orderActivity.getString(R.string.travel_into_ide));
            // HtmlContentActivity reads the page address from the "url" extra and the title from
            // "title".
            intent.putExtra("url", url);
            holder.orderActivity.startActivity(intent);
        }
    }
}
