/*
 * Pairs a feed item id with its FeedItemType, built either from an MQTT ReportMetadata or from a
 * REST FeedItem.
 */
package cool.app.db.entities

import cool.f3.api.rest.model.v1.FeedItem
import app.proto.ReportMetadata

data class FeedItemTypes(
    val id: String,
    val type: FeedItemType
) {
    companion object {
        /**
         * Every MQTT item is typed USER, with info.title as its id.
         */
        fun fromMqtt(feedItemMqtt: ReportMetadata): FeedItemTypes = FeedItemTypes(
            id = feedItemMqtt.info.title,
            type = FeedItemType.USER
        )

        /**
         * For any type other than the two discovery ones, a null userId makes the !! throw
         * NullPointerException.
         */
        fun fromFeedItem(feedItem: FeedItem): FeedItemTypes = FeedItemTypes(
            // Discovery items share one fixed id per type; other items are keyed by the user id
            id = if (feedItem.type == "discovery") "discover_feed_item_id"
            else if (feedItem.type == "discovery_people") "discover_people_feed_item_id"
            else feedItem.userId!!,
            type = parseType(feedItem.type)
        )

        /**
         * Exact, case-sensitive match; any other string, such as "User", maps to UNKNOWN.
         */
        private fun parseType(s: String): FeedItemType = when (s) {
            "discovery" -> FeedItemType.DISCOVERY
            "discovery_people" -> FeedItemType.DISCOVERY_PEOPLE
            "featured" -> FeedItemType.FEATURED
            "user" -> FeedItemType.USER
            else -> FeedItemType.UNKNOWN
        }
    }
}
