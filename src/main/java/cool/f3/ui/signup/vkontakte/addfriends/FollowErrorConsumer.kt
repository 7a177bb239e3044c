package cool.f3.ui.signup.vkontakte.addfriends

import androidx.lifecycle.q
import cool.f3.domain.result.ProfileEditResult
import cool.app.vo.Resource
import f.a.j0.g_2

internal class FollowErrorConsumer(private val liveData: q<Resource<ProfileEditResult>>) : g_2<Throwable> {
    /**
     * A failure keeps the same result type, with the throwable carried alongside.
     */
    override fun a(t: Throwable) {
        liveData.b(Resource.error(t, ProfileEditResult))
    }
}
