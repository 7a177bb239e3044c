/*
 * Sends a question to a group or to a user through the API and reports the outcome as Resource
 * state, and gives the screen live group and profile data. Each ask method creates its own
 * LiveData and sets it to loading. It then runs the network call on the IO scheduler and delivers
 * the result on the main thread. There a handler class writes success or error into that same
 * LiveData. Each subscription is registered with the base class through addDisposable.
 */
package cool.f3.ui.question.direct

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.f3.data.api.ApiFunctions
import cool.app.db.entities.InterestGroup2
import cool.app.db.pojo.FullProfile
import cool.f3.repo.ProfilesRepo
import cool.app.vo.Resource
import cool.f3.api.rest.model.v1.NewQuestionResult
import cool.f3.db.F3Database
import cool.f3.ui.common.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import io.reactivex.rxjava3.functions.Consumer

class AskQuestionDirectFragmentViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var profilesRepo: ProfilesRepo

    fun askGroupQuestion(question: String, isAnonymous: Boolean, groupId: String): LiveData<Resource<Boolean>> {
        val result = MutableLiveData<Resource<Boolean>>()
        // Loading carries false, so observers get a non-null Boolean before the request finishes.
        result.value = Resource.loading(false)

        // The second and third arguments are always null here, while askUserQuestion forwards its
        // mediaUrl.
        val disposable = apiFunctions.askGroupQuestion(question, null, null, isAnonymous, groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GroupResultHandler(result), GroupErrorHandler(result))

        // This keeps a handle to the running request in the base view model instead of dropping
        // it.
        addDisposable(disposable)

        return result
    }

    fun askUserQuestion(question: String, mediaUrl: String?, isAnonymous: Boolean, userId: String): LiveData<Resource<Boolean>> {
        val result = MutableLiveData<Resource<Boolean>>()
        result.value = Resource.loading(false)

        val disposable = apiFunctions.askUserQuestion(question, mediaUrl, isAnonymous, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UserResultHandler(result), UserErrorHandler(result))

        addDisposable(disposable)

        return result
    }

    /**
     * Group data comes straight from the database's message DAO as LiveData, with no network call.
     */
    fun getGroup(groupId: String): LiveData<InterestGroup2?> {
        return f3Database.messageDao().getMessageLive(groupId)
    }

    fun getUserProfile(userId: String): LiveData<Resource<FullProfile>> {
        return profilesRepo.loadProfileDetails(userId)
    }

    /**
     * Turns the response into success, which is true only when result is above 1. For example,
     * result 1 gives false and result 2 gives true.
     */
    private class GroupResultHandler(private val liveData: MutableLiveData<Resource<Boolean>>) : Consumer<NewQuestionResult> {
        override fun accept(it: NewQuestionResult) {
            liveData.value = Resource.success(it.result > 1)
        }
    }

    /**
     * A failure becomes an error Resource that holds the throwable, with false as its data.
     */
    private class GroupErrorHandler(private val liveData: MutableLiveData<Resource<Boolean>>) : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            liveData.value = Resource.error(it, false)
        }

    }

    /**
     * Uses the same rule as the group handler, so result 2 gives success(true).
     */
    private class UserResultHandler(private val liveData: MutableLiveData<Resource<Boolean>>) : Consumer<NewQuestionResult> {
        override fun accept(it: NewQuestionResult) {
            liveData.value = Resource.success(it.result > 1)
        }
    }

    private class UserErrorHandler(private val liveData: MutableLiveData<Resource<Boolean>>) : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            liveData.value = Resource.error(it, false)
        }
    }
}
