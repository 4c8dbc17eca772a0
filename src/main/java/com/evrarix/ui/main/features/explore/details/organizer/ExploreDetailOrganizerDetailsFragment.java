/*
 * Shows an organizer's page: a header with its name and image, and a tabbed pager whose pages come
 * from OrganizerPagerAdapter, fed with the organizer, events and reviews. The caller sets
 * organizer, and optionally events, reviews and selectedTab, on the instance before its view is
 * created. setupViewPager can be called again later to push new events and reviews into the
 * existing adapter. Hide and show changes are passed on to the events page, and the two subscriber
 * methods open reaction or comment screens on whichever navigation host the hosting activity
 * provides.
 */
package com.evrarix.ui.main.features.explore.details.organizer;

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

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.event.message.CommentEventMessage;
import com.evrarix.event.message.EventReactionMessage;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.helper.util.Logger;
import com.evrarix.model.data.response.AccountItem;
import com.evrarix.model.data.response.EventList;
import com.evrarix.ui.main.MainActivity;
import com.evrarix.ui.main.adapter.OrganizerPagerAdapter;
import com.evrarix.ui.main.features.business.BusinessMainActivity;
import com.evrarix.ui.main.features.explore.details.organizer.event.OrganizerDetailsEventFragment;
import com.evrarix.ui.main.reaction.CommentsFragment;
import com.evrarix.ui.main.reaction.EventReactionDetailsFragment;
import com.evrarix.view.CustomViewPager;
import com.evrarix.view.widget.BusinessTabLayout;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.topbar.BusinessTopBarView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExploreDetailOrganizerDetailsFragment extends BaseFragment implements BusinessRegisterContract.BusinessRegisterView{


    private BusinessRegisterContract.BusinessRegisterPresenter presenter;

    Unbinder unbinder;

    @BindView(R.id.rl_root) LinearLayout rl_root;
    @BindView(R.id.view_topbar) BusinessTopBarView view_topbar;
    @BindView(R.id.tv_organizer_name) CustomTextView tv_organizer_name;
    @BindView(R.id.iv_organizer_banner) ImageView iv_organizer_banner;
    @BindView(R.id.iv_organizer_icon) CircleImageView iv_organizer_icon;
    @BindView(R.id.tl_organizer) BusinessTabLayout tl_organizer;
    @BindView(R.id.vp_organizer) CustomViewPager vp_organizer;

    OrganizerPagerAdapter pagerAdapter;

    static String TAG = "ExploreDetailOrganizerDetailsFragment";

    /**
     * Must be non-null before onCreateView, since setupHeader reads its name and image URL and the
     * pager adapter is built with it.
     */
    public AccountItem organizer;

    /**
     * Handed to the pager adapter on creation and copied into it again by setupViewPager's update
     * branch.
     */
    EventList reviews;


    /**
     * Page shown when the adapter is first built; changing it later does not move the pager.
     */
    public int selectedTab = 0;

    public ExploreDetailOrganizerDetailsFragment(){

    }

    /**
     * Follows the same flow as reviews: given to the adapter at creation and copied into it on
     * later setupViewPager calls.
     */
    EventList events;



    public static ExploreDetailOrganizerDetailsFragment newInstance() {
        ExploreDetailOrganizerDetailsFragment fragment = new ExploreDetailOrganizerDetailsFragment();
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_explore_detail_organizer_details,container,false);
        presenter = new BusinessRegisterPresenterImpl(this);
        unbinder = ButterKnife.bind(this,rootView);

        // Runs after binding because it writes to the top bar, the name text and both image views.
        setupHeader();
        // a view made anew (back to this page after a replace took it down) gets its own adapter and tabs
        pagerAdapter = null;
        // With pagerAdapter just cleared, this call always takes the create branch and builds a
        // new adapter on the child fragment manager.
        setupViewPager();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.log(TAG + " onCreateView");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setupHeader(){
        view_topbar.setTitle(organizer.getName());
        tv_organizer_name.setText(organizer.getName());

        String thumbnail = organizer.getImageUrl();
        // TextUtils.isEmpty covers both null and empty, and in either case both image views keep
        // whatever the layout shows.
        if(!TextUtils.isEmpty(thumbnail)){
            ImageLoader.load(iv_organizer_banner,thumbnail);
            ImageLoader.load(iv_organizer_icon,thumbnail);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Does nothing before the adapter exists or while the events page has not been created.
        // The hidden flag is passed through as is, so true means this fragment was just hidden.
        if(pagerAdapter!=null && pagerAdapter.getEventFragment()!=null){
            pagerAdapter.getEventFragment().onVisibilityChanged(hidden);
        }

    }

    public void setupViewPager(){
        // The create branch ties the tab layout to the pager and builds the adapter on
        // getChildFragmentManager(), so the pages are nested in this fragment. It then selects
        // selectedTab.
        if(pagerAdapter == null){
            tl_organizer.setupWithViewPager(vp_organizer,true);
            pagerAdapter = new OrganizerPagerAdapter(getHostContext(),getChildFragmentManager(),organizer,events,reviews);
            vp_organizer.setAdapter(pagerAdapter);

            vp_organizer.setCurrentItem(selectedTab);

        }else{
            // The update branch keeps the existing adapter and pages and only swaps in the current
            // events and reviews before notifying, so callers must assign those fields first.
            pagerAdapter.events = events;
            pagerAdapter.reviews = reviews;

            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns null until setupViewPager has built an adapter, and after that whatever the adapter
     * returns.
     */
    public OrganizerDetailsEventFragment getEventFragment(){
        if(pagerAdapter!=null){
            return pagerAdapter.getEventFragment();
        }
        return null;
    }


    /**
     * With ThreadMode.POSTING this runs on the thread that posted the message. It copies the
     * reaction type and target from the payload into a new details fragment and pushes that
     * fragment.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(EventReactionMessage event) {

        EventReactionDetailsFragment fragment = new EventReactionDetailsFragment();
        fragment.reactionType = event.getPayload().getReactionType();
        fragment.targetId = event.getPayload().getTargetId();
        fragment.targetType = event.getPayload().getTargetType();

        // The navigation host depends on the activity type; under any other activity the message
        // is ignored.
        if(getActivity() instanceof MainActivity){
            FragmentNavigator.push(getMainActivity().getNavigationHost(),fragment);
        }else if(getActivity() instanceof BusinessMainActivity){
            FragmentNavigator.push(getSecondaryActivity().getNavigationHost(),fragment);
        }
    }


    /**
     * Uses the same routing as the reaction handler, but opens CommentsFragment with only the
     * target id and type.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CommentEventMessage event) {
        CommentsFragment fragment = new CommentsFragment();
        fragment.targetId = event.getPayload().getTargetId();
        fragment.targetType = event.getPayload().getTargetType();

        if(getActivity() instanceof MainActivity){
            FragmentNavigator.push(getMainActivity().getNavigationHost(),fragment);
        }else if(getActivity() instanceof BusinessMainActivity){
            FragmentNavigator.push(getSecondaryActivity().getNavigationHost(),fragment);
        }
    }
}
