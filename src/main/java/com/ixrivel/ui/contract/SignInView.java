/*
 * Sign-in view contract that adds no methods beyond ActivityHost.
 */
package com.ixrivel.ui.contract;

import com.ixrivel.base.ActivityHost;

public interface SignInView extends ActivityHost {
}
