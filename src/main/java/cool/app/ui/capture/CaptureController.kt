package cool.app.ui.capture

import android.content.ContentResolver
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.core.net.toFile
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import answer.AnswerOption
import answer.AnswerStyle
import com.f2prateek.rx.preferences3.Preference
import cool.app.F3App
import cool.app.InMemory
import cool.app.opengl.filters.FilterPreset
import cool.f3.data.api.ApiFunctions
import cool.f3.data.share.ShareFunctions
import cool.f3.data.user.connections.ConnectionsFunctions
import cool.f3.db.F3Database
import cool.f3.repo.InterestGroupsRepo
import cool.app.utils.decodeBitmapStream
import cool.app.utils.openImageWithOrientation
import cool.app.utils.overlayBitmaps
import cool.app.utils.readExifRotation
import cool.app.utils.rotateBitmap
import cool.app.utils.saveBitmap
import cool.app.utils.saveBitmapAsync
import cool.app.utils.tryTouch
import cool.app.utils.video.compressVideo
import cool.app.utils.video.convertVideo
import cool.app.utils.video.getFrameBitmap
import cool.app.utils.video.trimAndMux
import cool.app.video.FrameData
import cool.app.video.ProcessParams
import cool.app.vo.Resource
import cool.f3.api.rest.model.v1.GiphyGif
import cool.f3.utils.rx.ErrorLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import javax.inject.Named

/**
 * The view model shared by the capture screens (BaseCaptureFragment's type); its fields are the ones
 * AnswerCaptureBaseViewModelMembersInjector writes.
 */
abstract class CaptureController : ViewModel() {

    @Inject
    lateinit var f3App: F3App

    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var contentResolver: ContentResolver

    @Inject
    lateinit var shareFunctions: ShareFunctions

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var connectionsFunctions: ConnectionsFunctions

    @Inject
    lateinit var resources: Resources

    @Inject
    lateinit var assets: AssetManager

    @Inject
    lateinit var interestGroupsRepo: InterestGroupsRepo

    @Inject @Named("userId")
    lateinit var currentUserId: Preference<String>

    @Inject
    lateinit var filterType: InMemory<FilterPreset>

    @Inject @Named("userUsername")
    lateinit var currentUsername: Preference<String>

    @Inject @Named("connectionTwitterAutoShare")
    lateinit var twitterAutoShare: Preference<Boolean>

    @Inject @Named("connectionVKontakteAutoshare")
    lateinit var vkontakteAutoShare: Preference<Boolean>

    @Inject @Named("uploadsUri")
    lateinit var uploadDir: Uri

    @Inject @Named("pictureHeight")
    lateinit var pictureHeight: InMemory<Int>

    fun updateTwitterSharing(enabled: Boolean) {
        twitterAutoShare.set(enabled)
    }

    fun updateVKontakteSharing(enabled: Boolean) {
        vkontakteAutoShare.set(enabled)
    }

    private val disposables = CompositeDisposable()
    private val giphyResults = MutableLiveData<List<GiphyGif>>()

    /**
     * The sticker picker's GIFs: the trending ones, or the results of the last search.
     */
    val giphyGifs: LiveData<List<GiphyGif>>
        get() = giphyResults

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    protected fun Disposable.addTo() {
        disposables.add(this)
    }

