/*
 * Supplies the chat room's pager with four pages, all tied to one conversation uri.
 * FragmentPagerAdapter calls getItem only when a page has no fragment yet. instantiateItem records
 * whichever fragment it gets, new or restored, so getFragment can reach the live instance.
 * showOnly lowers the count so that only the leading pages appear.
 */
package com.ixrivel.ui.main.features.chat.chatroom;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.ixrivel.R;
import com.ixrivel.ui.main.features.chat.chatroom.album.AlbumFragment;
import com.ixrivel.ui.main.features.chat.chatroom.notes.NoteFragment;
import com.ixrivel.ui.main.features.chat.chatroom.to_do_list.ChatToDoListFragment;

import io.rong.imkit.fragment.ConversationFragment;

/**
 * The chat room's pages: 0 the conversation, 1 its album, 2 its to-do list, 3 its notes. Each page
 * is built from the conversation's rong:// uri; getFragment gives a page once the pager made it.
 */
public class ChatRoomPagerAdapter extends FragmentPagerAdapter {
    private static final int[] TITLES = {R.string.chat_room_tab_chat, R.string.chat_room_tab_album,
            R.string.chat_room_tab_to_do, R.string.chat_room_tab_notes};

    private final Context context;
    private final String conversationUri;
    private final Bundle conversationBundle;
    private final SparseArray<Fragment> pages = new SparseArray<>();
    /**
     * Starts at four, one per title. getPageTitle indexes TITLES directly, so a count above four
     * would index past the array.
     */
    private int count = TITLES.length;

    public ChatRoomPagerAdapter(Context context, FragmentManager fm, String conversationUri, Bundle conversationBundle) {
        super(fm);
        this.context = context;
        this.conversationUri = conversationUri;
        this.conversationBundle = conversationBundle;
    }

    /** Keeps only the first pages (the service chat has just its conversation). */
    public void showOnly(int pageCount) {
        // For example, showOnly(1) leaves only the conversation page. Fragments already recorded
        // in pages stay there.
        count = pageCount;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return AlbumFragment.newInstance(conversationUri);
            case 2:
                return ChatToDoListFragment.newInstance(conversationUri);
            case 3:
                return NoteFragment.newInstance(conversationUri);
            // Position 0, and any position not listed, gets the kit's conversation fragment, which
            // receives both the parsed uri and the bundle.
            default:
                ConversationFragment conversation = new ConversationFragment();
                conversation.setUri(Uri.parse(conversationUri));
                conversation.setArguments(conversationBundle);
                return conversation;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // After the host is recreated, super can return a fragment restored by the FragmentManager
        // without calling getItem. Recording the fragment here keeps the reference pointing at the
        // instance actually shown.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        pages.put(position, fragment);
        return fragment;
    }

    /**
     * Returns null until the pager has created that position.
     */
    public Fragment getFragment(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(TITLES[position]);
    }
}
