/*
 * Lists the fragment injectors available under MainActivity. Each method generates a subcomponent
 * of MainActivity's subcomponent, created anew for every fragment instance it injects, with the
 * listed modules added. When a fragment requests injection, dagger-android asks a parent fragment
 * that supplies injectors, or else the hosting activity, and looks the fragment up by its exact
 * runtime class. A class missing here fails at that point with IllegalArgumentException, and
 * listing one class twice is a duplicate map key that fails at compile time.
 */
package cool.f3.di

import cool.app.ui.capture.ForwardMediaQuestionCaptureFragment
import cool.app.ui.signup.common.terms.AdProvidersFragment
import cool.app.ui.zodiac.AstrologicalCompatibilityDialog
import cool.f3.ui.answer.feed.FeedViewFragment
import cool.f3.ui.answer.feed.item.FeedItemViewFragment
import cool.f3.ui.notifications.view.QuestionFeedViewFragment
import cool.f3.ui.answer.likes.AnswerLikesFragment
import cool.f3.ui.answer.reaction.ReactionsListFragment
import cool.f3.ui.answer.replies.QuestionRepliesFragment
import cool.f3.ui.answer.reaction.view.ReactionsViewFragment
import cool.f3.ui.answer.replies.view.RepliesFragment
import cool.f3.ui.answer.interest.view.InterestAnswersFragment
import cool.f3.ui.answer.feed.item.discovery.DiscoveryFeedItemViewFragment
import cool.f3.ui.bff.friends.BffFriendsFragment
import cool.f3.ui.bff.friends.UnlockDisclaimerDialog
import cool.f3.ui.bff.profile.BffProfileFragment
import cool.f3.ui.bff.profile.BffProfileFragmentModule
import cool.f3.ui.bff.profile.me.MeFragment
import cool.f3.ui.block.BlockFragment
import cool.f3.ui.bff.limit.BffFriendsLimitDialog
import cool.f3.ui.boomsnackbar.BffFragment
import cool.f3.ui.chat.SendPhotoFragment
import cool.f3.ui.common.ads.AdmobNativeAdFeedItemFragment
import cool.f3.ui.feed.AbuseTutorialFragment
import cool.f3.ui.chat.list.ChatsListFragment
import cool.f3.ui.inbox.InboxFragment
import cool.f3.ui.inbox.questions.QuestionsFragment
import cool.f3.ui.inbox.questions.QuestionsFragmentModule
import cool.f3.ui.chat.list.ChatsListFragmentModule
import cool.f3.ui.chat.messages.ChatMessagesFragment
import cool.f3.ui.chat.messages.viewer.GiphyViewerFragment
import cool.f3.ui.chat.messages.viewer.ImageViewerFragment
import cool.f3.ui.chat.requests.ChatRequestsFragment
import cool.f3.ui.chat.requests.ChatRequestsFragmentModule
import cool.f3.ui.chat.common.participant.GenericParticipantFragmentModule
import cool.f3.ui.chat.newchat.StartChatFragment
import cool.f3.ui.instagram.OpenInstagramDialog
import cool.f3.ui.facebook.share.ShareToFacebookMotivatorFragment
import cool.f3.ui.instagram.share.ShareToInstagramMotivatorFragment
import cool.f3.ui.snapchat.share.ShareToSnapchatMotivatorFragment
import cool.f3.ui.whatsapp.share.ShareToWhatsappMotivatorFragment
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
import cool.f3.ui.plus.requests.SuperRequestsFragment
import cool.f3.ui.plus.signup.SignupFragment
import cool.f3.ui.plus.PlusSubscriptionChecklistFragment
import cool.f3.ui.plus.discount.DiscountOfferFragment
import cool.f3.ui.plus.requests.ExplanatoryPopupFragment
import cool.f3.ui.plus.trial.TrialOfferFragment
import cool.f3.ui.plus.yearly.YearlyPlusFragment
import cool.f3.ui.profile.edit.EditProfileFragment
import cool.f3.ui.profile.edit.bio.EditBioFragment
import cool.f3.ui.profile.followers.FollowersFragment
import cool.f3.ui.profile.followers.FollowersFragmentModule
import cool.f3.ui.profile.followers.me.MyFollowersFragment
import cool.f3.ui.profile.followers.me.MyFollowersFragmentModule
import cool.f3.ui.profile.followers.requests.FollowRequestsFragment
import cool.f3.ui.profile.followers.requests.FollowRequestsFragmentModule
import cool.f3.ui.profile.share.EditUserShareTopicFragment
import cool.f3.ui.profile.share.ShareProfileFragment
import cool.f3.ui.profile.share.ShareProfileMotivatorFragment
import cool.f3.ui.profile.following.FollowingFragmentModule
import cool.f3.ui.profile.following.FollowingFragment
import cool.f3.ui.profile.me.complete.CompleteYourProfileFragment
import cool.f3.ui.profile.me.spotify.SearchSongsFragment
import cool.f3.ui.search.code.SearchCodeFragment
import cool.f3.ui.search.common.friends.FriendsFragmentModule
import cool.f3.ui.search.facebook.friends.FacebookFriendsFragment
import cool.f3.ui.search.twitter.friends.TwitterFriendsFragment
import cool.f3.ui.search.vkontakte.friends.VKontakteFriendsFragment
import cool.f3.ui.search.code.SearchCodeFragmentModule
import cool.f3.ui.search.username.SearchUsernameFragment
import cool.f3.ui.search.username.SearchUsernameFragmentModule
import cool.f3.ui.profile.profile.ProfileFragment
import cool.f3.ui.profile.profile.ProfileFragmentModule
import cool.f3.ui.question.broad.AskQuestionFragment
import cool.f3.ui.question.direct.AskQuestionDirectFragment
import cool.f3.ui.rate.RateAppDialogFragment
import cool.f3.ui.rate.RateFeedbackDialog
import cool.f3.ui.rate.RateUsDialogFragment
import cool.f3.ui.reactivate.ReactivateAccountFragment
import cool.f3.ui.report.ReportFragment
import cool.f3.ui.report.interest.ReportInterestGroupFragment
import cool.f3.ui.settings.SettingsFragment
import cool.f3.ui.settings.accounts.LinkedAccountsFragment
import cool.f3.ui.settings.accounts.SnapchatMigrationFragment
import cool.f3.ui.settings.blocks.BlocksFragment
import cool.f3.ui.settings.blocks.BlocksFragmentModule
import cool.f3.ui.settings.edit.email.EditEmailFragment
import cool.f3.ui.settings.edit.name.EditNameFragment
import cool.f3.ui.settings.edit.password.ChangePasswordFragment
import cool.f3.ui.settings.edit.username.EditUsernameFragment
import cool.f3.ui.settings.privacy.DataPrivacyFragment
import cool.f3.ui.signup.common.PermissionsFragment
import cool.f3.ui.signup.common.recommendations.FollowRecommendationsFragment
import cool.f3.ui.signup.common.recommendations.FollowRecommendationsFragmentModule
import cool.f3.ui.welcome.WelcomeFragment
import cool.app.ui.capture.CaptureFragmentModule
import cool.app.ui.capture.MediaQuestionCaptureFragment
import cool.app.ui.capture.MediaQuestionAnswerCaptureFragment
import cool.app.ui.capture.ReactionCaptureFragment
import cool.f3.ui.behavior.BeNiceDialogFragment
import cool.f3.ui.capture.tagfriends.TagFriendsFragment
import cool.f3.ui.plus.discount.DiscountConfirmationDialog
import cool.f3.ui.plus.trial.TrialConfirmationDialog
import cool.f3.ui.question.broad.AskQuestionAddAskeesFragment
import cool.f3.ui.question.broad.AskQuestionAddAskeesFragmentModule
import cool.f3.ui.nearby.ask.AskNearbyFragment
import cool.f3.ui.nearby.ask.AskNearbyModule
import cool.f3.ui.discovery.DiscoveryPeopleFragment
import cool.f3.ui.discovery.DiscoveryPeopleFragmentModule
import cool.f3.ui.question.disclaimer.AnonymityDisclaimerDialog
import interestgroupdetails.InterestGroupDetailsFragment
import editzodiac.EditZodiacFragment
import cool.f3.ui.answer.cool.AnswerCoolDialogFragment
import cool.f3.ui.content.answers.viewer.single.AnswerDetailFragment
import cool.f3.ui.topics.ShareTopicFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The injectors of the fragments that MainActivity hosts (each with its screen module, if it has one).
 */
