// Stand-in for MoPub's Facebook mediation (com.mopub.nativeads.FacebookAdRenderer): the renderer of ads that
// come from Facebook's network.
package com.mopub.nativeads;

public final class FacebookAdRenderer {
    private FacebookAdRenderer() {
    }
}
