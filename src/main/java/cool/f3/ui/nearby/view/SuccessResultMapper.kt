package cool.f3.ui.nearby.view

import entities.NearbyFeedItem
import io.reactivex.rxjava3.functions.Function

/**
 * Pairs the loaded items with no error.
 */
internal object SuccessResultMapper : Function<List<NearbyFeedItem>, Pair<Throwable?, List<NearbyFeedItem>>> {
    /**
     * A null first element is what marks this result as a success.
     */
    override fun apply(items: List<NearbyFeedItem>): Pair<Throwable?, List<NearbyFeedItem>> = null to items
}
