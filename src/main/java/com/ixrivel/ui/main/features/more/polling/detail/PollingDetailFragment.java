/*
 * Shows one date poll and lets the user act on it, as the view half of a presenter pair.
 * onCreateView binds the layout, creates the presenter and reads the arguments set by one of three
 * factories; onActivityCreated asks the presenter to load, and the presenter pushes results back
 * through the setter callbacks. updateState caches seven flags that later decide which of four
 * layouts is shown, whether the edit menu item appears and what the action button opens. Clicks
 * navigate to other screens using data read back from the presenter and adapter. End, delete and
 * share-link changes go through the presenter, whose save callbacks reload or leave the screen and
 * post list-refresh events on the EventBus.
 */
package com.ixrivel.ui.main.features.more.polling.detail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.ixrivel.R;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.DialogUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.ParticipantStatus;
import com.ixrivel.model.PollingDate;
import com.ixrivel.model.event.RefreshCurrentPollingListEvent;
import com.ixrivel.model.event.RefreshPastPollingListEvent;
import com.ixrivel.model.event.UpdatePastPollingCountEvent;
import com.ixrivel.ui.main.features.activity.detail.ActivityDetailFragment;
import com.ixrivel.ui.main.features.event.EventDetailFragment;
import com.ixrivel.ui.main.features.more.polling.create.CreateEditPollingFragment;
import com.ixrivel.ui.main.features.more.polling.create.available_date.AvailableDateListener;
import com.ixrivel.ui.main.features.more.polling.create.available_date.SelectPollingAvailableDateFragment;
import com.ixrivel.ui.main.features.more.polling.create.helper.PollingCreateHelperFragment;
import com.ixrivel.ui.main.features.more.polling.make_event.PollingMakeEventFragment;
import com.ixrivel.ui.main.features.more.polling.participant_list.PollingParticipantListFragment;
import com.ixrivel.ui.main.features.more.polling.voted_list.PollingVotedListFragment;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.view.event_info.EventInfoView;
import com.ixrivel.view.more.SettingsSwitchItemView;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the contract's view interface so the presenter built in onCreateView can drive the
 * widgets below; loading only starts in onActivityCreated, after the views are bound.
 */
public class PollingDetailFragment extends BaseFragment implements PollingDetailContract.PollingDetailView {

    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;

    @BindView(R.id.view_event_info)
    EventInfoView view_event_info;

    @BindView(R.id.tv_polling_action)
    TextView tv_polling_action;

    @BindView(R.id.ll_creator)
    LinearLayout ll_creator;

    @BindView(R.id.tv_make_event)
    TextView tv_make_event;

    @BindView(R.id.tv_end_polling)
    TextView tv_end_polling;

    @BindView(R.id.ll_invite_friends)
    View ll_invite_friends;

    @BindView(R.id.tv_invite_picked_dates)
    TextView tv_invite_picked_dates;

    @BindView(R.id.rv_polling_dates)
    RecyclerView rv_polling_dates;

    @BindView(R.id.switch_share_link)
    SettingsSwitchItemView switch_share_link;

    @BindView(R.id.tv_share_event)
    View tv_share_event;

    @BindView(R.id.divider_switch_share_link)
    View divider_switch_share_link;

    /**
     * Holds the binding returned by ButterKnife.bind; onDestroyView releases it, and after that
     * the bound view fields are null.
     */
    Unbinder unbinder;

    PollingDetailContract.PollingDetailPresenter presenter;

    private PollingDetailRecyclerViewAdapter adapter;

    /**
     * Null when opened through newWedInstance until the presenter calls setPollingId; the end,
     * delete, share-link and available-date calls all pass this field.
     */
    private String pollingId;
    /**
     * Set only by newWedInstance; loadDetail always receives it together with pollingId, and
     * either may be null.
     */
    private String wedId;

    private boolean isPopup = false;

