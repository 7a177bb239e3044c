// Stand-in for Snap Kit's Creative Kit (com.snap.creativekit.SnapCreative), which no registry serves: hands
// out the sharing API and the media factory.
package com.snap.creativekit;

import android.content.Context;
import androidx.annotation.NonNull;
import com.snap.creativekit.media.SnapMediaFactory;

public final class SnapCreative {
    private SnapCreative() {
    }

    @NonNull
    public static SnapCreativeKitApi getApi(@NonNull Context context) {
        return new SnapCreativeKitApi(context);
    }

    @NonNull
    public static SnapMediaFactory getMediaFactory(@NonNull Context context) {
        return new SnapMediaFactory();
    }
}
