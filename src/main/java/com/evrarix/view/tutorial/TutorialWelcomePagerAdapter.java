/*
 * Feeds a ViewPager with one welcome page per TutorialItem, showing its image, title and content.
 * instantiateItem inflates view_tutorial_welcome_item for the position, binds its three child
 * views into this adapter's fields, fills them from that item, adds the page to the container and
 * returns the page view as its key. destroyItem removes that same view.
 */
package com.evrarix.view.tutorial;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrarix.R;
import com.evrarix.model.TutorialItem;
import com.evrarix.view.custom.CustomTextView;

import java.util.ArrayList;

public class TutorialWelcomePagerAdapter extends PagerAdapter {
    /**
     * These fields are rebound on each instantiateItem call, so they refer only to the page
     * inflated most recently and are used within that call.
     */
    @BindView(R.id.iv_tutorial)
    ImageView iv_tutorial;

    @BindView(R.id.tv_title)
    CustomTextView tv_title;

    @BindView(R.id.tv_content)
    CustomTextView tv_content;

    private ArrayList<TutorialItem> items = new ArrayList<>();
    private Context context;

    /**
     * The items are copied into this adapter's own list, so later edits to the caller's list leave
     * the page count unchanged.
     */
    public TutorialWelcomePagerAdapter(Context context, ArrayList<TutorialItem> items) {
        this.context = context;
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches only when the view is the same object that instantiateItem returned as
        // the key.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_tutorial_welcome_item, container, false);
        ButterKnife.bind(this, v);
        TutorialItem item = items.get(position);
        iv_tutorial.setImageResource(item.getImageResId());
        tv_title.setText(item.getTitle());
        tv_content.setText(item.getContent());
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view that instantiateItem added, which is also its key.
        container.removeView((LinearLayout) object);
    }
}
