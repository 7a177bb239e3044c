package cool.f3.ui.capture

import android.graphics.Bitmap
import io.reactivex.SingleSource as d0
import io.reactivex.functions.Function as i_2
import io.reactivex.Single as z

internal class CacheClearMapper(
    val model: CaptureFragmentViewModel,
    val session: CaptureSession,
    val bitmap: Bitmap
) : i_2<String, d0<out String>> {
    /**
     * apply stores nothing and recycles nothing itself. That work sits in ClearCacheCallable.
     */
    override fun apply(path: String): d0<out String> {
        return z.fromCallable(ClearCacheCallable(this, path))
    }
}
