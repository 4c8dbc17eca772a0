/*
 * Hosts a TutorialView and starts its welcome tutorial each time the fragment's view is created;
 * the only other state is the Unbinder released in onDestroyView.
 */
package com.ixrivel.ui.main.features.more;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.base.SimpleView;
import com.ixrivel.view.tutorial.TutorialView;

public class MoreTutorialFragment extends BaseFragment implements SimpleView {

    Unbinder unbinder;

    @BindView(R.id.view_tutorial)
    TutorialView view_tutorial;

    /**
     * No arguments Bundle is attached, since the fragment reads none.
     */
    public static MoreTutorialFragment newInstance() {
        return new MoreTutorialFragment();
    }

    public MoreTutorialFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_more_tutorial, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must follow bind, because view_tutorial is null until then. Since this runs on every new
        // view, coming back to the screen calls showWelcomeTutorial again.
        view_tutorial.showWelcomeTutorial();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
