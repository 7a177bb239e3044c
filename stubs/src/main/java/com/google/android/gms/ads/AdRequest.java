// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdRequest): what an ad is asked for with.
package com.google.android.gms.ads;

import android.os.Bundle;
import androidx.annotation.NonNull;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        /** Extras for a mediation network; no network is asked, so they go nowhere. */
        @NonNull
        public Builder addNetworkExtrasBundle(@NonNull Class<?> adapterClass, @NonNull Bundle networkExtras) {
            return this;
        }

        @NonNull
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
