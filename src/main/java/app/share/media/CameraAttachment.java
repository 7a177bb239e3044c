/*
 * Camera share attachment that holds either a local path or a remote URL, since each constructor
 * leaves the other null, plus an optional media source whose a() value serves as the media id. It
 * has no file, so getFile always returns null.
 */
package app.share.media;

import androidx.annotation.NonNull;

import com.snap.creativekit.media.a_2;

import java.io.File;

public final class CameraAttachment extends ShareAttachment {
    private String path;
    private String remoteUrl;
    private a_2 mediaSource;

    private CameraAttachment(String path, a_2 mediaSource, String unusedToken) {
        this.remoteUrl = null;
        this.path = path;
        this.mediaSource = mediaSource;
    }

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

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public String getPath() {
        return path;
    }

    public String getMediaId() {
        // Null when no media source was given, as with the single-argument constructor.
        return mediaSource != null ? mediaSource.a() : null;
    }

    @Deprecated
    public CameraAttachment(@NonNull String remoteUrl, a_2 mediaSource) {
        this.path = null;
        this.remoteUrl = remoteUrl;
        this.mediaSource = mediaSource;
    }

    @Deprecated
    public CameraAttachment(@NonNull String remoteUrl) {
        this.path = null;
        this.remoteUrl = remoteUrl;
        this.mediaSource = null;
    }
}
