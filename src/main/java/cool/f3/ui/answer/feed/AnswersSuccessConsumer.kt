package cool.f3.ui.answer.feed

import androidx.lifecycle.MutableLiveData as q
import cool.app.db.entities.AnswerEntity
import io.reactivex.functions.Consumer as g_2

internal class AnswersSuccessConsumer(private val liveData: q<List<AnswerEntity>>) : g_2<List<AnswerEntity>> {
  /**
   * Passes the loaded answers to the live data unchanged.
   */
  override fun accept(answers: List<AnswerEntity>) {
    liveData.setValue(answers)
  }
}
