/*
 * Shows the comments on one target, named by targetId and targetType, as root comments each
 * followed by its direct replies, and lets the user post, reply, like and delete. Every change
 * (post, reply, removal, saved state) ends by asking the presenter to load the list again, and
 * showComments then reverses that list, rebuilds the tree and puts the count in the title. Reply
 * mode is the shared replyToId together with the visible rl_reply_to bar: a reply event sets both,
 * and cancelling, a posted reply or a confirmed delete clears both. targetId, targetType and
 * bottomBarMode are public fields that must be set before the view is created, because setupViews
 * reads them.
 */
package com.ixrivel.ui.main.reaction;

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

import com.ixrivel.R;
import com.ixrivel.model.event.CommentDeleteEvent;
import com.ixrivel.model.event.CommentLikeEvent;
import com.ixrivel.model.event.CommentReplyEvent;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.helper.util.UserNavigator;
import com.ixrivel.model.api.User;
import com.ixrivel.model.api.response.CommentsResponse;
import com.ixrivel.model.api.response.Reaction;
import com.ixrivel.ui.main.MainActivity;
import com.ixrivel.ui.main.adapter.CommentsListRecyclerViewAdapter;
import com.ixrivel.ui.main.features.activity.ActivityMainFragment;
import com.ixrivel.ui.main.features.business.BusinessMainActivity;
import com.ixrivel.view.font.SourceSansEditText;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

