package cool.f3.ui.search

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.functions.Consumer as f_2

/**
 * Any failure is reported as zero people, like an empty page.
 */
internal class NearbyCountErrorConsumer(private val result: MutableLiveData<Int>) : f_2<Throwable> {

    override fun accept(it: Throwable) {
        result.postValue(0)
    }
}
