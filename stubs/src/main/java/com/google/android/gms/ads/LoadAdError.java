// Stand-in for Google Mobile Ads (com.google.android.gms.ads.LoadAdError): why no ad came.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public final class LoadAdError {
    private final String message;

    LoadAdError(String message) {
        this.message = message;
    }

    @NonNull
    @Override
    public String toString() {
        return "LoadAdError: " + message;
    }
}
