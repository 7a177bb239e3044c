/*
 * View model for the forward flow. It fetches an existing question's photo or video over HTTP into
 * the capture session's file and reports progress as LiveData of Resource<Unit>. The download runs
 * on the IO scheduler and reports on the main thread. On success it marks the session as holding
 * edited media of the downloaded kind.
 */
package cool.app.ui.capture

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.f3.data.answers.pickSizeByWidth
import cool.app.db.pojo.Question2
import cool.f3.repo.QuestionsRepo
import cool.f3.utils.network.download
import cool.app.vo.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named
import okhttp3.OkHttpClient

class ForwardMediaQuestionCaptureFragmentViewModel @Inject constructor() :
    CapturePendingQuestionViewModel() {

    @Inject @Named("videoHttpClient")
    internal lateinit var videoHttpClient: OkHttpClient

    @Inject @Named("photosHttpClient")
    internal lateinit var pictureHttpClientPhotos: OkHttpClient

    @Inject
    internal lateinit var questionsRepo: QuestionsRepo

    fun uploadMedia(
        question: Question2,
        captureSession: CaptureSession
    ): LiveData<Resource<Unit>> {
        // LOADING is set synchronously before returning, so the first value an observer sees turns
        // the loading view on.
        val resultLiveData = MutableLiveData<Resource<Unit>>()
        resultLiveData.value = Resource.loading(Unit)
        // A non-null video selects the video client, the video file and the video sizes. Otherwise
        // photo is force-unwrapped, so it must be non-null.
        val isVideo = question.video != null
        val httpClient = if (isVideo) videoHttpClient else pictureHttpClientPhotos
        val targetFile = if (isVideo) captureSession.videoFile else captureSession.photoFile
        val url = if (isVideo) {
            // pickSizeByWidth receives Int.MAX_VALUE as the width bound and compares sizes by
            // their width.
            pickSizeByWidth(
                question.video!!.sizesList.toTypedArray(),
                Int.MAX_VALUE
            ) { it.width }.url
        } else {
            pickSizeByWidth(
                question.photo!!.sizesList.toTypedArray(),
                Int.MAX_VALUE
            ) { it.width }.url
        }
        val downloadSubscription = download(
            url, targetFile, httpClient
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Exactly one of the two flags ends up true, matching the kind of media
                // downloaded, and edited marks the session as changed.
                captureSession.isRecordingVideo = isVideo
                captureSession.isTakingPhoto = !isVideo
                captureSession.edited = true
                resultLiveData.value = Resource.success(Unit)
            }, {
                resultLiveData.value = Resource.error(it, Unit)
            })
        downloadSubscription.addTo()
        return resultLiveData
    }
}
