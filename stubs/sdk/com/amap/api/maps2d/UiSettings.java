/* Stand-in for the AutoNavi 2D map (not served here): a map's control settings, kept. Called members only. */
package com.amap.api.maps2d;

public class UiSettings {
    private boolean zoomControlsEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }
}
