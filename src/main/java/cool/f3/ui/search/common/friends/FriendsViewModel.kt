/*
 * Paged view model for friend profiles that also runs one-off follow actions: executeAction
 * subscribes to a Completable on the io scheduler and reports LOADING, then SUCCESS or ERROR, as
 * LiveData on the main thread.
 */
package cool.f3.ui.search.common.friends

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.f3.data.user.connections.ConnectionsFunctions
import cool.app.db.pojo.ProfileWithTheme
import cool.f3.ui.common.PagedViewModel
import cool.app.vo.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

abstract class FriendsViewModel : PagedViewModel<ProfileWithTheme>() {
    @Inject
    lateinit var connectionsFunctions: ConnectionsFunctions

    fun executeAction(apiCall: Completable): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        // LOADING is set before subscribing, so the first value an observer gets is LOADING.
        // setValue must run on the main thread, so executeAction must be called there too.
        result.setValue(Resource.loading(Unit))

        val disposable = apiCall
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                result.setValue(Resource.success(Unit))
            }, {
                result.setValue(Resource.error(it, Unit))
            })
        // Each call returns a new LiveData, so callers must observe the instance they get back.
        addDisposable(disposable)

        return result
    }
}
