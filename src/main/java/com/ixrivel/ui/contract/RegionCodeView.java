/*
 * Contract for an activity-hosted screen that displays a list of RegionCode entries.
 */
package com.ixrivel.ui.contract;

import com.ixrivel.base.ActivityHost;
import com.ixrivel.model.api.RegionCode;

import java.util.ArrayList;

public interface RegionCodeView extends ActivityHost {
    void showRegionCodes(ArrayList<RegionCode> codes);
}
