/*
 * Handles taps on the event list owned by OrderMainCallback. The tapped position indexes the
 * events list, and that entry's ValueBean id goes into the "id" extra when the callback's fragment
 * starts EventDetailActivity.
 */
package com.ixrivel.ui.fragment;

import android.content.Intent;

import com.ixrivel.model.api.ValueBean;
import com.ixrivel.ui.activity.event.EventDetailActivity;
import com.ixrivel.ui.adapter.CharacteristicAdapter;

import java.util.List;

class EventItemClickHandler implements CharacteristicAdapter.CharacteristicItemClickListener {
  final OrderMainCallback callback;
  final List events;

  EventItemClickHandler(OrderMainCallback callback, List events) {
    this.callback = callback;
    this.events = events;
  }

  @Override
  public void onClick(int position) {
    Intent intent1 = new Intent(callback.fragment.getActivity(), EventDetailActivity.class);
    // The raw list must hold ValueBean objects and position must be below its size, or the cast or
    // get throws.
    intent1.putExtra("id", ((ValueBean)events.get(position)).getId());
    callback.fragment.startActivity(intent1);
  }
}
