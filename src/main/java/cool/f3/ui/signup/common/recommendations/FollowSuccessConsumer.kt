/*
 * Discards the NewFollows response and only marks the follow request as succeeded, posting a
 * success Resource with NoValue.
 */
package cool.f3.ui.signup.common.recommendations

import androidx.lifecycle.MutableLiveData
import common.NoValue
import cool.f3.api.rest.model.v1.NewFollows
import io.reactivex.rxjava3.functions.Consumer
import cool.app.vo.Resource

internal class FollowSuccessConsumer(
        private val result: MutableLiveData<Resource<NoValue>>
) : Consumer<NewFollows> {
    override fun accept(newFollows: NewFollows) {
        result.setValue(Resource.success(NoValue))
    }
}
