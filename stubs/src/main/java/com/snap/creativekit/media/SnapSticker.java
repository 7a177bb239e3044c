// Stand-in for Snap Kit's Creative Kit (com.snap.creativekit.media.SnapSticker), which no registry serves:
// a picture laid over the shared content, with its place (fractions of the screen), turn and size.
package com.snap.creativekit.media;

import java.io.File;

public final class SnapSticker {
    private final File file;
    private float posX = 0.5f;
    private float posY = 0.5f;
    private float rotationDegreesClockwise;
    private float width;
    private float height;

    SnapSticker(File file) {
        this.file = file;
    }

    public void setPosX(float posX) {
        this.posX = posX;
    }

    public void setPosY(float posY) {
        this.posY = posY;
    }

    public void setRotationDegreesClockwise(float rotationDegreesClockwise) {
        this.rotationDegreesClockwise = rotationDegreesClockwise;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }
}
