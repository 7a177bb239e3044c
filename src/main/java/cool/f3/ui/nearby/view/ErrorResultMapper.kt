package cool.f3.ui.nearby.view

import entities.NearbyFeedItem
import io.reactivex.rxjava3.functions.Function

/**
 * Pairs the loaded items with the error of the failed request.
 */
internal class ErrorResultMapper(private val throwable: Throwable) : Function<List<NearbyFeedItem>, Pair<Throwable?, List<NearbyFeedItem>>> {
    /**
     * The items are kept so an error result still carries the locally stored list.
     */
    override fun apply(items: List<NearbyFeedItem>): Pair<Throwable?, List<NearbyFeedItem>> = throwable to items
}
