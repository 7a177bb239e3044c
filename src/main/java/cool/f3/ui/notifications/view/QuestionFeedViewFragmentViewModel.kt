/*
 * Loads the question feed items tied to one notification and exposes them as LiveData holding a
 * Resource. The notification row and its last seen position are read together and reduced to an id
 * and an unread flag. When the flag is set, a page is fetched from the server and saved before the
 * local table is read; otherwise only the local table is read. Every path ends in a Resource
 * posted from an io thread, and the subscription is registered with the base view model.
 */
package cool.f3.ui.notifications.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.f3.ui.common.BaseViewModel as RxViewModel
import cool.f3.data.api.ApiFunctions
import cool.f3.data.notifications.NotificationsFunctions
import cool.f3.db.F3Database
import entity.Notification
import entity.QuestionFeedItem
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import cool.app.vo.Resource
import javax.inject.Inject

class QuestionFeedViewFragmentViewModel @Inject constructor() : RxViewModel() {

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var notificationsFunctions: NotificationsFunctions

    /**
     * Each call returns a new LiveData that stays empty until the chain finishes, then receives
     * one value.
     */
    fun getQuestionFeedItems(notificationId: String, newer: Boolean): LiveData<Resource<List<QuestionFeedItem>>> {
        val data = MutableLiveData<Resource<List<QuestionFeedItem>>>()

        // Both DAO reads must succeed for zip to emit; if either fails, the outer error handler
        // posts an error with null data.
        val disposable = Single.zip(
            f3Database.questionFeedDao().getNotification(notificationId),
            f3Database.questionFeedDao().getLastSeenPosition(notificationId),
            NotificationIdUnreadMapper
        )
            .flatMap { (id, hasUnread) ->
                when {
                    // Refresh from the server first; on failure the cached items are delivered with the error
                    hasUnread ->
                        apiFunctions.getQuestionFeedItemsPage(notificationId = id, page = 0, pageSize = 2000)
                            .flatMap { result ->
                                io.reactivex.rxjava3.core.Completable.fromAction { notificationsFunctions.saveQuestionFeedItems(notificationId, result) }
                                    .andThen(
                                        queryFeedItems(notificationId, newer)
                                            .map { Pair<Throwable?, List<QuestionFeedItem>>(null, it) }
                                    )
                            }
                            .onErrorResumeNext { throwable ->
                                queryFeedItems(notificationId, newer)
                                    .map { Pair(throwable, it) }
                            }

                    else ->
                        queryFeedItems(notificationId, newer)
                            .map { Pair<Throwable?, List<QuestionFeedItem>>(null, it) }
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribe({ (error, questionFeedItems) ->
                when (error) {
                    null -> {
                        data.postValue(Resource.success(questionFeedItems))
                    }
                    else -> {
                        // A server failure reaches here with the locally read items, so the
                        // observer gets the error and whatever is cached.
                        data.postValue(Resource.error(error, questionFeedItems))
                    }
                }
            }, { error ->
                data.postValue(Resource.error(error, null))
            })
        // Registering the subscription ties its lifetime to the base view model's disposal.
        addDisposable(disposable)

        return data
    }

    /**
     * The flag picks the query, and both pass the current clock as cachedAt, so results depend on
     * when the call runs.
     */
    private fun queryFeedItems(notificationId: String, newer: Boolean): Single<List<QuestionFeedItem>> {
        return if (newer) {
            f3Database.questionFeedDao().getNewerQuestionFeedItems(notificationId = notificationId, cachedAt = System.currentTimeMillis())
        } else {
            f3Database.questionFeedDao().getOlderQuestionFeedItems(notificationId = notificationId, cachedAt = System.currentTimeMillis())
        }
    }

    // Pairs the notification id with whether the notification's position is past the stored one
    private object NotificationIdUnreadMapper: BiFunction<Notification, Int, Pair<String, Boolean>> {
        /**
         * With position 5 and last seen 3 the flag is true; with equal values it is false. A null
         * id or position throws here, which fails the zip.
         */
        override fun apply(notification: Notification, lastSeenPosition: Int): Pair<String, Boolean> {
            val id = notification.id!!
            val position = notification.position!!

            return Pair(id, position > lastSeenPosition)
        }
    }
}
