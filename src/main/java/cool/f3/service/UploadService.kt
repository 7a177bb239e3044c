package cool.f3.service

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.SafeJobIntentService
import androidx.core.app.JobIntentService
import androidx.core.net.toFile
import androidx.core.net.toUri
import app.upload.Upload
import app.upload.UploadType
import cool.app.F3App
import cool.app.db.pojo.UploadItem
import cool.app.db.pojo.UploadStatus
import cool.f3.data.questions.QuestionsFunctions
import cool.f3.data.upload.UploadFunctions
import cool.f3.db.F3Database
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * Uploads the media of one stored upload row (answer or question photo or video), stores the id
 * the server gave it, then hands the row to AnswerService or QuestionService, which send the
 * answer or question that uses it. A failed upload is marked ERROR and can be started again.
 */
class UploadService : SafeJobIntentService() {

    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var uploadFunctions: UploadFunctions

    @Inject
    lateinit var questionsFunctions: QuestionsFunctions

    @Inject @Named("uploadsUri")
    lateinit var uri: Uri

    override fun onCreate() {
        super.onCreate()
        (application as F3App).serviceInjector().injectUploadService(this)
    }

    override fun onHandleWork(intent: Intent) {
        val uploadId = intent.getLongExtra(ARG_UPLOAD_ID, -1L)
        val upload = f3Database.uploadDao().observeById(uploadId).blockingGet() ?: return

        f3Database.uploadDao().updateStatus(upload.id, UploadStatus.UPLOADING)
        try {
            val file = upload.uri.toUri().toFile()
            // The DAO's countBetween writes bytes_uploaded of the row, which the progress views read.
            val progressListener = object : UploadFunctions.ProgressListener {
                override fun onProgress(percents: Int, bytesUploaded: Long) {
                    f3Database.uploadDao().countBetween(upload.id, bytesUploaded)
                }
            }
            val serverId = when (upload.type) {
                UploadType.ANSWER_PHOTO -> uploadFunctions.answerPhoto(file, null, null, progressListener).blockingGet().id
                UploadType.ANSWER_VIDEO -> uploadFunctions.answerVideo(file, null, progressListener).blockingGet().id
                UploadType.QUESTION_PHOTO -> uploadFunctions.questionPhoto(file, null, progressListener).blockingGet().id
                UploadType.QUESTION_VIDEO -> uploadFunctions.questionVideo(file, null, progressListener).blockingGet().id
            }
            // The DAO's updateText stores the server id and marks the row COMPLETE.
            f3Database.uploadDao().updateText(upload.id, serverId)
        } catch (e: Throwable) {
            Timber.e(e, "Failed to upload: ${upload.id}")
            f3Database.uploadDao().updateStatus(upload.id, UploadStatus.ERROR)
            return
        }

        when (upload.type) {
            UploadType.ANSWER_PHOTO, UploadType.ANSWER_VIDEO -> AnswerService.sendAnswer(this, upload.id)
            UploadType.QUESTION_PHOTO, UploadType.QUESTION_VIDEO -> QuestionService.start(this, upload.id)
        }
    }

    companion object {
        private const val JOB_ID = 8
        private const val ARG_UPLOAD_ID = "arg_upload_id"

        fun enqueue(context: Context, uploadId: Long) {
            val intent = Intent().putExtra(ARG_UPLOAD_ID, uploadId)
            JobIntentService.enqueueWork(context, UploadService::class.java, JOB_ID, intent)
        }

        fun startUpload(context: Context, uploadId: Long) = enqueue(context, uploadId)

        /**
         * The answer or question made from the upload is on the server: its upload row and local
         * file go now, inside the caller's transaction; the returned Completable is already done.
         */
        fun finishUpload(f3Database: F3Database, item: UploadItem): Completable {
            deleteUpload(f3Database, item.upload)
            return Completable.complete()
        }

        fun deletePendingUpload(f3Database: F3Database, pendingUpload: UploadItem) =
            deleteUpload(f3Database, pendingUpload.upload)

        fun deletePendingUploadCompletable(f3Database: F3Database, item: UploadItem): Completable =
            Completable.fromAction { deleteUpload(f3Database, item.upload) }

        private fun deleteUpload(f3Database: F3Database, upload: Upload) {
            f3Database.uploadDao().deleteById(upload.id)
            upload.uri.toUri().takeIf { it.scheme == "file" }?.toFile()?.delete()
        }
    }
}
