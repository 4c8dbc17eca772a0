/*
 * Looks up the five text views of an EventInfoView by id and assigns them to its fields. A view
 * that is missing or of another type makes the lookup throw. unbind sets those fields back to null
 * and may succeed only once.
 */
package com.ixrivel.view.event_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class EventInfoView_ViewBinding implements Unbinder
{
  private EventInfoView target;
  
  @UiThread
  public EventInfoView_ViewBinding(EventInfoView target, View source)
  {
    this.target = target;
    
    target.tv_event_name = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tv_event_name'", SourceSansTextView.class);
    target.tv_date_time = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tv_date_time'", SourceSansTextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", SourceSansTextView.class);
    target.tv_creator = Utils.findRequiredViewAsType(source, R.id.tv_creator, "field 'tv_creator'", SourceSansTextView.class);
    target.tv_rsvp_deadline = Utils.findRequiredViewAsType(source, R.id.tv_rsvp_deadline, "field 'tv_rsvp_deadline'", SourceSansTextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    EventInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind throw at the check above.
    this.target = null;
    
    target.tv_event_name = null;
    target.tv_date_time = null;
    target.tv_location = null;
    target.tv_creator = null;
    target.tv_rsvp_deadline = null;
  }
}
