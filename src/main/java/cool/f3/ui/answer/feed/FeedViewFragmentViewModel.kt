package cool.f3.ui.answer.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData as q
import com.f2prateek.rx.preferences2.Preference as f_2
import cool.f3.db.F3Database
import cool.app.db.entities.AnswerEntity
import cool.f3.ui.common.BaseViewModel
import io.reactivex.schedulers.Schedulers as b_2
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
        .subscribeOn(b_2.io())
        .a(AnswersSuccessConsumer(liveData), AnswersErrorConsumer(liveData)))

    return liveData
  }
}
