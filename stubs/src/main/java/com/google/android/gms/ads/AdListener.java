// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdListener): told how an ad load went.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class AdListener {
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }
}
