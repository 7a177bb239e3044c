// Stand-in for Snap Kit's Creative Kit (com.snap.creativekit.media.SnapMediaFactory), which no registry
// serves: wraps files as media to share.
package com.snap.creativekit.media;

import androidx.annotation.NonNull;
import java.io.File;

public final class SnapMediaFactory {
    @NonNull
    public SnapPhotoFile getSnapPhotoFromFile(@NonNull File file) {
        return new SnapPhotoFile(file);
    }

    @NonNull
    public SnapVideoFile getSnapVideoFromFile(@NonNull File file) {
        return new SnapVideoFile(file);
    }

    @NonNull
    public SnapSticker getSnapStickerFromFile(@NonNull File file) {
        return new SnapSticker(file);
    }
}
