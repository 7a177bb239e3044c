/*
 * Posts 0 for any error, so observers cannot tell a failure from an empty result.
 */
package cool.f3.ui.search

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.functions.Consumer

internal class NearbyCountErrorConsumer(private val result: MutableLiveData<Int>) : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        result.postValue(0)
    }
}
