// Stand-in for Snap Kit's Creative Kit (com.snap.creativekit.media.SnapVideoFile), which no registry serves:
// a video file to share.
package com.snap.creativekit.media;

import java.io.File;

public final class SnapVideoFile {
    private final File file;

    SnapVideoFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
