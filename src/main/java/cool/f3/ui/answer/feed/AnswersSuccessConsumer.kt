package cool.f3.ui.answer.feed

import androidx.lifecycle.MutableLiveData as q
import cool.f3.db.d.AnswerEntity
import io.reactivex.functions.Consumer as g_2

internal class AnswersSuccessConsumer(private val liveData: q<List<AnswerEntity>>) : g_2<List<AnswerEntity>> {
  /**
   * Passes the loaded answers to the live data unchanged.
   */
  override fun a(answers: List<AnswerEntity>) {
    liveData.a(answers)
  }
}