    /**
     * A blank query loads the trending GIFs.
     */
    fun loadTrendingGifs(query: String) {
        (if (query.isBlank()) apiFunctions.getGiphyGifs() else apiFunctions.searchGiphyGifs(query))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ giphyResults.value = it.data }, ErrorLogger)
            .addTo()
    }

    /**
     * The GIFs the server finds for [query], for GIF mode's search.
     */
    fun searchGifs(query: String): LiveData<List<GiphyGif>> {
        val result = MutableLiveData<List<GiphyGif>>()
        apiFunctions.searchGiphyGifs(query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result.value = it.data }, ErrorLogger)
            .addTo()
        return result
    }

    /**
     * Connects the Twitter account whose token the login just stored.
     */
    fun refreshConnectionsOne(): LiveData<Resource<Unit>> = connectionsFunctions.connectStoredTwitter().toResource()

    /**
     * Connects the VK account whose token the login just stored.
     */
    fun refreshConnectionsTwo(): LiveData<Resource<Unit>> = connectionsFunctions.connectStoredVKontakte().toResource()

    /**
     * Writes a camera picture (JPEG bytes) to [file], turned upright by its EXIF rotation and
     * mirrored for the front camera, so the preview shows what the user saw.
     */
    fun saveByteArrayToFile(data: ByteArray?, mirror: Boolean, file: File): LiveData<Resource<Unit>> =
        Completable.fromAction {
            val bytes = data ?: throw IllegalArgumentException("The camera returned no picture")
            val upright = rotateBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size), readExifRotation(bytes.inputStream()))
            saveBitmap(if (mirror) mirrored(upright) else upright, Uri.fromFile(file), 100)
        }.toResource()

    /**
     * Imports a picked gallery item into the session: a video (its first 30 s) into the video
     * file, anything else as an upright picture into the photo file.
     */
    fun saveImage(uri: Uri?, session: CaptureSession): LiveData<Resource<Unit>> = Completable.fromAction {
        val source = uri ?: throw IllegalArgumentException("Nothing was picked")
        if (contentResolver.getType(source)?.startsWith("video/") == true) {
            session.videoFile.tryTouch()
            contentResolver.openFileDescriptor(source, "r")!!.use { trimAndMux(it.fileDescriptor, session.videoFile.path) }
        } else {
            val (stream, rotation) = openImageWithOrientation(contentResolver, source)
            saveBitmap(rotateBitmap(decodeBitmapStream(stream), rotation), Uri.fromFile(session.photoFile), 100)
        }
    }.doOnComplete {
        // The same flags the camera sets: isRecordingVideo for a video, isTakingPhoto for a picture.
        session.isFromGallery = true
        if (contentResolver.getType(uri!!)?.startsWith("video/") == true) session.isRecordingVideo = true
        else session.isTakingPhoto = true
    }.toResource()

    /**
     * The session's finished media (picture or video) in the upload folder.
     */
    fun getCaptureUri(session: CaptureSession): Uri = buildUri(session.sessionId, "")

    fun getThumbnailUri(session: CaptureSession): Uri = buildUri(session.sessionId, "_thumb")

    fun getResultFile(session: CaptureSession): File = getCaptureUri(session).toFile()

    protected fun buildUri(sessionId: String, suffix: String): Uri = Uri.fromFile(File(uploadDir.toFile(), sessionId + suffix))

    /**
     * A path as a file:// URI string; a URI string stays as it is.
     */
    protected fun String.toFileUri(): String = if (startsWith("file:")) this else Uri.fromFile(File(this)).toString()

    /**
     * The picture at [photoUri] with the given layers drawn over it, each scaled to its width.
     */
    protected fun buildImage(photoUri: Uri, vararg layers: Bitmap?): Single<Bitmap> = Single.fromCallable {
        overlayBitmaps(BitmapFactory.decodeFile(photoUri.toFile().path), *layers.filterNotNull().toTypedArray())
    }

    /**
     * Renders the recorded [source] video into [target] with the chosen filter, the [overlay]
     * drawing and the GIF [stickers]; emits the written path and its first frame as thumbnail.
     */
    protected fun processVideo(
        session: CaptureSession,
        overlay: Bitmap?,
        background: Bitmap?,
        stickers: List<AnswerOption>?,
        source: File,
        target: File,
        withAudio: Boolean,
        vertices: FloatArray?,
        onProgress: ((Int) -> Unit)?
    ): Single<Pair<String, Bitmap?>> {
        val filter = FilterPreset.createFilter(filterType.get(), assets, session.isFrontFacing)
        val params = ProcessParams(overlay, background, filter, stickers, withAudio, vertices)
        val width = resources.displayMetrics.widthPixels / 2 * 2
        val height = pictureHeight.get().takeIf { it > 0 }?.let { it / 2 * 2 } ?: (resources.displayMetrics.heightPixels / 2 * 2)
        return compressVideo(source, target, width, height, params, onProgress)
            .map { it to getFrameBitmap(f3App, it) }
    }

    /**
     * Turns a still [image] with GIF [stickers] into a video of their animation (a still has no
     * sound, so [withAudio] changes nothing); emits the written path and its first frame.
     */
    protected fun encodeVideoWithThumbnail(
        target: File,
        image: Bitmap,
        preview: Bitmap?,
        stickers: List<AnswerOption>?,
        @Suppress("UNUSED_PARAMETER") withAudio: Boolean,
        onProgress: ((Int) -> Unit)?
    ): Single<Pair<String, Bitmap?>> =
        convertVideo(target, image.width / 2 * 2, image.height / 2 * 2, FrameData(null, image, preview, stickers), onProgress)
            .map { it to getFrameBitmap(f3App, it) }

    /**
     * Renders the GIF [background] under the [overlay] drawing and the GIF [stickers] into a video
     * of [width] x [height]; emits the written path and its first frame.
     */
    protected fun encodeGifFile(
        target: File, width: Int, height: Int, background: AnswerStyle, overlay: Bitmap?,
        stickers: List<AnswerOption>?, @Suppress("UNUSED_PARAMETER") withAudio: Boolean, onProgress: ((Int) -> Unit)?
    ): Single<Pair<String, Bitmap?>> {
        val w = width / 2 * 2
        val h = height / 2 * 2
        val image = overlay ?: Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        return convertVideo(target, w, h, FrameData(background, image, null, stickers), onProgress)
            .map { it to getFrameBitmap(f3App, it) }
    }

    /**
     * Writes [thumbnail] as the session's thumbnail (beside its media in the upload folder).
     */
    protected fun saveThumbnailCompletable(session: CaptureSession, thumbnail: Bitmap): Completable =
        saveBitmapAsync(thumbnail, getThumbnailUri(session), 70).ignoreElement()

    /**
     * Forgets the session's own files once its media stands in the upload folder.
     */
    protected fun releaseSession(session: CaptureSession) {
        session.deleteFiles()
    }

    private fun mirrored(bitmap: Bitmap): Bitmap {
        val matrix = Matrix().apply { postScale(-1f, 1f) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            .also { if (it != bitmap) bitmap.recycle() }
    }

    private fun Completable.toResource(): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>(Resource.loading(null))
        subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result.value = Resource.success(Unit) }, { result.value = Resource.error(it, null) })
            .addTo()
        return result
    }
}
