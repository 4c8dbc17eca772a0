package com.ixrivel.ui.main.tab;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrivel.R;

/**
 * A tab container of MainActivity: its child fragment manager holds the tab's root screen, and the
 * screens opened from it on its back stack. The root is named by class, so a tab whose screen is
 * not in this build shows the empty container.
 */
public class MainTabFragment extends Fragment {
    static final String ARG_ROOT = "root";

    public static MainTabFragment newInstance(String rootClassName) {
        return withRoot(new MainTabFragment(), rootClassName);
    }

    static <T extends MainTabFragment> T withRoot(T fragment, String rootClassName) {
        Bundle args = new Bundle();
        args.putString(ARG_ROOT, rootClassName);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_main_tab, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null && getChildFragmentManager().findFragmentById(R.id.fl_tab_container) == null) {
            Fragment root = createRoot();
            if (root != null) {
                FragmentTransaction add = getChildFragmentManager().beginTransaction().add(R.id.fl_tab_container, root, ARG_ROOT);
                // a tab out of sight holds its root hidden until the pager selects it
                (getUserVisibleHint() ? add : add.hide(root)).commitNow();
            }
        }
    }

    /** The pager tells which tab is in sight: its root is shown (onHiddenChanged(false)), the others' hidden. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Fragment root = isAdded() ? getChildFragmentManager().findFragmentByTag(ARG_ROOT) : null;
        // queued in order, so a hide and a show asked in a row (the pager restoring its pages) end shown
        if (root != null) {
            FragmentTransaction change = getChildFragmentManager().beginTransaction();
            (isVisibleToUser ? change.show(root) : change.hide(root)).commitAllowingStateLoss();
        }
    }

    private Fragment createRoot() {
        String rootClassName = getArguments() == null ? null : getArguments().getString(ARG_ROOT);
        try {
            return (Fragment) Class.forName(rootClassName).newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.i("MainTabFragment", "tab screen not in this build: " + rootClassName);
            return null;
        }
    }
}
