package cool.f3.start

import android.graphics.Bitmap
import android.media.MediaCodec
import android.media.MediaMuxer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaMuxer

/**
 * What a video drawn through GL onto an encoder's input surface needs of the host and Robolectric's media shadows
 * lack: what was drawn onto the surface reaches the encoder's output (as one sample: nothing draws without GL), then
 * the end of the stream, as on a device (the shadow encodes only what is queued through input buffers).
 */
@Implements(MediaCodec::class)
class SurfaceEncoder : ShadowMediaCodec() {
    @Implementation
    protected fun signalEndOfInputStream() {
        native_queueInputBuffer(native_dequeueInputBuffer(-1), 0, 16, 0, 0)
        native_queueInputBuffer(native_dequeueInputBuffer(-1), 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
    }
}

/** A written video has a first frame for MediaMetadataRetriever (blank: nothing draws without GL on the host). */
@Implements(MediaMuxer::class)
class FramedMuxer : ShadowMediaMuxer() {
    @Implementation
    override fun __constructor__(path: String, format: Int) {
        super.__constructor__(path, format)
        ShadowMediaMetadataRetriever.addFrame(path, 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
    }
}
