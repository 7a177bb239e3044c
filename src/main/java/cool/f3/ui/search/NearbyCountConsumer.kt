/*
 * Posts each received count into the given LiveData; postValue allows calling from a background
 * thread.
 */
package cool.f3.ui.search

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.functions.Consumer

internal class NearbyCountConsumer(private val result: MutableLiveData<Int>) : Consumer<Int> {
    override fun accept(it: Int) {
        result.postValue(it)
    }
}
