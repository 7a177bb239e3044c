package cool.f3.ui.answer.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.q
import c.e.a.a.f_2
import cool.f3.db.F3Database
import cool.f3.db.d.AnswerEntity
import cool.f3.ui.common.BaseViewModel
import f.a.p0.b_2
import javax.inject.Inject

class FeedViewFragmentViewModel @Inject constructor() : BaseViewModel() {

  @Inject
  lateinit var currentUserId: f_2<String>
  @Inject lateinit var f3Database: F3Database

  /**
   * Emits the feed once. On a query failure it emits an empty list, which the fragment treats as
   * nothing to show.
   */
  fun loadAnswers(onlyNewAnswers: Boolean): LiveData<List<AnswerEntity>> {
    val liveData = q<List<AnswerEntity>>()
    val single = if (onlyNewAnswers) {
      f3Database.answerDao().getNewFeedAnswers(currentUserId.get())
    } else {
      f3Database.answerDao().getFeedAnswers(currentUserId.get())
    }

    addDisposable(single
        .b(b_2.b())
        .a(AnswersSuccessConsumer(liveData), AnswersErrorConsumer(liveData)))

    return liveData
  }
}
