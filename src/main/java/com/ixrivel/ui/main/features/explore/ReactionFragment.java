/*
 * Lets the user add, change or withdraw a reaction on one event, shown over a blurred snapshot of
 * the screen behind it. The caller creates it with newInstance and then sets the public fields
 * directly before showing it. onCreateView builds the presenter, binds the views, loads the
 * reaction icons and resets the two static flags. Each emoji tap works out an action type from the
 * user's current reaction and sends it through the presenter, and onSuccess records the change and
 * closes the picker with a back press.
 */
package com.ixrivel.ui.main.features.explore;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.model.api.response.UserEventReaction;

public class ReactionFragment extends BaseFragment
        implements ReactionContract.ReactionView {

    static String TAG = "ReactionFragment";

    /**
     * Static, so the value is shared by every instance and stays readable after the picker closes;
     * it is reset in each onCreateView.
     */
    public static boolean reactionChanged;
    /**
     * -1 means no event has been touched since the picker opened. A tap sets it to eventId before
     * the request is sent, so it holds that id even when the request fails.
     */
    public static long changedEventId;

    /**
     * The user's reaction before the picker opened, or null if there is none; it decides the
     * action type for each tap.
     */
    public UserEventReaction userEventReaction;
    /**
     * Snapshot set by the caller; it is blurred into blurBg when the views are created and dropped
     * in onDestroyView.
     */
    public Bitmap blurBitmap;
    public long eventId;
    public int eventFlag;
    public int eventType;
    public float touchY;

    Unbinder unbinder;

    @BindView(R.id.blurBg)
    ImageView blurBg;

    @BindView(R.id.iv_emoji_1)
    ImageView iv_emoji_1;

    @BindView(R.id.iv_emoji_2)
    ImageView iv_emoji_2;

    @BindView(R.id.iv_emoji_3)
    ImageView iv_emoji_3;

    @BindView(R.id.ll_reactions)
    LinearLayout ll_reactions;

    private ReactionContract.ReactionPresenter presenter;

    public ReactionFragment() {
    }

    public static ReactionFragment newInstance(boolean isBlurMenu) {
        ReactionFragment fragment = new ReactionFragment();
        Bundle args = new Bundle();
        args.putBoolean("isBlurMenu", isBlurMenu);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.frag_reaction, container, false);

        // The presenter receives this view so that it can call onSuccess.
        presenter = new ReactionPresenterImpl(this);
        // Binding must come before initReactionIcons, which loads images into the bound views.
        unbinder = ButterKnife.bind(this, rootView);

        initReactionIcons();

        // Reset on each opening, so a value left by an earlier picker is not read as a change made
        // in this one.
        reactionChanged = false;
        changedEventId = -1;

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.d(TAG + " onCreateView");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bindings are released first and the bitmap is dropped after, once the views are
        // gone.
        unbinder.unbind();
        releaseResources();
    }

    @Override
    public boolean isBlurMenu() {
        // Relies on the arguments bundle that newInstance sets; a fragment created with the bare
        // constructor has no arguments.
        return getArguments().getBoolean("isBlurMenu");
    }

    /** Drops the captured backdrop once the picker's views are gone. */
    private void releaseResources() {
        blurBitmap = null;
    }

    private void initReactionIcons() {
        if (blurBg != null) {
            // Blurry blurs the captured bitmap and puts the result into blurBg.
            jp.wasabeef.blurry.Blurry.with(getActivity()).
                    from(blurBitmap).
                    into(blurBg);
        }

        for (int i = 0; i < UserSession.getReactions().size(); i++) {
            // Only ids 1, 2 and 3 have a button, and other reactions are skipped; if one of these
            // ids is absent from the session, its button gets no image.
            switch (UserSession.getReactions().get(i).getReaction_id()) {
                case 1:
                    ImageLoader.loadImage(iv_emoji_1, UserSession.getReactions().get(i).getReaction_image_url());
                    break;
                case 2:
                    ImageLoader.loadImage(iv_emoji_2, UserSession.getReactions().get(i).getReaction_image_url());
                    break;
                case 3:
                    ImageLoader.loadImage(iv_emoji_3, UserSession.getReactions().get(i).getReaction_image_url());
                    break;
            }
        }
    }

    @OnClick
    public void btnCloseOnClick() {
        // Closes the picker the same way the system back key does.
        getActivity().onBackPressed();
    }

    @OnClick
    public void btnEmoji1OnClick() {
        String actionType;
        // The action type is "1" when the user has no reaction, "3" when the tapped reaction is
        // the current one, and "2" otherwise. Example: if the current reaction id is 2, tapping
        // emoji 1 sends "2" and tapping emoji 2 sends "3".
        if (userEventReaction == null) {
            actionType = "1"; // first time to react
        } else {
            // The log prints event_reaction_id, while the decision below uses reaction_id.
            LogUtil.d("getEvent_reaction_id:"
                    + userEventReaction.getEvent_reaction_id()
                    + ", "
                    + (userEventReaction.getEvent_reaction_id() == 1));

            if (userEventReaction.getReaction_id() == 1) {
                actionType = "3"; // cancel
            } else {
                actionType = "2"; // update
            }
        }
        changedEventId = eventId;
        LogUtil.d("getEvent_reaction_id:actionType:" + actionType);
        // eventType, eventId, the reaction id and the action type all reach the presenter as
        // strings.
        presenter.sendReaction(eventType + "", eventId + "", "1", actionType);
    }

    @OnClick
    public void btnEmoji2OnClick() {
        String actionType;
        if (userEventReaction == null) {
            actionType = "1"; // first time to react
        } else {
            if (userEventReaction.getReaction_id() == 2) {
                actionType = "3"; // cancel
            } else {
                actionType = "2"; // update
            }
        }
        changedEventId = eventId;
        // Same as emoji 1, sending reaction id "2".
        presenter.sendReaction(eventType + "", eventId + "", "2", actionType);
    }

    @OnClick
    public void btnEmoji3OnClick() {
        String actionType;
        if (userEventReaction == null) {
            actionType = "1"; // first time to react
        } else {
            if (userEventReaction.getReaction_id() == 3) {
                actionType = "3"; // cancel
            } else {
                actionType = "2"; // update
            }
        }
        changedEventId = eventId;
        // Same as emoji 1, sending reaction id "3".
        presenter.sendReaction(eventType + "", eventId + "", "3", actionType);
    }

    @Override
    public void onSuccess(Object response) {
        // Only a successful response sets the flag; the response object itself is not read.
        reactionChanged = true;
        getActivity().onBackPressed();
    }
}
