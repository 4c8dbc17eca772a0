/*
 * Shows a full-screen reaction picker for one event, with a blurred snapshot of the screen behind
 * it and three emoji buttons whose icons come from the session's reaction types. The caller
 * creates it through newInstance, then fills eventId, eventType, currentReaction and blurBitmap
 * before showing it. Tapping an emoji sends the reaction through a ReactionPresenterImpl, with an
 * action type derived from the current reaction. When the presenter reports back, the static
 * reacted flag is set and the picker closes with a back press. The statics lastEventId and reacted
 * let other code see the last event tapped and whether a result came back.
 */
package com.evrarix.ui.main.features.explore;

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

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.SessionManager;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.helper.util.Logger;
import com.evrarix.model.api.response.UserReaction;

public class ReactionFragment extends BaseFragment implements ReactionContract.ReactionView {
    /**
     * Set by the caller before the view is created; it may be null when no background view was
     * available.
     */
    public Bitmap blurBitmap;
    public int itemPosition;
    @BindView(R.id.blurBg)
    ImageView blurBg;
    @BindView(R.id.ll_reactions)
    LinearLayout ll_reactions;
    @BindView(R.id.iv_emoji_1)
    ImageView iv_emoji_1;
    @BindView(R.id.iv_emoji_2)
    ImageView iv_emoji_2;
    @BindView(R.id.iv_emoji_3)
    ImageView iv_emoji_3;
    public int eventType;
    public long eventId;
    public UserReaction currentReaction;
    /**
     * Static, so all instances share it. It is reset to -1 each time a view is created and set to
     * eventId on every emoji tap.
     */
    public static long lastEventId;
    private ReactionContract.ReactionPresenter presenter;
    /**
     * Static flag: false from view creation until onReactionResult sets it to true.
     */
    public static boolean reacted;
    static String TAG = "ReactionFragment";
    Unbinder unbinder;

    /**
     * The flag goes into the arguments bundle, which the framework restores if the fragment is
     * recreated; the public fields are not restored.
     */
    public static ReactionFragment newInstance(boolean isBlurMenu) {
        ReactionFragment f = new ReactionFragment();
        Bundle args = new Bundle();
        args.putBoolean("isBlurMenu", isBlurMenu);
        f.setArguments(args);
        return f;
    }

    @Override
    public boolean isBlurMenu() {
        // getArguments() is null for an instance built without newInstance, and this line would
        // then throw NullPointerException.
        return getArguments().getBoolean("isBlurMenu");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.frag_reaction, container, false);
        // A new presenter is made for each view, with this fragment as its view callback.
        presenter = new ReactionPresenterImpl(this);

        unbinder = ButterKnife.a(this, fragmentView);
        // Must follow the binding above, since it fills the bound image views.
        bindReactionIcons();
        ReactionFragment.reacted = false;
        ReactionFragment.lastEventId = -1;
        return fragmentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.log(TAG + " onCreateView");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateView.
        unbinder.a();
        cleanUp();
    }


    private void bindReactionIcons() {
        if (blurBg != null)
            jp.wasabeef.blurry.a_2.a(getActivity()).a(blurBitmap).a(blurBg);
        // Only reaction ids 1, 2 and 3 have a button, and any other id is skipped. With types [id
        // 2, id 5, id 1], iv_emoji_2 and iv_emoji_1 get icons and iv_emoji_3 gets none.
        for (int i = 0; i < SessionManager.getReactionTypes().size(); i++) {

            switch (SessionManager.getReactionTypes().get(i).getId()) {
                case 1:
                    ImageLoader.loadImage(iv_emoji_1, SessionManager.getReactionTypes().get(i).getIconUrl());
                    break;
                case 2:
                    ImageLoader.loadImage(iv_emoji_2, SessionManager.getReactionTypes().get(i).getIconUrl());
                    break;
                case 3:
                    ImageLoader.loadImage(iv_emoji_3, SessionManager.getReactionTypes().get(i).getIconUrl());
                    break;
                default:
                    break;
            }
        }
    }


    @OnClick
    public void btnCloseOnClick() {
        getActivity().onBackPressed();
    }

    @OnClick
    public void btnEmoji1OnClick() {
        // actionType: "1" without a current reaction, "3" for the same reaction, "2" otherwise
        String actionType;
        if (currentReaction == null) {
            actionType = "1";
        } else {
            Logger.log("getEvent_reaction_id:" + currentReaction.getEventReactionId() + ", " + (currentReaction.getEventReactionId() == 1));
            // For example, with a current reaction id of 2, tapping this button sends action type
            // 2; with id 1 it sends 3.
            if (currentReaction.getReactionId() == 1)
                actionType = "3";
            else actionType = "2";
        }
        lastEventId = eventId;
        Logger.log("getEvent_reaction_id:actionType:" + actionType);
        // Every value is sent as a string: eventType 4 and eventId 57 become 4 and 57 as text, and
        // the reaction id is 1.
        presenter.sendReaction(eventType + "", eventId + "", "" + 1, actionType);
    }

    @OnClick
    public void btnEmoji2OnClick() {
        String actionType = "";
        if (currentReaction == null)
            actionType = "1";
        else if (currentReaction.getReactionId() == 2)
            actionType = "3";
        else actionType = "2";
        // Recorded before the request is sent, so it holds this event even if no result ever
        // arrives.
        lastEventId = eventId;
        presenter.sendReaction(eventType + "", eventId + "", 2 + "", actionType);
    }

    @OnClick
    public void btnEmoji3OnClick() {
        String actionType = "";
        if (currentReaction == null)
            actionType = "1";
        else if (currentReaction.getReactionId() == 3)
            actionType = "3";
        else actionType = "2";
        lastEventId = eventId;
        presenter.sendReaction(eventType + "", eventId + "", "" + 3, actionType);
    }

    /**
     * The result object is ignored; only its arrival marks the reaction as done before the picker
     * closes.
     */
    @Override
    public void onReactionResult(Object result) {
        reacted = true;
        getActivity().onBackPressed();
    }

}
