/*
 * Loads participants for an optional user id, either only followed ones or all of them, and
 * exposes them through one MediatorLiveData. loadParticipants stores the scope in showAll and
 * filterType, then attaches a network-bound resource that fetches page 0 and replaces the cached
 * rows for that scope. fetchData pages onward with a loader that reads the same fields, so it
 * should run after loadParticipants for the scopes to match. savePage writes for both paths.
 */
package cool.f3.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import cool.app.db.entities.BasicProfileIn
import cool.app.db.entities.FollowingScope
import cool.app.db.entities.ParticipantSearchCache
import cool.app.db.pojo.Participant
import cool.app.vo.Resource
import cool.f3.api.rest.model.v1.BasicProfilesPage
import cool.f3.data.api.ApiFunctions
import cool.f3.db.F3Database
import cool.f3.repo.pagination.PageLoader
import cool.f3.repo.pagination.PagedRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class ParticipantRepo @Inject constructor() : PagedRepository() {

  @Inject
  lateinit var apiFunctions: ApiFunctions

  @Inject
  lateinit var f3Database: F3Database

  private val participantsData = MediatorLiveData<Resource<List<Participant>>>()

  private var participantsLiveData: LiveData<Resource<List<Participant>>>? = null

  /**
   * The resource and the page loader read this field when they run, not when they are built, so a
   * later loadParticipants call changes their scope.
   */
  private var filterType = FollowingScope.FOLLOWING

  private var showAll = false

  fun getParticipants() = participantsData

  fun loadParticipants(userId: String? = null, showAll: Boolean = false) {
    this.showAll = showAll
    this.filterType = if (showAll) FollowingScope.ALL else FollowingScope.FOLLOWING

    // Removes the old resource so that only the newest request feeds participantsData.
    if (participantsLiveData != null) {
      participantsData.removeSource(participantsLiveData!!)
    }

    participantsLiveData = object : NetworkBoundResource<List<Participant>, BasicProfilesPage>() {
      override fun createCall() = apiFunctions.getParticipants(userId, showAll, 0, LIMIT)

      override fun shouldFetch(data: List<Participant>?): Boolean = true

      override fun loadFromDb(): LiveData<List<Participant>> {
        return f3Database.networkRequestDao().getMessagesLive(userId, filterType)
      }

      override fun saveCallResult(data: BasicProfilesPage) {
        // Passes true, so the first page replaces this scope's cached rows, while the pages from
        // fetchData are appended with false.
        savePage(userId, data, filterType, true)
      }
    }.result

    participantsData.addSource(
        participantsLiveData!!,
        { participants -> participantsData.value = participants })
  }

  override fun fetchData(query: String?): LiveData<Resource<Boolean>> {
    val pageLoader = object : PageLoader<BasicProfilesPage>() {
      override fun loadPage(page: Int): Single<BasicProfilesPage> {
        return apiFunctions.getParticipants(query, showAll, page, LIMIT)
      }

      override val pageCount: Single<Int> get() {
        return f3Database.networkRequestDao().countMessagesRx(query, filterType)
      }

      // Only multiples of LIMIT pass: 0 and 50 are loadable, but 30 is not.
      override fun isPageLoadable(page: Int) = (page % LIMIT == 0)

      override fun saveResult(data: BasicProfilesPage): Single<Boolean> {
        return Completable
            .fromAction { cachePage(query, data) }
            .andThen(Single.just(data.data.size == LIMIT))
      }

      private fun cachePage(query: String?, page: BasicProfilesPage) {
        savePage(query, page, filterType, false)
      }
    }

    pageLoader.loadPages()

    return pageLoader.result
  }

  private fun savePage(query: String?, page: BasicProfilesPage, scope: FollowingScope,
      clearScope: Boolean) {
    // Each row's position is the server offset plus its index in the page, so with offset 50 the
    // third profile gets position 52.
    val offset = page.pagingResponse.offset

    val users = ArrayList<BasicProfileIn>()

    val participants = page.data.mapIndexed { i, u ->
      users.add(BasicProfileIn.fromBasicProfile(u))
      ParticipantSearchCache(query ?: "", scope, u.userId, offset + i)
    }

    // The optional delete and both inserts share one transaction, so the participant rows and
    // their profiles are committed together.
    f3Database.runInTransaction {
      if (clearScope) {
        f3Database.networkRequestDao().deleteMessages(query, scope)
      }
      f3Database.networkRequestDao().insertMessages(participants)
      f3Database.profileDao().insertProfiles(users)
    }
  }

  companion object {
    private const val LIMIT = 25
  }

}
