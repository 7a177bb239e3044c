/*
 * Backs the main screen. It holds the answer selected for the share bar, merges pending uploads
 * from the local database, reads badge state from stored preferences and fetches the daily
 * question topic from the API. The injected fields are lateinit and are set after construction, so
 * no method may run before injection. Database results come back as LiveData. Preferences are read
 * either once with get or as Rx observables. The network request is handed to addDisposable.
 */
package cool.f3.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.f2prateek.rx.preferences3.Preference
import cool.app.F3Functions
import cool.app.db.pojo.AnswerWithProfile
import cool.app.db.pojo.UploadItem
import cool.app.vo.Resource
import cool.f3.api.rest.model.v1.QuestionTopic
import cool.f3.data.api.ApiFunctions
import cool.f3.data.user.alerts.AlertsFunctions
import cool.f3.data.user.connections.ConnectionsFunctions
import cool.f3.db.F3Database
import cool.f3.ui.common.AnswerShareViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named

class MainFragmentViewModel @Inject constructor() : AnswerShareViewModel() {

    @Inject
    lateinit var f3Functions: F3Functions

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var alertsFunctions: AlertsFunctions

    @Inject
    lateinit var connectionsFunctions: ConnectionsFunctions

    @Inject @Named("showBffRequestsBadgeBottomMenu")
    lateinit var showBffRequestsBadgeBottomMenu: Preference<Boolean>

    @Inject @Named("unseenQuestionsCount")
    lateinit var unseenQuestionsCount: Preference<Int>

    @Inject @Named("unseenNotificationsCount")
    lateinit var unseenNotificationsCount: Preference<Int>

    @Inject @Named("userId")
    lateinit var userId: Preference<String>

    @Inject @Named("unseenChatsCount")
    lateinit var unseenChatsCount: Preference<Int>

    private val selectedAnswerId = MutableLiveData<String?>()

    /**
     * The answer shown in the share bar; null clears it.
     */
    fun selectItem(answerId: String?) {
        selectedAnswerId.value = answerId
    }

    /**
     * Each call builds a new LiveData. switchMap swaps the database source whenever selectItem
     * sets a new id, and a null id yields a source holding null, which clears the bar.
     */
    fun selectedItem(): LiveData<AnswerWithProfile?> = selectedAnswerId.switchMap { answerId ->
        if (answerId == null) MutableLiveData(null) else f3Database.answerLiveDao().getAnswerLive(answerId).map { it }
    }

    /**
     * Answers and questions still waiting to be uploaded, answers first.
     */
    fun items(): LiveData<List<UploadItem>> {
        val answers = f3Database.answerLiveDao().getPendingAnswersLive()
        val questions = f3Database.pendingQuestionDao().getPendingQuestionsLive()
        val result = MediatorLiveData<List<UploadItem>>()
        // When either source emits, the whole list is rebuilt from both current values. A source
        // that has not emitted yet counts as empty, so the list may first appear with only answers
        // or only questions. Answers always come before questions in the sum.
        val update = { _: Any? -> result.value = answers.value.orEmpty() + questions.value.orEmpty() }
        result.addSource(answers, update)
        result.addSource(questions, update)
        return result
    }

    /**
     * No user is signed in.
     */
    fun isLocal(): Boolean = userId.get().isEmpty()

    /**
     * Unseen chats or BFF requests wait behind the chats tab.
     */
    fun isError(): Boolean = unseenChatsCount.get() > 0 || showBffRequestsBadgeBottomMenu.get()

    /**
     * Emits once both preferences have given a value, then again on every change of either. The
     * rule is the same as in isError.
     */
    fun shouldShowBadge(): Observable<Boolean> = Observable.combineLatest(
        unseenChatsCount.asObservable(),
        showBffRequestsBadgeBottomMenu.asObservable()
    ) { unseenChats, showBffRequests -> unseenChats > 0 || showBffRequests }

    fun fetchQuestionTopic(): LiveData<Resource<QuestionTopic>> {
        // Starts as loading with no data, so the screen can show progress before the request ends.
        val result = MutableLiveData<Resource<QuestionTopic>>(Resource.loading(null))
        // The request runs on the io scheduler and its outcome is delivered on the main thread.
        // That is why the value is assigned directly instead of posted.
        addDisposable(
            apiFunctions.getDailyQuestionTopic(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result.value = Resource.success(it) },
                    { result.value = Resource.error(it, null) }
                )
        )
        return result
    }
}
