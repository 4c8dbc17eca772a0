/*
 * Shows the tutorial screen. onCreateView inflates frag_more_tutorial, binds the TutorialView and
 * tells it to show its welcome tutorials, and onDestroyView releases the binding.
 */
package com.evrarix.ui.main.features.more;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.view.tutorial.TutorialView;

import com.evrarix.base.BaseFragment;
import com.evrarix.base.ScreenCallback;

public class MoreTutorialFragment extends BaseFragment implements ScreenCallback {

    @BindView(R.id.view_tutorial) TutorialView view_tutorial;
    Unbinder unbinder;

    public static MoreTutorialFragment newInstance(){
        return new MoreTutorialFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_more_tutorial, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must come after bind, since view_tutorial is null until then. It runs every time the
        // fragment's view is recreated.
        view_tutorial.showWelcomeTutorials();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this view_tutorial is null, so nothing may touch it once the view is destroyed.
        unbinder.unbind();
    }
}
