/*
 * Stores each posts list into a reference it shares with the suggestions observer, then asks
 * onFeedListsReady to merge; nothing is published until both references hold a list.
 */
package cool.f3.repo

import androidx.lifecycle.MediatorLiveData
import cool.f3.repo.FeedRepo.Companion.onFeedListsReady
import kotlin.jvm.internal.Ref
import model.FeedListItem
import model.FeedPost
import model.FeedSuggestion

internal class FeedFirstListObserver(
        private val firstList: Ref.ObjectRef<List<FeedPost>?>,
        private val secondList: Ref.ObjectRef<List<FeedSuggestion>?>,
        private val result: MediatorLiveData<List<FeedListItem>>
) : (List<FeedPost>?) -> Unit {
    override fun invoke(data: List<FeedPost>?) {
        firstList.element = data
        onFeedListsReady(firstList.element, secondList.element, result)
    }
}