@Module
abstract class MainActivityFragmentBuildersModule {

    /**
     * An entry with no module can inject only what MainActivityModule and AppComponent bind. Any
     * extra dependency needs a module named in the annotation.
     */
    @ContributesAndroidInjector
    abstract fun bindWelcomeFragment(): WelcomeFragment

    // The capture screen's module gives its sessions folder and last capture mode.
    @ContributesAndroidInjector(modules = [CaptureFragmentModule::class])
    abstract fun bindForwardMediaQuestionCaptureFragment(): ForwardMediaQuestionCaptureFragment

    @ContributesAndroidInjector
    abstract fun bindMainFragment(): MainFragment

    @ContributesAndroidInjector
    abstract fun bindBffFragment(): BffFragment

    @ContributesAndroidInjector
    abstract fun bindBffFriendsFragment(): BffFriendsFragment

    @ContributesAndroidInjector
    abstract fun bindUnlockDisclaimerDialog(): UnlockDisclaimerDialog

    /**
     * BffProfileFragmentModule's bindings exist only inside this fragment's subcomponent. Siblings
     * such as MeFragment cannot inject them, and every BffProfileFragment instance gets its own
     * copies.
     */
    @ContributesAndroidInjector(modules = [BffProfileFragmentModule::class])
    abstract fun bindBffProfileFragment(): BffProfileFragment

