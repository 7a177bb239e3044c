package cool.f3.ui.answer.feed

import androidx.lifecycle.MutableLiveData as q
import cool.app.db.entities.FeedItemIn
import io.reactivex.rxjava3.functions.Consumer as g_2

internal class AnswersErrorConsumer(private val liveData: q<List<FeedItemIn>>) : g_2<Throwable> {
  /**
   * A failure is delivered as an empty list, not as an error.
   */
  override fun accept(t: Throwable) {
    liveData.setValue(ArrayList<FeedItemIn>())
  }
}
