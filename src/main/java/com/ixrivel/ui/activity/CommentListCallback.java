package com.ixrivel.ui.activity;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.CommentsListBean;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import java.util.ArrayList;

/**
 * Appends each page to activity.comments and gives the adapter the whole accumulated list.
 */
class CommentListCallback extends BaseCallback<ArrayList<CommentsListBean>> {

    final CommentListActivity activity;

    CommentListCallback(CommentListActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void onAPISuccess(ArrayList<CommentsListBean> result) {
        // A null result, or one shorter than APIManager.counts (for example 7 when counts is 10),
        // leads to refreshLayout.setEnableLoadMore(false).
        if (result != null) {
            if (result.size() < APIManager.counts) {
                this.activity.refreshLayout.setEnableLoadMore(false);
            }

            this.activity.comments.addAll(result);
            this.activity.adapter.setComments(this.activity.comments);
            if (result.size() < APIManager.counts) {
                this.activity.refreshLayout.setEnableLoadMore(false);
            }
        } else {
            this.activity.refreshLayout.setEnableLoadMore(false);
        }

    }

    @Override
    public void onAPIFailure(Throwable throwable) {
        super.onAPIFailure(throwable);
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (this.activity.page > 1) {
            this.activity.page = this.activity.page - 1;
        }
    }
}
