/*
 * Wraps each report request in executeCall so the fragment receives a LiveData that tracks its
 * progress.
 */
package cool.f3.ui.report

import androidx.lifecycle.LiveData
import cool.f3.data.questions.QuestionsFunctions
import cool.app.vo.Resource
import javax.inject.Inject

class ReportFragmentViewModel @Inject constructor() : ReportBaseViewModel() {

    @Inject
    lateinit var questionFunctions: QuestionsFunctions

    fun reportAnswer(answerId: String, reason: String): LiveData<Resource<Unit>> {
        return executeCall(apiFunctions.reportAnswer(answerId, reason))
    }

    fun reportChat(chatId: String, reason: String): LiveData<Resource<Unit>> {
        return executeCall(apiFunctions.reportChat(chatId, reason))
    }

    /**
     * Questions are reported through questionFunctions.hideQuestion rather than apiFunctions, with
     * the reason passed along.
     */
    fun reportQuestion(questionId: String, reason: String): LiveData<Resource<Unit>> {
        return executeCall(questionFunctions.hideQuestion(questionId, reason))
    }

    fun reportUser(userId: String, reason: String): LiveData<Resource<Unit>> {
        return executeCall(apiFunctions.reportUser(userId, reason))
    }
}
