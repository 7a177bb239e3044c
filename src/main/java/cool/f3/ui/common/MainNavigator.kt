package cool.f3.ui.common

import android.content.Intent
import android.net.Uri
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import cool.app.ui.signup.common.terms.AdProvidersFragment
import com.f2prateek.rx.preferences3.Preference
import cool.f3.ui.bff.friends.BffFriendsFragment
import cool.f3.ui.feed.AbuseTutorialFragment
import interestgroupdetails.InterestGroupDetailsFragment
import cool.f3.ui.bff.limit.BffFriendsLimitDialog
import cool.f3.ui.block.BlockFragment
import cool.f3.ui.profile.edit.EditProfileFragment
import cool.f3.ui.profile.followers.FollowersFragment
import cool.f3.ui.profile.followers.requests.FollowRequestsFragment
import cool.f3.ui.profile.following.FollowingFragment
import cool.f3.ui.question.direct.AskQuestionDirectFragment
import cool.f3.ui.question.broad.AskQuestionAddAskeesFragment
import cool.f3.ui.nearby.ask.AskNearbyFragment
import cool.f3.ui.question.broad.AskQuestionFragment
import cool.app.ui.capture.ForwardMediaQuestionCaptureFragment
import cool.app.ui.capture.MediaQuestionCaptureFragment
import cool.app.ui.capture.MediaQuestionAnswerCaptureFragment
import cool.app.ui.capture.ReactionCaptureFragment
import cool.app.ui.capture.CaptureQuestion
import cool.f3.ui.capture.tagfriends.TagFriendsFragment
import cool.app.db.entities.Theme
import cool.app.db.entities.UserShareTopicTheme
import cool.f3.ui.profile.share.EditUserShareTopicFragment
import cool.app.db.pojo.ParentAnswer
import cool.f3.ui.answer.reaction.ReactionsListFragment
import cool.f3.ui.answer.reaction.view.ReactionsViewFragment
import cool.f3.ui.answer.replies.view.RepliesFragment
import cool.app.db.pojo.TaggedFriend
import cool.app.db.entities.PendingMediaQuestion
import cool.f3.ui.bff.profile.BffProfileFragment
import cool.f3.service.media.PhotoFile
import cool.f3.ui.chat.SendPhotoFragment
import cool.f3.ui.chat.messages.ChatMessagesFragment
import cool.f3.ui.chat.requests.ChatRequestsFragment
import cool.f3.ui.instagram.OpenInstagramDialog
import cool.f3.ui.login.email.LoginWithEmailFragment
import cool.f3.ui.main.MainFragment
import cool.f3.ui.main.dialog.LocationRequest1Fragment
import cool.f3.ui.main.dialog.LocationRequest2Fragment
import cool.f3.ui.main.dialog.LocationRequest3Fragment
import cool.f3.ui.main.dialog.PersonalizedAdsDialog
import cool.f3.ui.main.dialog.ThirdPartyAnalyticsDialog
import cool.f3.ui.password.ForgotPasswordFragment
import cool.f3.ui.password.PasswordResetFragment
import cool.f3.ui.plus.PlusFragment
import cool.f3.ui.plus.PlusSubscriptionChecklistFragment
import cool.f3.ui.plus.discount.DiscountOfferFragment
import cool.f3.ui.plus.requests.ExplanatoryPopupFragment
import cool.f3.ui.plus.trial.TrialOfferFragment
import cool.f3.ui.plus.yearly.YearlyPlusFragment
import cool.f3.ui.profile.me.complete.CompleteYourProfileFragment
import cool.f3.ui.profile.profile.ProfileFragment
import cool.f3.ui.rate.RateAppDialogFragment
import cool.f3.ui.rate.RateFeedbackDialog
import cool.f3.ui.rate.RateUsDialogFragment
import cool.f3.ui.reactivate.ReactivateAccountFragment
import cool.f3.ui.settings.SettingsFragment
import cool.f3.ui.settings.accounts.LinkedAccountsFragment
import cool.f3.ui.settings.blocks.BlocksFragment
import cool.f3.ui.settings.edit.email.EditEmailFragment
import cool.f3.ui.settings.edit.name.EditNameFragment
import cool.f3.ui.settings.edit.password.ChangePasswordFragment
import cool.f3.ui.settings.edit.username.EditUsernameFragment
import cool.f3.ui.settings.privacy.DataPrivacyFragment
import cool.f3.ui.answer.feed.FeedViewFragment
import cool.f3.ui.answer.likes.AnswerLikesFragment
import cool.f3.ui.report.ReportFragment
import cool.f3.ui.signup.common.PermissionsFragment
import cool.f3.ui.update.UpdateRequiredFragment
import cool.f3.ui.welcome.WelcomeFragment
import cool.main.ui.MainActivity
import editzodiac.EditZodiacFragment
import cool.question.QuestionProto.BasicQuestion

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
     * Another account is linked in place of the Snapchat one: on to the home screen.
     */
    fun onMigrationCompleted() = openMainFragment()

    /**
     * Without a signed-in user the app starts over at the welcome screen.
     */
    fun openStartScreen() = openWelcome()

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

    /**
     * The reactivation screen takes the e-mail log-in's place: closing it (activated or declined) shows
     * the welcome screen, which opens home once a session is stored.
     */
    fun openReactivateEmail(email: String, password: String) {
        popBackStack()
        openFragment(ReactivateAccountFragment.newWithEmail(email, password))
    }

    fun openReactivateToken(googleAccessToken: String) =
        openFragment(ReactivateAccountFragment.newWithGoogleToken(googleAccessToken))

    fun openReactivateWithIds(huaweiAccessToken: String, huaweiIdToken: String) =
        openFragment(ReactivateAccountFragment.newWithHuaweiTokens(huaweiAccessToken, huaweiIdToken))

    fun openReactivateAccount(vKontakteAccessToken: String) =
        openFragment(ReactivateAccountFragment.newWithVkToken(vKontakteAccessToken))

    fun openPasswordRecovery(passwordRecoveryToken: String) =
        openFragment(PasswordResetFragment.newInstance(passwordRecoveryToken))

    /**
     * The e-mail log-in's "Forgot password?": the disclaimer's OK (MainActivity's onConfirmed) comes back to the log-in.
     */
    fun openForgotPassword(email: String?) = openFragment(ForgotPasswordFragment.newInstance(email))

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

    @JvmOverloads
    fun openProfile(userId: String, theme: Theme? = null, topicId: String? = null) = openFragment(
        ProfileFragment.newInstance(userId, topicId, false, false, false, false, false, false, theme))

    fun openReportUser(userId: String) = openFragment(ReportFragment.newUserInstance(userId))

    fun openReportAnswer(answerId: String) = openFragment(ReportFragment.newAnswerInstance(answerId))

    fun openFriends() = openFragment(BffFriendsFragment())

    fun openInterestGroup(groupId: String, groupName: String) =
        openFragment(InterestGroupDetailsFragment.newInstance(groupId, groupName))

    /**
     * An interest group shown from a BFF profile: the same group screen.
     */
    fun showInterestGroup(groupId: String, groupName: String, userId: String) = openInterestGroup(groupId, groupName)

    fun openBlockUser(userId: String) = openFragment(BlockFragment.forUser(userId))

    fun showBlockUser(userId: String) = openBlockUser(userId)

    fun showBlockQuestion(questionId: String) = openFragment(BlockFragment.forQuestion(questionId))

    fun showReportQuestion(questionId: String) = openFragment(ReportFragment.newQuestionInstance(questionId))

    fun openFollowers(userId: String, onlyMyFollowers: Boolean = false) =
        openFragment(FollowersFragment.newInstance(userId, onlyMyFollowers))

    fun openFollowing(userId: String) = openFragment(FollowingFragment.newInstance(userId))

    fun openFollowerRequests() = openFragment(FollowRequestsFragment())

    /**
     * The share topic editor over the profile share screen, in its colours.
     */
    fun openShareTopic(topicId: String, topicText: String, theme: UserShareTopicTheme, backgroundColor: Int) =
        openFragment(EditUserShareTopicFragment.newInstance(topicId, topicText, theme, backgroundColor))

    /**
     * Opens the answers viewer at the user's answers; the viewer's pages read the last seen answer
     * from the feed items themselves.
     */
    fun openAnswers(userId: String, lastSeenAnswerId: String? = null) =
        openFragment(FeedViewFragment.newInstance(userId, false))

    fun showUserAnswers(userId: String, lastSeenAnswerId: String?) = openAnswers(userId, lastSeenAnswerId)

    /**
     * The users who liked an answer.
     */
    fun openLikes(answerId: String) = openFragment(AnswerLikesFragment.newInstance(answerId))

    /**
     * The reactions to an answer (its "reactions to" line in the viewer): the answer on top, its reactions below.
     */
    fun openParentAnswer(parentAnswer: ParentAnswer) = openFragment(ReactionsListFragment.newInstance(parentAnswer))

    /*
     * What the reactions and replies lists open from their items and buttons: the reaction or reply in the paged
     * answers viewer, the reaction capture (React) and the answer capture for a question; the media question's view
     * is out of the build (README, "Files left out"), so it opens nothing yet.
     */
    fun showReaction(parentAnswerId: String, answerId: String) =
        openFragment(ReactionsViewFragment.newInstance(parentAnswerId, answerId))

    fun showCreateReaction(parentAnswerId: String) =
        openFragment(ReactionCaptureFragment.newInstance(parentAnswerId, currentBackStackTag()))

    fun openRepliesView(questionId: String, answerId: String) =
        openFragment(RepliesFragment.newInstance(questionId, answerId))

    fun openMediaQuestion(question: BasicQuestion) =
        openFragment(MediaQuestionAnswerCaptureFragment.newInstance(CaptureQuestion.fromBasicQuestion(question), currentBackStackTag()))

    fun openMediaQuestionView(question: BasicQuestion) = Unit

    /**
     * The edit screen edits the signed-in user's own profile.
     */
    fun openEditProfile(userId: String, addToBackStack: Boolean) = openFragment(EditProfileFragment(), addToBackStack)

    fun openAskQuestion(userId: String, source: String) =
        openFragment(AskQuestionDirectFragment.newInstance(userId, source = source))

    fun openDirectQuestion(userId: String, topicId: String?, topicText: String?, isCustomTopic: Boolean = false, source: String) =
        openFragment(AskQuestionDirectFragment.newInstance(userId, topicId, topicText, isCustomTopic, source))

    fun openCreateMediaQuestion(pendingQuestion: PendingMediaQuestion, popToTag: String?, popBack: Boolean = false) =
        openFragment(MediaQuestionCaptureFragment.newInstance(pendingQuestion, popToTag, popBack))

    /**
     * Forwarding a photo or video question: its media is loaded into a capture screen, and once
     * edited it goes on to the askees as a new media question. With backToCurrent, sending it
     * returns to the screen open now (the back stack's top entry) instead of one step back.
     */
    /**
     * Answering a question of the inbox, which hands on its id: the answer capture sends its answer
     * for that question and returns to the screen open now.
     */
    fun showAnswerQuestion(questionId: String) =
        openFragment(MediaQuestionAnswerCaptureFragment.newInstance(
            CaptureQuestion.fromBasicQuestion(BasicQuestion.newBuilder().setId(questionId).build()),
            currentBackStackTag()
        ))

    fun openForwardMediaQuestion(question: BasicQuestion, backToCurrent: Boolean) =
        openFragment(ForwardMediaQuestionCaptureFragment.newInstance(
            question,
            if (backToCurrent) currentBackStackTag() else null
        ))

    /**
     * The ask-around step after the question: its askees are picked there. A media question
     * carries its own text; otherwise the typed text and the anonymity choice travel on.
     */
    fun openBroadQuestionText(
        questionText: String = "",
        anonymous: Boolean = false,
        navigationTag: String? = null,
        media: PendingMediaQuestion? = null
    ) = openFragment(
        if (media != null) AskQuestionAddAskeesFragment.newMediaInstance(media, navigationTag)
        else AskQuestionAddAskeesFragment.newTextInstance(questionText, anonymous, navigationTag)
    )

    /**
     * The nearby variant: the same askees screen, the media's source ("ask_nearby") tells it apart.
     */
    fun openQuestionText(media: PendingMediaQuestion) = openBroadQuestionText(media = media)

    /**
     * The nearby variant of a typed question: its askees are picked among the people nearby.
     */
    fun openNearbyQuestionText(questionText: String, anonymous: Boolean) =
        openFragment(AskNearbyFragment.ofText(questionText, anonymous))

    /**
     * Asking around a question seen in an answer ([source] "ask_forwarded"), its text put in the editor. With
     * [backToCurrent] the screens after it come back to the screen open now once the question is sent.
     */
    fun openForwardQuestion(source: String, questionText: String?, backToCurrent: Boolean) =
        openFragment(AskQuestionFragment.newInstance(source, questionText, if (backToCurrent) currentBackStackTag() else null))

    /**
     * The name of the back stack's top entry (the screen open now; openFragment names it by its class), if any.
     */
    private fun currentBackStackTag(): String? =
        fragmentManager.backStackEntryCount.takeIf { it > 0 }?.let { fragmentManager.getBackStackEntryAt(it - 1).name }

    /**
     * Back to the screen opened under [tag] (kept open); what was opened after it is dropped.
     */
    fun popBackStackTo(tag: String) {
        fragmentManager.popBackStack(tag, 0)
    }

    fun popToTag(tag: String) = popBackStackTo(tag)

    /**
     * The friend picker for a capture's mentions; the friends already tagged are not offered again.
     */
    fun showTagFriends(taggedFriends: List<TaggedFriend>) = openFragment(TagFriendsFragment.newInstance(taggedFriends))

    /**
     * The popup that explains a super request; the asking profile screen is its target.
     */
    fun showSuperRequestExplanation(userId: String, avatarUrl: String?, username: String?, photoIndex: Int, target: androidx.fragment.app.Fragment) =
        ExplanatoryPopupFragment.newInstance(userId, avatarUrl, username, photoIndex)
            .also { @Suppress("DEPRECATION") it.setTargetFragment(target, 0) }.show(fragmentManager, null)

    /**
     * The same popup from the BFF cards: without a target it sends the super request as a local action.
     */
    fun openCaptureQuestion(userId: String, username: String?, avatarUrl: String?, photoIndex: Int) =
        showDialog(ExplanatoryPopupFragment.newInstance(userId, avatarUrl, username, photoIndex))

    fun openProfileCompletion() = openFragment(CompleteYourProfileFragment.newInstance(false))

    fun openBffProfileSlide(userId: String) = openFragment(BffProfileFragment.newInstance(userId, 0, false))

    fun openUserProfile(userId: String, photoIndex: Int) = openFragment(BffProfileFragment.newInstance(userId, photoIndex, false))

    /**
     * A profile opened from the friend requests, where no super request is offered.
     */
    fun openBffProfileWithTab(bffId: String, canBeClosed: Boolean) = openFragment(BffProfileFragment.newInstance(bffId, 0, canBeClosed))

    fun openUnlockedBffProfile(userId: String, lockedUserId: String) =
        openFragment(BffProfileFragment.newUnlockInstance(userId, lockedUserId))

    /**
     * New friends are blocked for a while: the countdown, with the way on to Plus.
     */
    fun showNewFriendsBlocked() = showDialog(BffFriendsLimitDialog())

    fun openSettings() = openFragment(SettingsFragment.newInstance())

    /**
     * The settings that the abuse tutorial's link names.
     */
    fun openProfileSettings() = openSettings()

    /**
     * The tutorial on anonymous abuse, shown once from the inbox while its alert is unseen.
     */
    fun showAbuseTutorial() = openFragment(AbuseTutorialFragment())

    fun openBlockedUsers() = openFragment(BlocksFragment())

    fun openEditEmail() = openFragment(EditEmailFragment())

    fun openEditUsername() = openFragment(EditUsernameFragment())

    fun openEditName(currentValue: String?) = openFragment(EditNameFragment.newInstance(currentValue))

    fun openEditPassword() = openFragment(ChangePasswordFragment())

    fun openEditZodiac() = openFragment(EditZodiacFragment())

    fun openAccountsList() = openFragment(LinkedAccountsFragment())

    fun openDataPrivacy() = openFragment(DataPrivacyFragment())

    /**
     * The Plus purchase screen; the configuration may switch it to the one-year offer screen.
     */
    fun openUpgrade() = openFragment(if (f3Plus1YearScreenEnabled.get()) YearlyPlusFragment() else PlusFragment())

    fun openPlusV2() = openUpgrade()

    fun openPlusDiscount() = openFragment(DiscountOfferFragment())

    fun openPlusTrial() = openFragment(TrialOfferFragment())

    /**
     * No super request left: the trial offer, else the Plus offer on super requests. Neither
     * screen takes the asked user.
     */
    fun openPlusTrial(plusOnly: Boolean = false, showTrial: Boolean = false, @Suppress("UNUSED_PARAMETER") userId: String?) =
        if (showTrial) openPlusTrial() else openYearlyPlus(fromSuperRequests = plusOnly)

    fun openYearlyPlus(fromSuperRequests: Boolean = false) =
        openFragment(if (fromSuperRequests) YearlyPlusFragment.newSuperRequestsInstance() else YearlyPlusFragment())

    /**
     * From the BFF friends limit the paywall is the one on swipes.
     */
    fun openPaywall(fromBffLimit: Boolean = false) =
        if (fromBffLimit) openFragment(YearlyPlusFragment.newSwipesInstance()) else openUpgrade()

    /**
     * What Plus gives, with the way on to the purchase screen.
     */
    fun showPlusDialog() = showDialog(PlusSubscriptionChecklistFragment())

    fun navigateToBuyPlusPlusSubscription() = openUpgrade()

    fun showOpenInstagramAlert() = showDialog(OpenInstagramDialog())

    fun showPersonalizedAdsDialog() = openFragment(PersonalizedAdsDialog())

    fun showThirdPartyAnalyticsDialog() = showDialog(ThirdPartyAnalyticsDialog())

    /**
     * The ad providers behind personalized ads.
     */
    fun openTerms() = openFragment(AdProvidersFragment())

    /**
     * Thumbs up or down; each answer leads to its own follow-up dialog below.
     */
    fun showRateAppDialog() = showDialog(RateAppDialogFragment())

    fun showRateUsDialog() = showDialog(RateUsDialogFragment())

    fun showRateFeedbackDialog() = showDialog(RateFeedbackDialog())

    /**
     * The location prompt: the first, the second and every later one (index 0, 1, 2) differ.
     * The asking screen is the prompt's target, which requests the permission.
     */
    fun showLocationRequest(targetFragment: Fragment, index: Int) {
        val dialog = when (index) {
            0 -> LocationRequest1Fragment()
            1 -> LocationRequest2Fragment()
            else -> LocationRequest3Fragment()
        }
        @Suppress("DEPRECATION")
        dialog.setTargetFragment(targetFragment, 0)
        showDialog(dialog)
    }

    private fun showDialog(dialog: DialogFragment) {
        dialog.show(fragmentManager, dialog.javaClass.simpleName)
    }
}
