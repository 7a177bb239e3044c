// Stand-in for the MoPub SDK (com.mopub.nativeads.NativeAd): a loaded MoPub native ad. Nothing loads one.
package com.mopub.nativeads;

import android.view.View;

public interface NativeAd {
    Object getMoPubAdRenderer();

    void prepare(View view);

    void renderAdView(View view);
}
