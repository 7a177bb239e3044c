/*
 * Camera-kind attachment with no data of its own: wildcard MIME type and no file.
 */
package app.share.media;

import java.io.File;

public final class CameraPlaceholderMedia extends ShareAttachment {
    @Override
    public String getKind() {
        return "camera";
    }

    @Override
    public String getMimeType() {
        return "*/*";
    }

    @Override
    public File getFile() {
        return null;
    }
}
