/*
 * Sets an error Resource carrying the throwable and Empty; assigning value directly must happen on
 * the main thread.
 */
package cool.f3.ui.search

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.functions.Consumer
import common.Empty
import cool.app.vo.Resource

internal class RedButtonErrorConsumer(private val result: MutableLiveData<Resource<Empty>>) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        result.value = Resource.error(it, Empty)
    }
}
