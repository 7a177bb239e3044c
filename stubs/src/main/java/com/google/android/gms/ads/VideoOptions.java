// Stand-in for Google Mobile Ads (com.google.android.gms.ads.VideoOptions): how video ads play.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public final class VideoOptions {
    private VideoOptions() {
    }

    public static final class Builder {
        @NonNull
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        @NonNull
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
