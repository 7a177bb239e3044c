// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper.CropImage), which no registry serves:
// starts the crop screen for a picture and reads back its result.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    static final String EXTRA_SOURCE = "crop_image_source";
    static final String EXTRA_OPTIONS = "crop_image_options";
    static final String EXTRA_RESULT_URI = "crop_image_result_uri";
    static final String EXTRA_RESULT_ERROR = "crop_image_result_error";

    private CropImage() {
    }

    @NonNull
    public static ActivityBuilder activity(@Nullable Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The result the crop screen handed back, or null without result data. */
    @Nullable
    public static ActivityResult getActivityResult(@Nullable Intent data) {
        if (data == null) {
            return null;
        }
        // With result data but no result in it, this still returns an ActivityResult, one that is
        // not successful; the library returns null there, since it reads one parcelable result
        // extra.
        Uri uri = data.getParcelableExtra(EXTRA_RESULT_URI);
        Exception error = (Exception) data.getSerializableExtra(EXTRA_RESULT_ERROR);
        return new ActivityResult(uri, error);
    }

    /** Options of the crop screen, kept in the Intent that starts it. */
    public static final class ActivityBuilder {
        static final String ASPECT_RATIO_X = "aspect_ratio_x";
        static final String ASPECT_RATIO_Y = "aspect_ratio_y";
        static final String FIX_ASPECT_RATIO = "fix_aspect_ratio";
        static final String MIN_RESULT_WIDTH = "min_result_width";
        static final String MIN_RESULT_HEIGHT = "min_result_height";
        static final String OUTPUT_URI = "output_uri";
        static final String OUTPUT_FORMAT = "output_format";
        static final String OUTPUT_QUALITY = "output_quality";

        private final Uri source;
        private final Bundle options = new Bundle();

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        @NonNull
        public ActivityBuilder setBackgroundColor(int color) {
            options.putInt("background_color", color);
            return this;
        }

        @NonNull
        public ActivityBuilder setAllowRotation(boolean allowRotation) {
            options.putBoolean("allow_rotation", allowRotation);
            return this;
        }

        @NonNull
        public ActivityBuilder setAllowFlipping(boolean allowFlipping) {
            options.putBoolean("allow_flipping", allowFlipping);
            return this;
        }

        @NonNull
        public ActivityBuilder setFixAspectRatio(boolean fixAspectRatio) {
            options.putBoolean(FIX_ASPECT_RATIO, fixAspectRatio);
            return this;
        }

        @NonNull
        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            // Unlike the library, whose setAspectRatio also turns on a fixed aspect ratio, this
            // stub leaves the ratio unused by the crop screen until setFixAspectRatio(true) is
            // called too.
            options.putInt(ASPECT_RATIO_X, aspectRatioX);
            options.putInt(ASPECT_RATIO_Y, aspectRatioY);
            return this;
        }

        @NonNull
        public ActivityBuilder setMinCropResultSize(int minCropResultWidth, int minCropResultHeight) {
            options.putInt(MIN_RESULT_WIDTH, minCropResultWidth);
            options.putInt(MIN_RESULT_HEIGHT, minCropResultHeight);
            return this;
        }

        @NonNull
        public ActivityBuilder setOutputCompressFormat(@NonNull Bitmap.CompressFormat format) {
            options.putString(OUTPUT_FORMAT, format.name());
            return this;
        }

        @NonNull
        public ActivityBuilder setOutputCompressQuality(int quality) {
            options.putInt(OUTPUT_QUALITY, quality);
            return this;
        }

        @NonNull
        public ActivityBuilder setOutputUri(@Nullable Uri outputUri) {
            options.putParcelable(OUTPUT_URI, outputUri);
            return this;
        }

        /** Starts the crop screen; its result comes to the fragment's onActivityResult. */
        public void start(@NonNull Context context, @NonNull Fragment fragment, @NonNull Class<?> cls) {
            Intent intent = new Intent(context, cls)
                    .putExtra(EXTRA_SOURCE, source)
                    .putExtra(EXTRA_OPTIONS, options);
            fragment.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    /** What the crop screen handed back: the cropped picture's Uri, or the error that stopped it. */
    public static final class ActivityResult {
        private final Uri uri;
        private final Exception error;

        ActivityResult(@Nullable Uri uri, @Nullable Exception error) {
            this.uri = uri;
            this.error = error;
        }

        @Nullable
        public Uri getUri() {
            return uri;
        }

        public boolean isSuccessful() {
            // Success here also needs a Uri; the library counts any result without an error as
            // successful.
            return error == null && uri != null;
        }
    }
}
