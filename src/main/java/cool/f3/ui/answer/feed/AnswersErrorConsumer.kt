/*
 * Turns a failed answer load into an empty list on the given live data, so observers see nothing
 * to show.
 */
package cool.f3.ui.answer.feed

import androidx.lifecycle.MutableLiveData
import cool.app.db.entities.FeedItemIn
import io.reactivex.rxjava3.functions.Consumer

internal class AnswersErrorConsumer(private val liveData: MutableLiveData<List<FeedItemIn>>) : Consumer<Throwable> {
  override fun accept(t: Throwable) {
    liveData.setValue(ArrayList<FeedItemIn>())
  }
}
