// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper.CropImageView), which no registry
// serves: only its resize options, which the app's own image code reads.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {
    private CropImageView() {
    }

    public enum RequestSizeOptions {
        RESIZE_INSIDE,
        RESIZE_FIT,
        RESIZE_EXACT
    }
}
