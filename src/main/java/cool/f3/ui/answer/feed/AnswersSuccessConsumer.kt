/*
 * Passes a successfully loaded answer list straight into the given live data for its observers.
 */
package cool.f3.ui.answer.feed

import androidx.lifecycle.MutableLiveData
import cool.app.db.entities.FeedItemIn
import io.reactivex.rxjava3.functions.Consumer

internal class AnswersSuccessConsumer(private val liveData: MutableLiveData<List<FeedItemIn>>) : Consumer<List<FeedItemIn>> {
  override fun accept(answers: List<FeedItemIn>) {
    liveData.setValue(answers)
  }
}
