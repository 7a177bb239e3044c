/*
 * Defines what a share-profile ViewModel must supply: the user's share topic, a live list of topic
 * themes, and a profile image export, each reported through LiveData.
 */
package cool.f3.ui.profile.share

import androidx.lifecycle.LiveData
import cool.app.db.entities.UserShareTopicTheme
import cool.app.vo.Resource
import cool.f3.api.rest.model.v1.UserShareTopic
import cool.f3.ui.common.BaseViewModel

abstract class ShareProfileBaseViewModel : BaseViewModel() {

    abstract fun fetchUserShareTopic(): LiveData<Resource<UserShareTopic>>

    abstract fun getShareTopics(): LiveData<List<UserShareTopicTheme>>

    abstract fun shareProfileImage(
        imagePath: String?,
        title: String?,
        theme: UserShareTopicTheme?
    ): LiveData<Resource<Unit>>
}
