/*
 * Saves the resized overlay bitmap and reports it to the view model, as a photo or as a video.
 */
package cool.f3.ui.capture

import android.graphics.Bitmap

import cool.f3.utils.video.convertBitmapToVideo
import cool.f3.utils.writeBitmap

import io.reactivex.SingleSource
import io.reactivex.functions.Function

import java.io.Serializable

internal class BitmapSaveMapper(val exporter: OverlayExportMapper) : Function<Bitmap, SingleSource<out Serializable>> {
    override fun apply(outBmp: Bitmap): SingleSource<out Serializable> {
        // Without a list the bitmap is written as an image, otherwise it is converted to a video
        return if (exporter.list.isNullOrEmpty()) {
            // The image is written at quality 70, and the resulting path is reported with the
            // bitmap's width and height.
            writeBitmap(outBmp, exporter.uri, 70)
                .doOnSuccess(SavedFileConsumer(this, outBmp))
        } else {
            // The video is built from the single bitmap and the list, and runs on the io
            // scheduler. The result is then paired with a frame bitmap loaded from the written
            // file.
            convertBitmapToVideo(
                outBmp,
                null,
                exporter.file,
                outBmp.width,
                outBmp.height,
                exporter.list
            )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(FilePathToPairMapper(this))
                .doOnSuccess(PairResultConsumer(this))
        }
    }
}
