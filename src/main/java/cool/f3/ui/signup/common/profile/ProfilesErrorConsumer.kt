/*
 * Handles fetchProfiles failures: it posts an error Resource carrying NoValue to the caller's
 * LiveData, then prints the stack trace.
 */
package cool.f3.ui.signup.common.profile

import androidx.lifecycle.MutableLiveData
import common.NoValue
import io.reactivex.rxjava3.functions.Consumer
import cool.app.vo.Resource

internal class ProfilesErrorConsumer(
        private val result: MutableLiveData<Resource<NoValue>>
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        result.setValue(Resource.error(e, NoValue))
        e.printStackTrace()
    }
}
