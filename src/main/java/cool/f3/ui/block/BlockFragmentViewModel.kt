/*
 * Sends question and user block reports on the io scheduler and returns a LiveData of
 * Resource<Unit> that starts as loading. On the main thread it then becomes success or an error
 * holding the throwable. Every call makes a fresh LiveData, and its subscription goes to
 * addDisposable.
 */
package cool.f3.ui.block

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.f3.data.pymk.PymkFunctions
import cool.f3.data.questions.QuestionsFunctions
import cool.f3.data.user.UserFunctions
import cool.app.vo.Resource
import cool.f3.ui.common.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class BlockFragmentViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var questionsFunctions: QuestionsFunctions
    @Inject
    lateinit var userFunctions: UserFunctions
    @Inject
    lateinit var pymkFunctions: PymkFunctions

    fun blockQuestion(questionId: String, reason: String): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        // Set synchronously with setValue, so callers must be on the main thread, and an observer
        // attached right after sees loading first.
        result.value = Resource.loading(Unit)

        // observeOn the main thread is needed because both the success path and
        // QuestionBlockErrorHandler use setValue.
        val disposable: Disposable = questionsFunctions.reportQuestion(questionId, reason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { postQuestionBlockSuccess(result) },
                        QuestionBlockErrorHandler(result)
                )
        addDisposable(disposable)

        return result
    }

    /**
     * Same flow as blockQuestion, but it sends the report through userFunctions.reportUser.
     */
    fun blockUser(userId: String, reason: String): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        result.value = Resource.loading(Unit)

        val disposable: Disposable = userFunctions.reportUser(userId, reason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { postUserBlockSuccess(result) },
                        UserBlockErrorHandler(result)
                )
        addDisposable(disposable)

        return result
    }

    private fun postQuestionBlockSuccess(result: MutableLiveData<Resource<Unit>>) {
        result.value = Resource.success(Unit)

    }

    private fun postUserBlockSuccess(result: MutableLiveData<Resource<Unit>>) {
        result.value = Resource.success(Unit)

    }

    /**
     * Turns a failed subscription into Resource.error with Unit as data. This is what lets the
     * fragment read result.throwable.
     */
    private class QuestionBlockErrorHandler(private val result: MutableLiveData<Resource<Unit>>) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            handleError(t)
        }

        private fun handleError(throwable: Throwable) {
            result.value = Resource.error(throwable, Unit)
        }
    }

    /**
     * Does the same for the user request.
     */
    private class UserBlockErrorHandler(private val result: MutableLiveData<Resource<Unit>>) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            handleError(t)
        }

        private fun handleError(throwable: Throwable) {
            result.value = Resource.error(throwable, Unit)
        }
    }
}
