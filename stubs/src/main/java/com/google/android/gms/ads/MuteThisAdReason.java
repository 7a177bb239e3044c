// Stand-in for Google Mobile Ads (com.google.android.gms.ads.MuteThisAdReason): why the user muted an ad.
package com.google.android.gms.ads;

public final class MuteThisAdReason {
    private MuteThisAdReason() {
    }
}
