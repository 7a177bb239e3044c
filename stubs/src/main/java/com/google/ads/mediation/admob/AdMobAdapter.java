// Stand-in for Google Mobile Ads' AdMob adapter (com.google.ads.mediation.admob.AdMobAdapter): only named as
// the key of AdMob's request extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
