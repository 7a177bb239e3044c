/*
 * Lets a dialog observe the friends list held by BffLikedMeFriendsRepo and trigger a refresh of
 * it. Both members delegate straight to the repo.
 */
package cool.f3.ui.boomsnackbar

import androidx.lifecycle.LiveData
import cool.data.bff.BffFunctions
import cool.app.db.pojo.BffFriend
import cool.f3.repo.BffLikedMeFriendsRepo
import cool.f3.ui.common.BaseViewModel
import cool.app.vo.Resource
import javax.inject.Inject

class BffShareMotivatorDialogFragmentViewModel @Inject constructor()
    : BaseViewModel() {

    @Inject
    internal lateinit var bffLikedMeFriendsRepos: BffLikedMeFriendsRepo

    @Inject
    lateinit var bffFunctions: BffFunctions

    fun observeLikedMeFriends(): LiveData<Resource<List<BffFriend>>> {
        return bffLikedMeFriendsRepos.friends
    }

    /**
     * Dismissing does not change local state here; it only asks the repo to refresh with true, and
     * the result arrives through observeLikedMeFriends.
     */
    fun dismissMotivator() {
        bffLikedMeFriendsRepos.refresh(true)
    }
}
