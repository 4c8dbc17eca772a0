package com.ixrivel.ui.main.features.more;

/**
 * The hub's permission results. None of the hub's actions asks for a permission (dialling opens the
 * dialler), so no request code is the hub's and a result changes nothing.
 */
final class MoreMainFragmentPermissionsDispatcher {
    private MoreMainFragmentPermissionsDispatcher() {
    }

    static void onRequestPermissionsResult(MoreMainFragment target, int requestCode, int[] grantResults) {
    }
}
