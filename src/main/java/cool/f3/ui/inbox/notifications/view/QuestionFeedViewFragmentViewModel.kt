/*
 * Loads the question feed items of one notification and publishes them as a LiveData resource. It
 * reads the stored notification and the local item count together. It calls the API only when the
 * notification reports more items than are stored, saves the fetched page, and then re-reads the
 * items from the database. A failed fetch still returns the locally stored items, paired with the
 * error.
 */
package cool.f3.ui.inbox.notifications.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.f3.data.api.ApiFunctions
import cool.f3.data.notifications.NotificationsFunctions
import cool.f3.db.F3Database
import cool.f3.db.pojo.Notification
import cool.f3.db.pojo.QuestionFeedItem
import cool.app.vo.Resource
import cool.f3.ui.common.BaseViewModel2
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class QuestionFeedViewFragmentViewModel @Inject constructor() : BaseViewModel2() {

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var notificationsFunctions: NotificationsFunctions

    @Inject
    lateinit var f3Database: F3Database

    // Pairs the feed id with whether the notification holds more items than are stored locally
    private object ZipNotificationCount : BiFunction<Notification, Int, Pair<String, Boolean>> {
        override fun apply(notification: Notification, count: Int): Pair<String, Boolean> {
            // The double-bang operators throw if either field is null, which fails the zip and
            // sends the chain to the error callback.
            return notification.questionFeedId!! to (notification.itemsCount!! > count)
        }
    }

    /**
     * Both DAO queries receive the current time in milliseconds, read at the moment each query is
     * built.
     */
    private fun queryItems(notificationId: String, onlyNew: Boolean): Single<List<QuestionFeedItem>> {
        return if (onlyNew) {
            f3Database.questionFeedDao().getNewQuestionFeedItems(notificationId, System.currentTimeMillis())
        } else {
            f3Database.questionFeedDao().getQuestionFeedItems(notificationId, System.currentTimeMillis())
        }
    }

    fun loadQuestionFeed(notificationId: String, onlyNew: Boolean): LiveData<Resource<List<QuestionFeedItem>>> {
        val result = MutableLiveData<Resource<List<QuestionFeedItem>>>()

        // Zip waits for both reads, for example: itemsCount 5 with 3 stored gives fetchItems true,
        // while 3 stored of 3 gives false.
        val disposable = Single.zip(f3Database.questionFeedDao().getNotification(notificationId), f3Database.questionFeedDao().getQuestionFeedItemsCount(notificationId), ZipNotificationCount)
                .flatMap { (questionFeedId, fetchItems) ->
                    if (fetchItems) {
                        // Because of andThen, the re-query starts only after the save action
                        // finishes. If the API call or the save fails, onErrorResumeNext still
                        // reads the local items and keeps the error alongside them.
                        apiFunctions.getQuestionFeed(questionFeedId, 0, 2000)
                                .flatMap { itemsPage ->
                                    Completable.fromAction { notificationsFunctions.saveQuestionFeedItems(notificationId, itemsPage) }
                                            .andThen(queryItems(notificationId, onlyNew).map<Pair<Throwable?, List<QuestionFeedItem>>> { null to it })
                                }
                                .onErrorResumeNext(Function { error: Throwable ->
                                    queryItems(notificationId, onlyNew).map<Pair<Throwable?, List<QuestionFeedItem>>> { error to it }
                                })
                    } else {
                        return@flatMap queryItems(notificationId, onlyNew).map<Pair<Throwable?, List<QuestionFeedItem>>> { null to it }
                    }
                }
                .F(Schedulers.c())
                .subscribe({
                    val error = it.first
                    // A non-null error means the fetch failed but local items were read, so the
                    // error resource still carries those items.
                    if (error == null) {
                        result.m(Resource.success(it.second))
                    } else {
                        result.m(Resource.error(it.first!!, it.second))
                    }
                }, {
                    // This runs only when the local reads or the zip itself fail, so there are no
                    // items to attach.
                    result.m(Resource.error(it, null))
                })
        addDisposable(disposable)

        // The LiveData is returned empty and receives its value only when the chain finishes.
        return result
    }
}
