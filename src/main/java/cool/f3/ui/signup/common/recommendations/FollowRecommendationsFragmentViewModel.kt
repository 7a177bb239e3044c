/*
 * Exposes the stored follow recommendations and follows a chosen set of them in one API call.
 * Progress is reported through a new LiveData for each call, and results are posted on the main
 * thread by the follow consumer classes.
 */
package cool.f3.ui.signup.common.recommendations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import common.NoValue
import cool.f3.data.api.ApiFunctions
import cool.f3.db.F3Database
import entity.FollowRecommendation
import cool.f3.ui.common.BaseViewModel as DisposableViewModel
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import cool.app.vo.Resource

class FollowRecommendationsFragmentViewModel @Inject constructor() : DisposableViewModel() {
    @Inject
    lateinit var apiFunctions: ApiFunctions
    @Inject
    lateinit var f3Database: F3Database

    /**
     * The getter calls the DAO on every access instead of caching one LiveData.
     */
    val recommendedProfiles: LiveData<List<FollowRecommendation>>
        get() = f3Database.followRecommendationDao().getRecommendations()

    fun followProfiles(profiles: List<FollowRecommendation>): LiveData<Resource<NoValue>> {
        val result = MutableLiveData<Resource<NoValue>>()
        result.setValue(Resource.loading(NoValue))

        // Each recommendation becomes a pair of its profile id and its source, kept in list order.
        val disposable = apiFunctions.followUsers(profiles.map { it.profile.id to it.source })
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(FollowSuccessConsumer(result), FollowErrorConsumer(result))

        addDisposable(disposable)

        return result
    }
}
