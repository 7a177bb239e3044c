/*
 * Backs the ask-nearby screen by posting a question to nearby users and loading the askee list for
 * a search query. updateQuery binds the repo to the base PagedViewModel and starts a load only
 * when the query differs from the stored one, and listResource reads the repo's results.
 * askQuestion returns its own LiveData that goes loading, then success or error.
 */
package cool.f3.ui.nearby.ask

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.common.base.Joiner
import cool.app.vo.Resource
import cool.f3.data.api.ApiFunctions
import cool.f3.repo.NearbyAskeesRepo
import javax.inject.Inject
import cool.f3.ui.common.PagedViewModel
import cool.app.db.entities.BasicProfileIn as NearbyAskee
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class AskNearbyFragmentViewModel @Inject constructor() : PagedViewModel<NearbyAskee>() {
    @Inject
    lateinit var nearbyRepo: NearbyAskeesRepo
    /**
     * Last query sent to the repo; it starts null, so a first updateQuery(null) returns early
     * without loading.
     */
    private var query: String? = null

    @Inject
    lateinit var apiFunctions: ApiFunctions

    fun askQuestion(questionText: String, anonymous: Boolean, occupationIds: List<String>?, zodiacSigns: List<String>?): LiveData<Resource<Boolean>> {
        val result = MutableLiveData<Resource<Boolean>>()

        result.value = Resource.loading(false)

        // Null filter lists are passed as null; otherwise their items are joined with commas, so
        // ["a", "b"] becomes "a,b".
        apiFunctions.postNearbyQuestion(questionText, anonymous, occupationIds?.let { Joiner.on(',').join(it) }, zodiacSigns?.let { Joiner.on(',').join(it) })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Success carries true only when the response's result is greater than
                            // 1.
                            result.value = Resource.success(it.result > 1)
                        },
                        {
                            result.value = Resource.error(it, false)
                        }
                )
                .apply { addDisposable(this) }

        return result
    }

    fun updateQuery(query: String?) {
        if (query == this.query) {
            return
        }

        bindRepository(nearbyRepo)
        nearbyRepo.loadAskees(query)
        // Stored after the load starts, so a repeated identical query returns early.
        this.query = query
    }

    fun getQuery(): String? = query

    override val listResource: MediatorLiveData<Resource<List<NearbyAskee>>> get() = nearbyRepo.results
}
