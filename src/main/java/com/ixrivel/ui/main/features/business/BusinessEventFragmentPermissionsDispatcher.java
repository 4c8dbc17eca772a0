package com.ixrivel.ui.main.features.business;

import permissions.dispatcher.PermissionUtils;

/**
 * The storage permission step before the event form's gallery opens (what PermissionsDispatcher
 * generates for BusinessEventFragment.openGallery). Without the permission it asks for it; the form
 * handles no permission result, so the next tap opens the gallery.
 */
final class BusinessEventFragmentPermissionsDispatcher {
    private static final int REQUEST_OPENGALLERY = 14;
    private static final String[] PERMISSION_OPENGALLERY = {"android.permission.READ_EXTERNAL_STORAGE"};

    private BusinessEventFragmentPermissionsDispatcher() {
    }

    static void openGalleryWithPermissionCheck(BusinessEventFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_OPENGALLERY)) {
            target.openGallery();
        } else {
            target.requestPermissions(PERMISSION_OPENGALLERY, REQUEST_OPENGALLERY);
        }
    }
}
