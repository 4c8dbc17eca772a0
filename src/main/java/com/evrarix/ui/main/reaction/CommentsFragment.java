/*
 * Shows a post's comments with their replies and lets the user post, reply to, like and delete
 * them. The caller sets the public postId and postType before the view is built; initViews asks
 * the presenter for the first load, and each posted comment, reply or like asks for the full list
 * again. onCommentsLoaded updates the comment count in an ActivityMainFragment found by tag and in
 * the title, reverses the list and hands it to displayComments, which splits top-level comments
 * from replies and feeds the adapter. Event bus handlers for reply, like and delete events drive
 * the reply bar and presenter calls. While the view exists the window resizes for the keyboard,
 * and it pans again once the view is destroyed.
 */
package com.evrarix.ui.main.reaction;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.bus.event.CommentDeleteEvent;
import com.evrarix.bus.event.CommentLikeEvent;
import com.evrarix.bus.event.CommentReplyEvent;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.SessionManager;
import com.evrarix.helper.util.ConversationDialogUtil;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.model.api.User;
import com.evrarix.model.api.response.Comment;
import com.evrarix.model.api.response.CommentSettings;
import com.evrarix.ui.main.MainActivity;
import com.evrarix.ui.main.adapter.CommentsListRecyclerViewAdapter;
import com.evrarix.ui.main.features.activity.ActivityMainFragment;
import com.evrarix.ui.main.features.business.BusinessMainActivity;
import com.evrarix.view.widget.AppEditText;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.topbar.BusinessTopBarView;

