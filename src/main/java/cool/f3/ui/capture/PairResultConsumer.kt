package cool.f3.ui.capture

import android.graphics.Bitmap

internal class PairResultConsumer(private val outer: BitmapSaveMapper) : j.b.i0.g_2<Pair<String, Bitmap?>> {
    /**
     * Requires a non-null frame; the session is marked saved before the model is notified.
     */
    override fun a(p: Pair<String, Bitmap?>) {
        outer.exporter.session.markSaved(true)
        outer.exporter.model.onVideoSaved(
            outer.exporter.session,
            p.first,
            outer.exporter.caption,
            p.second!!
        )
    }
}
