/*
 * Turns RxJava join and leave calls into LiveData results, and passes list, load and search calls
 * on to InterestGroupsRepo. Each join or leave call creates its own LiveData and sets a loading
 * state at once. It then runs the call on the IO scheduler and delivers the outcome on the main
 * thread through the handler classes. Each call therefore gets a fresh result object to observe.
 */
package cool.f3.ui.interest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import kotlin.Unit

import cool.f3.data.interests.InterestGroupsFunctions
import cool.f3.repo.InterestGroupsRepo

import javax.inject.Inject

import cool.app.db.entities.InterestGroup2 as InterestGroup

import cool.app.vo.Resource

import cool.f3.ui.common.BaseViewModel as DisposableViewModel

class ManageInterestGroupsFragmentViewModel @Inject constructor() : DisposableViewModel() {
    @Inject
    lateinit var interestGroupsFunctions: InterestGroupsFunctions

    @Inject
    lateinit var interestGroupsRepo: InterestGroupsRepo

    fun findGroup(name: String): LiveData<Resource<InterestGroup>> {
        val result = MutableLiveData<Resource<InterestGroup>>()
        // This is set synchronously before subscribing, so an observer of the returned LiveData
        // sees loading first, until a handler overwrites it.
        result.setValue(Resource.loading(null))

        // The handlers call setValue, which LiveData allows only on the main thread. The
        // observeOn(mainThread) step in this chain must therefore stay before subscribe.
        addDisposable(
            interestGroupsFunctions.addMeToInterestGroup(name)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    SuccessHandler(
                        result
                    ),
                    ErrorHandler(
                        result
                    )
                )
        )

        return result
    }

    /**
     * The loading and success states carry Unit, while an error carries null data.
     */
    fun leaveGroup(groupId: String): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        result.setValue(Resource.loading(Unit))

        addDisposable(
            interestGroupsFunctions.deleteMeFromInterestGroup(groupId)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    { postSuccess(result) },
                    LeaveErrorHandler(
                        result
                    )
                )
        )

        return result
    }

    private fun postSuccess(result: MutableLiveData<Resource<Unit>>) {
        result.setValue(Resource.success(Unit))
    }

    fun getInterestGroups(): LiveData<Resource<List<InterestGroup>>> = interestGroupsRepo.getInterestGroups()
    /**
     * refresh defaults to true, so a call with no argument asks the repository for a refreshed
     * load.
     */
    fun fetchInterestGroups(refresh: Boolean = true): LiveData<Resource<InterestGroupsRepo.GroupsResult>> =
        interestGroupsRepo.loadInterestGroups(refresh)

    /**
     * This does no filtering itself and hands the query to the repository unchanged.
     */
    fun searchGroups(query: String) = interestGroupsRepo.setSearchQuery(query)
}