import io.rong.imkit.widget.AlterDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentsFragment extends BaseFragment implements CommentsContract.BusinessRegisterView {

    @BindView(R.id.view_topbar) BusinessTopBarView view_topbar;
    @BindView(R.id.rv_comments) RecyclerView rv_comments;
    @BindView(R.id.rl_reply_to) RelativeLayout rl_reply_to;
    @BindView(R.id.tv_reply_to) CustomTextView tv_reply_to;
    @BindView(R.id.tv_send) CustomTextView tv_send;
    @BindView(R.id.et_comment) AppEditText et_comment;
    CommentSettings commentSettings;

    Unbinder unbinder;
    static String TAG = "CommentsFragment";

    private CommentsContract.BusinessRegisterPresenter presenter;

    /**
     * Every presenter call sends postType and postId as decimal strings built with "" + value.
     */
    public long postId;
    /**
     * When non-empty, the next send becomes a reply to this comment id; it is cleared when a reply
     * is posted, the reply bar is cancelled or a deletion is confirmed.
     */
    public String replyToCommentId;
    public int postType;

    /**
     * Scroll state captured by saveStateAndReload, reapplied only when a load finishes with
     * isReloading true.
     */
    private Parcelable listState;

    /**
     * Reset to null in onDestroyView so a recreated view builds a new adapter and sets it on its
     * new RecyclerView.
     */
    CommentsListRecyclerViewAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_comments_main, container, false);
        presenter = new CommentsPresenter(this);

        unbinder = ButterKnife.bind(this, v);

        initViews();

        // Resizing keeps the comment input above the keyboard; onDestroyView sets pan mode again
        // when the screen goes away.
        getBaseActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        adapter = null;
        getBaseActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    private void initViews() {
        // comments title
        view_topbar.setTitle(getString(R.string.comments_list_title));

        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the send button's colour changes here; btnSendOnClick separately ignores
                // empty text.
                if(!TextUtils.isEmpty(et_comment.getText().toString())) {
                    tv_send.setTextColor(getResources().getColor(R.color.blue));
                } else {
                    tv_send.setTextColor(getResources().getColor(R.color.blue_40_opacity));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        commentSettings = SessionManager.getCommentSettings();
        // Null reply ids and false make this a plain load with no saved scroll state restored.
        presenter.loadComments("" + postType, "" + postId, null, null, false);
    }

    /**
     * Each top-level comment scans the whole list for its replies, so the work grows with the
     * top-level count times the total count.
     */
    public void displayComments(ArrayList<Comment> mComments, String lastCommentId, String currentCommentId) {
        ArrayList<Comment> comments = new ArrayList<>();
        LinkedHashMap<Integer, ArrayList<Comment>> replies = new LinkedHashMap<>();

        // top-level comments have no parent id
        for(int i=0; i<mComments.size(); i++) {
            Comment comment = mComments.get(i);

            if(TextUtils.isEmpty(comment.getParentId())) {
                comments.add(comment);
            }
        }

        // replies are grouped under the index of their parent comment
        for(int i=0; i<comments.size(); i++) {

            ArrayList<Comment> mReplies = new ArrayList<>();

            for(Comment comment : mComments) {
                // Ids are compared as strings, so a comment with id 42 collects every reply whose
                // parent id is "42"; a reply whose parent is missing from the list is shown
                // nowhere.
                if(!TextUtils.isEmpty(comment.getParentId()) && String.valueOf(comments.get(i).getId()).equals(comment.getParentId())) {
                    mReplies.add(comment);
                }
            }

            // Keys are row positions in comments, not comment ids, so replies line up with
            // top-level rows by index.
            replies.put(i, mReplies);
        }

        // The adapter and layout manager are set up on the first load of each view. Later loads swap
        // the data.
        if(adapter == null) {
            adapter = new CommentsListRecyclerViewAdapter(getBaseActivity(), comments, replies);
            adapter.setUserClickListener(new CommentsListRecyclerViewAdapter.UserClickListener() {
                @Override
                public void onUserClick(User user) {
                    ConversationDialogUtil.startConversation(getBaseActivity(), user);
                }
            });
            rv_comments.setLayoutManager(RecyclerViewUtil.createLinearLayoutManager(getBaseActivity()));
            rv_comments.setAdapter(adapter);
        } else {
            adapter.update(comments, replies);
        }

        // Stays at the top when lastCommentId is null or not found; if it matches the third
        // top-level comment, pos becomes 2.
        int pos = 0;
        for(int i=0; i<comments.size(); i++) {
            if(String.valueOf(comments.get(i).getId()).equals(lastCommentId)) {
                pos = i;
                break;
            }
        }

        rv_comments.scrollToPosition(pos);
    }

    @Override
    public void onCommentsLoaded(ArrayList<Comment> comments, String lastCommentId, String currentCommentId, boolean isReloading) {
        // Looked up by tag; when that screen is not in the fragment manager the count update is
        // skipped.
        ActivityMainFragment af = (ActivityMainFragment) FragmentNavigator.findFragment(getActivity(), ActivityMainFragment.class.getSimpleName());
        if(af != null) {
            af.updateItemCount(postId, postType, comments.size());
        }

        if(comments.size() == 0) {
            view_topbar.setTitle(getString(R.string.comments_list_title));
        } else {
            // With 5 comments the title gets " (5)"; the count includes replies because it is
            // taken before the split.
            view_topbar.setTitle(getString(R.string.comments_list_title) + " (" + comments.size() + ")");
        }

        // Reversed before splitting, so both top-level rows and each reply group keep the reversed
        // order; this reorders the list the presenter passed in.
        Collections.reverse(comments);
        displayComments(comments, lastCommentId, currentCommentId);

        // Restoring runs after displayComments, so the saved scroll state replaces the position
        // displayComments scrolled to.
        if(isReloading) {
            if(listState != null) {
                rv_comments.getLayoutManager().onRestoreInstanceState(listState);
            }
        }
    }

    @Override
    public void onCommentPosted(Comment comment) {
        if(getActivity() instanceof MainActivity) {
            getMainActivity().hideKeyboard();
        } else if(getActivity() instanceof BusinessMainActivity) {
            getBusinessMainActivity().hideKeyboard();
        }

        // Jumps to the top before the reload.
        rv_comments.scrollToPosition(0);

        presenter.loadComments("" + postType, "" + postId, null, null, false);

        et_comment.setText("");
    }

    @Override
    public void onReplyPosted(Comment comment, String toUserId) {
        if(getActivity() instanceof MainActivity) {
            getMainActivity().hideKeyboard();
        } else if(getActivity() instanceof BusinessMainActivity) {
            getBusinessMainActivity().hideKeyboard();
        }

        // Unlike the other reloads, this passes the recipient's id and the reply's parent id to
        // loadComments.
        presenter.loadComments("" + postType, "" + postId, toUserId, comment.getParentId(), false);

        et_comment.setText("");

        replyToCommentId = null;

        rl_reply_to.setVisibility(View.GONE);
    }

    @Override
    public void onCommentLiked(Comment comment) {
        presenter.loadComments("" + postType, "" + postId, null, null, false);
    }

    @Override
    public void saveStateAndReload(Object id) {
        // Saved before the reload starts so onCommentsLoaded restores the position from before the
        // change.
        listState = rv_comments.getLayoutManager().onSaveInstanceState();

        presenter.loadComments("" + postType, "" + postId, null, null, true);
    }

    @OnClick(R.id.tv_send) public void btnSendOnClick() {
        if(!TextUtils.isEmpty(et_comment.getText().toString())) {
            // A pending reply target sends the text as a reply; otherwise it is posted as a new
            // comment on the post.
            if(!TextUtils.isEmpty(replyToCommentId)) {
                presenter.replyToComment(replyToCommentId, et_comment.getText().toString());
            } else {
                presenter.postComment("" + postType, "" + postId, et_comment.getText().toString());
            }
        }
    }

    @OnClick(R.id.iv_cancel_reply) public void btnCloseReplyOnClick() {
        replyToCommentId = null;
        rl_reply_to.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CommentReplyEvent event) {
        // Stored as a string to match the check in btnSendOnClick.
        replyToCommentId = "" + event.getComment().getId();
        tv_reply_to.setText(String.format(Locale.getDefault(), getString(R.string.comments_replying), event.getComment().getUser().getNickname()));
        rl_reply_to.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CommentLikeEvent event) {
        // An existing reaction sends "3" and no reaction sends "1", both with the id of the
        // comment settings read from the session in initViews.
        if(event.getComment().getReaction() != null) {
            presenter.likeComment("" + event.getComment().getId(), "" + commentSettings.getId(), "3");
        } else {
            presenter.likeComment("" + event.getComment().getId(), "" + commentSettings.getId(), "1");
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CommentDeleteEvent event) {
        // The dialog has no title; only a positive click leads to deletion.
        AlterDialogFragment deleteDialogFragment = AlterDialogFragment.newInstance("", getString(R.string.dialog_delete_comment_content),
                getString(R.string.rc_dialog_cancel),
                getString(R.string.rc_dialog_ok));

        deleteDialogFragment.setOnAlterDialogBtnListener(new AlterDialogFragment.AlterDialogBtnListener() {
            @Override
            public void onDialogPositiveClick(AlterDialogFragment dialog) {
                dialog.dismiss();

                // Leaves reply mode, so the next send is a plain comment.
                replyToCommentId = null;
                rl_reply_to.setVisibility(View.GONE);

                presenter.deleteComment("" + event.getComment().getId());
            }

            @Override
            public void onDialogNegativeClick(AlterDialogFragment dialog) {
                dialog.dismiss();
            }
        });

        deleteDialogFragment.show(getFragmentManager());
    }
}
