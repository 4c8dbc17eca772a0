/*
 * Places child fragments inside the app's tab container fragments. getContainerId maps each
 * container fragment type to its layout id. Both performTransaction overloads then hide or replace
 * the child found there and add the target. The fragment's simple class name serves as its tag and
 * as its back-stack entry name. addFragment and switchMainFragment push the target onto the back
 * stack, showFragment adds it without a back-stack entry, and clearChildBackStack pops all
 * entries.
 */
package com.ixrivel.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.ixrivel.R;
import com.ixrivel.ui.activity.MainActivity;
import com.ixrivel.ui.fragment.ChatContainerFragment;
import com.ixrivel.ui.fragment.EventContainerFragment;
import com.ixrivel.ui.fragment.ExploreContainerFragment;
import com.ixrivel.ui.fragment.MoreContainerFragment;
import com.ixrivel.ui.fragment.OrderMainContainerFragment;

public class FragmentSwitcher {

  public static boolean pendingSwitch = false;
  public static boolean pendingReplace = false;

  /**
   * Does nothing unless the activity is a MainActivity; the target goes into that activity's
   * current fragment, and replaceOrAdd does not choose the mode.
   */
  public static void switchMainFragment(Activity activity, Fragment targetFragment, int replaceOrAdd) {
    if (activity instanceof MainActivity) {
      MainActivity mainActivity = (MainActivity) activity;
      Fragment mainContainerFrag = mainActivity.currentFragment();
      addFragment(mainContainerFrag, targetFragment, replaceOrAdd);
    }
  }

  /**
   * popBackStackImmediate runs the pop at once, so the count falls on each pass and the loop ends
   * when the stack is empty.
   */
  public static void clearChildBackStack(Fragment parentFragment) {
    FragmentManager fm = parentFragment.getChildFragmentManager();
    while (fm.getBackStackEntryCount() > 0) {
      fm.popBackStackImmediate();
    }
  }

  /**
   * A parent of any other type yields 0: no current child is found, and add(0, ...) attaches the
   * fragment without placing its view in a container.
   */
  private static int getContainerId(Fragment parent) {
    int containerId = 0;
    if (parent instanceof EventContainerFragment) {
      containerId = R.id.fl_event_container;
    } else if (parent instanceof ChatContainerFragment) {
      containerId = R.id.fl_chat_container;
    } else if (parent instanceof OrderMainContainerFragment) {
      containerId = R.id.fl_activity_container;
    } else if (parent instanceof ExploreContainerFragment) {
      containerId = R.id.fl_explore_container;
    } else if (parent instanceof MoreContainerFragment) {
      containerId = R.id.fl_more_container;
    }
    return containerId;
  }

  /**
   * Always uses mode 0, so the target goes onto the back stack and a Back press pops it.
   */
  public static void addFragment(Fragment parent, Fragment target, int replaceOrAdd) {
    performTransaction(0, parent, target, replaceOrAdd);
  }

  // Mode 0: hide current, add, add to back stack; 1: replace, add to back stack; 2: hide current, add.
  // The last argument is not used.
  private static void performTransaction(int pendingTransaction, Fragment parent, Fragment child, int replaceOrAdd) {
    if (parent != null) {
      FragmentManager childFM = parent.getChildFragmentManager();
      FragmentTransaction transaction = childFM.beginTransaction();
      int containerId = getContainerId(parent);
      Fragment currentChild = childFM.findFragmentById(containerId);
      switch (pendingTransaction) {
        case 0: {
          if (currentChild != null) {
            // Hiding rather than removing keeps the previous child's view and state, so popping
            // the back stack shows it again.
            transaction.hide(currentChild);
          }
          transaction.add(containerId, child, child.getClass().getSimpleName());
          transaction.addToBackStack(child.getClass().getSimpleName());
        }
        break;
        case 1: {
          // Replace removes the fragments already in the container before adding the child.
          transaction.replace(containerId, child, child.getClass().getSimpleName());
          transaction.addToBackStack(child.getClass().getSimpleName());
        }
        break;
        case 2: {
          if (currentChild != null) {
            transaction.hide(currentChild);
          }
          transaction.add(containerId, child, child.getClass().getSimpleName());
        }
        break;
      }
      // commit runs the transaction later, not immediately; FragmentManager rejects a commit made
      // after the host's state is saved with IllegalStateException.
      transaction.commit();
    }
  }

  /**
   * Mode 2 records no back-stack entry, so Back does not undo this switch.
   */
  public static void showFragment(Fragment parent, Fragment target) {
    performTransaction(2, parent, target);
  }

  // Mode 0: hide current, add, add to back stack; 1: replace, add to back stack; 2: hide current, add.
  private static void performTransaction(int replaceOrAdd, Fragment parent, Fragment child) {
    if (parent != null) {
      FragmentManager childFM = parent.getChildFragmentManager();
      FragmentTransaction transaction = childFM.beginTransaction();
      int containerId = getContainerId(parent);
      Fragment currentChild = childFM.findFragmentById(containerId);
      // Here the value passed as replaceOrAdd selects the mode; any other value commits an empty
      // transaction.
      switch (replaceOrAdd) {
        case 0: {
          if (currentChild != null) {
            transaction.hide(currentChild);
          }
          transaction.add(containerId, child, child.getClass().getSimpleName());
          transaction.addToBackStack(child.getClass().getSimpleName());
        }
        break;
        case 1: {
          transaction.replace(containerId, child, child.getClass().getSimpleName());
          transaction.addToBackStack(child.getClass().getSimpleName());
        }
        break;
        case 2: {
          if (currentChild != null) {
            transaction.hide(currentChild);
          }
          transaction.add(containerId, child, child.getClass().getSimpleName());
        }
        break;
      }
      transaction.commit();
    }

  }

  /**
   * Returns the fragment found in the parent's container, or null if there is none; parents of
   * unknown type are looked up with id 0.
   */
  public static Fragment getCurrentChild(Fragment fragment) {
    Fragment result = null;
    FragmentManager childFM = fragment.getChildFragmentManager();
    result = childFM.findFragmentById(FragmentSwitcher.getContainerId(fragment));
    return result;
  }

}
