// Stand-in for Snap Kit's Creative Kit (com.snap.creativekit.models.SnapContent), which no registry serves:
// what is shared to Snapchat: a link, an optional caption and sticker, and the photo or video of the subclass.
package com.snap.creativekit.models;

import com.snap.creativekit.media.SnapSticker;
import java.io.File;

public abstract class SnapContent {
    private String attachmentUrl;
    private SnapSticker snapSticker;
    private String captionText;

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public String getCaptionText() {
        return captionText;
    }

    public void setCaptionText(String captionText) {
        this.captionText = captionText;
    }

    public void setSnapSticker(SnapSticker snapSticker) {
        this.snapSticker = snapSticker;
    }

    /** The photo or video file shared, or null for the camera. */
    public abstract File getFile();

    public abstract String getMimeType();
}
