/*
 * Common base for share attachments. It holds an attachment id and a media object that can be set
 * after construction, plus a source id with only a getter. Kind, MIME type and file are left to
 * each subclass.
 */
package app.share.media;

import com.snap.creativekit.media.e_2;

import java.io.File;

public abstract class ShareAttachment {
    /**
     * Protected, so subclasses can read or replace it directly without going through setMedia.
     */
    protected e_2 media;
    private String attachmentId;
    private String sourceId;

    public String getAttachmentId() {
        return attachmentId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public e_2 getMedia() {
        return media;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public void setMedia(e_2 media) {
        this.media = media;
    }

    public abstract String getKind();

    public abstract String getMimeType();

    public abstract File getFile();
}
