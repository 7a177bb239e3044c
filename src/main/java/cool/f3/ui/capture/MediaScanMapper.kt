package cool.f3.ui.capture

import j.b.f_2

internal class MediaScanMapper(internal val saveFunction: ImageSaveFunction) : j.b.i0.i_2<String, f_2> {
    /**
     * Turns each saved file path into a media scan of that path.
     */
    override fun apply(file: String): f_2 {
        return j.b.b.r(MediaScanRunnable(this, file))
    }

}
