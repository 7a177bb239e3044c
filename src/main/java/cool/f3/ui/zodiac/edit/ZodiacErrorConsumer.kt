/*
 * Reports a failed zodiac update or sync as an error Resource with Unit data. postValue lets it
 * run from any thread.
 */
package cool.f3.ui.zodiac.edit

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.functions.Consumer
import cool.app.vo.Resource

internal class ZodiacErrorConsumer(private val result: MutableLiveData<Resource<Unit>>) : Consumer<Throwable> {

    fun handleError(it: Throwable) {
        result.postValue(Resource.error(it, Unit))
    }

    override fun accept(t: Throwable) = handleError(t)
}
