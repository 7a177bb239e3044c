// Stand-in for Snap Kit's Creative Kit (com.snap.creativekit.models.SnapLiveCameraContent), which no registry
// serves: opens Snapchat's camera, with the sticker and link only.
package com.snap.creativekit.models;

import java.io.File;

public class SnapLiveCameraContent extends SnapContent {
    @Override
    public File getFile() {
        return null;
    }

    @Override
    public String getMimeType() {
        return "text/plain";
    }
}
