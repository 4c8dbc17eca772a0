/*
 * Lists comments in a pull-to-refresh RecyclerView. onCreateView inflates the layout and builds a
 * CommentAdapter over this fragment's comments list. It then attaches a refresh listener and sends
 * the first listComment request, whose reply goes to MyCommentHasCallback, which holds this
 * fragment. The adapter and that callback share the one comments list and adapter reference kept
 * in the fields.
 */
package com.ixrivel.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.model.api.CommentsListBean;
import com.ixrivel.network.APIManager;
import com.ixrivel.ui.adapter.CommentAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * "Commented" page of MyCommentListActivity: the comments the signed-in user wrote (the comment
 * list asked for with no event).
 */
public class MyCommentHasFragment extends BaseFragment {
    SmartRefreshLayout refreshLayout;
    CommentAdapter commentAdapter;
    /**
     * The adapter is handed this very list, so whatever fills it must then notify commentAdapter.
     */
    List<CommentsListBean> comments = new ArrayList<>();

    public static MyCommentHasFragment newInstance(String key) {
        MyCommentHasFragment fragment = new MyCommentHasFragment();
        Bundle args = new Bundle();
        args.putString("key", key);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_my_comment_list, container, false);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        RecyclerView list = (RecyclerView) rootView.findViewById(R.id.rv_comment_list);
        commentAdapter = new CommentAdapter(getContext(), comments, new MyCommentHasAdapterCallback(this));
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(commentAdapter);
        // The listener holds this fragment, so a pull can reach the fields above.
        refreshLayout.setOnRefreshListener(new MyCommentHasRefreshListener(this));
        // The request runs on each onCreateView, with page 1, empty string arguments and false.
        APIManager.getInstance().listComment(new MyCommentHasCallback(this, getBaseActivity2()), "", "", 1, false);
        return rootView;
    }
}
