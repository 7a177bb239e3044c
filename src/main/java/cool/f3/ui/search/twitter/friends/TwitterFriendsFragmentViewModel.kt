/*
 * Backs the Twitter friends screen. The list comes from twitterFriendsRepo's results, and
 * connectTwitter reads the current token and secret from the named relays that the fragment fills
 * after authorization. refreshFriends binds the repo to the base model before refreshing it, so
 * refreshed results reach observers of listResource.
 */
package cool.f3.ui.search.twitter.friends

import androidx.lifecycle.LiveData
import cool.app.FilterRelay
import cool.app.db.pojo.ProfileWithTheme
import cool.f3.repo.TwitterFriendsRepo
import cool.app.vo.Resource
import cool.f3.ui.search.common.friends.FriendsViewModel
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import javax.inject.Named

class TwitterFriendsFragmentViewModel @Inject constructor() : FriendsViewModel() {
    @Inject
    lateinit var twitterFriendsRepo: TwitterFriendsRepo
    @Inject @Named("twitterOAuthSecret")
    lateinit var twitterOAuthSecret: FilterRelay<String>
    @Inject @Named("twitterOAuthToken")
    lateinit var twitterOAuthToken: FilterRelay<String>

    override val listResource: LiveData<Resource<List<ProfileWithTheme>>>
        get() = twitterFriendsRepo.results

    fun connectTwitter(): Completable = connectionsFunctions.connectTwitter(twitterOAuthToken.value, twitterOAuthSecret.value)

    /**
     * force is passed through unchanged; the fragment supplies it from setLoading.
     */
    fun refreshFriends(force: Boolean) {
        bindRepository(twitterFriendsRepo)

        twitterFriendsRepo.refresh(force)
    }
}