    @ContributesAndroidInjector
    abstract fun bindMeFragment(): MeFragment

    @ContributesAndroidInjector
    abstract fun bindAstrologicalCompatibilityDialog(): AstrologicalCompatibilityDialog

    /**
     * ChatsListFragmentModule is installed for this fragment alone, and its bindings are built
     * fresh for each chats list instance.
     */
    @ContributesAndroidInjector(modules = [ChatsListFragmentModule::class])
    abstract fun bindChatsListFragment(): ChatsListFragment

    /**
     * A key bound by both ChatRequestsFragmentModule and ChatsListFragmentModule does not clash,
     * because the two sit in sibling subcomponents. A key that MainActivityModule or AppComponent
     * already binds would be reported as a duplicate binding.
     */
    @ContributesAndroidInjector(modules = [ChatRequestsFragmentModule::class])
    abstract fun bindChatRequestsFragment(): ChatRequestsFragment

    @ContributesAndroidInjector
    abstract fun bindChatMessagesFragment(): ChatMessagesFragment

    @ContributesAndroidInjector
    abstract fun bindSendPhotoFragment(): SendPhotoFragment

    /**
     * In this module, GenericParticipantFragmentModule is installed for StartChatFragment only, so
     * no other screen here can inject its bindings.
     */
    @ContributesAndroidInjector(modules = [GenericParticipantFragmentModule::class])
    abstract fun bindStartChatFragment(): StartChatFragment

    @ContributesAndroidInjector
    abstract fun bindImageViewerFragment(): ImageViewerFragment

    @ContributesAndroidInjector
    abstract fun bindGiphyViewerFragment(): GiphyViewerFragment

    @ContributesAndroidInjector
    abstract fun bindLoginWithEmailFragment(): LoginWithEmailFragment

    /**
     * Under MainActivity this entry applies, with MainActivityModule in reach. A
     * ForgotPasswordFragment hosted by the e-mail sign-up activity uses that activity's separate
     * entry instead.
     */
    @ContributesAndroidInjector
    abstract fun bindForgotPasswordFragment(): ForgotPasswordFragment

    @ContributesAndroidInjector
    abstract fun bindPasswordResetFragment(): PasswordResetFragment

    @ContributesAndroidInjector
    abstract fun bindReactivateAccountFragment(): ReactivateAccountFragment

    @ContributesAndroidInjector
    abstract fun bindPermissionsFragment(): PermissionsFragment

    /**
     * FollowRecommendationsFragmentModule is added for this screen only. The same fragment class
     * hosted by another activity would need its own entry and module there.
     */
    @ContributesAndroidInjector(modules = [FollowRecommendationsFragmentModule::class])
    abstract fun bindFollowRecommendationsFragment(): FollowRecommendationsFragment

