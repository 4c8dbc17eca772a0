/*
 * Shows an organizer's page: a header with the name and logo from businessInfo, and a tab bar over
 * a view pager fed with upcoming and past event lists. onCreateView creates the presenter, binds
 * the views, fills the header, builds a fresh pager and finally asks the presenter to load events.
 * The first setupPager call creates the adapter; later calls only push the current event lists
 * into it and refresh it. Event-bus messages for reactions or comments open the matching detail
 * page in the container of whichever host activity is present.
 */
package com.ixrivel.ui.main.features.explore.details.organizer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.model.event.CommentEvent;
import com.ixrivel.model.event.EventReactionRequestEvent;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.model.api.BusinessInfo;
import com.ixrivel.model.api.response.ListEventsResponse;
import com.ixrivel.ui.main.MainActivity;
import com.ixrivel.ui.main.adapter.OrganizerPagerAdapter;
import com.ixrivel.ui.main.features.business.BusinessMainActivity;
import com.ixrivel.ui.main.features.explore.details.organizer.event.OrganizerDetailsEventFragment;
import com.ixrivel.ui.main.reaction.CommentsFragment;
import com.ixrivel.ui.main.reaction.EventReactionDetailsFragment;
import com.ixrivel.view.CustomViewPager;
import com.ixrivel.view.font.SourceSansTabLayout;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExploreDetailOrganizerDetailsFragment extends BaseFragment
        implements OrganizerDetailsContract.View {

    static String TAG = ExploreDetailOrganizerDetailsFragment.class.getSimpleName();

    Unbinder unbinder;

    /**
     * Must be set before the view is created. populateHeader reads it without a null check, and
     * the pager adapter receives it.
     */
    public BusinessInfo businessInfo;


    @BindView(R.id.rl_root)
    LinearLayout rl_root;

    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;

    @BindView(R.id.tv_organizer_name)
    SourceSansTextView tv_organizer_name;

    @BindView(R.id.iv_organizer_banner)
    ImageView iv_organizer_banner;

    @BindView(R.id.iv_organizer_icon)
    CircleImageView iv_organizer_icon;


    @BindView(R.id.tl_organizer)
    SourceSansTabLayout tl_organizer;

    @BindView(R.id.vp_organizer)
    CustomViewPager vp_organizer;

    OrganizerPagerAdapter pagerAdapter;

    private OrganizerDetailsContract.Presenter presenter;

    /**
     * Handed to the pager adapter as they are, and null until assigned. A later setupPager call
     * copies them into the existing adapter.
     */
    ListEventsResponse upcomingEvents, pastEvents;
    /**
     * Tab index selected only when a new pager adapter is made; it is not read when the adapter
     * already exists.
     */
    public int selectedTab = 0;

    public ExploreDetailOrganizerDetailsFragment() {
        // Required empty public constructor
    }

    public static ExploreDetailOrganizerDetailsFragment newInstance() {
        return new ExploreDetailOrganizerDetailsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_explore_detail_organizer_details, container, false);
        presenter = new OrganizerDetailsPresenter(this);
        unbinder = ButterKnife.bind(this, view);
        populateHeader();
        // a view made anew (back to this page after a replace took it down) gets its own adapter and tabs
        pagerAdapter = null;
        setupPager();
        // Called last, once the header and pager are in place.
        presenter.loadEvents();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.debug(TAG+ " onCreateView");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void populateHeader() {
        view_topbar.setTitle(businessInfo.getName());
        tv_organizer_name.setText(businessInfo.getName());
        // The logo URL is used for both the banner and the round icon. A null or empty URL leaves
        // both images unchanged.
        String imageUrl = businessInfo.getLogo_image_url();
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.load(iv_organizer_banner, imageUrl);
            ImageLoader.load(iv_organizer_icon, imageUrl);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passes the new hidden state to the event tab. Before setupPager has made the adapter, or
        // when it has no event tab, nothing happens.
        if (pagerAdapter != null && pagerAdapter.getEventFragment() != null) {
            pagerAdapter.getEventFragment().refreshAfterReaction(hidden);
        }

    }

    public void setupPager() {
        // On the first call this links the tabs to the pager, creates the adapter with the current
        // lists and jumps to selectedTab. Later calls replace the adapter's two list fields and
        // call notifyDataSetChanged, keeping the current tab.
        if (pagerAdapter == null) {
            tl_organizer.setupWithViewPager(vp_organizer, true);

            pagerAdapter = new OrganizerPagerAdapter(getHostActivity(),
                    getChildFragmentManager(), businessInfo, upcomingEvents, pastEvents);
            vp_organizer.setAdapter(pagerAdapter);
            vp_organizer.setCurrentItem(selectedTab);
        } else {
            pagerAdapter.upcomingEvents = upcomingEvents;
            pagerAdapter.pastEvents = pastEvents;

            pagerAdapter.notifyDataSetChanged();
        }
    }

    public OrganizerDetailsEventFragment getEventFragment() {
        // Returns null until setupPager has made the adapter; after that, whatever the adapter
        // reports.
        if (pagerAdapter != null) {
            return pagerAdapter.getEventFragment();
        }
        return null;
    }


    /**
     * Opens the reaction details for the event carried by the bus message. POSTING mode runs this
     * on the poster's thread, and it navigates when the host is MainActivity or the business
     * portal (BusinessMainActivity).
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(EventReactionRequestEvent event) {
        EventReactionDetailsFragment fragment = new EventReactionDetailsFragment();
        // The event's name, type and id are copied onto the new page before it is shown.
        fragment.extraInfo = event.getEvent().getName();
        fragment.targetType = event.getEvent().getEvent_type();
        fragment.targetId = event.getEvent().getEvent_id();
        // With any other host activity the page is built but never shown.
        if (getActivity() instanceof MainActivity) {
            FragmentNavigator.navigateTo(getMainActivity().getContainerId(),
                    fragment);
        } else if (getActivity() instanceof BusinessMainActivity) {
            FragmentNavigator.navigateTo(getSecondaryActivity().getFragmentContainerId(),
                    fragment);
        }
    }

    /**
     * Opens the comments page for the event carried by the bus message. It uses the same host
     * routing as the reaction handler, but the comments page gets only the type and id, not the
     * name.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CommentEvent event) {
        CommentsFragment commentsFragment = new CommentsFragment();
        commentsFragment.targetType = event.getEvent().getEvent_type();
        commentsFragment.targetId = event.getEvent().getEvent_id();
        if (getActivity() instanceof MainActivity) {
            FragmentNavigator.navigateTo(getMainActivity().getContainerId(),
                    commentsFragment);
        } else if (getActivity() instanceof BusinessMainActivity) {
            FragmentNavigator.navigateTo(getSecondaryActivity().getFragmentContainerId(),
                    commentsFragment);
        }
    }

}