    /**
     * True only for newAfterCreateInstance; updateShareSection clears it the first time a share
     * URL arrives, so the share prompt appears once per fragment instance.
     */
    private boolean isAfterCreate = false;
    /**
     * These flags copy the last updateState call. They start false, so until the first update the
     * edit menu item stays hidden and the action button opens the date picker rather than an
     * event.
     */
    private boolean canEdit = false;
    private boolean rsvpExpired = false;
    private boolean canPickDates = false;
    private boolean hasEvent = false;
    private boolean isLocked = false;
    private boolean hasVotes = false;
    private boolean isCanceled = false;

    /**
     * One list instance that setParticipants refills; the participant list screen opens only while
     * it is non-empty.
     */
    private ArrayList<ParticipantStatus> participants = new ArrayList<>();
    /**
     * Last name given to setEventName, used as the title when sharing through DialogUtil.
     */
    String eventName;

    /**
     * Passes only the poll id, so isPopup and isAfterCreate read back as their false defaults.
     */
    public static Fragment newInstance(String pollingId) {
        Fragment fragment = new PollingDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("polling_id", pollingId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sets is_after_create, which makes the first non-empty share URL trigger showShareDialog.
     */
    public static Fragment newAfterCreateInstance(String pollingId) {
        Fragment fragment = new PollingDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("polling_id", pollingId);
        bundle.putBoolean("is_popup", true);
        bundle.putBoolean("is_after_create", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Passes only the other id; polling_id is absent, so pollingId starts null until the presenter
     * supplies it.
     */
    public static Fragment newWedInstance(String id) {
        Fragment fragment = new PollingDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("wedId", id);
        bundle.putBoolean("is_popup", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_polling_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter is created here so it exists before onActivityCreated calls loadDetail;
        // the arguments must come from one of the factories or getArguments() returns null.
        presenter = new PollingDetailPresenterImpl(this);
        pollingId = getArguments().getString("polling_id");
        wedId = getArguments().getString("wedId");
        isPopup = getArguments().getBoolean("is_popup", false);
        isAfterCreate = getArguments().getBoolean("is_after_create", false);
        // Needs the views bound above, and creates the adapter that later presenter callbacks
        // fill.
        setupViews();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Results arrive asynchronously through the setter callbacks below, so the flags stay at
        // their defaults until updateState runs.
        presenter.loadDetail(pollingId, wedId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * One handler for five bound views; the generated binding wraps it in ButterKnife's debouncing
     * listener, which drops rapid repeat clicks.
     */
    @OnClick({R.id.tv_make_event, R.id.tv_polling_action, R.id.tv_end_polling, R.id.ll_invite_friends, R.id.tv_invite_picked_dates})
    void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens event creation with the adapter's current selection; the positive button of
            // the end dialog opens the same screen.
            case R.id.tv_make_event:
                // Make event
                FragmentNavigator.navigateTo(getActivity(),
                        PollingMakeEventFragment.newInstance(adapter.getSelectedDates(), 0, presenter.getPollingInfo()),
                        2);
                break;
            case R.id.tv_polling_action:
                // hasEvent comes from updateState. Event type "1" opens the event detail screen,
                // and any other value opens the activity detail screen.
                if (hasEvent) {
                    // View event
                    if (presenter.getPollingInfo().getEvent_type().equals("1")) {
                        FragmentNavigator.navigateTo(getActivity(),
                                EventDetailFragment.newInstance(presenter.getPollingInfo().getEvent_id(), presenter.getPollingInfo().getEvent_type()),
                                2);
                    } else {
                        FragmentNavigator.navigateTo(getActivity(),
                                ActivityDetailFragment.newInstance2(presenter.getPollingInfo().getEvent_id(), presenter.getPollingInfo().getEvent_type()),
                                2);
                    }
                } else {
                    // Pick or edit available dates
                    FragmentNavigator.navigateTo(getActivity(),
                            SelectPollingAvailableDateFragment.newInstance(pollingId, presenter.getPickedDates()),
                            2);
                }
                break;
            case R.id.tv_end_polling:
                showEndPollingDialog();
                break;
            case R.id.ll_invite_friends:
                // go to create edit to invite friends
                FragmentNavigator.navigateTo(getActivity(),
                        PollingCreateHelperFragment.createFragment(presenter.getPollingInfo()),
                        2);
                break;
            case R.id.tv_invite_picked_dates:
                // An empty list, either not yet loaded or with no participants, makes the tap do
                // nothing.
                if (participants.size() > 0) {
                    FragmentNavigator.navigateTo(getActivity(),
                            PollingParticipantListFragment.newInstance(participants),
                            2);
                }
                break;
        }
    }

    /**
     * The top bar's right icon starts hidden and only updateState shows it; a tap anywhere on the
     * bar's listener opens the menu anchored to the tapped view.
     */
    private void setupViews() {
        view_topbar.hideRightIcon();
        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int position, View view) {
                showMenu(view);
            }
        });

        // Each date row tap opens the voted list at that row's index. The flag is read at tap time
        // as canEdit && rsvpExpired, e.g. true for an editor while rsvpExpired is true, and false
        // for anyone who cannot edit.
        adapter = new PollingDetailRecyclerViewAdapter(getHostActivity(), new AvailableDateListener() {
            @Override
            public void onDateClicked(int position) {
                FragmentNavigator.navigateTo(getActivity(),
                        PollingVotedListFragment.newInstance(adapter.getDates(), position, canEdit && rsvpExpired, presenter.getPollingInfo()),
                        2);
            }

            @Override
            public void onSelectionCleared() {

            }
        });
        // The list has nested scrolling and item animations turned off.
        LinearLayoutManager linearLayoutManager = RecyclerViewUtil.createLinearLayoutManager(getHostActivity());
        rv_polling_dates.setLayoutManager(linearLayoutManager);
        rv_polling_dates.setAdapter(adapter);
        RecyclerViewUtil.addDivider(rv_polling_dates, linearLayoutManager);
        RecyclerViewUtil.disableNestedScrolling(rv_polling_dates);
        RecyclerViewUtil.disableItemAnimations(rv_polling_dates);

    }

    /**
     * The menu is built fresh on each tap, so the edit item reflects the current flags. Edit is
     * hidden when the user cannot edit, or votes, an event or a cancellation exist. For example,
     * canEdit true with hasVotes true leaves only delete.
     */
    protected void showMenu(View anchorView) {
        PopupMenu popupMenu = new PopupMenu(getHostContext(), anchorView);
        popupMenu.setGravity(Gravity.END);
        popupMenu.getMenuInflater().inflate(R.menu.polling_detail_menu, popupMenu.getMenu());
        popupMenu.show();
        // hide edit according to condition
        if (!canEdit || hasVotes || hasEvent || isCanceled) {
            popupMenu.getMenu().findItem(R.id.item_edit_polling).setVisible(false);
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.item_edit_polling:
                        // Polling edit
                        FragmentNavigator.navigateTo(getActivity(),
                                CreateEditPollingFragment.newInstance(presenter.getEditingPolling()),
                                2);
                        break;
                    case R.id.item_delete_polling:
                        // Show confirm delete
                        showDeleteDialog();
                        break;
                }
                return false;
            }
        });
    }


    /**
     * Lets the presenter fill in the id after loading by wedId, so later end, delete and share
     * calls have it.
     */
    @Override
    public void setPollingId(String pollingId) {
        this.pollingId = pollingId;
    }

    @Override
    public void setEventName(String name) {
        // Stored as well as displayed because both share paths use it as the title.
        eventName = name;
        view_event_info.setEventName(name);
    }

    @Override
    public void setDateTime(String dateTime) {
        view_event_info.setPollingDateTime(dateTime);
    }

    @Override
    public void setLocation(String location) {
        view_event_info.setLocation(location);
    }

    @Override
    public void setCreator(String creator) {
        view_event_info.setCreator(creator);
    }

    @Override
    public void setRsvpDeadline(String rsvpDeadline) {
        view_event_info.setRSVPDeadline(rsvpDeadline);
    }

    @Override
    public void updateShareSection(boolean shareLink, final String shareUrl) {
        switch_share_link.setSwitchChecked(shareLink);
        switch_share_link.setSwitchOnCheckedChangeListener(new SettingsSwitchItemView.SwitchCheckedListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // disable switch while the share link setting is updated
                if (switch_share_link.isEnabled()) {
                    switch_share_link.setEnabled(false);
                    presenter.setShareLink(pollingId, checked);
                }
            }
        });
        if (!TextUtils.isEmpty(shareUrl)) {
            tv_share_event.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Simplified Chinese locale goes through DialogUtil.shareToPlatform, whose
                    // share callback falls back to shareText. Other locales go straight to the
                    // system chooser, and platform results are ignored.
                    if (UserSession.getLocale().equals(Locale.SIMPLIFIED_CHINESE)) {
                        DialogUtil.shareToPlatform(getActivity(), 6, "" + eventName,
                                getString(R.string.app_download_description), shareUrl, "",
                                new DialogUtil.ShareCallback() {
                                    @Override
                                    public void onShare() {
                                        shareText(shareUrl);
                                    }
                                }, new PlatformActionListener() {
                                    @Override
                                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                    }

                                    @Override
                                    public void onError(Platform platform, int i, Throwable throwable) {
                                    }

                                    @Override
                                    public void onCancel(Platform platform, int i) {
                                    }
                                });
                    } else {
                        shareText(shareUrl);
                    }
                }
            });
            // The flag is cleared before prompting, so the reload triggered by onSaveSuccess does
            // not show the prompt again.
            if (isAfterCreate) {
                isAfterCreate = false;
                showShareDialog(shareUrl);
            }
        } else {
            tv_share_event.setVisibility(View.GONE);
        }

    }

    @Override
    public void onShareLinkUpdated(boolean isOn) {
        // A false result flips the switch to the opposite of its current state, undoing the user's
        // change, while a true result leaves it as set. Either way the switch is enabled again for
        // the next change.
        if (!isOn) {
            switch_share_link.setSwitchChecked(!switch_share_link.isChecked());
        }
        // set switch enabled
        switch_share_link.setEnabled(true);
    }

    @Override
    public void updateState(boolean canEdit, boolean rsvpExpired, boolean canPickDates, boolean hasEvent, boolean isLocked, boolean hasVotes, boolean isCanceled) {
        view_topbar.setLeftIcon(getResources().getDrawable(R.drawable.back_blue));
        this.canEdit = canEdit;
        this.rsvpExpired = rsvpExpired;
        this.canPickDates = canPickDates;
        this.hasEvent = hasEvent;
        this.isLocked = isLocked;
        this.hasVotes = hasVotes;
        this.isCanceled = isCanceled;

        if (rsvpExpired && canEdit && !hasVotes) {
            updateCreatorLayout();
        } else if (rsvpExpired && canPickDates && !isLocked) {
            updateEditLayout();
        } else if (rsvpExpired && !isLocked) {
            updatePickLayout();
        } else {
            updateActionButton(hasEvent);
        }
    }

    /**
     * Changes only the action button, creator block, invite row and menu icon, so the share
     * switch, divider and share button keep whatever visibility an earlier layout gave them. The
     * button reads as view event when an event exists and is hidden otherwise.
     */
    private void updateActionButton(boolean hasEvent) {
        if (hasEvent) {
            tv_polling_action.setVisibility(View.VISIBLE);
            tv_polling_action.setText(getString(R.string.pick_a_date_detail_view_event));
        } else {
            tv_polling_action.setVisibility(View.GONE);
        }
        ll_creator.setVisibility(View.GONE);
        ll_invite_friends.setVisibility(View.GONE);
        if (canEdit) {
            view_topbar.showRightIcon();
        } else {
            view_topbar.hideRightIcon();
        }
    }

    /**
     * This is the only layout that shows the make-event and end block, the invite row and the
     * share controls, and it always shows the menu icon. It can show the share button even after
     * updateShareSection hid it for an empty URL, depending on which callback runs last.
     */
    private void updateCreatorLayout() {
        // show creator actions and share options
        tv_polling_action.setVisibility(View.GONE);
        ll_creator.setVisibility(View.VISIBLE);
        ll_invite_friends.setVisibility(View.VISIBLE);
        view_topbar.showRightIcon();
        switch_share_link.setVisibility(View.VISIBLE);
        divider_switch_share_link.setVisibility(View.VISIBLE);
        tv_share_event.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the creator block, invite row, menu icon and share controls, and shows the action
     * button with edit text.
     */
    private void updateEditLayout() {
        // show edit picked dates button only
        tv_polling_action.setVisibility(View.VISIBLE);
        tv_polling_action.setText(getString(R.string.pick_a_date_detail_edit_picked_dates));
        ll_creator.setVisibility(View.GONE);
        ll_invite_friends.setVisibility(View.GONE);
        view_topbar.hideRightIcon();
        switch_share_link.setVisibility(View.GONE);
        divider_switch_share_link.setVisibility(View.GONE);
        tv_share_event.setVisibility(View.GONE);
    }

    /**
     * Has the same visibility as updateEditLayout; only the button text differs.
     */
    private void updatePickLayout() {
        // show pick date button only
        tv_polling_action.setVisibility(View.VISIBLE);
        tv_polling_action.setText(getString(R.string.pick_a_date_detail_pick_the_date));
        ll_creator.setVisibility(View.GONE);
        ll_invite_friends.setVisibility(View.GONE);
        view_topbar.hideRightIcon();
        switch_share_link.setVisibility(View.GONE);
        divider_switch_share_link.setVisibility(View.GONE);
        tv_share_event.setVisibility(View.GONE);
    }

    @Override
    public void showInvitedDates(String dates, int inviteeCount) {
        tv_invite_picked_dates.setText(dates);
        if (inviteeCount == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getHostContext());
            builder.setMessage(getString(R.string.chat_msg_to_do_list_deleted));
            builder.setPositiveButton(getString(R.string.general_dialog_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getHostActivity().onBackPressed();
                }
            });
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
            DialogUtil.adjustDialog(dialog);
        }
    }

    @Override
    public void setPollingDates(ArrayList<PollingDate> options) {
        // Hands the adapter its own current dates together with the new options.
        adapter.updatePollingDates(adapter.getDates(), options);
    }

    @Override
    public void onSaveSuccess() {
        presenter.loadDetail(pollingId, wedId);
        EventBus.getDefault().post(new RefreshCurrentPollingListEvent());
    }

    @Override
    public void onSaveFailure() {
        // Leaves the screen first, then posts events chosen by the cached rsvpExpired. True
        // refreshes the current list, while false refreshes the past list and updates the past
        // count.
        getHostActivity().onBackPressed();
        if (rsvpExpired) {
            EventBus.getDefault().post(new RefreshCurrentPollingListEvent());
        } else {
            EventBus.getDefault().post(new RefreshPastPollingListEvent());
            EventBus.getDefault().post(new UpdatePastPollingCountEvent());
        }
    }

    @Override
    public void setParticipants(ArrayList<ParticipantStatus> participants) {
        // Copies into the existing list instead of keeping the caller's list.
        this.participants.clear();
        this.participants.addAll(participants);
    }

    /**
     * Offers three choices. Positive opens make-event with the current selection, negative ends
     * the poll through the presenter, and neutral only dismisses.
     */
    private void showEndPollingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getHostContext());
        builder.setTitle(getString(R.string.dialog_pick_a_date_end_title));
        builder.setMessage(getString(R.string.dialog_pick_a_date_end_content));
        builder.setPositiveButton(getString(R.string.dialog_pick_a_date_end_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Make event from the polling dates
                FragmentNavigator
                        .navigateTo(getActivity(), PollingMakeEventFragment.newInstance(adapter.getSelectedDates(), 0, presenter.getPollingInfo()),
                                2);
            }
        });
        builder.setNegativeButton(getString(R.string.dialog_pick_a_date_end_no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // End polling
                presenter.endPolling(pollingId);
            }
        });
        builder.setNeutralButton(getString(R.string.dialog_pick_a_date_end_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Cancel, do nothing
                dialogInterface.dismiss();
            }
        });
        final AlertDialog dialog = builder.create();
        // Colours are set in onShow because AlertDialog.getButton returns null until the dialog
        // has been shown.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // set the button colors
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getHostContext().getResources().getColor(R.color.blue));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.RED);
                dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(Color.BLACK);
            }
        });
        dialog.show();
        DialogUtil.adjustDialog(dialog);
    }

    void showDeleteDialog() {
        // Confirm deletes through the presenter with pollingId, and cancel only dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity());
        builder.setTitle(getString(R.string.dialog_confirm_delete_pick_a_date_title));
        builder.setMessage(getString(R.string.dialog_confirm_delete_pick_a_date_content));
        builder.setNegativeButton(getString(R.string.general_dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        builder.setPositiveButton(getString(R.string.general_dialog_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // delete polling
                presenter.deletePolling(pollingId);
            }
        });

        final AlertDialog dialog = builder.create();
        dialog.show();
        DialogUtil.adjustDialog(dialog);
    }

    /**
     * Public hook that reloads with the same ids, for callers outside this fragment.
     */
    public void refreshDetails() {
        presenter.loadDetail(pollingId, wedId);
    }

    /**
     * Shown once after creation; confirm shares through the same locale branch as the share
     * button.
     */
    private void showShareDialog(final String shareUrl) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getHostContext());
        builder.setMessage(getString(R.string.event_detail_ask_share));
        builder.setNegativeButton(getString(R.string.general_dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        builder.setPositiveButton(getString(R.string.general_dialog_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (UserSession.getLocale().equals(Locale.SIMPLIFIED_CHINESE)) {
                    DialogUtil.shareToPlatform(getActivity(), 6, "" + eventName,
                            getString(R.string.app_download_description), shareUrl, "",
                            new DialogUtil.ShareCallback() {
                                @Override
                                public void onShare() {
                                    shareText(shareUrl);
                                }
                            }, new PlatformActionListener() {
                                @Override
                                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                }

                                @Override
                                public void onError(Platform platform, int i, Throwable throwable) {

                                }

                                @Override
                                public void onCancel(Platform platform, int i) {

                                }
                            });
                } else {
                    shareText(shareUrl);
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        DialogUtil.adjustDialog(dialog);
    }

    private void shareText(final String shareUrl) {
        // A null or empty URL sends nothing.
        if (TextUtils.isEmpty(shareUrl))
            return;

        // Placeholders are filled in order with a fixed character string, the name and location
        // read back from the info view, the share URL and a fixed site link.
        String msg = String.format(getString(R.string.pick_a_date_detail_share_text),
                "\uD83D\uDCCA",
                view_event_info.getEventName(),
                view_event_info.getEventLocation(),
                shareUrl,
                "https://www.app-site.example");
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, msg);
        shareIntent.setType("text/plain");
        // Wrapped in a chooser so the user picks the target app on each share.
        startActivity(Intent.createChooser(shareIntent, getResources().getText(R.string.event_detail_share_event)));
    }

}