    @ContributesAndroidInjector
    abstract fun bindAdProvidersFragment(): AdProvidersFragment

    /**
     * ProfileFragmentModule's bindings are created per ProfileFragment instance. Two profile
     * screens open at once each hold their own copies.
     */
    @ContributesAndroidInjector(modules = [ProfileFragmentModule::class])
    abstract fun bindProfileFragment(): ProfileFragment

    @ContributesAndroidInjector
    abstract fun bindCompleteYourProfileFragment(): CompleteYourProfileFragment

    @ContributesAndroidInjector
    abstract fun bindEditBioFragment(): EditBioFragment

    @ContributesAndroidInjector
    abstract fun bindSearchSongsFragment(): SearchSongsFragment

    @ContributesAndroidInjector
    abstract fun bindReportFragment(): ReportFragment

    @ContributesAndroidInjector
    abstract fun bindReportInterestGroupFragment(): ReportInterestGroupFragment

    @ContributesAndroidInjector
    abstract fun bindExplanatoryPopupFragment(): ExplanatoryPopupFragment

    @ContributesAndroidInjector
    abstract fun bindAskQuestionDirectFragment(): AskQuestionDirectFragment

    @ContributesAndroidInjector
    abstract fun bindAskQuestionFragment(): AskQuestionFragment

    @ContributesAndroidInjector
    abstract fun bindBffFriendsLimitDialog(): BffFriendsLimitDialog

    @ContributesAndroidInjector
    abstract fun bindBlockFragment(): BlockFragment

    /**
     * BlocksFragmentModule is visible only to BlocksFragment. BlockFragment, listed just above
     * without a module, cannot inject its bindings.
     */
    @ContributesAndroidInjector(modules = [BlocksFragmentModule::class])
    abstract fun bindBlocksFragment(): BlocksFragment

    @ContributesAndroidInjector
    abstract fun bindChangePasswordFragment(): ChangePasswordFragment

    @ContributesAndroidInjector
    abstract fun bindDataPrivacyFragment(): DataPrivacyFragment

    @ContributesAndroidInjector
    abstract fun bindDiscountOfferFragment(): DiscountOfferFragment

    @ContributesAndroidInjector
    abstract fun bindEditEmailFragment(): EditEmailFragment

    @ContributesAndroidInjector
    abstract fun bindEditNameFragment(): EditNameFragment

    @ContributesAndroidInjector
    abstract fun bindEditProfileFragment(): EditProfileFragment

    @ContributesAndroidInjector
    abstract fun bindEditUsernameFragment(): EditUsernameFragment

    /**
     * Each of the four follower screens below gets its own module. Each module's bindings stay
     * inside that one screen's subcomponent.
     */
    @ContributesAndroidInjector(modules = [FollowersFragmentModule::class])
    abstract fun bindFollowersFragment(): FollowersFragment

    @ContributesAndroidInjector(modules = [FollowingFragmentModule::class])
    abstract fun bindFollowingFragment(): FollowingFragment

    @ContributesAndroidInjector(modules = [MyFollowersFragmentModule::class])
    abstract fun bindMyFollowersFragment(): MyFollowersFragment

    @ContributesAndroidInjector(modules = [FollowRequestsFragmentModule::class])
    abstract fun bindFollowRequestsFragment(): FollowRequestsFragment

    @ContributesAndroidInjector
    abstract fun bindShareProfileFragment(): ShareProfileFragment

    @ContributesAndroidInjector
    abstract fun bindShareProfileMotivatorFragment(): ShareProfileMotivatorFragment

    @ContributesAndroidInjector
    abstract fun bindEditUserShareTopicFragment(): EditUserShareTopicFragment

    @ContributesAndroidInjector
    abstract fun bindLinkedAccountsFragment(): LinkedAccountsFragment

    @ContributesAndroidInjector
    abstract fun bindSnapchatMigrationFragment(): SnapchatMigrationFragment

    /**
     * The three location request screens are separate classes, and each needs its own entry. The
     * lookup uses the exact runtime class and never falls back to a superclass's entry.
     */
    @ContributesAndroidInjector
    abstract fun bindLocationRequest1Fragment(): LocationRequest1Fragment

