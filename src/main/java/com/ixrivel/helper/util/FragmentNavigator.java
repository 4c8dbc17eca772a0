package com.ixrivel.helper.util;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.ui.main.tab.MainTabFragment;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Pushes screens (fragments) on top of the current one and takes them off again. A fragment is
 * added over the container with a back-stack entry named after its class, hiding the screen it
 * covers, so the back key and popToRoot undo both. The int that many callers pass is a launch mode: 1 keeps a single copy on
 * top (single top), 2 returns to an existing copy in the stack (single task), other values add.
 */
public class FragmentNavigator {

    public static final int MODE_STANDARD = 0;
    public static final int MODE_SINGLE_TOP = 1;
    public static final int MODE_SINGLE_TASK = 2;

    /** The explore tab's index in the events shell's main pager. */
    public static final int EXPLORE_INDEX = 2;

    public static boolean shouldRefresh = false;
    public static boolean activityTabInitialized = false;
    public static boolean eventListLoaded = false;
    public static boolean moreMainShown = false;

    /** The activity of the latest navigation, for the calls that name only a container id. */
    private static WeakReference<FragmentActivity> lastActivity = new WeakReference<>(null);

    /** The activity of the latest navigation, or null. */
    public static FragmentActivity currentActivity() {
        return lastActivity.get();
    }

    // --- the one place that adds fragments

    /** The fragment managers that screens were pushed on; their screens draw opaque (OPAQUE_SCREENS). */
    private static final Map<FragmentManager, Boolean> PUSHED_ON = new WeakHashMap<>();

