// Stand-in for Snap Kit's Creative Kit (com.snap.creativekit.media.SnapPhotoFile), which no registry serves:
// a photo file to share.
package com.snap.creativekit.media;

import java.io.File;

public final class SnapPhotoFile {
    private final File file;

    SnapPhotoFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
