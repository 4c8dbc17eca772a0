/*
 * On tap, shows the given text in a simple dialog on the adapter's context, but only if the text
 * is neither null nor empty; otherwise the tap does nothing.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

import com.ixrivel.utils.DialogUtils;

class HistoryTextClickListener implements View.OnClickListener {

    final String text;
    final CarTypeAdapter adapter;

    HistoryTextClickListener(CarTypeAdapter adapter, String text) {
        this.adapter=adapter;
        this.text=text;
    }

    @Override
    public void onClick(View v) {
        if(text!=null&&!"".equals(text)){
            DialogUtils.showSimpleDialog(adapter.context,text);
        }
    }
}
