/*
 * Turns a failed upload chain into an error Resource on the LiveData that the caller observes.
 */
package cool.f3.ui.signup.common.addphoto

import androidx.lifecycle.MutableLiveData
import cool.app.vo.Resource
import io.reactivex.rxjava3.functions.Consumer

internal class ErrorConsumer(private val result: MutableLiveData<Resource<Boolean>>) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        // Keeps false as data, so observers read "not done" with the error.
        result.value = Resource.error(error, false)
    }
}
