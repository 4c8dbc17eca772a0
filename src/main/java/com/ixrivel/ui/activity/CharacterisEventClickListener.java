/*
 * Opens EventDetailActivity for the tapped row of CharacterisActivity.dataList, passing the item's
 * id under the extra key "id".
 */
package com.ixrivel.ui.activity;

import android.content.Intent;

import com.ixrivel.ui.activity.event.EventDetailActivity;
import com.ixrivel.ui.adapter.CharacteristicAdapter;

class CharacterisEventClickListener implements CharacteristicAdapter.CharacteristicItemClickListener {
    final CharacterisActivity activity;

    public void onClick(int i) {
        Intent intent = new Intent(activity, EventDetailActivity.class);
        // The position i is used directly as an index into dataList, so it must be below
        // dataList.size().
        intent.putExtra("id", activity.dataList.get(i).getId());
        activity.startActivity(intent);
    }

    CharacterisEventClickListener(CharacterisActivity characterisactivity) {
        super();
        activity = characterisactivity;
    }
}
