package cool.f3.ui.common

import android.content.Intent
import android.net.Uri
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import com.f2prateek.rx.preferences3.Preference
import cool.f3.ui.bff.friends.BffFriendsFragment
import cool.f3.ui.bff.profile.BffProfileFragment
import cool.f3.service.media.PhotoFile
import cool.f3.ui.chat.SendPhotoFragment
import cool.f3.ui.chat.messages.ChatMessagesFragment
import cool.f3.ui.chat.requests.ChatRequestsFragment
import cool.f3.ui.login.email.LoginWithEmailFragment
import cool.f3.ui.main.MainFragment
import cool.f3.ui.password.PasswordResetFragment
import cool.f3.ui.profile.me.complete.CompleteYourProfileFragment
import cool.f3.ui.profile.profile.ProfileFragment
import cool.f3.ui.reactivate.ReactivateAccountFragment
import cool.f3.ui.report.ReportFragment
import cool.f3.ui.signup.common.PermissionsFragment
import cool.f3.ui.update.UpdateRequiredFragment
import cool.f3.ui.welcome.WelcomeFragment
import cool.main.ui.MainActivity

/**
 * MainActivity's navigator: each member opens its screen in the activity's fragment container.
 */
class MainNavigator(
    private val mainActivity: MainActivity,
    @IdRes containerId: Int,
    private val currentUserId: Preference<String>,
    private val currentUsername: Preference<String>,
    private val f3Plus1YearScreenEnabled: Preference<Boolean>
) : FragmentNavigator(mainActivity, containerId) {

    val isMainFragmentShown: Boolean
        get() = currentFragment() is MainFragment

    /**
     * The welcome screen is the root: whatever was open before is dropped.
     */
    fun openWelcome() {
        clearBackStack()
        openFragment(WelcomeFragment(), false)
    }

    /**
     * The home screen (chats, BFF, me) becomes the root.
     */
    fun openMainFragment() {
        clearBackStack()
        openFragment(MainFragment.create(), false)
    }

    fun openMainScreen() = openMainFragment()

    /**
     * The permissions step that a restored session passes through before the home screen, while
     * the user is not yet allowed to proceed.
     */
    fun openSignupStep() = openFragment(PermissionsFragment())

    /**
     * After the permissions step the home screen follows.
     */
    fun openNextStep() = openMainFragment()

    /**
     * This version is below the server's minimum: the update screen is the only one left.
     */
    fun openForceUpdate() {
        clearBackStack()
        openFragment(UpdateRequiredFragment(), false)
    }

    fun openEmailLogin() = openFragment(LoginWithEmailFragment())

    fun openReactivateEmail(email: String, password: String) =
        openFragment(ReactivateAccountFragment.newWithEmail(email, password))

    fun openReactivateToken(googleAccessToken: String) =
        openFragment(ReactivateAccountFragment.newWithGoogleToken(googleAccessToken))

    fun openReactivateWithIds(huaweiAccessToken: String, huaweiIdToken: String) =
        openFragment(ReactivateAccountFragment.newWithHuaweiTokens(huaweiAccessToken, huaweiIdToken))

    fun openReactivateAccount(vKontakteAccessToken: String) =
        openFragment(ReactivateAccountFragment.newWithVkToken(vKontakteAccessToken))

    fun openPasswordRecovery(passwordRecoveryToken: String) =
        openFragment(PasswordResetFragment.newInstance(passwordRecoveryToken))

    /**
     * Terms and privacy pages are web pages, shown by the browser.
     */
    fun openSettingsWeb(url: String) {
        mainActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun openChatRequests() = openFragment(ChatRequestsFragment())

    /**
     * Without a chat id the conversation with that user is started anew.
     */
    fun openChatMessages(userId: String, chatId: String?) =
        openFragment(ChatMessagesFragment().apply { arguments = bundleOf("user_id" to userId, "chat_id" to chatId) })

    /**
     * A picked photo is shown before it is sent in the chat.
     */
    fun openChatPhoto(localPhoto: PhotoFile, userId: String?, chatId: String) =
        openFragment(SendPhotoFragment.newInstance(localPhoto, userId ?: "", chatId))

    fun openProfile(userId: String) = openFragment(
        ProfileFragment.newInstance(userId, null, false, false, false, false, false, false, null))

    fun openReportUser(userId: String) = openFragment(ReportFragment.newUserInstance(userId))

    fun openFriends() = openFragment(BffFriendsFragment())

    /**
     * The popup that explains a super request; the asking profile screen is its target.
     */
    fun showSuperRequestExplanation(userId: String, avatarUrl: String?, username: String?, photoIndex: Int, target: androidx.fragment.app.Fragment) =
        cool.f3.ui.plus.requests.ExplanatoryPopupFragment.newInstance(userId, avatarUrl, username, photoIndex)
            .also { @Suppress("DEPRECATION") it.setTargetFragment(target, 0) }.show(fragmentManager, null)

    fun openProfileCompletion() = openFragment(CompleteYourProfileFragment.newInstance(false))

    fun openBffProfileSlide(userId: String) = openFragment(BffProfileFragment.newInstance(userId, 0, false))
}
