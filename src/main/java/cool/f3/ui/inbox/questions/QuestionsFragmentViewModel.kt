/*
 * Backs the inbox questions screen: it exposes the repository's questions list, re-fetches single
 * questions on request, deletes questions and writes a QR code file. Rx work runs on the IO
 * scheduler. One-shot operations report back through a new LiveData of Resource, which is set on
 * the main thread. Every subscription goes to addDisposable of PagedViewModel, so the base class
 * keeps hold of them. All dependencies are lateinit fields, so no method may run before injection
 * has filled them.
 */
package cool.f3.ui.inbox.questions

import android.annotation.SuppressLint
import android.media.MediaScannerConnection
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.f2prateek.rx.preferences3.Preference
import cool.app.F3App
import cool.f3.data.questions.QuestionsFunctions
import cool.f3.data.share.ShareFunctions
import cool.f3.db.entities.Question
import cool.app.vo.Resource
import cool.f3.repo.QuestionsRepo
import cool.f3.ui.common.PagedViewModel
import cool.f3.utils.rx.EmptyResult
import cool.f3.utils.rx.ErrorLogger
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named

class QuestionsFragmentViewModel @Inject constructor() : PagedViewModel<Question>() {
    @Inject
    @SuppressLint("StaticFieldLeak")
    lateinit var application: F3App

    @Inject
    lateinit var questionsRepo: QuestionsRepo

    @Inject
    lateinit var questionsFunctions: QuestionsFunctions

    @Inject
    lateinit var shareFunctions: ShareFunctions

    @Inject @Named("userId")
    lateinit var userId: Preference<String>

    /**
     * Both the processor and its subscription are created on first access, so the first
     * reloadQuestion call builds the pipeline and later calls reuse it.
     */
    private val reloadProcessor: PublishProcessor<String> by lazy {
        val processor = PublishProcessor.create<String>()
        // observeOn moves each id from the caller's thread to an IO thread before loadQuestion is
        // called. onBackpressureLatest keeps only the newest pending id if downstream falls
        // behind.
        processor.observeOn(Schedulers.io())
                .onBackpressureLatest()
                .flatMapCompletable { questionId ->
                    questionsFunctions.loadQuestion(questionId)
                            .onErrorResumeNext {
                                // On failure this reload is skipped and the stream keeps running
                                Completable.complete()
                            }

                }
                .subscribe(EmptyAction, ErrorLogger)
                .addToDisposables()

        // The lazy value is the processor itself, not the subscribed chain, so onNext pushes ids
        // into the pipeline built above.
        processor
    }

    /**
     * Lazy, so the repository query is made only when the list is first read.
     */
    override val listResource: LiveData<Resource<List<Question>>> by lazy { questionsRepo.getQuestions() }

    /**
     * Only the question's id is used, and the call returns nothing, so callers get no completion
     * or error signal for the reload.
     */
    fun reloadQuestion(oldQuestion: Question) {
        reloadProcessor.onNext(oldQuestion.id)
    }

    fun setRefreshing(refreshing: Boolean) {
        // The repository is bound to this paged view model on every call, before the refreshing
        // flag is forwarded.
        bindRepository(questionsRepo)
        questionsRepo.setRefreshing(refreshing)
    }

    /**
     * The returned LiveData holds no value until the delete finishes, with no loading state in
     * between. It then holds success(true), or error with data false.
     */
    fun deleteQuestion(questionId: String): LiveData<Resource<Boolean>> {
        val result = MutableLiveData<Resource<Boolean>>()
        questionsFunctions.deleteQuestion(questionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        DeleteSuccessAction(result),
                        DeleteErrorConsumer(result)
                )
                .addToDisposables()

        return result
    }

    fun saveQrCode(): LiveData<Resource<EmptyResult>> {
        val resultData = MutableLiveData<Resource<EmptyResult>>()
        // Loading is set right away, so an observer sees it before the file is created.
        resultData.value = Resource.loading(EmptyResult)

        val disposable = shareFunctions.createQrCodeFile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { file ->
                            MediaScannerConnection.scanFile(
                                    application,
                                    arrayOf(file.absolutePath),
                                    null, null
                            )
                            resultData.value = Resource.success(EmptyResult)
                        },
                        ShareErrorConsumer(resultData)
                )

        disposable.addToDisposables()
        return resultData
    }

    /**
     * Callbacks are small named classes, and each keeps only the LiveData it writes to.
     */
    private class DeleteSuccessAction(private val result: MutableLiveData<Resource<Boolean>>) : Action {
        override fun run() {
            result.value = Resource.success(true)
        }
    }

    private class DeleteErrorConsumer(private val result: MutableLiveData<Resource<Boolean>>) : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            result.value = Resource.error(e, false)
        }

    }

    private class ShareErrorConsumer(
            private val result: MutableLiveData<Resource<EmptyResult>>
    ) : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            result.value = Resource.error(e, EmptyResult)
        }
    }

    /**
     * No-op completion handler: failed loads are already turned into completion, so only other
     * errors reach ErrorLogger.
     */
    private object EmptyAction : Action {
        override fun run() {
        }
    }

    /**
     * Extension that passes any Disposable to the base class's addDisposable.
     */
    private fun Disposable.addToDisposables() = addDisposable(this)
}
