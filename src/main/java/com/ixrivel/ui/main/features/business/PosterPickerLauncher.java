package com.ixrivel.ui.main.features.business;

/**
 * Starts the own-image pick of the poster screen (the top bar's right action): the gallery, then
 * the crop.
 */
final class PosterPickerLauncher {
    private PosterPickerLauncher() {
    }

    static void launch(BusinessEventPostersFragment target) {
        target.pickImage();
    }
}
