/*
 * Publishes a failed follow request as an error Resource holding the Throwable; setValue needs the
 * main thread, which the upstream observeOn provides.
 */
package cool.f3.ui.signup.vkontakte.addfriends

import androidx.lifecycle.MutableLiveData
import cool.f3.domain.result.ProfileEditResult
import cool.app.vo.Resource
import io.reactivex.functions.Consumer

internal class FollowErrorConsumer(private val liveData: MutableLiveData<Resource<ProfileEditResult>>) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        liveData.setValue(Resource.error(t, ProfileEditResult))
    }
}
