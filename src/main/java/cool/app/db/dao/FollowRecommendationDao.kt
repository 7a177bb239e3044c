package cool.app.db.dao

import androidx.lifecycle.LiveData
import entity.FollowRecommendation

/**
 * The sign-up suggestions (suggested_profiles of the sign-up type) with their basic profiles, in
 * the server's order.
 */
interface FollowRecommendationDao {
    fun getRecommendations(): LiveData<List<FollowRecommendation>>
}
