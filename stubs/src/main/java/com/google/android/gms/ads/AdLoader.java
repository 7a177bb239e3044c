// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdLoader): ads show nothing, so every load
// ends in "no fill" on the listener.
package com.google.android.gms.ads;

import android.content.Context;
import androidx.annotation.NonNull;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdLoader {
    private final AdListener listener;

    private AdLoader(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(@NonNull AdRequest adRequest) {
        // The failure comes at once, inside loadAd, whereas the SDK reports a load's result later,
        // after a network request.
        if (listener != null) {
            listener.onAdFailedToLoad(new LoadAdError("No fill"));
        }
    }

    public static final class Builder {
        private AdListener listener;

        public Builder(@NonNull Context context, @NonNull String adUnitId) {
        }

        @NonNull
        public Builder withNativeAdOptions(@NonNull NativeAdOptions options) {
            return this;
        }

        @NonNull
        public Builder forNativeAd(@NonNull NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener) {
            return this;
        }

        @NonNull
        public Builder withAdListener(@NonNull AdListener listener) {
            this.listener = listener;
            return this;
        }

        @NonNull
        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
