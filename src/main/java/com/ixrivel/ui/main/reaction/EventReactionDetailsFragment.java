/*
 * Shows who reacted to one target, using a tab layout over a view pager; the tab and title code
 * treats position 0 as all reactions and positions 1 to 3 as reaction ids 1 to 3.
 * onReactionsLoaded receives the loaded list, adds a page-change listener and passes the list to
 * showReactions. The first showReactions call for a view builds the pager adapter and the custom
 * tabs; later calls only swap in the new list. On a page change the listener recolours the tab
 * titles, rereads each page's user count and sets the title. targetId and targetType must be set
 * before the view is created.
 */
package com.ixrivel.ui.main.reaction;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.model.api.response.Reaction;
import com.ixrivel.model.api.response.UserEventReaction;
import com.ixrivel.ui.main.adapter.ReactionPagerAdapter;
import com.ixrivel.view.CustomViewPager;
import com.ixrivel.view.font.SourceSansTabLayout;
import com.ixrivel.view.topbar.BusinessTopBarView;

import java.util.ArrayList;

public class EventReactionDetailsFragment extends BaseFragment implements EventReactionDetailsContract.EventReactionDetailsView {
    static String TAG = EventReactionDetailsFragment.class.getSimpleName();

    @BindView(R.id.rl_root)
    LinearLayout rl_root;

    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;

    @BindView(R.id.vp_reactions)
    CustomViewPager vp_reactions;

    @BindView(R.id.tl_reactions)
    SourceSansTabLayout tl_reactions;

    public String extraInfo;
    public long targetId;
    public int targetType;
    private EventReactionDetailsContract.EventReactionDetailsPresenter presenter;

    ReactionPagerAdapter pagerAdapter;
    /**
     * Custom tab views in UserSession reaction order, filled by setupTabs; the page listener
     * reaches each one as position - 1.
     */
    ArrayList<View> tabViews = new ArrayList<>();

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_event_reaction_details_main, container, false);
        presenter = new EventReactionDetailsPresenterImpl(this);

        unbinder = ButterKnife.bind(this, view);

        setupViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // A null adapter makes the next view rebuild the adapter and the tabs instead of reusing
        // the old ones.
        pagerAdapter = null;
    }

    private void setupViews() {
        // With autoRefresh true, the tab layout builds its tabs when showReactions later sets the
        // adapter, so setupTabs can find them with getTabAt.
        tl_reactions.setupWithViewPager(vp_reactions, true);

        presenter.loadReactions(targetType+"", targetId+"");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The first call for each view creates the pager and the tab views. Later calls only replace
     * userEventReactions and notify the adapter, so the filtered reactions and tab views are kept.
     */
    public void showReactions(ArrayList<UserEventReaction> userEventReactions) {
        //Keep only the reactions with ids 1 to 3
        ArrayList<Reaction> reactions = new ArrayList<>();
        // The filter keeps the session order: session ids 3, 1, 5 give the list [3, 1].
        for(int i=0; i< UserSession.getReactions().size(); i++) {
            switch(UserSession.getReactions().get(i).getReaction_id()) {
                case 1: {
                    reactions.add(UserSession.getReactions().get(i));
                    break;
                }
                case 2: {
                    reactions.add(UserSession.getReactions().get(i));
                    break;
                }
                case 3: {
                    reactions.add(UserSession.getReactions().get(i));
                    break;
                }
            }
        }

        if(pagerAdapter == null) {
            pagerAdapter = new ReactionPagerAdapter(getRootActivity(), getChildFragmentManager());

            // Both lists are assigned before setAdapter, so the adapter has its data when the
            // pager first asks for pages.
            pagerAdapter.userEventReactions = userEventReactions;
            pagerAdapter.reactions = reactions;

            vp_reactions.setAdapter(pagerAdapter);
            // Must run after setAdapter, because it reads pages from the adapter and tabs that
            // exist only once the adapter is attached.
            setupTabs();
        } else {
            pagerAdapter.userEventReactions = userEventReactions;
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds one tab view per session reaction, holding the reaction image and the user count of
     * the page whose index equals the reaction id, read through getItem and cast to
     * EventReactionDetailsIconFragment. Only ids 1, 2 and 3 are attached, to tabs 1, 2 and 3; a
     * view for any other id is kept in tabViews but placed in no tab.
     */
    private void setupTabs() {
        tabViews.clear();
        for(int i=0; i< UserSession.getReactions().size(); i++) {
            View tabView = getLayoutInflater().inflate(R.layout.item_event_reaction_details_tab, null);

            ImageView iv_icon = (ImageView) tabView.findViewById(R.id.iv_icon);
            TextView tv_title = (TextView) tabView.findViewById(R.id.tv_title);

            ImageLoader.loadImage(iv_icon, UserSession.getReactions().get(i).getReaction_image_url());
            tv_title.setText(((EventReactionDetailsIconFragment) pagerAdapter.getItem(UserSession.getReactions().get(i).getReaction_id())).users.size()+"");

            //Add custom tab views
            switch(UserSession.getReactions().get(i).getReaction_id()) {
                case 1: {
                    tl_reactions.getTabAt(1).setCustomView(tabView);
                    break;
                }
                case 2: {
                    tl_reactions.getTabAt(2).setCustomView(tabView);
                    break;
                }
                case 3: {
                    tl_reactions.getTabAt(3).setCustomView(tabView);
                    break;
                }
            }

            tabViews.add(tabView);
        }
    }

    @Override
    public void onReactionsLoaded(ArrayList<UserEventReaction> userEventReactions) {
        //Highlight the selected tab and refresh the tab counts on page change
        vp_reactions.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {}
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            // Tab i stands for page i + 1, so at position 2 the tab at index 1 turns black and the
            // rest grey, and at position 0 every tab is grey. The counts are reread from pages 1
            // to tabViews.size().
            public void onPageSelected(int position) {
                for(int i=0; i<tabViews.size(); i++) {
                    TextView tv_title = (TextView) tabViews.get(i).findViewById(R.id.tv_title);

                    if((position - 1) == i) {
                        tv_title.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        tv_title.setTextColor(getResources().getColor(R.color.grey));
                    }

                    tv_title.setText(((EventReactionDetailsIconFragment) pagerAdapter.getItem(i+1)).users.size()+"");
                }

                if(position == 0) {
                    view_topbar.setTitle(getString(R.string.reaction_list_all));
                } else {
                    // Position p takes its title from session reaction p - 1, so position 1 uses
                    // the first reaction in UserSession order.
                    view_topbar.setTitle(UserSession.getReactions().get(position - 1).getReaction_name());
                }
            }
        });

        showReactions(userEventReactions);
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return false;
    }
}
