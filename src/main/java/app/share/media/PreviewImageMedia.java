/*
 * Preview attachment wrapping a SnapPhotoFile; getFile hands back that photo's file, and the MIME
 * type is reported as any image.
 */
package app.share.media;

import androidx.annotation.NonNull;

import com.snap.creativekit.media.SnapPhotoFile;

import java.io.File;

public final class PreviewImageMedia extends ShareAttachment {
    private SnapPhotoFile image;

    public PreviewImageMedia(@NonNull SnapPhotoFile image) {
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
        // image is set only in the constructor, so this always reads the photo given there.
        return image.getFile();
    }
}
