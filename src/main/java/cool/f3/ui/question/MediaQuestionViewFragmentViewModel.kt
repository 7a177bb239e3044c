package cool.f3.ui.question

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.f2prateek.rx.preferences3.Preference
import cool.f3.data.questions.QuestionsFunctions
import cool.f3.db.F3Database
import cool.app.db.pojo.FullProfile
import cool.f3.repo.ProfilesRepo
import cool.f3.ui.common.BaseViewModel
import cool.app.utils.distinctUntilChanged
import cool.app.vo.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/**
 * Exposes profile loading, question deletion and an answer-live lookup to the UI as LiveData.
 * Deletion runs on RxJava, and its subscription is handed to addDisposable. The other two calls
 * return repository or DAO LiveData directly.
 */
class MediaQuestionViewFragmentViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var userId: Preference<String>

    @Inject
    lateinit var userProfile: ProfilesRepo

    @Inject
    lateinit var questionsFunctions: QuestionsFunctions

    @Inject
    lateinit var f3Database: F3Database

    /**
     * distinctUntilChanged drops emissions equal to the previous one, so observers only see actual
     * changes.
     */
    fun observeProfile(id: String): LiveData<Resource<FullProfile>> = userProfile
        .loadProfileDetails(id, false)
        .distinctUntilChanged()

    /**
     * The returned LiveData holds nothing until deleteQuestion finishes on the io scheduler, then
     * gets success(true) or error on the main thread.
     */
    fun hideQuestion(questionId: String): LiveData<Resource<Boolean>> {
        val result = MutableLiveData<Resource<Boolean>>()

        val subscription = questionsFunctions
            .deleteQuestion(questionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { postSuccess(result) },
                { result.value = Resource.error(it, false) }
            )

        addDisposable(subscription)

        return result
    }

    private fun postSuccess(result: MutableLiveData<Resource<Boolean>>) {
        // Assigning value directly is valid because the subscription observes on the main thread.
        result.value = Resource.success(true)
    }

    /**
     * The user id is read at call time, so the DAO query is fixed to whoever was signed in then.
     */
    fun isQuestionHidden(questionId: String): LiveData<Boolean> {
        return f3Database
            .answerLiveDao()
            .hasAnswerLive(userId.get(), questionId)
    }
}
