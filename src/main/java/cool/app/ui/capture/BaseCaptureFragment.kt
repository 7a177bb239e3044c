package cool.app.ui.capture

import androidx.lifecycle.Observer
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import functions.AlertsMapper
import io.reactivex.rxjava3.functions.Consumer as ValueConsumer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import java.io.IOException
import kotlin.jvm.internal.FunctionAdapter
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifDrawableBuilder

abstract class BaseCaptureFragment : CaptureController() {

    // Wraps a function as an Observer; two wrappers are equal when they wrap the same function.
    protected class FunctionObserver<T>(private val function: Function1<T?, Unit>) : Observer<T>, FunctionAdapter {
        /**
         * Equality and hashing both go through this delegate, so two wrappers around one function
         * count as the same observer.
         */
        override fun getFunctionDelegate(): Function<*> = function
        override fun onChanged(value: T?) = function(value)
        override fun equals(other: Any?) =
            other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
        override fun hashCode() = getFunctionDelegate().hashCode()
    }

    /**
     * Both outcomes are ignored, so a login failure produces no report.
     */
    class SessionCallback : Callback<TwitterSession>() {
        override fun failure(exception: TwitterException?) {}
        override fun success(result: Result<TwitterSession>?) {}
    }

    private inner class GifDisplayConsumer : ValueConsumer<GifDrawable> {
        override fun accept(value: GifDrawable?) {
            // The null check on value runs only when previewController exists; with no controller
            // the whole call, argument included, is skipped.
            previewController?.addDrawable(value!!, true)
        }
    }

    private inner class GifBytesMapper : AlertsMapper<ByteArray, SingleSource<GifDrawable>> {
        override fun apply(t: ByteArray): SingleSource<GifDrawable> {
            return try {
                val drawable = GifDrawableBuilder()
                    .from(t)
                    .build()
                // The map is created on the first successful decode. It is keyed by drawable so
                // the raw bytes can be found again from a shown GIF.
                if (gifBytes == null) {
                    gifBytes = mutableMapOf()
                }
                gifBytes?.put(drawable, t)
                Single.just(drawable)
            } catch (e: IOException) {
                Single.error(e)
            }
        }
    }
}
