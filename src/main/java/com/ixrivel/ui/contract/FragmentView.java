/*
 * Fragment-hosted view contract that adds no methods beyond FragmentHost.
 */
package com.ixrivel.ui.contract;

import com.ixrivel.base.FragmentHost;

public interface FragmentView extends FragmentHost {
}
