/*
 * Backs the notifications screen: the list comes from NotificationsRepo as LiveData, while
 * follow-request actions, cursor lookups and answer counts each run one Rx call on the io
 * scheduler and report through a new LiveData. A BehaviorSubject holds a pending-refresh flag
 * that, while sync state is SYNCED and the local unseen count is positive, leads to notifications
 * being marked seen on the server, after which the local count is zeroed. Each subscription is
 * handed to addDisposable.
 */
package cool.f3.ui.inbox.notifications

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.f3.SyncStateHolder
import cool.f3.data.api.ApiFunctions
import cool.f3.data.follow.FollowFunctions
import cool.f3.data.notifications.NotificationsFunctions
import cool.f3.data.user.SyncState
import cool.f3.db.F3Database
import cool.f3.db.pojo.Notification
import cool.f3.db.pojo.Profile
import cool.f3.repo.NotificationsRepo
import cool.app.vo.Resource
import cool.f3.ui.common.BaseViewModel
import cool.f3.utils.asLiveData
import cool.f3.utils.rx.AcceptNoopAction
import cool.f3.utils.rx.CaptureResult
import cool.f3.utils.rx.NoopErrorConsumer
import com.f2prateek.rx.preferences2.Preference
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class NotificationsFragmentViewModel @Inject constructor() : BaseViewModel<Notification>() {

    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var notificationsFunctions: NotificationsFunctions

    @Inject
    lateinit var syncState: SyncStateHolder<SyncState>

    /**
     * Local unseen counter: it is read to decide whether the server needs to be told, and set to 0
     * once markNotificationsSeen completes.
     */
    @Inject
    lateinit var unseenNotificationsCount: Preference<Int>

    @Inject
    lateinit var followFunctions: FollowFunctions

    @Inject
    lateinit var notificationsRepo: NotificationsRepo

    /**
     * Built on first access, which also subscribes the pipeline; the sync-state branch reads the
     * subject's latest value, so a flag set while unsynced is still acted on once SYNCED arrives.
     */
    private val refreshSubject by lazy {
        val subject = BehaviorSubject.create<Boolean>()

        io.reactivex.Observable.h0(
            syncState
                .observe()
                .L { socketState -> socketState == SyncState.SYNCED }
                .g0 { subject.value == true }, // Once synced, emit whether a refresh is pending
            subject
        )
            .L { it } // Proceed only when we have pending refresh
            .L { syncState.get() == SyncState.SYNCED }
            .L {
                // For example, a count of 3 lets the call go ahead, while 0 clears the flag so a
                // later SYNCED emission does not ask again.
                val count = unseenNotificationsCount.get()
                if (count > 0) {
                    true
                } else {
                    // Clear the pending flag
                    subject.onNext(false)

                    // No need to refresh
                    return@L false
                }
            }
            .L0(200L, TimeUnit.MILLISECONDS, Schedulers.io())
            .U {
                return@U apiFunctions
                    .markNotificationsSeen()
                    .m {
                        // Reset the local unseen count once the call completes
                        unseenNotificationsCount.set(0)

                        // Clear the pending flag
                        subject.onNext(false)
                    }
            }
            .A(3L)
            .subscribe(AcceptNoopAction(), NoopErrorConsumer())
            .also { addDisposable(it) }
        // Only the subject is returned, so callers can push flags but never see the server calls.
        subject
    }

    /**
     * The first call also builds and subscribes the pipeline through the lazy delegate.
     */
    fun triggerRefresh() {
        refreshSubject.onNext(true)
    }

    /**
     * Lazy, so the repo results are converted once and getItems returns the same LiveData every
     * time.
     */
    private val notificationsLiveData by lazy { notificationsRepo.results.asLiveData() }

    override fun getItems() = notificationsLiveData

    fun acceptFollowRequest(profile: Profile): LiveData<Resource<CaptureResult>> {
        val liveData = MutableLiveData<Resource<CaptureResult>>()
        // setValue must run on the main thread, so the loading state shows at once, while the
        // outcome comes later from the io thread through postValue.
        liveData.setValue(Resource.loading(CaptureResult))

        val disposable = followFunctions.acceptFollowRequest(profile.id)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { liveData.postValue(Resource.success(CaptureResult)) },
                { error -> liveData.postValue(Resource.error(error, CaptureResult)) }
            )

        addDisposable(disposable)
        return liveData
    }

    /**
     * Same flow as acceptFollowRequest, using the decline call.
     */
    fun declineFollowRequest(profile: Profile): LiveData<Resource<CaptureResult>> {
        val liveData = MutableLiveData<Resource<CaptureResult>>()
        liveData.setValue(Resource.loading(CaptureResult))

        val disposable = followFunctions.declineFollowRequest(profile.id)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { liveData.postValue(Resource.success(CaptureResult)) },
                { error -> liveData.postValue(Resource.error(error, CaptureResult)) }
            )

        addDisposable(disposable)
        return liveData
    }

    fun refreshNotifications(force: Boolean) {
        // The repo is bound before refresh so that the refresh runs against the bound repo; force
        // is passed through unchanged.
        bindRepo(notificationsRepo)
        notificationsRepo.refresh(force)
    }

    fun getNotificationCursor(notificationId: String): LiveData<Cursor?> {
        val liveData = MutableLiveData<Cursor?>()

        // The DAO query runs on the io scheduler, not the caller's thread.
        val disposable = Single.fromCallable(Callable { f3Database.notificationsDao().getCursor(notificationId) })
            .subscribeOn(Schedulers.io())
            .subscribe(liveData::postValue) {
                // On any error observers get null in place of a cursor.
                liveData.postValue(null)
            }

        addDisposable(disposable)
        return liveData
    }

    fun countQuestionAnswers(notificationId: String, questionId: String, offset: Int, pageSize: Int): LiveData<Int?> {
        val liveData = MutableLiveData<Int?>()
        val disposable = apiFunctions
            .getMeQuestionAnswers(questionId, offset, pageSize)
            .r { page ->
                Single.fromCallable(Callable {
                    // The page is stored under the notification id before its size is emitted, so
                    // a page with 5 answers is saved and then yields 5.
                    notificationsFunctions.saveQuestionAnswers(notificationId, page)
                    page.answers.size
                })
            }
            .subscribeOn(Schedulers.io())
            .subscribe(liveData::postValue) {
                // Errors are reported as 0, the same value an empty page gives.
                liveData.postValue(0)
            }
        addDisposable(disposable)
        return liveData
    }
}
