// Stand-in for Snap Kit's Creative Kit (com.snap.creativekit.models.SnapPhotoContent), which no registry
// serves: a photo to share.
package com.snap.creativekit.models;

import com.snap.creativekit.media.SnapPhotoFile;
import java.io.File;

public class SnapPhotoContent extends SnapContent {
    private final SnapPhotoFile photo;

    public SnapPhotoContent(SnapPhotoFile photo) {
        this.photo = photo;
    }

    @Override
    public File getFile() {
        return photo.getFile();
    }

    @Override
    public String getMimeType() {
        return "image/*";
    }
}
