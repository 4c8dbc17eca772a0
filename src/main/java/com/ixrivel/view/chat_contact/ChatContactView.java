/*
 * Tabbed contact picker: a ViewPager of contact-list fragments with two or three tab buttons
 * (general chat, an optional event chat, and contacts) whose highlight follows the current page.
 * XML attributes read once in init decide which tabs and admin buttons the adapter shows. The
 * fragment manager for the pager comes from the host activity, either its current nested fragment
 * or the activity itself. Public methods fan out to each page's ChatContactViewTabListFragment,
 * and the setters that may run before the pages exist poll every 100 ms until all of them are
 * created.
 */
package com.ixrivel.view.chat_contact;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivel.R;
import com.ixrivel.base.BaseCustomView;
import com.ixrivel.model.ChatContact;
import com.ixrivel.model.api.User;
import com.ixrivel.ui.main.MainActivity;
import com.ixrivel.ui.main.features.business.BusinessMainActivity;
import com.ixrivel.ui.main.features.chat.chatroom.chat.forward.ForwardActivity;
import com.ixrivel.view.font.SourceSansTextView;

import io.rong.imlib.model.Conversation.ConversationType;

import java.util.ArrayList;
import java.util.List;

public class ChatContactView extends BaseCustomView {
    /**
     * Properties
     */
    private boolean showContactTab = true;
    /**
     * These defaults apply when the view is created without XML attributes.
     */
    private boolean showAdminButton = false;
    private boolean showEventTab = true;
    private ChatContactSelection pagerAdapter;
    private ArrayList<User> goingUserList = new ArrayList<>();
    /**
     * getPollingMemberList returns this same list object, so callers see whatever
     * setPollingMemberList last stored.
     */
    private ArrayList<Pair<ConversationType, String>> pollingMemberList = new ArrayList<>();

    /**
     * binding view
     */
    @BindView(R.id.tv_general_chat_tab)
    SourceSansTextView tv_general_chat_tab;
    @BindView(R.id.tv_event_chat_tab)
    SourceSansTextView tv_event_chat_tab;
    @BindView(R.id.tv_contact_tab)
    SourceSansTextView tv_contact_tab;
    @BindView(R.id.vp_contact_list)
    ViewPager vp_contact_list;
    @BindView(R.id.ll_chat_contact_tab)
    LinearLayout ll_chat_contact_tab;

    public ChatContactView(Context context) {
        super(context);
    }

    public ChatContactView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatContactView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(AttributeSet attrs, int defStyle) {
        inflate(getBaseActivity(), R.layout.view_chat_contact, this);
        ButterKnife.bind(this);
        if (attrs != null) {
            // Indices within R.styleable.ChatContactView
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.ChatContactView);
            showContactTab = attributes.getBoolean(2, true);
            showAdminButton = attributes.getBoolean(0, false);
            showEventTab = attributes.getBoolean(1, true);
            attributes.recycle();
        }

