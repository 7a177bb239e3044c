package cool.f3.ui.answer.feed

import androidx.lifecycle.MutableLiveData as q
import cool.app.db.entities.FeedItemIn
import io.reactivex.rxjava3.functions.Consumer as g_2

internal class AnswersSuccessConsumer(private val liveData: q<List<FeedItemIn>>) : g_2<List<FeedItemIn>> {
  /**
   * Passes the loaded answers to the live data unchanged.
   */
  override fun accept(answers: List<FeedItemIn>) {
    liveData.setValue(answers)
  }
}
