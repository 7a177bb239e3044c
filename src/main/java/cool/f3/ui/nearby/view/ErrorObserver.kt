/*
 * Posts a stream failure to the given LiveData as an error resource with no item list, usable from
 * background threads.
 */
package cool.f3.ui.nearby.view

import androidx.lifecycle.MutableLiveData
import entities.NearbyFeedItem
import io.reactivex.rxjava3.functions.Consumer
import cool.app.vo.Resource

internal class ErrorObserver(private val liveDataList: MutableLiveData<Resource<List<NearbyFeedItem>>>) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        liveDataList.postValue(Resource.error(error, null))
    }
}
