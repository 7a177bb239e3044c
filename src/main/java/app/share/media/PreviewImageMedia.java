package app.share.media;

import androidx.annotation.NonNull;

import com.snap.creativekit.media.d_2;

import java.io.File;

public final class PreviewImageMedia extends ShareAttachment {
    private d_2 image;

    /**
     * image must be non-null, since getFile calls into it without a check.
     */
    public PreviewImageMedia(@NonNull d_2 image) {
        this.image = image;
    }

    @Override
    public String getKind() {
        return "preview";
    }

    @Override
    public String getMimeType() {
        return "image/*";
    }

    @Override
    public File getFile() {
        return image.a();
    }
}