    @ContributesAndroidInjector
    abstract fun bindLocationRequest2Fragment(): LocationRequest2Fragment

    @ContributesAndroidInjector
    abstract fun bindLocationRequest3Fragment(): LocationRequest3Fragment

    @ContributesAndroidInjector
    abstract fun bindOpenInstagramDialog(): OpenInstagramDialog

    @ContributesAndroidInjector
    abstract fun bindPersonalizedAdsDialog(): PersonalizedAdsDialog

    @ContributesAndroidInjector
    abstract fun bindPlusFragment(): PlusFragment

    @ContributesAndroidInjector
    abstract fun bindSignupFragment(): SignupFragment

    @ContributesAndroidInjector
    abstract fun bindSuperRequestsFragment(): SuperRequestsFragment

    @ContributesAndroidInjector
    abstract fun bindPlusSubscriptionChecklistFragment(): PlusSubscriptionChecklistFragment

    @ContributesAndroidInjector
    abstract fun bindRateAppDialogFragment(): RateAppDialogFragment

    @ContributesAndroidInjector
    abstract fun bindRateFeedbackDialog(): RateFeedbackDialog

    @ContributesAndroidInjector
    abstract fun bindRateUsDialogFragment(): RateUsDialogFragment

    @ContributesAndroidInjector
    abstract fun bindSettingsFragment(): SettingsFragment

    @ContributesAndroidInjector
    abstract fun bindThirdPartyAnalyticsDialog(): ThirdPartyAnalyticsDialog

    @ContributesAndroidInjector
    abstract fun bindTrialOfferFragment(): TrialOfferFragment

    @ContributesAndroidInjector
    abstract fun bindYearlyPlusFragment(): YearlyPlusFragment

    /**
     * The feed pages here and the ad, question and discovery item fragments further down install
     * no module. Their members come from MainActivityModule and AppComponent only.
     */
    @ContributesAndroidInjector
    abstract fun bindFeedViewFragment(): FeedViewFragment

    @ContributesAndroidInjector
    abstract fun bindFeedItemViewFragment(): FeedItemViewFragment

    @ContributesAndroidInjector
    abstract fun bindQuestionFeedViewFragment(): QuestionFeedViewFragment

    @ContributesAndroidInjector
    abstract fun bindAdmobNativeAdFeedItemFragment(): AdmobNativeAdFeedItemFragment

    /**
     * Each of the capture fragments installs CaptureFragmentModule in a separate subcomponent. A
     * binding from it is therefore never shared between two capture screens, or between two
     * instances of one screen.
     */
    @ContributesAndroidInjector(modules = [CaptureFragmentModule::class])
    abstract fun bindMediaQuestionCaptureFragment(): MediaQuestionCaptureFragment

    @ContributesAndroidInjector(modules = [CaptureFragmentModule::class])
    abstract fun bindMediaQuestionAnswerCaptureFragment(): MediaQuestionAnswerCaptureFragment

    @ContributesAndroidInjector(modules = [CaptureFragmentModule::class])
    abstract fun bindReactionCaptureFragment(): ReactionCaptureFragment

    /**
     * AskQuestionAddAskeesFragmentModule applies only here. AskQuestionFragment, listed earlier
     * without a module, cannot inject its bindings.
     */
    @ContributesAndroidInjector(modules = [AskQuestionAddAskeesFragmentModule::class])
    abstract fun bindAskQuestionAddAskeesFragment(): AskQuestionAddAskeesFragment

    /**
     * AskNearbyModule's bindings are rebuilt for every AskNearbyFragment that is injected.
     */
    @ContributesAndroidInjector(modules = [AskNearbyModule::class])
    abstract fun bindAskNearbyFragment(): AskNearbyFragment

    /**
     * DiscoveryPeopleFragmentModule is visible to this screen alone.
     * DiscoveryFeedItemViewFragment, listed later with no module, does not see it.
     */
    @ContributesAndroidInjector(modules = [DiscoveryPeopleFragmentModule::class])
    abstract fun bindDiscoveryPeopleFragment(): DiscoveryPeopleFragment

    @ContributesAndroidInjector
    abstract fun bindTagFriendsFragment(): TagFriendsFragment

