/*
 * Reports a saved video to the view model after marking the session as saved.
 */
package cool.f3.ui.capture

import android.graphics.Bitmap

internal class PairResultConsumer(private val outer: BitmapSaveMapper) : io.reactivex.functions.Consumer<Pair<String, Bitmap?>> {
    override fun accept(p: Pair<String, Bitmap?>) {
        outer.exporter.session.markSaved(true)
        outer.exporter.model.onVideoSaved(
            outer.exporter.session,
            p.first,
            outer.exporter.caption,
            p.second!!
        )
    }
}
