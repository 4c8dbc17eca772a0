/*
 * Shows the stored text in a simple dialog on the adapter's context on every tap. It does not
 * check for null or empty text.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

import com.ixrivel.utils.DialogUtils;

class TextActionClickListener implements View.OnClickListener {

    final String text;
    final CarTypeAdapter adapter;


    TextActionClickListener(CarTypeAdapter adapter, String text) {
        this.adapter=adapter;
        this.text=text;
    }
    @Override
    public void onClick(View v) {
        DialogUtils.showSimpleDialog(adapter.context,text);
    }
}
