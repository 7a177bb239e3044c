package cool.f3.ui.capture

import android.graphics.Bitmap
import io.reactivex.SingleSource as d0
import io.reactivex.Single as z

internal class CombineBitmapsFunction(
    internal val model: CaptureFragmentViewModel,
    internal val items: List<Frame>?,
    internal val foreground: Bitmap?,
    internal val overlayBase: Bitmap,
    internal val session: CaptureSession
) : io.reactivex.functions.Function<Pair<Bitmap, Bitmap>, d0<out String>> {
    override fun apply(it: Pair<Bitmap, Bitmap>): d0<out String> {
        val background = it.first
        val bitmap = it.second
        // With no frames the stills are merged and saved in one step; with frames, the layers are
        // built separately and persisted with them.
        return if (items.isNullOrEmpty()) {
            z.fromCallable(SaveCombinedCallable(this, background, bitmap))
        } else {
            z.fromCallable(BitmapPairCallable(this, background, bitmap))
                .flatMap(PersistBitmapsFunction(this))
        }
    }
}
