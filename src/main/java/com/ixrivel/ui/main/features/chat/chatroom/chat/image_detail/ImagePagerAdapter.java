/*
 * Turns each photo message into an ImageView page loaded from the message's image URL.
 */
package com.ixrivel.ui.main.features.chat.chatroom.chat.image_detail;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.model.rongIM.message.image.CustomImageMessage;

import io.rong.imlib.model.Message;

import java.util.ArrayList;

/** One page per photo message. */
public class ImagePagerAdapter extends PagerAdapter {
    private final Context context;
    /**
     * A private copy of the messages; getMessages hands out this live list itself.
     */
    private final ArrayList<Message> messages = new ArrayList<>();

    public ImagePagerAdapter(Context context) {
        this.context = context;
    }

    public ArrayList<Message> getMessages() {
        return messages;
    }

    public void setMessages(ArrayList<Message> messages) {
        this.messages.clear();
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are the ImageViews themselves, so the view and the key object are the same
        // instance.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        // Casts the content to CustomImageMessage, so every message set here must carry one, as
        // the photo presenter's filter ensures.
        ImageLoader.loadImage(image, ((CustomImageMessage) messages.get(position).getContent()).getImgUrl());
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so a
        // deleted photo's page does not linger.
        return POSITION_NONE;
    }
}
