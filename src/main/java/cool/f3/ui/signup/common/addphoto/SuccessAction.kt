/*
 * Completes the upload chain by publishing a success Resource to the caller's LiveData.
 */
package cool.f3.ui.signup.common.addphoto

import androidx.lifecycle.MutableLiveData
import cool.app.vo.Resource
import io.reactivex.rxjava3.functions.Action

internal class SuccessAction(private val result: MutableLiveData<Resource<Boolean>>) : Action {

    override fun run() {
        // Runs only after upload, setting the photo and sync have all completed.
        result.value = Resource.success(true)
    }
}
