// Stand-in for Google Mobile Ads (com.google.android.gms.ads.nativead.NativeAd): a loaded native ad's assets.
// The stand-in's loader never loads one.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.MuteThisAdListener;
import com.google.android.gms.ads.MuteThisAdReason;

public abstract class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    /**
     * Only the drawable is offered here; the Mobile Ads Image also gives the image's Uri and
     * scale.
     */
    public abstract static class Image {
        @Nullable
        public abstract Drawable getDrawable();
    }

    @Nullable
    public abstract String getHeadline();

    @Nullable
    public abstract String getBody();

    @Nullable
    public abstract Image getIcon();

    @Nullable
    public abstract String getCallToAction();

    @Nullable
    public abstract MediaContent getMediaContent();

    public abstract boolean isCustomMuteThisAdEnabled();

    public abstract void setMuteThisAdListener(MuteThisAdListener listener);

    public abstract void muteThisAd(@Nullable MuteThisAdReason reason);

    public abstract void destroy();
}
