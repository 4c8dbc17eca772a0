/*
 * Finds the chat contact holder's avatar, delete icon and name views in an item view and stores
 * them in the holder's fields. A debouncing listener sends clicks on the delete icon to the
 * holder's onViewClicked. unbind clears those fields and detaches the listener, and calling it a
 * second time throws IllegalStateException.
 */
package com.ixrivel.view.chat_contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HorizontalChatContactRecyclerViewAdapter$ChatContactViewHolder_ViewBinding implements Unbinder
{
  private HorizontalChatContactRecyclerViewAdapter.ChatContactViewHolder target;
  
  private View deleteView;
  
  @UiThread
  public HorizontalChatContactRecyclerViewAdapter$ChatContactViewHolder_ViewBinding(final HorizontalChatContactRecyclerViewAdapter.ChatContactViewHolder target, View source)
  {
    this.target = target;
    
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", CircleImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onViewClicked'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    // The delete view is kept here because the holder's own field is nulled in unbind, and its
    // click listener must still be removed afterwards.
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked();
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    HorizontalChatContactRecyclerViewAdapter.ChatContactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call fails at the null check above
    // instead of running again.
    this.target = null;
    
    target.iv_pic = null;
    target.iv_delete = null;
    target.tv_name = null;
    
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
