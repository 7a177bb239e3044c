// Stand-in for Snap Kit's Creative Kit (com.snap.creativekit.exceptions.SnapStickerSizeException), which no
// registry serves: a sticker file too large to share. The stand-in's factory never throws it.
package com.snap.creativekit.exceptions;

public class SnapStickerSizeException extends Exception {
    public SnapStickerSizeException(String message) {
        super(message);
    }
}
