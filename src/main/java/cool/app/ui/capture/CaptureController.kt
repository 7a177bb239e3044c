package cool.app.ui.capture

import android.content.ContentResolver
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import androidx.lifecycle.ViewModel
import com.f2prateek.rx.preferences3.Preference
import cool.app.F3App
import cool.app.InMemory
import cool.app.opengl.filters.FilterPreset
import cool.f3.data.api.ApiFunctions
import cool.f3.data.share.ShareFunctions
import cool.f3.data.user.connections.ConnectionsFunctions
import cool.f3.db.F3Database
import cool.f3.repo.InterestGroupsRepo
import javax.inject.Inject

/**
 * The view model shared by the capture screens (BaseCaptureFragment's type); its fields are the ones
 * AnswerCaptureBaseViewModelMembersInjector writes.
 */
abstract class CaptureController : ViewModel() {

    @Inject
    lateinit var f3App: F3App

    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var contentResolver: ContentResolver

    @Inject
    lateinit var shareFunctions: ShareFunctions

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var connectionsFunctions: ConnectionsFunctions

    @Inject
    lateinit var resources: Resources

    @Inject
    lateinit var assets: AssetManager

    @Inject
    lateinit var interestGroupsRepo: InterestGroupsRepo

    @Inject
    lateinit var currentUserId: Preference<String>

    @Inject
    lateinit var filterType: InMemory<FilterPreset>

    @Inject
    lateinit var currentUsername: Preference<String>

    @Inject
    lateinit var twitterAutoShare: Preference<Boolean>

    @Inject
    lateinit var vkontakteAutoShare: Preference<Boolean>

    @Inject
    lateinit var uploadDir: Uri

    @Inject
    lateinit var pictureHeight: InMemory<Int>

    fun updateTwitterSharing(enabled: Boolean) {
        twitterAutoShare.set(enabled)
    }

    fun updateVKontakteSharing(enabled: Boolean) {
        vkontakteAutoShare.set(enabled)
    }
}
