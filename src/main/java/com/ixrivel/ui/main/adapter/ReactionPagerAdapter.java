/*
 * Makes one page per reaction plus a leading all page, each filled in getItem from the public
 * userEventReactions list at the moment it is made. As a state pager that returns POSITION_NONE
 * for every page, a notifyDataSetChanged after the host replaces the lists makes the pager drop
 * and rebuild its pages, so they pick up the new data.
 */
package com.ixrivel.ui.main.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixrivel.R;
import com.ixrivel.model.api.response.Reaction;
import com.ixrivel.model.api.response.UserEventReaction;
import com.ixrivel.ui.main.reaction.EventReactionDetailsIconFragment;

import java.util.ArrayList;

/**
 * Pages of EventReactionDetailsFragment: page 0 lists every reaction, page n the users who gave
 * the reaction with id n.
 */
public class ReactionPagerAdapter extends FragmentStatePagerAdapter {

    public ArrayList<UserEventReaction> userEventReactions = new ArrayList<>();
    public ArrayList<Reaction> reactions = new ArrayList<>();
    private final Context context;

    public ReactionPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        EventReactionDetailsIconFragment fragment = EventReactionDetailsIconFragment.newInstance();
        fragment.users = new ArrayList<>();
        for (UserEventReaction reaction : userEventReactions) {
            // Page numbers double as reaction ids: with reactions of ids 1 and 2, page 1 holds
            // entries with reaction id 1 and page 2 those with id 2, while page 0 takes every
            // entry.
            if (position == 0 || reaction.getReaction_id() == position) {
                fragment.users.add(reaction);
            }
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return reactions.size() + 1;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only the first tab has a text title; every other tab gets null.
        return position == 0 ? context.getString(R.string.reaction_list_all) : null;
    }
}
