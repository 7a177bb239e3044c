/*
 * Counterpart of the posts observer for suggestions. Here firstList holds suggestions and
 * secondList holds posts, so the call passes secondList first to keep posts ahead of suggestions.
 */
package cool.f3.repo

import androidx.lifecycle.MediatorLiveData
import cool.f3.repo.FeedRepo.Companion.onFeedListsReady
import kotlin.jvm.internal.Ref
import model.FeedListItem
import model.FeedPost
import model.FeedSuggestion

internal class FeedSecondListObserver(
        private val firstList: Ref.ObjectRef<List<FeedSuggestion>?>,
        private val secondList: Ref.ObjectRef<List<FeedPost>?>,
        private val result: MediatorLiveData<List<FeedListItem>>
) : (List<FeedSuggestion>?) -> Unit {
    override fun invoke(data: List<FeedSuggestion>?) {
        firstList.element = data
        onFeedListsReady(secondList.element, firstList.element, result)
    }
}
