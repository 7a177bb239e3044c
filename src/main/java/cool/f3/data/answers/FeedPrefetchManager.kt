/*
 * Prefetches content for a feed in the background: it watches the feed's stored item and, once
 * that item needs refreshing, fetches fresh answers or profile updates, saves them, then warms the
 * image cache for the answer after the last one seen. prefetch starts at most one live
 * subscription per feed id and tracks it in a concurrent map. Work runs on a two-thread pool and
 * results are observed on the main thread. Private mapper classes chain the steps: feed item,
 * answers, next answer id, photo prefetch. Fetch errors are turned into completion, so a failed
 * refresh does not end the feed subscription.
 */
package cool.f3.data.answers

import android.content.res.Resources
import app.background.backgroundImageKey
import com.google.common.util.concurrent.ThreadFactoryBuilder
import com.squareup.picasso.Picasso
import cool.app.InMemory
import cool.f3.api.rest.model.v1.Answer
import cool.f3.api.rest.model.v1.AnswerPhoto
import cool.f3.api.rest.model.v1.AnswerVideo
import cool.f3.api.rest.model.v1.Answers
import cool.f3.api.rest.model.v1.Profiles
import cool.f3.data.api.ApiFunctions
import cool.f3.data.core.ServerTimeProvider
import cool.f3.data.feed.FeedFunctions
import cool.f3.data.profile.ProfileFunctions
import cool.f3.db.F3Database
import cool.app.db.entities.FeedItemIn
import cool.f3.utils.rx.prefetchUrl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class FeedPrefetchManager @Inject constructor() {
    /**
     * Live subscription per feed id; an entry is added on subscribe and removed on completion,
     * error or disposal, so an undisposed entry means a prefetch is still running for that feed.
     */
    private val disposablesByFeedId = ConcurrentHashMap<String, Disposable>()
    private val executor = Executors.newFixedThreadPool(
        2,
        ThreadFactoryBuilder().setNameFormat("Answer-Prefetch-%d").build()
    )
    private val scheduler = Schedulers.from(executor)
    /**
     * Owns every prefetch subscription; the subscribe overload given this container registers the
     * observer with it.
     */
    private val disposables = CompositeDisposable()

    @Inject
    internal lateinit var feedFunctions: FeedFunctions

    @Inject
    internal lateinit var f3Database: F3Database

    @Inject
    internal lateinit var timeProvider: ServerTimeProvider

    @Inject
    internal lateinit var apiFunctions: ApiFunctions

    @Inject
    internal lateinit var answersFunctions: AnswersFunctions

    @Inject
    internal lateinit var profileFunctions: ProfileFunctions

    @Inject
    internal lateinit var resources: Resources

    @Inject @Named("picassoForPhotos")
    internal lateinit var picassoForPhotos: Picasso

    @Inject @Named("picassoForBackgroundImages")
    internal lateinit var picassoForBackgroundImages: Picasso

    @Inject @Named("pictureWidth")
    internal lateinit var pictureWidth: InMemory<Int>

    @Inject @Named("pictureHeight")
    internal lateinit var pictureHeight: InMemory<Int>

    /**
     * A second call for a feed with an undisposed entry returns at once; a stale disposed entry is
     * dropped before a new subscription is made.
     */
    fun prefetch(feedId: String) {
        disposablesByFeedId[feedId]?.let {
            if (!it.isDisposed) {
                return
            } else {
                disposablesByFeedId.remove(feedId)
            }
        }

        // Each feed item emitted is mapped to its own completable, and flatMapCompletable merges
        // them, so the stream ends only when the feed observation ends or fails.
        val prefetchDisposable = feedFunctions.observeFeed(feedId)
            .flatMapCompletable(FeedItemPrefetchMapper(feedId, this))
            .subscribeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposablesByFeedId.put(feedId, it) }
            .doFinally { disposablesByFeedId.remove(feedId) }
            .subscribe({
                disposablesByFeedId.remove(feedId)
            }, {
                disposablesByFeedId.remove(feedId)
            }, disposables)

        // A result already disposed, such as one that finished synchronously, is not added.
        if (!prefetchDisposable.isDisposed) disposables.add(prefetchDisposable)
    }

    /**
     * Finds the answer with the given id in the response; if none matches, it completes without
     * prefetching.
     */
    private class NextAnswerMapper(private val answers: Answers, private val manager: FeedPrefetchManager, private val feedId: String) :
        Function<String, CompletableSource> {
        override fun apply(nextAnswerId: String): CompletableSource {
            return answers.answers.firstOrNull { answer ->
                answer.answerId == nextAnswerId
            }?.let { next ->
                manager.prefetchAnswer(feedId, next)
            } ?: Completable.complete()
        }
    }

    /**
     * Drops the empty id that findNextAnswerId returns for an empty answer list, so the Maybe
     * completes and NextAnswerMapper is never called.
     */
    private object NonEmptyIdFilter : Predicate<String> {
        override fun test(value: String): Boolean {
            return value.isNotEmpty()
        }
    }

    private class AnswersPrefetchMapper(
        private val manager: FeedPrefetchManager,
        private val feedId: String,
        private val feedItem: FeedItemIn
    ) : Function<Answers, CompletableSource> {
        /**
         * Saving comes first, so the answers are stored even when there is nothing to prefetch; if
         * saving throws, the error reaches the onErrorComplete in FeedItemPrefetchMapper.
         */
        override fun apply(response: Answers): CompletableSource {
            return Completable.fromAction { saveAnswers(manager, feedId, response) }
                .andThen(
                    Single.fromCallable {
                        findNextAnswerId(response, feedItem)
                    }
                        .filter(FeedPrefetchManager.NonEmptyIdFilter)
                        .flatMapCompletable(FeedPrefetchManager.NextAnswerMapper(response, manager, feedId))
                )
        }

        private fun saveAnswers(manager: FeedPrefetchManager, feedId: String, response: Answers) {
            manager.answersFunctions.saveFeedAnswers(feedId, response, true)
        }

        // Id of the answer after the last seen one, wrapping around to the first; empty if there are no answers
        private fun findNextAnswerId(response: Answers, feedItem: FeedItemIn): String {
            val answers = response.answers.toList()
            return if (answers.isNotEmpty()) {
                // Example: with answers a, b, c and last seen b, the index is 1 and the next is c;
                // last seen c gives index 2, the last, so it wraps to a. An id not in the list
                // makes findLast return null, indexOf gives -1, and index 0 picks the first
                // answer.
                val currentAnswer = answers.findLast { it.answerId == feedItem.lastSeenItemId }
                val currentAnswerIndex = answers.indexOf(currentAnswer)
                val answerIndex = if (currentAnswerIndex == answers.size - 1) 0 else currentAnswerIndex + 1
                answers[answerIndex].answerId
            } else {
                ""
            }
        }
    }

    private class ProfileUpdateMapper(private val manager: FeedPrefetchManager) :
        Function<Profiles, CompletableSource> {
        override fun apply(profiles: Profiles): CompletableSource {
            // The profile update runs only when the completable is subscribed, not when the mapper
            // is applied.
            return Completable.fromAction { applyProfileUpdate(manager, profiles) }
        }

        private fun applyProfileUpdate(manager: FeedPrefetchManager, result: Profiles) {
            manager.profileFunctions.updateDiscoveryResult(result)
        }
    }

    private class FeedItemPrefetchMapper(
        private val feedId: String,
        private val manager: FeedPrefetchManager
    ) : Function<FeedItemIn, CompletableSource> {
        override fun apply(feedItem: FeedItemIn): CompletableSource {
            // For the people-discovery item, profile updates are fetched only when itemsExpireTime
            // is null or 0; any other value completes at once. Fetch errors are ignored.
            if (feedId == "discover_people_feed_item_id") {
                return if ((feedItem.itemsExpireTime ?: 0L) == 0L) {
                    manager.apiFunctions.profileUpdates()
                        .flatMapCompletable(FeedPrefetchManager.ProfileUpdateMapper(manager))
                        .onErrorComplete()
                } else {
                    Completable.complete()
                }
            }

            // Other feeds refetch only when the item reports itself expired against server time;
            // the discover feed uses its own endpoint, the rest fetch by feed id.
            return if (feedItem.isExpired(manager.timeProvider.getServerTimeMillis())) {
                val answersObservable = if (feedId == "discover_feed_item_id") {
                    manager.apiFunctions.discoverAnswers()
                } else {
                    manager.apiFunctions.answersForFeed(feedId)
                }

                return answersObservable
                    .flatMapCompletable(AnswersPrefetchMapper(manager, feedId, feedItem))
                    .onErrorComplete()
            } else {
                Completable.complete()
            }
        }
    }

    /**
     * photo and video fields are assumed non-null for their type; any other type throws inside the
     * mapper, which Rx turns into an error that onErrorComplete absorbs.
     */
    private fun prefetchAnswer(feedId: String, answer: Answer): Completable {
        return if (answer.type == "photo") {
            prefetchPhoto(feedId, answer.photo!!)
        } else if (answer.type == "video") {
            prefetchVideo(answer.video!!)
        } else {
            throw IllegalArgumentException("Wrong answer type: ${answer.type}")
        }
    }

    private fun prefetchPhoto(feedId: String, photo: AnswerPhoto): Completable {
        // Picks the photo size that suits the stored picture width and caches it under a tag built
        // from the feed and photo ids.
        val picRes = prefetchUrl(
            picassoForPhotos,
            pickAnswerPhotoSizeFromList(photo.sizes.toList(), pictureWidth.value).url,
            pictureWidth.value, pictureHeight.value,
            AnswersFunctions.createViewTag(feedId, photo.id)
        )
        // A background image is prefetched only when the photo has one, keyed by the background id
        // with thumb set to false.
        val bgImageRes = photo.background?.backgroundImage?.let {
            prefetchUrl(
                picassoForBackgroundImages,
                pickSize(it.sizes, pictureWidth.value).url,
                pictureWidth.value, pictureHeight.value,
                backgroundImageKey(photo.background!!.id, thumb = false)
            )
        } ?: Completable.complete()
        // The background loads only after the photo prefetch completes; if the photo fails, the
        // background is skipped.
        return picRes.andThen(bgImageRes)
    }

    private fun prefetchVideo(video: AnswerVideo): Completable {
        // Video answers complete at once with no prefetch work.
        return Completable.complete()
    }
}