    @ContributesAndroidInjector
    abstract fun bindInterestGroupDetailsFragment(): InterestGroupDetailsFragment

    @ContributesAndroidInjector
    abstract fun bindEditZodiacFragment(): EditZodiacFragment

    @ContributesAndroidInjector
    abstract fun bindAnonymityDisclaimerDialog(): AnonymityDisclaimerDialog

    @ContributesAndroidInjector
    abstract fun bindBeNiceDialogFragment(): BeNiceDialogFragment

    @ContributesAndroidInjector
    abstract fun bindDiscountConfirmationDialog(): DiscountConfirmationDialog

    @ContributesAndroidInjector
    abstract fun bindTrialConfirmationDialog(): TrialConfirmationDialog

    @ContributesAndroidInjector
    abstract fun bindAnswerLikesFragment(): AnswerLikesFragment

    @ContributesAndroidInjector
    abstract fun bindAbuseTutorialFragment(): AbuseTutorialFragment

    @ContributesAndroidInjector
    abstract fun bindReactionsListFragment(): ReactionsListFragment

    @ContributesAndroidInjector
    abstract fun bindQuestionRepliesFragment(): QuestionRepliesFragment

    @ContributesAndroidInjector
    abstract fun bindReactionsViewFragment(): ReactionsViewFragment

    @ContributesAndroidInjector
    abstract fun bindRepliesFragment(): RepliesFragment

    @ContributesAndroidInjector
    abstract fun bindInterestAnswersFragment(): InterestAnswersFragment

    @ContributesAndroidInjector
    abstract fun bindDiscoveryFeedItemViewFragment(): DiscoveryFeedItemViewFragment

    /**
     * QuestionsFragmentModule is local to QuestionsFragment. InboxFragment, listed next without a
     * module, gets none of its bindings.
     */
    @ContributesAndroidInjector(modules = [QuestionsFragmentModule::class])
    abstract fun bindQuestionsFragment(): QuestionsFragment

    @ContributesAndroidInjector
    abstract fun bindInboxFragment(): InboxFragment

    /**
     * SearchUsernameFragmentModule and SearchCodeFragmentModule each belong to one search screen.
     * A key bound by both does not clash, since they sit in separate subcomponents.
     */
    @ContributesAndroidInjector(modules = [SearchUsernameFragmentModule::class])
    abstract fun bindSearchUsernameFragment(): SearchUsernameFragment

    @ContributesAndroidInjector(modules = [SearchCodeFragmentModule::class])
    abstract fun bindSearchCodeFragment(): SearchCodeFragment

    /**
     * FriendsFragmentModule is installed three times, once for each friends screen. Its bindings
     * are built separately for each screen and each instance, never shared among the three.
     */
    @ContributesAndroidInjector(modules = [FriendsFragmentModule::class])
    abstract fun bindFacebookFriendsFragment(): FacebookFriendsFragment

    @ContributesAndroidInjector(modules = [FriendsFragmentModule::class])
    abstract fun bindTwiterFriendsFragment(): TwitterFriendsFragment

    @ContributesAndroidInjector(modules = [FriendsFragmentModule::class])
    abstract fun bindVKontakteFriendsFragment(): VKontakteFriendsFragment

    @ContributesAndroidInjector
    abstract fun bindShareToFacebookMotivatorFragment(): ShareToFacebookMotivatorFragment

    @ContributesAndroidInjector
    abstract fun bindShareToInstagramMotivatorFragment(): ShareToInstagramMotivatorFragment

    @ContributesAndroidInjector
    abstract fun bindShareToSnapchatMotivatorFragment(): ShareToSnapchatMotivatorFragment

    @ContributesAndroidInjector
    abstract fun bindShareToWhatsappMotivatorFragment(): ShareToWhatsappMotivatorFragment

    @ContributesAndroidInjector
    abstract fun bindAnswerCoolDialogFragment(): AnswerCoolDialogFragment

    @ContributesAndroidInjector
    abstract fun bindAnswerDetailFragment(): AnswerDetailFragment

    /**
     * A new fragment hosted by MainActivity needs an entry in this module. Without one, its
     * injection fails at runtime rather than at compile time.
     */
    @ContributesAndroidInjector
    abstract fun bindShareTopicFragment(): ShareTopicFragment
}
