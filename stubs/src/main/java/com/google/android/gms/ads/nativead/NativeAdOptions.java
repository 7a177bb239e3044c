// Stand-in for Google Mobile Ads (com.google.android.gms.ads.nativead.NativeAdOptions): how native ads show.
package com.google.android.gms.ads.nativead;

import androidx.annotation.NonNull;
import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    public static final int ADCHOICES_TOP_LEFT = 0;
    public static final int ADCHOICES_TOP_RIGHT = 1;

    private NativeAdOptions() {
    }

    /**
     * Setters here ignore their arguments; the SDK's builder keeps each setting.
     */
    public static final class Builder {
        @NonNull
        public Builder setVideoOptions(@NonNull VideoOptions videoOptions) {
            return this;
        }

        @NonNull
        public Builder setRequestCustomMuteThisAd(boolean requestCustomMuteThisAd) {
            return this;
        }

        @NonNull
        public Builder setAdChoicesPlacement(int adChoicesPlacement) {
            return this;
        }

        @NonNull
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
