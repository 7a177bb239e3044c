package app.share.media;

import androidx.annotation.NonNull;

import com.snap.creativekit.media.f_2;

import java.io.File;

public final class PreviewVideoMedia extends ShareAttachment {
    private f_2 video;

    /**
     * video must be non-null, since getFile calls into it without a check.
     */
    public PreviewVideoMedia(@NonNull f_2 video) {
        this.video = video;
    }

    @Override
    public String getKind() {
        return "preview";
    }

    /**
     * Kind matches PreviewImageMedia, so only this MIME type tells the two apart.
     */
    @Override
    public String getMimeType() {
        return "snapvideo/*";
    }

    @Override
    public File getFile() {
        return video.a();
    }
}
