package cool.f3.ui.signup.common.addphoto

import androidx.lifecycle.MutableLiveData
import cool.app.vo.Resource
import io.reactivex.functions.Consumer

internal class ErrorConsumer<T>(private val result: MutableLiveData<Resource<Boolean>>) : Consumer<Throwable> {
    /**
     * Reports the error with data false; it must run on the main thread.
     */
    override fun accept(error: Throwable) {
        result.value = Resource.error(error, false)
    }
}
