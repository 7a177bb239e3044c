package app.share.media;

import androidx.annotation.NonNull;

import com.snap.creativekit.media.SnapVideoFile;

import java.io.File;

public final class PreviewVideoMedia extends ShareAttachment {
    private SnapVideoFile video;

    public PreviewVideoMedia(@NonNull SnapVideoFile video) {
        this.video = video;
    }

    @Override
    public String getKind() {
        return "preview";
    }

    @Override
    public String getMimeType() {
        return "snapvideo/*";
    }

    @Override
    public File getFile() {
        // video is set only in the constructor, so this always reads the video given there.
        return video.getFile();
    }
}
