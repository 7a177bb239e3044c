/*
 * Runs the app's media uploads. Each public method first rejects empty files. It then either
 * hashes the file and hands the hash to a mapper that builds the multipart request, or, for
 * videos, sends the file over tus and posts the resulting file id with size and caption. The
 * mappers and UploadExecutor read the injected service, auth token and tus client through this
 * instance, so those lateinit fields must be injected before any call.
 */
package cool.f3.data.upload

import com.f2prateek.rx.preferences3.Preference
import com.microsoft.appcenter.crashes.Crashes
import cool.f3.api.rest.model.v1.ChatAudio
import cool.f3.api.rest.model.v1.ChatPhoto
import cool.f3.db.F3Database
import cool.f3.upload.api.rest.F3UploadApiRestService
import cool.f3.upload.api.rest.model.v1.NewAnswerPhoto
import cool.f3.upload.api.rest.model.v1.NewAnswerVideo
import cool.f3.upload.api.rest.model.v1.NewProfilePhoto
import cool.f3.upload.api.rest.model.v1.NewQuestionPhoto
import cool.f3.upload.api.rest.model.v1.NewQuestionVideo
import cool.app.utils.FileHashUtils
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.tus.java.client.TusClient
import io.tus.java.client.TusUpload
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink
import okio.source
import java.io.File
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class UploadFunctions @Inject constructor() {

    /**
     * Gets whole percents and the bytes sent so far, from ProgressRequestBody during multipart
     * writes and from UploadExecutor once per tus chunk.
     */
    interface ProgressListener {
        fun onProgress(percents: Int, bytesUploaded: Long)
    }


    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var uploadService: F3UploadApiRestService

    /**
     * Read with get() on each request, so a token change applies to later uploads.
     */
    @Inject @Named("authToken")
    lateinit var authToken: Preference<String>

    /**
     * Shared by every tus upload; uploadWithTus overwrites its headers on each call.
     */
    @Inject
    lateinit var tusClient: TusClient


    /**
     * Returns a failed Single when the length is zero or less (File.length is also 0 for a missing
     * file); otherwise returns null so callers continue past the elvis operator.
     */
    private fun <T : Any> emptyFileError(file: File): Single<T>? {
        if (file.length() <= 0) {
            return Single.error(IllegalArgumentException("Couldn't read file: ${file.path}"))
        }

        return null
    }

    // Runs the upload attempts and yields the uploaded file id
    private fun resultUrl(uploadExecutor: UploadExecutor): String {
        // url stays null until UploadExecutor.makeAttempt() reaches its end. A false
        // makeAttempts() or a null url fails the Single with InterruptedException.
        if (uploadExecutor.makeAttempts() && uploadExecutor.url != null) {
            return uploadExecutor.url!!
        } else {
            throw InterruptedException()
        }
    }

    /**
     * Runs from doFinally after success, error or dispose; a failure to close is only printed.
     */
    private fun closeExecutor(uploadExecutor: UploadExecutor) {
        try {
            uploadExecutor.closeUploader()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun uploadWithTus(file: File, progressListener: ProgressListener?): Single<String> {
        val fileLocator = TusUpload(file)

        // This is set when the method is called, not on subscribe, and on the shared client, so it
        // carries the token current at call time.
        tusClient.setHeaders(mapOf<String, String>(Pair("X-Auth-Token", authToken.get())))

        val uploadExecutor = UploadExecutor(this, fileLocator, progressListener)
        // fromCallable blocks on the tus attempts in whichever thread subscribes, since no
        // scheduler is set here. On error, UploadErrorHandler runs as the error passes down, and
        // closeExecutor runs after it.
        return Single
                .fromCallable { resultUrl(uploadExecutor) }
                .doFinally { closeExecutor(uploadExecutor) }
                .doOnError(UploadErrorHandler(uploadExecutor))
    }

    object RequestBodies {
        fun text(value: String): RequestBody {
            return value.toRequestBody(UploadFunctions.textMediaType())
        }
    }

    /**
     * Streams a file as the request body and reports progress to an optional listener;
     * contentLength is the file's length at each call.
     */
    class ProgressRequestBody(private val mediaType: MediaType?, private val file: File, private val listener: ProgressListener?) : RequestBody() {
        override fun contentLength(): Long {
            return file.length()
        }

        override fun contentType(): MediaType? {
            return mediaType
        }

        override fun writeTo(sink: BufferedSink) {
            var totalCount = 0L
            // This is the number of bytes read per step. Each step is flushed before the next
            // read, so progress follows the bytes handed to the sink.
            val count = 2048L

            file.source().use { fileSource ->
                val totalBytes = contentLength()
                var lastProgress = 0

                // Reads straight into the sink's buffer; -1 marks the end of the file.
                var currentCount = fileSource.read(sink.buffer, count)
                while (currentCount != -1L) {
                    totalCount += currentCount
                    sink.flush()
                    try {
                        with(listener) {
                            if (this != null) {
                                // Computed in Long math before toInt: for a 5000-byte file the
                                // reads reach 2048, 4096 and 5000 bytes, giving 40, 81 and 100.
                                val progress = (100 * totalCount / totalBytes).toInt()
                                // Only changed values are reported; since lastProgress starts at
                                // 0, a 0% step is never sent.
                                if (lastProgress != progress) {
                                    onProgress(progress, totalCount)
                                    lastProgress = progress
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        // A failing listener is recorded but does not stop the write.
                        Crashes.trackError(e)
                    }
                    currentCount = fileSource.read(sink.buffer, count)
                }
            }
        }

    }

    /**
     * Emits whether countDao().getCount returns more than zero, querying on the io scheduler.
     */
    fun positiveCount(): Single<Boolean> {
        return Single.fromCallable(f3Database.countDao()::getCount)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(PositiveCountMapper)
    }

    /**
     * Hashes the file, then AnswerPhotoMapper posts it; a failure in either step fails the Single.
     */
    fun answerPhoto(file: File, photoSource: String?, caption: String?, progressListener: ProgressListener?): Single<NewAnswerPhoto> {
        return emptyFileError(file)
                ?: FileHashUtils
                        .md5Async(file)
                        .observeOn(Schedulers.io())
                        .flatMap(AnswerPhotoMapper(file, caption, photoSource, progressListener, this))
    }

    /**
     * Uploads over tus first, then posts the returned id with the file length, read at that point,
     * and the caption.
     */
    fun answerVideo(file: File, caption: String?, progressListener: ProgressListener?): Single<NewAnswerVideo> {
        return emptyFileError(file)
                ?: uploadWithTus(file, progressListener)
                        .flatMap { fileId ->
                            uploadService.postMeAnswersVideosV2(authToken.get(), file.length(), fileId, caption)
                        }
    }

    fun chatAudio(file: File, chatId: String, progressListener: ProgressListener): Single<ChatAudio> {
        return emptyFileError(file)
                ?: FileHashUtils
                        .md5Async(file)
                        .observeOn(Schedulers.io())
                        .flatMap(ChatAudioMapper(file, progressListener, this, chatId))
    }

    fun chatPhoto(file: File, photoSource: String, chatId: String, progressListener: ProgressListener): Single<ChatPhoto> {
        return emptyFileError(file)
                ?: FileHashUtils
                        .md5Async(file)
                        .observeOn(Schedulers.io())
                        .flatMap(ChatPhotoMapper(file, progressListener, photoSource, this, chatId))
    }

    fun profilePhoto(file: File): Single<NewProfilePhoto> {
        return emptyFileError(file)
                ?: FileHashUtils
                        .md5Async(file)
                        .observeOn(Schedulers.io())
                        .flatMap(ProfilePhotoMapper(file, this))
    }

    fun questionPhoto(file: File, caption: String?, progressListener: ProgressListener?): Single<NewQuestionPhoto> {
        return emptyFileError(file)
                ?: FileHashUtils
                        .md5Async(file)
                        .observeOn(Schedulers.io())
                        .flatMap(QuestionPhotoMapper(file, caption, progressListener, this))
    }

    /**
     * Same tus-then-post flow as answerVideo, ending at the question videos call.
     */
    fun questionVideo(file: File, caption: String?, progressListener: ProgressListener?): Single<NewQuestionVideo> {
        return emptyFileError(file)
                ?: uploadWithTus(file, progressListener)
                        .flatMap { fileId ->
                            uploadService.postMeQuestionsVideosV2(authToken.get(), file.length(), fileId, caption)
                        }
    }

    /**
     * Each type is parsed once; each getter returns the nullable result of toMediaTypeOrNull.
     */
    companion object {
        private val textType = "text/plain".toMediaTypeOrNull()
        /**
         * This wildcard type is the content type for every photo upload here.
         */
        private val imageType = "image/*".toMediaTypeOrNull()
        private val audioType = "audio/aac".toMediaTypeOrNull()

        fun textMediaType(): MediaType? {
            return textType
        }

        fun imageMediaType(): MediaType? {
            return imageType
        }

        fun audioMediaType(): MediaType? {
            return audioType
        }
    }
}
