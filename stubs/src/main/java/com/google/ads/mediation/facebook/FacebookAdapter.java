// Stand-in for the Facebook mediation adapter of Google Mobile Ads (com.google.ads.mediation.facebook), which
// no registry serves: only named as the key of Facebook's request extras.
package com.google.ads.mediation.facebook;

public final class FacebookAdapter {
    private FacebookAdapter() {
    }
}
