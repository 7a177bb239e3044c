/*
 * Declares SuggestedProfileIn operations: bulk insert, per-type count, single insert by type, and
 * delete by user id.
 */
package cool.app.db.dao

import cool.app.db.entities.SuggestedProfileIn

interface ReactionDao {
    fun insertReactions(items: List<SuggestedProfileIn>)

    fun countReactions(type: SuggestedProfileIn.SuggestedProfileType): Int

    fun deleteReactions(userId: String)

    fun insertReaction(type: SuggestedProfileIn.SuggestedProfileType)
}
