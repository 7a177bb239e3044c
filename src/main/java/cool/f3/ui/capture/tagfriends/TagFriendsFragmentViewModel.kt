/*
 * Supplies a paged, searchable list of friends to tag that leaves out users already tagged. Each
 * query given to setQuery starts a new Pager. The Pager's remote mediator loads results into the
 * database, and its paging source reads matching profiles back from the profile DAO. The resulting
 * pages are filtered against taggedUserIds and cached in the view model scope.
 */
package cool.f3.ui.capture.tagfriends

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.filter
import cool.f3.data.api.ApiFunctions
import cool.app.db.pojo.TaggedFriend
import cool.f3.ui.capture.tagfriends.adapter.TagFriendsPagingSource
import cool.f3.db.F3Database
import cool.f3.ui.common.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class TagFriendsFragmentViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var f3Database: F3Database

    private val _queryLiveData = MutableLiveData<String>()
    /**
     * Conflated, so the mediator only ever sees the latest refresh signal, and sending never
     * suspends.
     */
    val refreshChannel = Channel<Boolean>(Channel.CONFLATED)
    /**
     * Read each time a page is filtered, so set it before results arrive; null keeps every item.
     */
    var taggedUserIds : List<String>? = null

    val searchResult = _queryLiveData
        .asFlow()
        .flatMapLatest { query ->
            createPager(query, true).flow.map { pagingData ->
                pagingData.filter { taggedUserIds?.contains(it.id) != true } // if item id is in exclusion list, this method returns 'false' thus item is removed from pagingdata
            }
        }.cachedIn(viewModelScope)


    fun setQuery(q: String) {
        _queryLiveData.value = q
    }

    @OptIn(ExperimentalPagingApi::class)
    private fun createPager(query: String, isSearch: Boolean): Pager<Int, TaggedFriend> {
        // The first load asks for 50 items and later pages for 25; the next load starts when 5
        // items remain unseen.
        return Pager(
                config = PagingConfig(
                        pageSize = 25,
                        prefetchDistance = 5,
                        enablePlaceholders = false,
                        initialLoadSize = 50
                ),
                initialKey = null,
                remoteMediator = TagFriendsPagingSource(query, isSearch, apiFunctions, f3Database, refreshChannel),
                pagingSourceFactory = { f3Database.profileDao().getProfilePagedSource(query) })
    }
}