    /** A pushed screen without a background of its own draws on the theme's, so the one below does not show through. */
    private static final FragmentManager.FragmentLifecycleCallbacks OPAQUE_SCREENS = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
            if (v.getBackground() == null && f.getClass().getName().equals(f.getTag())) {
                TypedValue background = new TypedValue();
                v.getContext().getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
                v.setBackgroundColor(background.data);
            }
        }
    };

    private static void push(FragmentManager fm, int containerId, Fragment fragment, int mode) {
        if (fm == null || fragment == null) {
            return;
        }
        if (PUSHED_ON.put(fm, Boolean.TRUE) == null) {
            fm.registerFragmentLifecycleCallbacks(OPAQUE_SCREENS, false);
        }
        if (fragment.getActivity() == null && fm.getFragments().size() > 0 && fm.getFragments().get(0) != null
                && fm.getFragments().get(0).getActivity() != null) {
            lastActivity = new WeakReference<>(fm.getFragments().get(0).getActivity());
        }
        String tag = fragment.getClass().getName();
        if (mode == MODE_SINGLE_TOP || mode == MODE_SINGLE_TASK) {
            try {
                // the launch modes look at the stack as the earlier pushes leave it
                fm.executePendingTransactions();
            } catch (IllegalStateException inTransaction) {
                // called from inside a transaction: look at the stack as it is
            }
        }
        if (mode == MODE_SINGLE_TOP) {
            Fragment top = fm.findFragmentById(containerId);
            if (top != null && top.getClass() == fragment.getClass()) {
                return;
            }
        } else if (mode == MODE_SINGLE_TASK && fm.findFragmentByTag(tag) != null) {
            fm.popBackStack(tag, 0);
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment below = fm.findFragmentById(containerId);
        if (below != null && below != fragment) {
            // the covered screen is hidden, and shown again (onHiddenChanged(false)) when the back stack pops this push
            transaction.hide(below);
        }
        transaction.add(containerId, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /** Over a tabbed host (MainActivity, the business portal): on the current tab's own stack, which its back key pops. */
    private static void push(Activity activity, Fragment fragment, int mode) {
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        Fragment tab = tabOf(activity);
        if (tab != null) {
            push(tab, fragment, mode);
            return;
        }
        lastActivity = new WeakReference<>((FragmentActivity) activity);
        int containerId = activity instanceof BaseActivity ? ((BaseActivity) activity).getContainerId() : android.R.id.content;
        push(((FragmentActivity) activity).getSupportFragmentManager(), containerId, fragment, mode);
    }

    /** The tab in sight of a tabbed host (MainActivity, the business portal), or null. */
    private static Fragment tabOf(Activity activity) {
        Fragment tab = activity instanceof BaseActivity ? ((BaseActivity) activity).getCurrentFragment() : null;
        return tab instanceof MainTabFragment && tab.isAdded() && tab.getView() != null ? tab : null;
    }

    /** Inside a host fragment whose view is a frame; otherwise over the host's activity. */
    private static void push(Fragment host, Fragment fragment, int mode) {
        if (host == null) {
            return;
        }
        if (host.getActivity() != null) {
            lastActivity = new WeakReference<>(host.getActivity());
        }
        View view = host.getView();
        if (host.isAdded() && view instanceof FrameLayout) {
            if (view.getId() == View.NO_ID) {
                view.setId(View.generateViewId());
            }
            push(host.getChildFragmentManager(), view.getId(), fragment, mode);
        } else {
            push(host.getActivity(), fragment, mode);
        }
    }

    private static void push(FragmentManager fm, Fragment fragment, int mode) {
        if (fm == null) {
            return;
        }
        int containerId = android.R.id.content;
        List<Fragment> fragments = fm.getFragments();
        for (Fragment f : fragments) {
            if (f != null && f.getId() != 0) {
                containerId = f.getId();
                break;
            }
        }
        push(fm, containerId, fragment, mode);
    }

    // --- callers' names for adding a fragment

    public static void addFragment(Activity activity, Fragment fragment) {
        push(activity, fragment, MODE_STANDARD);
    }

    public static void addFragment(Activity activity, Fragment fragment, int mode) {
        push(activity, fragment, mode);
    }

    public static void addFragment(Fragment host, Fragment fragment) {
        push(host, fragment, MODE_STANDARD);
    }

    public static void addFragment(FragmentManager fm, Fragment fragment) {
        push(fm, fragment, MODE_STANDARD);
    }

    public static void addChildFragment(Fragment host, Fragment fragment, int mode) {
        push(host, fragment, mode);
    }

    public static void navigate(Activity activity, Fragment fragment) {
        push(activity, fragment, MODE_STANDARD);
    }

    public static void navigate(Activity activity, Fragment fragment, int mode) {
        push(activity, fragment, mode);
    }

    public static void navigate(Fragment host, Fragment fragment) {
        push(host, fragment, MODE_STANDARD);
    }

    public static void navigateTo(Activity activity, Fragment fragment) {
        push(activity, fragment, MODE_STANDARD);
    }

    public static void navigateTo(Activity activity, Fragment fragment, int mode) {
        push(activity, fragment, mode);
    }

    public static void navigateTo(Fragment host, Fragment fragment) {
        push(host, fragment, MODE_STANDARD);
    }

    /** Opens a new instance of the fragment class with this name. */
    public static void navigateTo(Activity activity, String fragmentClassName) {
        push(activity, Fragment.instantiate(activity, fragmentClassName), MODE_STANDARD);
    }

    public static void open(Activity activity, Fragment fragment) {
        push(activity, fragment, MODE_STANDARD);
    }

    public static void open(Activity activity, Fragment fragment, int mode) {
        push(activity, fragment, mode);
    }

    public static void openFragment(Activity activity, Fragment fragment) {
        push(activity, fragment, MODE_STANDARD);
    }

    public static void openFragment(Activity activity, Fragment fragment, int mode) {
        push(activity, fragment, mode);
    }

    public static void openInActivity(Activity activity, Fragment fragment, int mode) {
        push(activity, fragment, mode);
    }

    public static void openWithAnimation(Activity activity, Fragment fragment, int mode) {
        push(activity, fragment, mode);
    }

    public static void launch(Activity activity, Fragment fragment) {
        push(activity, fragment, MODE_STANDARD);
    }

    public static void launchInMode(Activity activity, Fragment fragment, int mode) {
        push(activity, fragment, mode);
    }

    public static void startFragment(Activity activity, Fragment fragment) {
        push(activity, fragment, MODE_STANDARD);
    }

    public static void startFragment(Activity activity, Fragment fragment, int mode) {
        push(activity, fragment, mode);
    }

    /** Shows a fragment that is already added (and hidden); adds it otherwise. */
    public static void showFragment(Activity activity, Fragment fragment) {
        showFragment(activity, fragment, MODE_STANDARD);
    }

    public static void showFragment(Activity activity, Fragment fragment, int mode) {
        if (fragment != null && fragment.isAdded()) {
            fragment.getFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        } else {
            push(activity, fragment, mode);
        }
    }

    public static void showFragment(Fragment host, Fragment fragment) {
        push(host, fragment, MODE_STANDARD);
    }

    // --- going back

    /** Takes this fragment off its stack. */
    public static void navigateBack(Fragment fragment) {
        if (fragment != null && fragment.getFragmentManager() != null) {
            fragment.getFragmentManager().popBackStack();
        }
    }

    /** Empties the host's own stack, leaving its root page. */
    public static void popToRoot(Fragment host) {
        if (host != null && host.isAdded()) {
            FragmentManager fm = host.getChildFragmentManager();
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
    }

    public static void clearChildBackStack(Fragment host) {
        popToRoot(host);
    }

    public static void backToHome(Fragment host) {
        popToRoot(host);
    }

    /** Rebuilds the root page's views, as a second tap on the current tab does. */
    public static void refreshRoot(Activity activity, Fragment root) {
        if (root != null && root.isAdded()) {
            root.getFragmentManager().beginTransaction().detach(root).attach(root).commitAllowingStateLoss();
        }
    }

    // --- finding and removing

    /** The added fragment with this tag or class name (simple or full), searched through every child stack. */
    public static Fragment findFragmentByTag(FragmentActivity activity, String tag) {
        return activity == null ? null : find(activity.getSupportFragmentManager(), tag);
    }

    private static Fragment find(FragmentManager fm, String tag) {
        for (Fragment f : fm.getFragments()) {
            if (f == null) {
                continue;
            }
            if (tag.equals(f.getTag()) || tag.equals(f.getClass().getName()) || tag.equals(f.getClass().getSimpleName())) {
                return f;
            }
            if (f.isAdded()) {
                Fragment child = find(f.getChildFragmentManager(), tag);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    public static void removeFragment(FragmentActivity activity, String tag) {
        Fragment fragment = findFragmentByTag(activity, tag);
        if (fragment != null && fragment.getFragmentManager() != null) {
            fragment.getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    // --- more callers' names

    public static void pushFragment(Fragment host, Fragment fragment) {
        push(host, fragment, MODE_STANDARD);
    }

    public static void pushFragment(FragmentManager fm, Fragment fragment) {
        push(fm, fragment, MODE_STANDARD);
    }

    public static void show(Fragment host, Fragment fragment) {
        push(host, fragment, MODE_STANDARD);
    }

    public static void navigateSlide(Fragment host, Fragment fragment) {
        push(host, fragment, MODE_STANDARD);
    }

    public static void navigateOverlay(Fragment host, Fragment fragment) {
        push(host, fragment, MODE_STANDARD);
    }

    /** Puts the fragment in place of what the container of the latest navigation shows (a tabbed host's: its tab's). */
    public static void replaceFragment(int containerId, Fragment fragment) {
        FragmentActivity activity = lastActivity.get();
        if (activity == null || fragment == null) {
            return;
        }
        String tag = fragment.getClass().getName();
        Fragment tab = tabOf(activity);
        if (tab != null && containerId == ((BaseActivity) activity).getContainerId()) {
            if (tab.getView().getId() == View.NO_ID) {
                tab.getView().setId(View.generateViewId());
            }
            tab.getChildFragmentManager().beginTransaction()
                    .replace(tab.getView().getId(), fragment, tag)
                    .addToBackStack(tag)
                    .commitAllowingStateLoss();
            return;
        }
        activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    public static void popFragment(Fragment fragment) {
        navigateBack(fragment);
    }

    public static void popFragment(FragmentManager fm) {
        if (fm != null) {
            fm.popBackStack();
        }
    }

    public static void goBack(BaseActivity activity) {
        if (activity != null) {
            activity.popFragment();
        }
    }

    public static void clearBackStack(Fragment host) {
        popToRoot(host);
    }

    public static void clearBackStack(FragmentManager fm) {
        if (fm != null && fm.getBackStackEntryCount() > 0) {
            fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /** Back to the newest screen of this class (simple or full name), wherever it was pushed. */
    public static void popBackStackTo(FragmentActivity activity, String className) {
        if (activity != null) {
            popBackStackTo(activity.getSupportFragmentManager(), className);
        }
    }

    private static boolean popBackStackTo(FragmentManager fm, String className) {
        for (int i = fm.getBackStackEntryCount() - 1; i >= 0; i--) {
            String name = fm.getBackStackEntryAt(i).getName();
            if (name != null && (name.equals(className) || name.endsWith("." + className) || name.endsWith("$" + className))) {
                fm.popBackStack(name, 0);
                return true;
            }
        }
        for (Fragment f : fm.getFragments()) {
            if (f != null && f.isAdded() && popBackStackTo(f.getChildFragmentManager(), className)) {
                return true;
            }
        }
        return false;
    }

    // events-shell: the remaining callers' names
    public static void push(Fragment host, Fragment fragment) {
        push(host, fragment, MODE_STANDARD);
    }

    // chat: the chat screens' names for adding a fragment

    public static void open(Fragment host, Fragment fragment) {
        push(host, fragment, MODE_STANDARD);
    }

    /** Back to the root page of the host's stack, as a finished flow does. */
    public static void navigate(Fragment host) {
        popToRoot(host);
    }

    public static void navigate(FragmentManager fm, Fragment fragment) {
        push(fm, fragment, MODE_STANDARD);
    }

    public static void navigateTo(FragmentManager fm, Fragment fragment) {
        push(fm, fragment, MODE_STANDARD);
    }

    public static void showFragment(FragmentManager fm, Fragment fragment) {
        push(fm, fragment, MODE_STANDARD);
    }

    /** Adds the fragment over the given container of the latest navigation's activity. */
    public static void navigateTo(int containerId, Fragment fragment) {
        FragmentActivity activity = lastActivity.get();
        if (activity != null) {
            push(activity.getSupportFragmentManager(), containerId, fragment, MODE_STANDARD);
        }
    }

    public static void push(FragmentManager fm, Fragment fragment) {
        push(fm, fragment, MODE_STANDARD);
    }
}
