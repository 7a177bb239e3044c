/*
 * Reads a QR code from an image file and turns it into a scan result for the UI. scanQrCode chains
 * the steps on an IO thread: it loads a downscaled bitmap, grays it and decodes it with ZXing,
 * parses the text as a URI, and for a found user fetches and saves the profile before emitting.
 * SuccessConsumer or ErrorConsumer then writes the outcome into a LiveData on the main thread, and
 * ErrorConsumer turns no-code and invalid-id errors into plain results. The subscription is
 * registered with the base view model through addDisposable.
 */
package cool.f3.ui.search.code

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.zxing.BinaryBitmap
import com.google.zxing.LuminanceSource
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.NotFoundException
import cool.app.ErrorCode
import cool.app.F3ErrorFunctions
import cool.f3.data.api.ApiFunctions
import cool.f3.data.profile.ProfileFunctions
import cool.f3.db.F3Database
import cool.f3.ui.common.BaseViewModel
import cool.app.vo.Resource
import errors.ApiErrorWrapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.HttpException
import com.google.zxing.qrcode.QRCodeReader
import javax.inject.Inject

class SearchCodeFragmentViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var apiFunctions: ApiFunctions
    @Inject
    lateinit var f3Database: F3Database
    @Inject
    lateinit var profileFunctions: ProfileFunctions
    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    /**
     * One reader instance is reused by every decode call in this view model.
     */
    private val reader = QRCodeReader()

    // Power-of-two sample size that keeps the decoded width near 720 px
    private fun calculateSampleSize(options: BitmapFactory.Options): Int {
        val maxWidth: Int = 720
        var sampleSize = 1
        if (options.outWidth > maxWidth) {
            // The loop works from half the width, so the result is the largest power of two that
            // still leaves at least 720 px. For example, outWidth 3000 gives halfWidth 1500. Since
            // 1500/1 and 1500/2 are both at least 720 but 1500/4 is 375, sampleSize ends at 4 and
            // the image decodes about 750 px wide. A width of 720 or less returns 1.
            val halfWidth = options.outWidth / 2
            while (halfWidth / sampleSize >= maxWidth) {
                sampleSize *= 2
            }
        }
        return sampleSize
    }

    private fun toGrayscale(bitmap: Bitmap): Bitmap {
        // Draws the source through a zero-saturation color matrix onto a new ARGB_8888 bitmap of
        // the same size. The source is left untouched, and the caller must recycle the copy.
        val bmpGrayscale = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmpGrayscale)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val cm = ColorMatrix()
        cm.setSaturation(0F)
        paint.colorFilter = ColorMatrixColorFilter(cm)
        canvas.drawBitmap(bitmap, 0F, 0F, paint)
        return bmpGrayscale
    }

    private fun parseQrCodeAsync(qrCodeContent: String): Single<PhotoScanResult> {
        return Single.fromCallable {
            val uri = Uri.parse(qrCodeContent)
            // Only a URI whose authority equals this fixed host counts, and any other text yields
            // NO_DATA. The last path segment becomes the user id, and the optional tid query
            // parameter becomes the topic id.
            if (uri.authority == "app.example") {
                val path = uri.lastPathSegment
                val tid: String? = uri.getQueryParameter("tid")

                if (!path.isNullOrEmpty()) {
                    PhotoScanResult.found(path, tid)
                } else {
                    PhotoScanResult.noData()
                }
            } else {
                PhotoScanResult.noData()
            }

        }
    }

    private fun loadBitmapAsync(path: String): Single<Bitmap> {
        return Single.fromCallable {
            val bmOptions = BitmapFactory.Options().apply {
                // The first pass decodes only the bounds, to fill outWidth for
                // calculateSampleSize. The second pass, with inJustDecodeBounds off, decodes the
                // pixels at that sample size.
                inJustDecodeBounds = true
                BitmapFactory.decodeFile(path, this)
                inSampleSize = calculateSampleSize(this)
                inJustDecodeBounds = false
            }
            BitmapFactory.decodeFile(path, bmOptions)
        }
    }

    private fun decodeQrFromBitmap(bitmap: Bitmap): Single<String> {
        return Single.fromCallable {
            val grayscaleBitmap = toGrayscale(bitmap)
            // Holds one ARGB int per pixel of the grayscale copy, which has the same width and
            // height as the source, as RGBLuminanceSource expects.
            val intArray = IntArray(bitmap.width * bitmap.height)

            grayscaleBitmap.getPixels(intArray, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)

            val source: LuminanceSource = RGBLuminanceSource(bitmap.width, bitmap.height, intArray)
            try {
                val binaryBitmap = BinaryBitmap(HybridBinarizer(source))
                // A NotFoundException here gets one retry on the inverted luminance. A
                // NotFoundException from the retry escapes to ErrorConsumer, which reports it as
                // NO_DATA.
                reader.decode(binaryBitmap).text
            } catch (e: NotFoundException) {
                // Second attempt on the transformed source when nothing was found
                val binaryBitmap = BinaryBitmap(HybridBinarizer(source.invert()))
                reader.decode(binaryBitmap).text
            } finally {
                // Runs on success and failure alike, so the gray copy is freed even when the retry
                // throws. The bitmap passed in is not recycled here.
                grayscaleBitmap.recycle()
            }

        }
    }

    private fun fetchProfileAndStore(userId: String): Completable {
        // Completes only after the profile is fetched and saveProfile returns. An API error fails
        // the whole chain and reaches ErrorConsumer.
        return apiFunctions.getProfile(userId).flatMapCompletable {
            Completable.fromAction {
                profileFunctions.saveProfile(it)
            }
        }
    }

    fun scanQrCode(path: String): LiveData<Resource<PhotoScanResult>> {
        val result = MutableLiveData<Resource<PhotoScanResult>>()
        val disposable = loadBitmapAsync(path)
                .flatMap {
                    decodeQrFromBitmap(it)
                }.flatMap {
                    parseQrCodeAsync(it)
                }.flatMap {
                    // userId is non-null for FOUND because found is only built from a non-empty
                    // path. Other results skip the network and are emitted as they are.
                    if (it.state == PhotoScanResult.ScanState.FOUND) {
                        fetchProfileAndStore(it.userId!!).andThen(Single.just(it))
                    } else {
                        Single.just(it)
                    }
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        SuccessConsumer(result),
                        ErrorConsumer(result, this@SearchCodeFragmentViewModel)
                )
        // Registered so the base view model can dispose the chain. The returned LiveData stays
        // empty until one of the consumers sets it.
        addDisposable(disposable)
        return result
    }

    /**
     * userId and topicId are filled only for FOUND, while NO_USER and NO_DATA carry nulls.
     */
    data class PhotoScanResult(val state: ScanState, val userId: String?, val topicId: String?) {
        enum class ScanState {
            FOUND, NO_USER, NO_DATA
        }

        companion object {
            fun found(userId: String, topicId: String?) = PhotoScanResult(ScanState.FOUND, userId, topicId)

            fun noData() = PhotoScanResult(ScanState.NO_DATA, null, null)

            fun noUser() = PhotoScanResult(ScanState.NO_USER, null, null)

        }
    }

    private class SuccessConsumer(private val liveData: MutableLiveData<Resource<PhotoScanResult>>) : Consumer<PhotoScanResult> {
        override fun accept(it: PhotoScanResult) {
            liveData.setValue(Resource.success(it))
        }
    }

    private class ErrorConsumer(private val liveData: MutableLiveData<Resource<PhotoScanResult>>,
                                private val viewModel: SearchCodeFragmentViewModel) : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            // An invalid-id API error becomes a success holding NO_USER. Any other parsed API
            // error becomes an error wrapped with its parsed body, and every remaining error is
            // passed through as is. Every error result carries NO_DATA as its data.
            when {
                it is NotFoundException -> liveData.setValue(Resource.success(PhotoScanResult.noData()))
                F3ErrorFunctions.isHttpError(it) -> {
                    val error = viewModel.f3ErrorFunctions.parseApiError(it as HttpException)

                    if (error != null) {
                        if (error.errorCode == ErrorCode.INVALID_ID.code) {
                            liveData.setValue(Resource.success(PhotoScanResult.noUser()))
                        } else {
                            liveData.setValue(Resource.error(ApiErrorWrapper(it, error), PhotoScanResult.noData()))
                        }
                    } else {
                        liveData.setValue(Resource.error(it, PhotoScanResult.noData()))
                    }
                }
                else -> liveData.setValue(Resource.error(it, PhotoScanResult.noData()))
            }
        }
    }

    companion object
}
