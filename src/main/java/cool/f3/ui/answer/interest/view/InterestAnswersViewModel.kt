/*
 * Loads answers for interest groups: loadInterestGroup asks the repository to refresh a group, and
 * fetchAnswers requests the next page of 25 answers after a cursor, saves it, and reports whether
 * more pages remain.
 */
package cool.f3.ui.answer.interest.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.app.db.pojo.AnswerIdCreateTime
import cool.app.vo.Resource
import cool.f3.ui.answer.paging.AnswersPagingViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class InterestAnswersViewModel @Inject constructor() : AnswersPagingViewModel() {

  fun loadInterestGroup(groupId: String) {
    answersRepo.refreshGroupAnswers(groupId)
  }

  fun fetchAnswers(interestGroupId: String, answerIdCreateTime: AnswerIdCreateTime): LiveData<Resource<Boolean>> {
    val liveData = MutableLiveData<Resource<Boolean>>()
    // Callers see loading at once, and the result is posted later from the io thread.
    liveData.value = Resource.loading(null)

    addDisposable(apiFunctions.getInterestGroupAnswers(interestGroupId, 25,
        answerIdCreateTime.createTime)
        .flatMap { response ->
          Single.fromCallable<Boolean> {
            // Saves the page before hasMore is worked out; with cursor id x, a page ending in
            // answer x gives false, and an empty page gives false.
            answersFunctions.saveGroupAnswers(interestGroupId, response, false)
            // true while the page brings answers past the current cursor
            response.answers.isNotEmpty() && response.answers.lastOrNull()?.answerId != answerIdCreateTime.id
          }
        }
        .subscribeOn(Schedulers.io())
        .subscribe({ hasMore ->
          liveData.postValue(Resource.success(hasMore))
        }, {
          liveData.postValue(Resource.error(it, null))
        })
    )

    return liveData
  }

}
