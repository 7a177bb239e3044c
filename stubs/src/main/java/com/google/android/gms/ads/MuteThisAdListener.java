// Stand-in for Google Mobile Ads (com.google.android.gms.ads.MuteThisAdListener): told when an ad is muted.
package com.google.android.gms.ads;

public interface MuteThisAdListener {
    void onAdMuted();
}
