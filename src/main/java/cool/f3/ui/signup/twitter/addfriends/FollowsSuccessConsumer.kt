/*
 * Marks a follow request as succeeded. The NewFollows body is ignored and only
 * Resource.success(Unit) is set, through setValue, which requires the main thread.
 */
package cool.f3.ui.signup.twitter.addfriends

import androidx.lifecycle.MutableLiveData
import cool.f3.api.rest.model.v1.NewFollows
import io.reactivex.rxjava3.functions.Consumer
import cool.app.vo.Resource

internal class FollowsSuccessConsumer(private val result: MutableLiveData<Resource<Unit>>) : Consumer<NewFollows> {

    fun handleSuccess(it: NewFollows) {
        this.result.setValue(Resource.success(Unit))
    }

    override fun accept(t: NewFollows) = handleSuccess(t)
}
