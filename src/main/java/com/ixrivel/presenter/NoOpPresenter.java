/*
 * Satisfies RefreshPresenter for a PageView with no behaviour: onRefresh does nothing, and the
 * stored view is not read anywhere in this class.
 */
package com.ixrivel.presenter;

import com.ixrivel.ui.contract.PageView;
import com.ixrivel.ui.contract.RefreshPresenter;

public class NoOpPresenter implements RefreshPresenter {
    private PageView view;

    public NoOpPresenter(PageView view) {
        this.view = view;
    }

    @Override
    public void onRefresh() {

    }
}