        // With the event tab hidden, the tab row's weights sum to 2, so the two remaining tabs
        // share the full width.
        tv_event_chat_tab.setVisibility(showEventTab ? VISIBLE : GONE);
        ll_chat_contact_tab.setWeightSum(showEventTab ? 3 : 2);
        setupViewPager();
        // Page 0 starts selected and no page-change callback fires for it, so the first tab is
        // highlighted by hand.
        highlightGeneralTab();
        ll_chat_contact_tab.setVisibility(View.VISIBLE);
    }


    /**
     * From here user interact with the tab
     */
    @OnClick({R.id.tv_general_chat_tab, R.id.tv_event_chat_tab, R.id.tv_contact_tab})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_general_chat_tab:
                vp_contact_list.setCurrentItem(0);
                break;
            case R.id.tv_event_chat_tab:
                vp_contact_list.setCurrentItem(1);
                break;
            case R.id.tv_contact_tab:
                // Without the event tab, the contact page moves from index 2 to index 1.
                if (showEventTab) {
                    vp_contact_list.setCurrentItem(2);
                } else {
                    vp_contact_list.setCurrentItem(1);
                }
                break;
        }
    }

    private void highlightGeneralTab() {
        selectTab(tv_general_chat_tab);
        deselectTab(tv_event_chat_tab);
        deselectTab(tv_contact_tab);
    }

    private void highlightEventTab() {
        selectTab(tv_event_chat_tab);
        deselectTab(tv_general_chat_tab);
        deselectTab(tv_contact_tab);
    }

    private void highlightContactTab() {
        selectTab(tv_contact_tab);
        deselectTab(tv_general_chat_tab);
        deselectTab(tv_event_chat_tab);
    }

    /**
     * Helper function
     */

    private void selectTab(TextView tabTextView) {
        ((GradientDrawable) tabTextView.getBackground()).setColor(getResources().getColor(R.color.blue));
        tabTextView.setTextColor(getResources().getColor(R.color.white));
    }

    private void deselectTab(TextView tabTextView) {
        ((GradientDrawable) tabTextView.getBackground()).setColor(getResources().getColor(R.color.white));
        tabTextView.setTextColor(getResources().getColor(R.color.blue));
    }

    private void setupViewPager() {
        FragmentManager fragmentManager = null;
        // Under MainActivity and BusinessMainActivity, the pages belong to the last child of the
        // current fragment, so the pager uses that child's manager.
        if (getBaseActivity() instanceof MainActivity) {
            List<Fragment> fragments =
                    ((MainActivity) getBaseActivity()).getCurrentFragment().getChildFragmentManager().getFragments();
            fragmentManager = fragments.get(fragments.size() - 1).getChildFragmentManager();
        } else if (getBaseActivity() instanceof ForwardActivity) {
            fragmentManager = getBaseActivity().getSupportFragmentManager();
        } else if (getBaseActivity() instanceof BusinessMainActivity) {
            List<Fragment> fragments =
                    ((BusinessMainActivity) getBaseActivity()).getCurrentFragment().getChildFragmentManager().getFragments();
            fragmentManager = fragments.get(fragments.size() - 1).getChildFragmentManager();
        }

        pagerAdapter = new ChatContactSelection(fragmentManager);
        // The visibility flags go to the adapter before setAdapter, so the first pages are built
        // with them.
        pagerAdapter.setShowContactTab(showContactTab);
        pagerAdapter.setShowAdminButton(showAdminButton);
        pagerAdapter.setShowEventTab(showEventTab);
        vp_contact_list.setAdapter(pagerAdapter);
        vp_contact_list.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        highlightGeneralTab();
                        break;
                    case 1:
                        // Index 1 is the event page only when that page is shown; otherwise it is
                        // the contact page. For example, with showEventTab false, swiping to
                        // position 1 highlights tv_contact_tab.
                        if (pagerAdapter.isShowEventTab()) {
                            highlightEventTab();
                        } else {
                            highlightContactTab();
                        }
                        break;
                    case 2:
                        highlightContactTab();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        if (showEventTab) {
            // The offscreen limit keeps every page within that distance of the current one alive
            // instead of destroying it when it scrolls away.
            vp_contact_list.setOffscreenPageLimit(3);
        } else {
            vp_contact_list.setOffscreenPageLimit(2);
        }
    }

    public void updateContactWithFlag(ChatContact chatContact, boolean selected) {
        // Every page fragment must already exist here; unlike the setters below, this method does
        // not wait for them.
        for (int index = 0; index < pagerAdapter.getCount(); index++) {
            ChatContactViewTabListFragment tabListFragment =
                    (ChatContactViewTabListFragment) pagerAdapter.getFragment(index);
            tabListFragment.setContactSelected(chatContact, selected);
        }
    }

    public void updateContact(ChatContact chatContact) {
        // Each tab applies its own selectContact to the same contact.
        for (int index = 0; index < pagerAdapter.getCount(); index++) {
            ChatContactViewTabListFragment tabListFragment =
                    (ChatContactViewTabListFragment) pagerAdapter.getFragment(index);
            tabListFragment.selectContact(chatContact);
        }
    }

    public ArrayList<ChatContact> getAllChatContact() {
        ArrayList<ChatContact> chatContacts = new ArrayList<>();
        for (int index = 0; index < pagerAdapter.getCount(); index++) {
            ChatContactViewTabListFragment tabListFragment =
                    (ChatContactViewTabListFragment) pagerAdapter.getFragment(index);
            // Lists from all tabs are appended in page order with no de-duplication. For example,
            // tabs holding 4 and 6 contacts give 10 entries, repeats included.
            chatContacts.addAll(tabListFragment.getChatContacts());
        }
        return chatContacts;
    }

    public void setTargetId(String targetId) {
        // The Handler is tied to the calling thread's looper, so this method must be called on a
        // thread that has one, such as the main thread.
        final Handler handler = new Handler();
        // Retry until every tab fragment has been created
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A single missing fragment postpones the whole update, so no tab receives it
                // before the others.
                boolean loaded = true;
                for (int index = 0; index < pagerAdapter.getCount(); index++) {
                    ChatContactViewTabListFragment tabListFragment =
                            (ChatContactViewTabListFragment) pagerAdapter.getFragment(index);
                    if (tabListFragment == null) {
                        loaded = false;
                    }
                }
                if (loaded) {
                    for (int index = 0; index < pagerAdapter.getCount(); index++) {
                        ChatContactViewTabListFragment tabListFragment =
                                (ChatContactViewTabListFragment) pagerAdapter.getFragment(index);
                        // Each tab drops the contact with this ID from its own list.
                        tabListFragment.removeContact(targetId);

                    }
                } else {
                    // Re-posts this same Runnable for another check after 100 ms.
                    handler.postDelayed(this, 100);
                }
            }
        }, 100);
    }

    public void setConversationType(ConversationType conversationType) {
        final Handler handler = new Handler();
        // Retry until every tab fragment has been created
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean loaded = true;
                for (int index = 0; index < pagerAdapter.getCount(); index++) {
                    ChatContactViewTabListFragment tabListFragment =
                            (ChatContactViewTabListFragment) pagerAdapter.getFragment(index);
                    if (tabListFragment == null) {
                        loaded = false;
                    }
                }
                if (loaded) {
                    for (int index = 0; index < pagerAdapter.getCount(); index++) {
                        ChatContactViewTabListFragment tabListFragment =
                                (ChatContactViewTabListFragment) pagerAdapter.getFragment(index);
                        // Each tab narrows its list to contacts of the given conversation type,
                        // once every tab exists.
                        tabListFragment.filterByType(conversationType);
                    }
                } else {
                    handler.postDelayed(this, 100);
                }
            }
        }, 100);

    }

    public void setShowAdminButton(boolean showAdminButton) {
        final Handler handler = new Handler();
        // Retry until every tab fragment has been created
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean loaded = true;
                for (int index = 0; index < pagerAdapter.getCount(); index++) {
                    ChatContactViewTabListFragment tabListFragment =
                            (ChatContactViewTabListFragment) pagerAdapter.getFragment(index);
                    if (tabListFragment == null) {
                        loaded = false;
                    }
                }
                if (loaded) {
                    for (int index = 0; index < pagerAdapter.getCount(); index++) {
                        ChatContactViewTabListFragment tabListFragment =
                                (ChatContactViewTabListFragment) pagerAdapter.getFragment(index);
                        // Applied only once every tab exists; this does not update the
                        // showAdminButton field read in init.
                        tabListFragment.setAdminButtonVisible(showAdminButton);
                    }
                } else {
                    handler.postDelayed(this, 100);
                }
            }
        }, 100);
    }

    /**
     * Polling vote view
     */
    public void setGoingUserList(ArrayList<User> userList) {
        goingUserList = userList;
        // The list goes straight to the adapter; unlike setPollingMemberList, this method does not
        // notify the pager.
        pagerAdapter.setGoingUserList(userList);
    }

    public ArrayList<Pair<ConversationType, String>> getPollingMemberList() {
        return pollingMemberList;
    }

    public void setPollingMemberList(ArrayList<Pair<ConversationType, String>> pollingMembers) {
        this.pollingMemberList = pollingMembers;
        pagerAdapter.setPollingMemberList(pollingMembers);
        // notifyDataSetChanged makes the pager refresh its pages with the new member list.
        pagerAdapter.notifyDataSetChanged();
    }
}
