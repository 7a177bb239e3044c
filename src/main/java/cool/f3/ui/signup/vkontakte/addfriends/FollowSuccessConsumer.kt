/*
 * Marks a finished follow request as a success Resource. The Follows payload is discarded, and
 * setValue must run on the main thread.
 */
package cool.f3.ui.signup.vkontakte.addfriends

import androidx.lifecycle.MutableLiveData
import cool.f3.api.rest.model.v1.Follows
import cool.f3.domain.result.ProfileEditResult
import cool.app.vo.Resource
import io.reactivex.functions.Consumer

internal class FollowSuccessConsumer(private val liveData: MutableLiveData<Resource<ProfileEditResult>>) : Consumer<Follows> {
    override fun accept(follows: Follows) {
        liveData.setValue(Resource.success(ProfileEditResult))
    }
}