import io.rong.imkit.widget.AlterDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentsFragment extends BaseFragment implements CommentsContract.CommentsView {
    static String TAG = CommentsFragment.class.getSimpleName();

    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;

    @BindView(R.id.rv_comments)
    RecyclerView rv_comments;

    @BindView(R.id.tv_send)
    SourceSansTextView tv_send;

    @BindView(R.id.et_comment)
    SourceSansEditText et_comment;

    @BindView(R.id.rl_reply_to)
    RelativeLayout rl_reply_to;

    @BindView(R.id.tv_reply_to)
    SourceSansTextView tv_reply_to;

    @BindView(R.id.rl_comment_bottom)
    RelativeLayout rl_comment_bottom;

    /**
     * Together with targetType, identifies what the comments belong to; both are sent to the
     * presenter as decimal strings, so targetId 42 becomes "42".
     */
    public long targetId;
    public int targetType;
    /**
     * setupViews only ever makes the bar visible; it never hides it.
     */
    public int bottomBarMode; //1 shows the comment input bar

    private CommentsContract.CommentsPresenter presenter;
    CommentsListRecyclerViewAdapter adapter;
    /**
     * Layout manager scroll state captured in onStateSaved and applied by showComments when a
     * restoring load arrives; it is not cleared after use.
     */
    private Parcelable listState;

    /**
     * Comment id the next send replies to; null or empty makes send post a new top-level comment
     * instead.
     */
    public String replyToId;

    Unbinder unbinder;
    /**
     * Read from UserSession in setupViews; its id is sent with every like and unlike.
     */
    Reaction reaction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_comments_main, container, false);
        // The presenter must exist before setupViews runs, because setupViews starts the first
        // load.
        presenter = new CommentsPresenterImpl(this);

        // Fills the @BindView fields that setupViews reads, so it must run before setupViews.
        unbinder = ButterKnife.bind(this, view);

        setupViews();

        // ADJUST_RESIZE shrinks the window while the keyboard is open, so the bottom input bar is
        // not covered; onDestroyView sets ADJUST_PAN back.
        getRootActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // A null adapter makes the first load on the next view build a new adapter and layout
        // manager instead of feeding the detached one.
        adapter = null;

        getRootActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    private void setupViews() {
        view_topbar.setTitle(getString(R.string.comments_list_title));

        if(this.bottomBarMode == 1) {
            rl_comment_bottom.setVisibility(View.VISIBLE);
        }

        // The send text is blue while the box holds text and 40%-opacity blue while it is empty;
        // btnSendOnClick checks for empty text again on its own.
        et_comment.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) { }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!TextUtils.isEmpty(et_comment.getText().toString())) {
                    tv_send.setTextColor(getResources().getColor(R.color.blue));
                } else {
                    tv_send.setTextColor(getResources().getColor(R.color.blue_40_opacity));
                }
            }
        });

        reaction = UserSession.getCommentReaction();

        // First load: the two nulls fill the slots that onReplyPosted fills with the parent id and
        // the reply's reply_id, and false means this is not a restoring load.
        presenter.loadComments(targetType+"", targetId+"", null, null, false);
    }

    /**
     * Splits the flat list into root comments (empty reply_id) and, for each root, the comments
     * whose reply_id equals that root's id. A reply to a reply matches no root and is not shown.
     * Both lists keep the input order. For each root the whole list is scanned again, so the work
     * grows with roots times comments. After the data reaches the adapter, the list scrolls to the
     * thread index of the root whose id equals beginComment, or to 0 when none matches or
     * beginComment is null.
     */
    public void buildCommentTree(ArrayList<CommentsResponse> comments, String beginComment, String endMockComment) {
        ArrayList<CommentsResponse> thread = new ArrayList<>();
        LinkedHashMap<Integer, ArrayList<CommentsResponse>> replies = new LinkedHashMap<>();

        //Find root comments
        for(int i=0; i<comments.size(); i++) {
            if(TextUtils.isEmpty(comments.get(i).getReply_id())) {
                thread.add(comments.get(i));
            }
        }

        //Find replies (one level only)
        int threadPosition = 0;
        for(int i=0; i<thread.size(); i++) {
            ArrayList<CommentsResponse> reply = new ArrayList<>();

            for(CommentsResponse comment: comments) {
                if(!TextUtils.isEmpty(comment.getReply_id())) {
                    // Ids are compared as strings, so root id 17 becomes "17" and matches a reply
                    // whose reply_id is "17".
                    if((thread.get(i).getComment_id() + "").equals(comment.getReply_id())) {
                        reply.add(comment);
                    }
                }
            }

            // threadPosition always equals i here, so key k holds the replies of thread.get(k); a
            // root with no replies still gets an empty list.
            replies.put(threadPosition, reply);
            threadPosition++;
        }

        // The adapter and layout manager are created once per view. Later loads swap the data into
        // the same adapter.
        if(adapter == null) {
            adapter = new CommentsListRecyclerViewAdapter(getRootActivity(), thread, replies);
            // Tapping a user in a row opens that user's profile.
            adapter.setOnUserClickListener(new CommentsListRecyclerViewAdapter.UserClickListener() {
                @Override
                public void onUserClick(User u) {
                    UserNavigator.openUserProfile(getRootActivity(), u);
                }
            });
            rv_comments.setLayoutManager(RecyclerViewUtil.createLinearLayoutManager(getRootActivity()));
            rv_comments.setAdapter(adapter);
        } else {
            adapter.setCommentsAndReplies(thread, replies);
        }

        // Stays 0, the top, when no root matches beginComment.
        int index = 0;
        for(int i=0; i<thread.size(); i++) {
            if ((thread.get(i).getComment_id() + "").equals(beginComment)) {
                index = i;
                break;
            }
        }

        rv_comments.scrollToPosition(index);
    }

    @Override
    public void showComments(ArrayList<CommentsResponse> comments, String beginComment, String endMockComment, boolean restoring) {
        // Updates the count on the activity feed when a fragment is found under
        // ActivityMainFragment's simple class name; the count is comments.size(), which includes
        // replies.
        ActivityMainFragment activityMainFragment = (ActivityMainFragment) FragmentNavigator.findFragmentByTag(getActivity(), ActivityMainFragment.class.getSimpleName());
        if(activityMainFragment != null) {
            activityMainFragment.updateCommentCount(targetId, targetType, comments.size());
        }

        // Five comments give the title followed by " (5)"; zero comments give the bare title.
        if(comments.size() == 0) {
            view_topbar.setTitle(getString(R.string.comments_list_title));
        } else {
            view_topbar.setTitle(getString(R.string.comments_list_title) + " (" + comments.size() + ")");
        }

        // Reverses the caller's list in place, so the roots and the replies in the tree both
        // follow the reversed order.
        Collections.reverse(comments);
        buildCommentTree(comments, beginComment, endMockComment);

        // The saved state is applied after the new data is in the adapter, so the position lands
        // on the refreshed rows; a load that is not restoring keeps the scroll set by
        // buildCommentTree.
        if(restoring && listState != null) {
            rv_comments.getLayoutManager().onRestoreInstanceState(listState);
        }
    }

    @Override
    public void onCommentPosted(CommentsResponse comment) {
        // In a host that is neither of these activities, the keyboard is not hidden.
        if(getActivity() instanceof MainActivity) {
            getMainActivity().hideKeyboard();
        } else if(getActivity() instanceof BusinessMainActivity) {
            getBusinessMainActivity().hideKeyboard();
        }
        // Jumps to the top and reloads the whole list instead of inserting the returned comment,
        // which is not used.
        rv_comments.scrollToPosition(0);

        presenter.loadComments(targetType+"", targetId+"", null, null, false);
        et_comment.setText("");
    }

    @Override
    public void onReplyPosted(CommentsResponse comment, String parentId) {
        if(getActivity() instanceof MainActivity) {
            getMainActivity().hideKeyboard();
        } else if(getActivity() instanceof BusinessMainActivity) {
            getBusinessMainActivity().hideKeyboard();
        }

        // Unlike the plain reloads, this one passes the parent id and the new reply's reply_id;
        // afterwards the fragment leaves reply mode.
        presenter.loadComments(targetType+"", targetId+"", parentId, comment.getReply_id(), false);
        et_comment.setText("");
        replyToId = null;
        rl_reply_to.setVisibility(View.GONE);
    }

    @Override
    public void onCommentRemoved(CommentsResponse removed) {
        // Reloads the whole list instead of removing the deleted comment from the adapter.
        presenter.loadComments(targetType+"", targetId+"", null, null, false);
    }

    @Override
    public void onStateSaved(Object listState) {
        // The listState argument is ignored; the state is taken from the layout manager and
        // applied by showComments when the restoring load arrives.
        this.listState = rv_comments.getLayoutManager().onSaveInstanceState();

        //Reload the comments and restore the saved scroll position
        presenter.loadComments(targetType+"", targetId+"", null, null, true);
    }

    @OnClick(R.id.tv_send)
    public void btnSendOnClick() {
        // Empty text sends nothing. With a reply target set, the text goes to postReply; otherwise
        // it becomes a new comment on targetType and targetId. The box is cleared only in
        // onCommentPosted and onReplyPosted.
        if(!TextUtils.isEmpty(et_comment.getText().toString())) {
            if(!TextUtils.isEmpty(replyToId)) {
                presenter.postReply(replyToId, et_comment.getText().toString());
            } else {
                presenter.postComment(targetType+"", targetId+"", et_comment.getText().toString());
            }
        }
    }

    @OnClick(R.id.iv_cancel_reply)
    public void btnCloseReplyOnClick() {
        replyToId = null;
        rl_reply_to.setVisibility(View.GONE);
    }

    /**
     * POSTING runs the handler on the thread that posted the event, and these handlers touch
     * views, so the events must be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CommentReplyEvent event) {
        // Enters reply mode: the replied comment's id, as a string, becomes replyToId, and the bar
        // names that comment's author through the comments_replying format.
        replyToId = event.getComment().getComment_id() + "";
        tv_reply_to.setText(String.format(Locale.getDefault(), getString(R.string.comments_replying), event.getComment().getCreateBy().getNickname()));
        rl_reply_to.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CommentLikeEvent event) {
        // A comment that already carries the user's reaction is sent with "3", any other comment
        // with "1"; both calls use the session reaction's id.
        if(event.getComment().getUser_comment_reaction() != null) {
            presenter.reactToComment(event.getComment().getComment_id()+"", reaction.getReaction_id()+"", "3");
        } else {
            presenter.reactToComment(event.getComment().getComment_id()+"", reaction.getReaction_id()+"", "1");
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CommentDeleteEvent event) {
        // Asks for confirmation first; only the positive button deletes.
        AlterDialogFragment dialogFragment = AlterDialogFragment.newInstance("", getString(R.string.dialog_delete_comment_content), getString(R.string.rc_dialog_cancel), getString(R.string.rc_dialog_ok));
        dialogFragment.setOnAlterDialogBtnListener(new AlterDialogFragment.AlterDialogBtnListener() {
            @Override
            public void onDialogPositiveClick(AlterDialogFragment alterDialogFragment) {
                alterDialogFragment.dismiss();

                // Reply mode is cleared whichever comment is deleted.
                replyToId = null;
                rl_reply_to.setVisibility(View.GONE);
                presenter.deleteComment(event.getComment().getComment_id() + "");
            }

            @Override
            public void onDialogNegativeClick(AlterDialogFragment alterDialogFragment) {
                alterDialogFragment.dismiss();
            }
        });
        dialogFragment.show(getFragmentManager());
    }
}
