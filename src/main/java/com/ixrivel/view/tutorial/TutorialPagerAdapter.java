/*
 * Supplies ViewPager pages from a list of TutorialPage, inflating each page from the tutorial item
 * layout and filling in its image, title and text. The constructor copies the given list, so later
 * changes to the caller's list do not change the page count. instantiateItem creates a page, binds
 * the adapter's view fields to it, fills those fields and adds the page to the container.
 * destroyItem removes the page again.
 */
package com.ixrivel.view.tutorial;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.model.TutorialPage;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.ArrayList;

public class TutorialPagerAdapter extends PagerAdapter {
    @BindView(R.id.iv_tutorial)
    ImageView iv_tutorial;
    @BindView(R.id.tv_title)
    SourceSansTextView tv_title;
    @BindView(R.id.tv_content)
    SourceSansTextView tv_content;

    private Context context;
    /**
     * The adapter's own copy of the pages; its size is the page count.
     */
    private ArrayList<TutorialPage> pages = new ArrayList<>();

    public TutorialPagerAdapter(Context context, ArrayList<TutorialPage> pages) {
        this.context = context;
        this.pages.clear();
        this.pages.addAll(pages);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page's root view as its key, so an identity check is enough;
        // the cast assumes that root is a LinearLayout.
        return view == (LinearLayout) object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because the view is added to container explicitly below.
        View view = inflater.inflate(R.layout.view_tutorial_item, container, false);
        // Rebinds the three fields to this new page, so they always point at the most recently
        // created page and are only read right after this call.
        ButterKnife.bind(this, view);

        // position runs from 0 to getCount() - 1; any other value makes get throw
        // IndexOutOfBoundsException.
        TutorialPage page = pages.get(position);
        iv_tutorial.setImageResource(page.getDrawable());
        tv_title.setText(page.getTitle());
        tv_content.setText(page.getContent());

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
