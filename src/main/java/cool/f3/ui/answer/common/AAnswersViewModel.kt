package cool.f3.ui.answer.common

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import cool.app.db.pojo.Participant
import cool.app.vo.Resource
import cool.f3.db.pojo.Answer3
import cool.f3.repo.pagination.PagingState

/**
 * View model of the answers viewers (AAnswersViewFragment): sharing and saving the answer shown,
 * and the searchable list of users it can be sent to, on [ShareAnswerViewModel]'s work.
 */
open class AAnswersViewModel : ShareAnswerViewModel() {

    /** The users the answer can be sent to (the current user's participants). */
    val usersResult: LiveData<Resource<List<Participant>>>
        get() = participants

    val searchState: LiveData<PagingState>
        get() = pageState

    /** An image of the answer under [overlay], to share: (file path, mime type). */
    fun prepareImageShare(answer: Answer3, overlay: Bitmap): LiveData<Resource<Pair<String, String>>> =
            prepareShareImage(answer, overlay)

    /** The answer's media for stories, with [topicOverlay] drawn over it when given. */
    fun prepareStoriesShare(answer: Answer3, overlay: Bitmap?, topicOverlay: Bitmap?): LiveData<Resource<Pair<String, String>>> =
            prepareShareAnswer(answer, overlay, topicOverlay)

    /** Saves the answer's image, captioned with [username], to the gallery. */
    fun saveAnswer(username: String, answer: Answer3, overlay: Bitmap): LiveData<Resource<String>> =
            shareAnswerAsImage(username, answer, overlay)

    fun sendAnswer(text: String?, userIds: List<String>, answerUserId: String, answerUsername: String,
                   answerId: String, isPost: Boolean) =
            sendAnswerMessage(text, userIds, answerUserId, answerUsername, answerId, isPost)

    /** Searches the current user's participants; the first search binds the paged list. */
    fun searchUsers(query: String) {
        setLastUserId(currentUserId.get())
        updateQuery(query)
    }

    fun isLoadingUsers(): Boolean = isLoadMoreEnabled

    fun hasMoreUsers(): Boolean = hasMorePages()

    fun loadMoreUsers(lastQuery: String) = updateQuery(lastQuery)
}
