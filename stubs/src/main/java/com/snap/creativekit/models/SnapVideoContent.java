// Stand-in for Snap Kit's Creative Kit (com.snap.creativekit.models.SnapVideoContent), which no registry
// serves: a video to share.
package com.snap.creativekit.models;

import com.snap.creativekit.media.SnapVideoFile;
import java.io.File;

public class SnapVideoContent extends SnapContent {
    private final SnapVideoFile video;

    public SnapVideoContent(SnapVideoFile video) {
        this.video = video;
    }

    @Override
    public File getFile() {
        return video.getFile();
    }

    @Override
    public String getMimeType() {
        return "video/*";
    }
}
