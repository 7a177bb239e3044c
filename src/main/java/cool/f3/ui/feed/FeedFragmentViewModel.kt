/*
 * A view model for the feed screen that passes question and feed LiveData through from their
 * repos. It also maps preferences to Observable flags for unseen questions and the Facebook alert.
 * Refresh and report actions are sent into lazily built Rx subjects, whose subscriptions are
 * handed to attachDisposable. Nested function classes keep a reference to the model so they can
 * read its injected fields when they run.
 */
package cool.f3.ui.feed

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseListViewModel
import cool.app.vo.Resource
import cool.app.F3App
import cool.f3.data.api.ApiFunctions
import cool.f3.data.questions.QuestionsFunctions
import cool.f3.data.share.ShareFunctions
import cool.f3.db.F3Database
import cool.f3.repo.FeedRepo
import cool.f3.repo.QuestionsRepo
import entities.FeedItem
import entities.Question
import io.reactivex.rxjava3.processors.PublishProcessor
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.rxjava3.core.Observable
import com.f2prateek.rx.preferences3.Preference
import rx.EmptyAction
import cool.f3.utils.rx.ErrorConsumer
import rx.Irrelevant

class FeedFragmentViewModel
@Inject constructor() : BaseListViewModel<Question>() {
    @Inject
    @SuppressLint("StaticFieldLeak")
    lateinit var application: F3App

    @Inject
    lateinit var questionsFunctions: QuestionsFunctions

    @Inject
    lateinit var questionsRepo: QuestionsRepo

    @Inject
    lateinit var unseenQuestionsCount: Preference<Int>

    @Inject
    lateinit var feedRepo: FeedRepo

    @Inject
    lateinit var alertStateConnectFacebookBottomMenu: Preference<String>

    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var shareFunctions: ShareFunctions

    @Inject
    lateinit var apiFunctions: ApiFunctions

    // This is built on the first refresh(). Events are debounced for 200 ms on the io scheduler,
    // so five calls within 200 ms produce one request. They are dropped unless the unseen count is
    // positive, and retry() resubscribes after an error so later refreshes still work.
    private val refreshSubject: io.reactivex.rxjava3.subjects.PublishSubject<Irrelevant> by lazy {
        val subject = io.reactivex.rxjava3.subjects.PublishSubject.create<Irrelevant>()
        attachDisposable(
            subject.debounce(REFRESH_FOLLOWEES_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS, io.reactivex.rxjava3.schedulers.Schedulers.io())
                .filter(UnseenQuestionPredicate(this))
                .flatMapCompletable(ResetUnseenCountMapper(this)).retry()
                .subscribe(EmptyAction(), ErrorConsumer())
        )

        subject
    }

    // Built lazily on the first report. Each id goes to reportQuestion, and a failed report is
    // passed to the error consumer.
    private val questionIdSubject: PublishProcessor<String> by lazy {
        val subject = PublishProcessor.create<String>()
        attachDisposable(
            subject.D(io.reactivex.rxjava3.schedulers.Schedulers.io()).k().u(QuestionIdToResultMapper(this, subject))
                .subscribe({ }, ErrorConsumer())
        )

        subject
    }


    override fun getItems(): LiveData<Resource<List<Question>>> {
        // Returns the repo's LiveData unchanged.
        return questionsRepo.getQuestions()
    }

    fun setQuestionsSeenFlag(flag: Boolean) {
        // Each call attaches the repo again before passing the flag to load.
        attachRepo(questionsRepo)
        questionsRepo.load(flag)
    }

    fun setNewQuestionsFlag(flag: Boolean) {
        feedRepo.setNewQuestionsFlag(flag)
    }

    fun getFeedItems(): LiveData<Resource<List<FeedItem>>> {
        return feedRepo.getFeed()
    }

    fun reportQuestion(oldQuestion: Question) {
        // Only the id is forwarded, and the first call builds questionIdSubject.
        questionIdSubject.onNext(oldQuestion.id)
    }

    fun loadQuestionResult(questionId: String): LiveData<Resource<Boolean>> {
        // Each call returns a new LiveData. observeOn the main thread lets setValue be used;
        // success sets success(true), and failure sets error(err, false).
        val res = MutableLiveData<Resource<Boolean>>()

        attachDisposable(
            questionsFunctions.loadQuestion(questionId)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        res.setValue(Resource.success(true))
                    },
                    { err ->
                        res.setValue(Resource.error(err, false))
                    }
                )
        )

        return res
    }

    fun hasUnseenQuestions(): Observable<Boolean> {
        // Emits true only for counts above zero: 3 gives true, 0 gives false.
        return unseenQuestionsCount.asObservable()
            .map(IsPositiveCountMapper)
    }

    fun hasUnseenFacebookAlert(): Observable<Boolean> {
        return alertStateConnectFacebookBottomMenu.asObservable()
            .map(IsUnseenStateMapper)
    }

    fun refresh() {
        // The emitted value carries no data and only triggers the debounced chain.
        refreshSubject.onNext(Irrelevant.INSTANCE)
    }

    fun isAlertUnseen(): Boolean {
        // Uses exact string equality with "unseen", so any other stored value counts as seen.
        return alertStateConnectFacebookBottomMenu.get() == ALERT_STATUS_UNSEEN
    }

    object IsUnseenStateMapper: io.reactivex.rxjava3.functions.Function<String, Boolean> {
        override fun apply(it: String): Boolean = it == ALERT_STATUS_UNSEEN
    }

    object IsPositiveCountMapper: io.reactivex.rxjava3.functions.Function<Int, Boolean> {
        override fun apply(it: Int): Boolean = it > 0
    }

    class QuestionIdToResultMapper(
        private val model: FeedFragmentViewModel,
        private val processor: PublishProcessor<String>
    ) : io.reactivex.rxjava3.functions.Function<String, io.reactivex.rxjava3.core.CompletableSource> {
        override fun apply(questionId: String): io.reactivex.rxjava3.core.CompletableSource {
            // A failed report becomes a Completable that hands the error to ErrorConsumer and
            // completes, so one failure does not end the processor's chain.
            return model.questionsFunctions.reportQuestion(questionId)
                .z(ErrorToEmptyQuestionMapper(processor))
        }

        // On failure, passes the error to the error consumer instead of propagating it
        class ErrorToEmptyQuestionMapper(private val processor: PublishProcessor<String>) :
                io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.CompletableSource> {
            override fun apply(it: Throwable): io.reactivex.rxjava3.core.CompletableSource {
                return io.reactivex.rxjava3.core.Completable.fromAction {
                    ErrorConsumer().accept(it)
                }
            }
        }
    }

    class ResetUnseenCountMapper(private val model: FeedFragmentViewModel) : io.reactivex.rxjava3.functions.Function<Irrelevant, io.reactivex.rxjava3.core.CompletableSource> {
        override fun apply(it: Irrelevant): io.reactivex.rxjava3.core.CompletableSource {
            // The count is reset to 0 only after markQuestionsSeen completes; on an error the
            // count is kept and retry() resubscribes.
            return model.apiFunctions
                .markQuestionsSeen()
                .doOnComplete {
                    model.unseenQuestionsCount.set(0)
                }
        }
    }

    class UnseenQuestionPredicate(private val model: FeedFragmentViewModel) :
        io.reactivex.rxjava3.functions.Predicate<Irrelevant> {
        override fun test(it: Irrelevant): Boolean {
            // The preference is read when each debounced event arrives, not when refresh() was
            // called.
            return model.unseenQuestionsCount.get() > 0
        }
    }

    private companion object {
        const val REFRESH_FOLLOWEES_DEBOUNCE_MILLIS = 200L
        const val ALERT_STATUS_UNSEEN = "unseen"
    }

}
