/*
 * Supplies profile screens with an answer lookup delegated to answersRepo and a one-off network
 * fetch of a question topic wrapped in LiveData.
 */
package cool.f3.ui.profile.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.f3.data.api.ApiFunctions
import cool.app.db.pojo.AnswerWithProfile
import cool.f3.repo.AnswersRepo
import cool.app.vo.Resource
import cool.f3.api.rest.model.v1.QuestionTopic
import cool.f3.db.F3Database
import cool.f3.ui.common.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

open class ProfileViewModel : BaseViewModel() {

    @Inject
    lateinit var answersRepo: AnswersRepo
    @Inject
    lateinit var apiFunctions: ApiFunctions
    @Inject
    lateinit var f3Database: F3Database

    fun loadAnswer(userId: String, answerId: String): LiveData<Resource<List<AnswerWithProfile>>> {
        return this.answersRepo.loadUserAnswer(userId, answerId)
    }

    /**
     * Each call starts a new request and returns a new LiveData. It emits loading synchronously,
     * then success or error on the main thread.
     */
    fun loadTopic(topicId: String): LiveData<Resource<QuestionTopic>> {
        val liveData = MutableLiveData<Resource<QuestionTopic>>()
        liveData.value = Resource.loading(null)

        // The network call runs on the io scheduler. Results are posted on the main thread because
        // liveData.value may only be set there.
        val d = this.apiFunctions.getQuestionTopic(topicId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ liveData.value = Resource.success(it) }, { t -> liveData.value = Resource.error(t, null) })

        // The subscription is registered with addDisposable so it can be disposed along with the
        // view model.
        addDisposable(d)
        return liveData
    }
}
