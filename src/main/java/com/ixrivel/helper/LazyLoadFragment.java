package com.ixrivel.helper;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrivel.base.BaseFragment;

/**
 * A page that loads its data once, the first time it is both created and shown to the user (a
 * pager's hidden pages wait until they are swiped to).
 */
public abstract class LazyLoadFragment extends BaseFragment {

    private boolean viewCreated;
    private boolean loaded;

    /** Loads the page's data; runs once per view. */
    public abstract void loadData();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        loaded = false;
        loadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    private void loadIfVisible() {
        if (viewCreated && !loaded && getUserVisibleHint()) {
            loaded = true;
            loadData();
        }
    }
}
