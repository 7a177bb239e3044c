/*
 * Builds shareable answer media off the main thread and reports progress through LiveData holding
 * a Resource. Each public method picks one bitmap source in a fixed order: the video Single, then
 * the photo Single, then no media. The bitmap goes to ShareFunctions, and the work is subscribed
 * on the io scheduler with results delivered on the main thread. Every subscription is registered
 * with addDisposable, so the base class disposes it when the view model is cleared. The injected
 * f3App and shareFunctions must be set before any method runs.
 */
package cool.f3.ui.common

import android.graphics.Bitmap
import android.media.MediaScannerConnection
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.app.F3App
import cool.f3.data.share.ShareFunctions
import cool.app.db.pojo.AnswerWithProfile
import cool.app.utils.createWatermarkedImage
import cool.app.utils.overlayBitmaps
import cool.app.vo.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

open class AnswerShareViewModel : BaseViewModel() {

    @Inject
    lateinit var f3App: F3App

    @Inject
    lateinit var shareFunctions: ShareFunctions

    /**
     * Renders the caption as a bitmap; with a background, both are combined through
     * overlayBitmaps, otherwise the caption bitmap alone is returned.
     */
    private fun makeCaption(caption: String, background: Bitmap?): Bitmap {
        val bitmap = createWatermarkedImage(f3App, caption)
        return if (background != null) {
            overlayBitmaps(bitmap, background)
        } else {
            bitmap
        }
    }

    /**
     * Produces one image file for the answer and returns its path. The LiveData holds loading at
     * once, then a single success or error from the subscription.
     */
    fun shareAnswer(
        username: String?,
        answer: AnswerWithProfile,
        photoSingle: Single<Bitmap>?,
        videoSingle: Single<Bitmap>?
    ): LiveData<Resource<String>> {
        val result = MutableLiveData<Resource<String>>()
        result.value = Resource.loading(null)

        // The caption falls back from the explicit username to the profile's username, then to an
        // empty string when both are null.
        val captionText = username ?: answer.basicProfile?.username ?: ""
        // The output file is created here on the calling thread, before anything is subscribed,
        // and every branch below writes into it.
        val outFile = shareFunctions.createAnswerImageFile(answer, captionText)

        // A video frame wins whenever videoSingle is non-null and is passed on without a caption.
        // The photo is used only when there is no video, and the caption is drawn over it.
        val call: Single<String> = videoSingle?.flatMap {
            shareFunctions.createAnswerOverlay(answer, it, outFile)
        }
                ?: photoSingle?.flatMap {
                    shareFunctions.createAnswerOverlay(answer, makeCaption(captionText, it), outFile)
                }
                ?: shareFunctions.createAnswerOverlay(answer, makeCaption(captionText, null), outFile)

        addDisposable(
            call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The resulting path is handed to the media scanner so the system media
                        // index picks up the new file before success is posted.
                        MediaScannerConnection.scanFile(f3App, arrayOf(it), null, null)
                        result.value = Resource.success(it)
                    },
                    {
                        result.value = Resource.error(it, null)
                    }
                )
        )

        return result
    }

    /**
     * Uses the same source order as shareAnswer, but ShareFunctions produces a pair of strings and
     * nothing is scanned. The video branch passes false explicitly, while the photo branch relies
     * on the parameter's default.
     */
    fun shareAnswerPair(
        answer: AnswerWithProfile,
        photoSingle: Single<Bitmap>?,
        videoSingle: Single<Bitmap>?
    ): LiveData<Resource<Pair<String, String>>> {
        val result = MutableLiveData<Resource<Pair<String, String>>>()
        result.value = Resource.loading(null)
        val call: Single<Pair<String, String>> = videoSingle?.flatMap {
            shareFunctions.prepareShareAnswerFull(answer, it, false)
        }
                ?: photoSingle?.flatMap {
                    shareFunctions.prepareShareAnswerFull(answer, it)
                }
                ?: shareFunctions.prepareShareAnswerFull(answer, null)

        addDisposable(
            call
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        result.value = Resource.success(it)
                    },
                    {
                        // Failures are printed to standard error as well as delivered through the
                        // LiveData.
                        it.printStackTrace()
                        result.value = Resource.error(it, null)
                    }
                )
        )

        return result
    }

    /**
     * Mirrors shareAnswerPair but routes through prepareShareAnswerFullWithCaption. No caption
     * text is computed here, unlike shareAnswer.
     */
    fun shareAnswerPairWithCaption(
        answer: AnswerWithProfile,
        photoSingle: Single<Bitmap>?,
        videoSingle: Single<Bitmap>?
    ): LiveData<Resource<Pair<String, String>>> {
        val result = MutableLiveData<Resource<Pair<String, String>>>()
        result.value = Resource.loading(null)
        val call: Single<Pair<String, String>> = videoSingle?.flatMap {
            shareFunctions.prepareShareAnswerFullWithCaption(answer, it, false)
        }
                ?: photoSingle?.flatMap {
                    shareFunctions.prepareShareAnswerFullWithCaption(answer, it)
                }
                ?: shareFunctions.prepareShareAnswerFullWithCaption(answer, null)

        addDisposable(
            call
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        result.value = Resource.success(it)
                    },
                    {
                        it.printStackTrace()
                        result.value = Resource.error(it, null)
                    }
                )
        )

        return result
    }
}
