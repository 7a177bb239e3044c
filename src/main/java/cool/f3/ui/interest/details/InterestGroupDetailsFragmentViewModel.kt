/*
 * Runs join and leave calls for an interest group and reports each one as its own LiveData of
 * loading, success or error. Both methods set loading synchronously and subscribe on the IO
 * scheduler. They switch to the main thread before this package's SuccessHandler, ErrorHandler or
 * LeaveErrorHandler writes the final state.
 */
package cool.f3.ui.interest.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cool.f3.ui.common.BaseViewModel

import kotlin.Unit

import cool.f3.data.interests.InterestGroupsFunctions
import cool.f3.repo.InterestGroupsRepo

import javax.inject.Inject

import cool.app.db.entities.InterestGroup2 as InterestGroup

import cool.app.vo.Resource

/**
 * Same join and leave flow as the manage screen, with subscriptions handed to addDisposable
 * instead.
 */
open class InterestGroupDetailsFragmentViewModel @Inject constructor() : BaseViewModel() {
    @Inject
    lateinit var interestGroupsFunctions: InterestGroupsFunctions

    @Inject
    lateinit var interestGroupsRepo: InterestGroupsRepo

    /**
     * Calls addMeToInterestGroup with the given name and publishes the group it emits. The
     * LiveData starts as loading with null data.
     */
    fun findGroup(name: String): LiveData<Resource<InterestGroup>> {
        val result = MutableLiveData<Resource<InterestGroup>>()
        result.setValue(Resource.loading(null))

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
     * Loading and success carry Unit, while an error carries null data.
     */
    fun leaveGroup(groupId: String): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        result.setValue(Resource.loading(Unit))

        // The success callback ignores any emitted value and writes success(Unit) through
        // postSuccess. Failures go to LeaveErrorHandler.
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

    /**
     * This uses setValue rather than postValue, so it depends on the observeOn(mainThread) step in
     * leaveGroup.
     */
    private fun postSuccess(result: MutableLiveData<Resource<Unit>>) {
        result.setValue(Resource.success(Unit))
    }
}
