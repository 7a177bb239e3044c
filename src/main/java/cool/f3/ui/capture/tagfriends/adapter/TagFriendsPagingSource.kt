/*
 * Remote mediator that pages friends, or profile search results when the query is not blank, from
 * the API into the database. Each result is stored as a profile plus a tag row keyed by the query
 * and its position. loadSingle picks an offset, fetches a page on the io scheduler, writes it with
 * saveResults and reports whether the end was reached. The first empty page is also signalled
 * through emptyResponseChannel.
 */
package cool.f3.ui.capture.tagfriends.adapter

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator.InitializeAction
import androidx.paging.RemoteMediator.MediatorResult
import androidx.paging.rxjava3.RxRemoteMediator
import cool.f3.api.rest.model.v1.BasicProfile
import cool.f3.data.api.ApiFunctions
import cool.f3.db.F3Database
import cool.app.db.entities.BasicProfileIn
import cool.app.db.entities.TaggedFriendSearchCache
import cool.app.db.pojo.TaggedFriend
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.channels.Channel
import retrofit2.HttpException
import java.io.IOException

@OptIn(ExperimentalPagingApi::class)
class TagFriendsPagingSource(
    private val query: String,
    private val launchInitialRefresh: Boolean,
    private val apiFunctions: ApiFunctions,
    private val database: F3Database,
    private val emptyResponseChannel: Channel<Boolean>
) : RxRemoteMediator<Int, TaggedFriend>() {

    override fun loadSingle(loadType: LoadType, state: PagingState<Int, TaggedFriend>): Single<MediatorResult> {
        // Offset of the next page: zero on refresh, the number of cached entries on append
        val countSingle: Single<Int> = when (loadType) {
            LoadType.REFRESH -> Single.just(0)
            LoadType.PREPEND -> {
                // Prepending is not supported
                return Single.just(MediatorResult.Success(true))
            }
            // On append the offset is the count of tag rows already cached for this query, e.g. 40
            // cached rows request from offset 40.
            LoadType.APPEND -> database.profileDao().countProfileTagsRx(query)
        }
        val isRefresh = loadType == LoadType.REFRESH
        val pageSize = state.config.pageSize

        return countSingle
            .subscribeOn(Schedulers.io())
            .flatMap { page ->
                (if (query.isBlank()) fetchFriends(page, pageSize) else searchFriends(page, pageSize))
                    .subscribeOn(Schedulers.io())
                    .map<MediatorResult> { dto ->
                        if (page == 0 && dto.isEmpty()) {
                            emptyResponseChannel.trySend(true)
                        }
                        saveResults(dto, page, isRefresh)
                        // A short page ends pagination: with pageSize 20, a page of 20 results
                        // keeps appending, while a page of 13 stops.
                        MediatorResult.Success(dto.size != pageSize)
                    }
            }
            .onErrorResumeNext { t ->
                when (t) {
                    is IOException, is HttpException -> Single.just<MediatorResult>(MediatorResult.Error(t))
                    else -> Single.error<MediatorResult>(t)
                }
            }
    }

    private fun fetchFriends(page: Int, loadSize: Int): Single<List<BasicProfile>> {
        return apiFunctions.getFriends("", page, loadSize)
            .map { it.data }
    }

    @Suppress("UNCHECKED_CAST")
    private fun searchFriends(page: Int, loadSize: Int): Single<List<BasicProfile>> {
        return apiFunctions.searchProfiles(query, page, loadSize)
            .map { it.data as List<BasicProfile> }
    }

    private fun saveResults(profiles: List<BasicProfile>, page: Int, isRefresh: Boolean) {
        val usersIn: MutableList<BasicProfileIn> = mutableListOf()
        val usersCache = profiles.mapIndexed { i, profile ->
            usersIn += BasicProfileIn.fromBasicProfile(profile)
            // Position is the offset plus the index, so each append continues numbering from the
            // cached count.
            TaggedFriendSearchCache(query, profile.userId, page + i)
        }

        // One transaction keeps the refresh delete and the inserts together, so readers never see
        // this query's tags cleared but not yet refilled.
        database.runInTransaction {
            val dao = database.profileDao()
            if (isRefresh) {
                dao.deleteProfileTags(query)
            }
            dao.insertProfiles(usersIn)
            dao.insertProfileTags(usersCache)
        }
    }

    override fun initializeSingle(): Single<InitializeAction> {
        // When this is false, paging skips the initial refresh and shows what is already cached.
        return if (launchInitialRefresh) {
            super.initializeSingle()
        } else {
            Single.just(InitializeAction.SKIP_INITIAL_REFRESH)
        }
    }
}
