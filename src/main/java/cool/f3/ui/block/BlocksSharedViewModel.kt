/*
 * Holds the last blocked user and question ids, shared across one activity.
 */
package cool.f3.ui.block

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class BlocksSharedViewModel : ViewModel() {
    val blockedUserId = MutableLiveData<String?>(null)
    val blockedQuestionId = MutableLiveData<String?>(null)
}
