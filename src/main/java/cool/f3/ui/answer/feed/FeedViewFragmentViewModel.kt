package cool.f3.ui.answer.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.f2prateek.rx.preferences3.Preference
import cool.f3.db.F3Database
import cool.app.db.entities.FeedItemIn
import cool.f3.ui.common.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

import javax.inject.Named
class FeedViewFragmentViewModel @Inject constructor() : BaseViewModel() {

  @Inject @Named("userId")
  lateinit var currentUserId: Preference<String>
  @Inject lateinit var f3Database: F3Database

  /**
   * Emits the feeds (one FEED_ITEM row per user, in feed order) once; with [onlyNewAnswers], only
   * other users' feeds whose latest answer is not seen yet. On a query failure it emits an empty
   * list, which the fragment treats as nothing to show.
   */
  fun loadAnswers(onlyNewAnswers: Boolean): LiveData<List<FeedItemIn>> {
    val liveData = MutableLiveData<List<FeedItemIn>>()
    val userId = currentUserId.get()
    val single = Single.fromCallable {
      val feeds = f3Database.feedItemDao().getAllOrdered()
          .filter { it.id != DISCOVER_FEED_ID && it.id != DISCOVER_PEOPLE_FEED_ID }
      if (onlyNewAnswers) {
        feeds.filter { it.id != userId && it.lastItemId != null && it.lastItemId != it.lastSeenItemId }
      } else {
        feeds
      }
    }

    addDisposable(single
        .subscribeOn(Schedulers.io())
        // The consumers set the live data's value, which must happen on the main thread.
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(AnswersSuccessConsumer(liveData), AnswersErrorConsumer(liveData)))

    return liveData
  }

  companion object {
    // The discovery feeds' rows (FeedItemIn.fromFeedItem); their pages are not user answers.
    private const val DISCOVER_FEED_ID = "discover_feed_item_id"
    private const val DISCOVER_PEOPLE_FEED_ID = "discover_people_feed_item_id"
  }
}
