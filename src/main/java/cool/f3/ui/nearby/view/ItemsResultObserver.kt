/*
 * Turns a pair of an optional error and loaded items into a resource posted to the given LiveData.
 * A null error gives a success resource; any other error gives an error resource that still
 * carries the items.
 */
package cool.f3.ui.nearby.view

import androidx.lifecycle.MutableLiveData
import entities.NearbyFeedItem
import io.reactivex.rxjava3.functions.Consumer
import cool.app.vo.Resource

internal class ItemsResultObserver(private val liveDataList: MutableLiveData<Resource<List<NearbyFeedItem>>>) : Consumer<Pair<Throwable?, List<NearbyFeedItem>>> {

    override fun accept(itemsWithStatus: Pair<Throwable?, List<NearbyFeedItem>>) {
        val error = itemsWithStatus.first
        if (error == null) {
            liveDataList.postValue(Resource.success(itemsWithStatus.second))
        } else {
            liveDataList.postValue(Resource.error(error, itemsWithStatus.second))
        }
    }
}
