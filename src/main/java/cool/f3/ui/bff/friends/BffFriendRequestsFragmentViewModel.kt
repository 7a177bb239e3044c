/*
 * Backs the BFF friend-requests screen by exposing the liked-me list and unlock counts held by
 * BffLikedMeFriendsRepo and by running the request actions through ApiFunctions. Each action runs
 * on the io scheduler. When the server call succeeds, the matching local rows in F3Database are
 * changed, and the outcome is posted to a new Resource LiveData that the caller observes.
 * unlockFriend, fetchUnlockedProfile and dismissFriendRequest register their subscriptions through
 * addDisposable; deleteLockedUser and loadRequests only log failures through ErrorLogger.
 * refreshBffLikedMe is where the paginator is given its repository.
 */
package cool.f3.ui.bff.friends

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.f3.data.api.ApiFunctions
import cool.f3.data.profile.ProfileFunctions
import cool.f3.db.F3Database
import cool.app.db.pojo.BffFriend
import cool.f3.repo.BffLikedMeFriendsRepo
import cool.f3.ui.common.BaseViewModel
import cool.f3.ui.common.pagination.PaginationViewModel
import cool.f3.utils.rx.ErrorLogger
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class BffFriendRequestsFragmentViewModel @Inject constructor() : BaseViewModel() {
    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var bffLikedMeRepo: BffLikedMeFriendsRepo

    @Inject
    lateinit var profileFunctions: ProfileFunctions

    @Inject
    lateinit var f3Database: F3Database

    val friendsLiveData: LiveData<Resource<List<BffFriend>>>
        get() = bffLikedMeRepo.friends

    val unlockCounts
        get() = bffLikedMeRepo.unlocksSummary

    val friendsPaginator = object : PaginationViewModel() {
        // This reads as (status ?: LOADING) == LOADING, so the cache counts as empty both when the
        // list has no value yet and while it is loading; a SUCCESS or ERROR status gives false.
        override fun isLocalCacheEmpty(): Boolean = friendsLiveData.value?.status ?: ResourceStatus.LOADING == ResourceStatus.LOADING
    }

    fun unlockFriend(userId: String, unblockedUserId: String?): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        apiFunctions
            .unlockBffFriend(userId, true)
            .ignoreElement()
            .doOnComplete {
                // This runs only after the server call completes, so a failed unlock leaves the
                // cached rows in place; both deletes run inside one runBlock call.
                f3Database.runBlock(false) {
                    val userDao = it.userDao()
                    // Falls back to userId when no separate id is given, e.g. unlockFriend("a",
                    // null) removes the user and contact rows for "a".
                    val unblockId = unblockedUserId ?: userId
                    userDao.deleteUser(unblockId)
                    userDao.deleteContact(unblockId)
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    result.postValue(Resource.success(Unit))
                },
                {
                    result.postValue(Resource.error(it, null))
                }
            )
            .let { addDisposable(it) }

        return result
    }

    @SuppressLint("CheckResult")
    fun deleteLockedUser(userId: String) {
        apiFunctions
            .deleteBffLockedUser(userId)
            .doOnComplete {
                // The local unblock happens only once the server delete completes; the
                // subscription is not kept, and any error is only logged.
                f3Database.userDao().unblockUser(userId)
            }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { },
                ErrorLogger
            )
    }

    fun fetchUnlockedProfile(lockedUserId: String): LiveData<Resource<String>> {
        val result = MutableLiveData<Resource<String>>()
        // Set synchronously so observers see the loading state before the request starts; setValue
        // needs the main thread, so callers must be on it.
        result.value = Resource.loading(null)
        apiFunctions
            .unlockBffProfile(lockedUserId)
            .flatMap { profile ->
                Single
                    .fromCallable {
                        // Stores the basic profile before the success branch runs, so the id
                        // posted below already has a cached profile; a null profile throws here
                        // and is delivered to the error branch.
                        profileFunctions.saveBasicProfiles(listOf(profile.profile!!))

                        return@fromCallable profile
                    }
            }
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // The unlock response carries the new available and total counts, which
                    // replace the repo's shared summary.
                    unlockCounts.postValue(BffLikedMeFriendsRepo.UnlocksSummary(it.availableUnlockCount, it.totalUnlockCount))
                    result.postValue(Resource.success(it.profile!!.userId))
                },
                {
                    result.postValue(Resource.error(it, null))
                }
            )
            .let { addDisposable(it) }

        return result
    }

    fun dismissFriendRequest(userId: String, unblockedUserId: String?): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        apiFunctions
            .dismissBffFriendRequest(userId)
            .ignoreElement()
            .doOnComplete {
                // Same local cleanup as unlockFriend, and likewise skipped when the dismiss
                // request fails.
                f3Database.runBlock(false) {
                    val userDao = it.userDao()
                    val unblockId = unblockedUserId ?: userId
                    userDao.deleteUser(unblockId)
                    userDao.deleteContact(unblockId)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    result.postValue(Resource.success(Unit))
                },
                {
                    result.postValue(Resource.error(it, null))
                }
            )
            .let { addDisposable(it) }

        return result
    }

    fun refreshBffLikedMe(showProgress: Boolean) {
        // Points the paginator at the repo before refreshing, so paging uses the same source that
        // fills friendsLiveData.
        friendsPaginator.setRepository(bffLikedMeRepo)
        bffLikedMeRepo.refresh(showProgress)
    }

    @SuppressLint("CheckResult")
    fun loadRequests() {
        // Only triggers the request; the response is discarded here, and failures go to
        // ErrorLogger.
        apiFunctions
            .loadBffFriendRequests()
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // ignore
                },
                ErrorLogger
            )
    }
}
