/*
 * Fills the ViewModel map in AppComponent. Each @Binds @IntoMap method adds one entry, keyed by
 * @ViewModelKey to the class of its own parameter, whose value builds that class through its
 * Dagger binding. Because this module is installed in AppComponent, every ViewModel here is
 * resolved at singleton level and can depend only on AppComponent's bindings, never on an activity
 * or fragment module. A repeated key fails at compile time, and the order of the methods has no
 * effect.
 */
package cool.f3.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cool.app.ui.capture.ForwardMediaQuestionCaptureFragmentViewModel
import cool.f3.ui.answer.feed.FeedViewFragmentViewModel
import cool.f3.ui.notifications.view.QuestionFeedViewFragmentViewModel
import cool.f3.ui.answer.likes.AnswerLikesFragmentViewModel
import cool.f3.ui.answer.reaction.ReactionsListFragmentViewModel
import cool.f3.ui.answer.replies.QuestionRepliesFragmentViewModel
import cool.f3.ui.inbox.InboxFragmentViewModel
import cool.f3.ui.answer.reaction.view.ReactionsViewModel
import cool.f3.ui.answer.replies.view.RepliesViewModel
import cool.f3.ui.answer.interest.view.InterestAnswersViewModel
import cool.f3.ui.answer.feed.item.discovery.DiscoveryFeedItemViewModel
import cool.f3.ui.inbox.questions.QuestionsFragmentViewModel
import cool.f3.ui.bff.friends.BffFriendRequestsFragmentViewModel
import cool.f3.ui.bff.profile.BffProfileFragmentViewModel
import cool.f3.ui.bff.profile.me.BffMeFragmentViewModel
import cool.f3.ui.block.BlockFragmentViewModel
import cool.f3.ui.boomsnackbar.BffFragmentViewModel
import cool.f3.ui.chat.list.ChatsListFragmentViewModel
import cool.f3.ui.chat.messages.ChatMessagesFragmentViewModel
import cool.f3.ui.chat.requests.ChatRequestsFragmentViewModel
import cool.f3.ui.chat.newchat.StartChatFragmentViewModel
import cool.f3.ui.feed.common.AFeedViewModel
import cool.f3.ui.login.email.LoginWithEmailFragmentViewModel
import cool.f3.ui.main.MainFragmentViewModel
import cool.f3.ui.main.dialog.PersonalizedAdsFragmentViewModel
import cool.f3.ui.main.dialog.ThirdPartyAnalyticsFragmentViewModel
import cool.f3.ui.password.ForgotPasswordFragmentViewModel
import cool.f3.ui.password.ResetPasswordFragmentViewModel
import cool.f3.ui.profile.edit.EditProfileViewModel
import cool.f3.ui.profile.edit.bio.EditBioFragmentViewModel
import cool.f3.ui.profile.following.FollowingFragmentViewModel
import cool.f3.ui.profile.followers.FollowersFragmentViewModel
import cool.f3.ui.profile.followers.me.MyFollowersFragmentViewModel
import cool.f3.ui.profile.followers.requests.FollowRequestsFragmentViewModel
import cool.f3.ui.profile.share.EditUserShareTopicFragmentViewModel
import cool.f3.ui.profile.share.ShareProfileFragmentViewModel
import cool.f3.ui.answer.cool.AnswerCoolDialogFragmentViewModel
import cool.f3.ui.profile.me.complete.CompleteYourProfileFragmentViewModel
import cool.f3.ui.profile.me.spotify.SearchSongsFragmentViewModel
import cool.f3.ui.profile.profile.ProfileFragmentViewModel
import cool.f3.ui.question.broad.AskQuestionViewModel
import cool.f3.ui.question.direct.AskQuestionDirectFragmentViewModel
import cool.f3.ui.reactivate.ReactivateAccountFragmentViewModel
import cool.f3.ui.report.ReportFragmentViewModel
import cool.f3.ui.report.interest.ReportInterestGroupViewModel
import cool.f3.ui.settings.SettingsFragmentViewModel
import cool.f3.ui.settings.accounts.LinkedAccountsFragmentViewModel
import cool.f3.ui.settings.accounts.SnapchatMigrationFragmentViewModel
import cool.f3.ui.settings.blocks.BlocksFragmentViewModel
import cool.f3.ui.settings.edit.email.EditEmailFragmentViewModel
import cool.f3.ui.settings.edit.name.EditNameFragmentViewModel
import cool.f3.ui.settings.edit.password.ChangePasswordFragmentViewModel
import cool.f3.ui.settings.edit.username.EditUsernameFragmentViewModel
import cool.f3.ui.settings.privacy.DataPrivacyFragmentViewModel
import cool.f3.ui.signup.common.oauth.OAuthSignupViewModel
import cool.f3.ui.signup.common.recommendations.FollowRecommendationsFragmentViewModel
import cool.f3.ui.signup.common.connect.facebook.ConnectFacebookFragmentViewModel
import cool.f3.ui.signup.common.connect.vkontakte.ConnectVKontakteFragmentViewModel
import cool.f3.ui.signup.common.profile.CompleteProfileFragmentViewModel
import cool.f3.ui.signup.common.username.UsernameFragmentViewModel
import cool.f3.ui.signup.email.email.EmailSignUpFragmentViewModel
import cool.f3.ui.welcome.WelcomeFragmentViewModel
import dagger.Binds
import cool.app.ui.capture.CapturePendingQuestionViewModel
import cool.app.ui.capture.AnswerCaptureFragmentViewModel
import cool.app.ui.capture.ReactionCaptureFragmentViewModel
import cool.f3.ui.question.broad.AskQuestionAddAskeesFragmentViewModel
import cool.f3.ui.nearby.ask.AskNearbyFragmentViewModel
import cool.f3.ui.discovery.DiscoveryPeopleFragmentViewModel
import cool.f3.ui.capture.tagfriends.TagFriendsFragmentViewModel
import cool.f3.ui.search.code.SearchCodeFragmentViewModel
import cool.f3.ui.search.facebook.friends.FacebookFriendsFragmentViewModel
import cool.f3.ui.search.vkontakte.friends.VKontakteFriendsFragmentViewModel
import cool.f3.ui.search.twitter.friends.TwitterFriendsFragmentViewModel
import cool.f3.ui.search.username.SearchUsernameFragmentViewModel
import cool.f3.ui.interest.details.InterestGroupDetailsFragmentViewModel
import cool.f3.ui.zodiac.edit.EditZodiacFragmentViewModel
import dagger.Module
import dagger.multibindings.IntoMap
import viewmodel.ViewModelFactory

/**
 * The screens' ViewModels, each under its class in the map that ViewModelFactory builds them from; screens get
 * that factory as their ViewModelProvider.Factory.
 */
@Module
abstract class ViewModelModule {

    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    /**
     * ViewModelProvider calls the factory only when its store holds no ViewModel for the requested
     * key. This entry's provider therefore runs once per store and key, and the result then
     * outlives configuration changes.
     */
    @Binds
    @IntoMap
    @ViewModelKey(WelcomeFragmentViewModel::class)
    abstract fun bindWelcomeFragmentViewModel(viewModel: WelcomeFragmentViewModel): ViewModel

    /**
     * This ViewModel cannot inject CaptureFragmentModule's bindings, because they live only in the
     * capture fragments' subcomponents.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ForwardMediaQuestionCaptureFragmentViewModel::class)
    abstract fun bindForwardMediaQuestionCaptureFragmentViewModel(viewModel: ForwardMediaQuestionCaptureFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MainFragmentViewModel::class)
    abstract fun bindMainFragmentViewModel(viewModel: MainFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BffFragmentViewModel::class)
    abstract fun bindBffFragmentViewModel(viewModel: BffFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BffFriendRequestsFragmentViewModel::class)
    abstract fun bindBffFriendRequestsFragmentViewModel(viewModel: BffFriendRequestsFragmentViewModel): ViewModel

    /**
     * BffProfileFragmentModule sits below this component, so nothing it binds can reach
     * BffProfileFragmentViewModel's constructor.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BffProfileFragmentViewModel::class)
    abstract fun bindBffProfileFragmentViewModel(viewModel: BffProfileFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BffMeFragmentViewModel::class)
    abstract fun bindBffMeFragmentViewModel(viewModel: BffMeFragmentViewModel): ViewModel

    /**
     * ChatsListFragmentViewModel is built from AppComponent's bindings alone.
     * ChatsListFragmentModule is out of its reach.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ChatsListFragmentViewModel::class)
    abstract fun bindChatsListFragmentViewModel(viewModel: ChatsListFragmentViewModel): ViewModel

    /**
     * Likewise, ChatRequestsFragmentModule's bindings are unavailable to
     * ChatRequestsFragmentViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ChatRequestsFragmentViewModel::class)
    abstract fun bindChatRequestsFragmentViewModel(viewModel: ChatRequestsFragmentViewModel): ViewModel

    /**
     * GenericParticipantFragmentModule is installed only in StartChatFragment's subcomponent, so
     * StartChatFragmentViewModel cannot use it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(StartChatFragmentViewModel::class)
    abstract fun bindStartChatFragmentViewModel(viewModel: StartChatFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChatMessagesFragmentViewModel::class)
    abstract fun bindChatMessagesFragmentViewModel(viewModel: ChatMessagesFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoginWithEmailFragmentViewModel::class)
    abstract fun bindLoginWithEmailFragmentViewModel(viewModel: LoginWithEmailFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ForgotPasswordFragmentViewModel::class)
    abstract fun bindForgotPasswordFragmentViewModel(viewModel: ForgotPasswordFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ResetPasswordFragmentViewModel::class)
    abstract fun bindResetPasswordFragmentViewModel(viewModel: ResetPasswordFragmentViewModel): ViewModel

    /**
     * Sign-up activity subcomponents descend from AppComponent and inherit this map.
     * EditBioFragmentViewModel resolves to the same binding whether the fragment runs under
     * MainActivity or under a sign-up activity.
     */
    @Binds
    @IntoMap
    @ViewModelKey(EditBioFragmentViewModel::class)
    abstract fun bindEditBioFragmentViewModel(viewModel: EditBioFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CompleteYourProfileFragmentViewModel::class)
    abstract fun bindCompleteYourProfileFragmentViewModel(viewModel: CompleteYourProfileFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SearchSongsFragmentViewModel::class)
    abstract fun bindSearchSongsFragmentViewModel(viewModel: SearchSongsFragmentViewModel): ViewModel

    /**
     * ProfileFragmentModule's per-fragment bindings cannot be constructor arguments here. Values
     * from that module must reach the ViewModel some other way.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ProfileFragmentViewModel::class)
    abstract fun bindProfileFragmentViewModel(viewModel: ProfileFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReactivateAccountFragmentViewModel::class)
    abstract fun bindReactivateAccountFragmentViewModel(viewModel: ReactivateAccountFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReportFragmentViewModel::class)
    abstract fun bindReportFragmentViewModel(viewModel: ReportFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReportInterestGroupViewModel::class)
    abstract fun bindReportInterestGroupViewModel(viewModel: ReportInterestGroupViewModel): ViewModel

    /**
     * The sign-up activity modules, such as EmailSignUpActivityModule, are children of this
     * component. OAuthSignupViewModel therefore cannot inject anything they bind.
     */
    @Binds
    @IntoMap
    @ViewModelKey(OAuthSignupViewModel::class)
    abstract fun bindOAuthSignupViewModel(viewModel: OAuthSignupViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EmailSignUpFragmentViewModel::class)
    abstract fun bindEmailSignUpFragmentViewModel(viewModel: EmailSignUpFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AskQuestionDirectFragmentViewModel::class)
    abstract fun bindAskQuestionDirectFragmentViewModel(viewModel: AskQuestionDirectFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AskQuestionViewModel::class)
    abstract fun bindAskQuestionViewModel(viewModel: AskQuestionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BlockFragmentViewModel::class)
    abstract fun bindBlockFragmentViewModel(viewModel: BlockFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BlocksFragmentViewModel::class)
    abstract fun bindBlocksFragmentViewModel(viewModel: BlocksFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChangePasswordFragmentViewModel::class)
    abstract fun bindChangePasswordFragmentViewModel(viewModel: ChangePasswordFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DataPrivacyFragmentViewModel::class)
    abstract fun bindDataPrivacyFragmentViewModel(viewModel: DataPrivacyFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditEmailFragmentViewModel::class)
    abstract fun bindEditEmailFragmentViewModel(viewModel: EditEmailFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditNameFragmentViewModel::class)
    abstract fun bindEditNameFragmentViewModel(viewModel: EditNameFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditProfileViewModel::class)
    abstract fun bindEditProfileViewModel(viewModel: EditProfileViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditUsernameFragmentViewModel::class)
    abstract fun bindEditUsernameFragmentViewModel(viewModel: EditUsernameFragmentViewModel): ViewModel

    /**
     * FollowRecommendationsFragmentModule is installed only for the fragment, so its bindings are
     * not visible to this ViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FollowRecommendationsFragmentViewModel::class)
    abstract fun bindFollowRecommendationsFragmentViewModel(viewModel: FollowRecommendationsFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CompleteProfileFragmentViewModel::class)
    abstract fun bindCompleteProfileFragmentViewModel(viewModel: CompleteProfileFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ConnectFacebookFragmentViewModel::class)
    abstract fun bindConnectFacebookFragmentViewModel(viewModel: ConnectFacebookFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ConnectVKontakteFragmentViewModel::class)
    abstract fun bindConnectVKontakteFragmentViewModel(viewModel: ConnectVKontakteFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UsernameFragmentViewModel::class)
    abstract fun bindUsernameFragmentViewModel(viewModel: UsernameFragmentViewModel): ViewModel

    /**
     * FollowingFragmentModule, FollowersFragmentModule, MyFollowersFragmentModule and
     * FollowRequestsFragmentModule are each fragment-local. None of the four ViewModels below can
     * inject from them.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FollowingFragmentViewModel::class)
    abstract fun bindFollowingFragmentViewModel(viewModel: FollowingFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FollowersFragmentViewModel::class)
    abstract fun bindFollowersFragmentViewModel(viewModel: FollowersFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MyFollowersFragmentViewModel::class)
    abstract fun bindMyFollowersFragmentViewModel(viewModel: MyFollowersFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FollowRequestsFragmentViewModel::class)
    abstract fun bindFollowRequestsFragmentViewModel(viewModel: FollowRequestsFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ShareProfileFragmentViewModel::class)
    abstract fun bindShareProfileFragmentViewModel(viewModel: ShareProfileFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditUserShareTopicFragmentViewModel::class)
    abstract fun bindEditUserShareTopicFragmentViewModel(viewModel: EditUserShareTopicFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LinkedAccountsFragmentViewModel::class)
    abstract fun bindLinkedAccountsFragmentViewModel(viewModel: LinkedAccountsFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SnapchatMigrationFragmentViewModel::class)
    abstract fun bindSnapchatMigrationFragmentViewModel(viewModel: SnapchatMigrationFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PersonalizedAdsFragmentViewModel::class)
    abstract fun bindPersonalizedAdsFragmentViewModel(viewModel: PersonalizedAdsFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ThirdPartyAnalyticsFragmentViewModel::class)
    abstract fun bindThirdPartyAnalyticsFragmentViewModel(viewModel: ThirdPartyAnalyticsFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SettingsFragmentViewModel::class)
    abstract fun bindSettingsFragmentViewModel(viewModel: SettingsFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FeedViewFragmentViewModel::class)
    abstract fun bindFeedViewFragmentViewModel(viewModel: FeedViewFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(QuestionFeedViewFragmentViewModel::class)
    abstract fun bindQuestionFeedViewFragmentViewModel(viewModel: QuestionFeedViewFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AFeedViewModel::class)
    abstract fun bindAFeedViewModel(viewModel: AFeedViewModel): ViewModel

    /**
     * CapturePendingQuestionViewModel, AnswerCaptureFragmentViewModel and
     * ReactionCaptureFragmentViewModel are resolved here, outside every subcomponent that installs
     * CaptureFragmentModule.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CapturePendingQuestionViewModel::class)
    abstract fun bindCapturePendingQuestionViewModel(viewModel: CapturePendingQuestionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AnswerCaptureFragmentViewModel::class)
    abstract fun bindAnswerCaptureFragmentViewModel(viewModel: AnswerCaptureFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReactionCaptureFragmentViewModel::class)
    abstract fun bindReactionCaptureFragmentViewModel(viewModel: ReactionCaptureFragmentViewModel): ViewModel

    /**
     * AskQuestionAddAskeesFragmentModule is fragment-local, so this ViewModel takes only
     * singleton-level dependencies.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AskQuestionAddAskeesFragmentViewModel::class)
    abstract fun bindAskQuestionAddAskeesFragmentViewModel(viewModel: AskQuestionAddAskeesFragmentViewModel): ViewModel

    /**
     * AskNearbyModule is likewise beyond reach of AskNearbyFragmentViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AskNearbyFragmentViewModel::class)
    abstract fun bindAskNearbyFragmentViewModel(viewModel: AskNearbyFragmentViewModel): ViewModel

    /**
     * DiscoveryPeopleFragmentModule's bindings cannot be injected into
     * DiscoveryPeopleFragmentViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DiscoveryPeopleFragmentViewModel::class)
    abstract fun bindDiscoveryPeopleFragmentViewModel(viewModel: DiscoveryPeopleFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TagFriendsFragmentViewModel::class)
    abstract fun bindTagFriendsFragmentViewModel(viewModel: TagFriendsFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InterestGroupDetailsFragmentViewModel::class)
    abstract fun bindInterestGroupDetailsFragmentViewModel(viewModel: InterestGroupDetailsFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditZodiacFragmentViewModel::class)
    abstract fun bindEditZodiacFragmentViewModel(viewModel: EditZodiacFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AnswerLikesFragmentViewModel::class)
    abstract fun bindAnswerLikesFragmentViewModel(viewModel: AnswerLikesFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReactionsListFragmentViewModel::class)
    abstract fun bindReactionsListFragmentViewModel(viewModel: ReactionsListFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(QuestionRepliesFragmentViewModel::class)
    abstract fun bindQuestionRepliesFragmentViewModel(viewModel: QuestionRepliesFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReactionsViewModel::class)
    abstract fun bindReactionsViewModel(viewModel: ReactionsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RepliesViewModel::class)
    abstract fun bindRepliesViewModel(viewModel: RepliesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InterestAnswersViewModel::class)
    abstract fun bindInterestAnswersViewModel(viewModel: InterestAnswersViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DiscoveryFeedItemViewModel::class)
    abstract fun bindDiscoveryFeedItemViewModel(viewModel: DiscoveryFeedItemViewModel): ViewModel

    /**
     * QuestionsFragmentModule belongs to the fragment's subcomponent. QuestionsFragmentViewModel
     * sees only AppComponent.
     */
    @Binds
    @IntoMap
    @ViewModelKey(QuestionsFragmentViewModel::class)
    abstract fun bindQuestionsFragmentViewModel(viewModel: QuestionsFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InboxFragmentViewModel::class)
    abstract fun bindInboxFragmentViewModel(viewModel: InboxFragmentViewModel): ViewModel

    /**
     * SearchUsernameFragmentModule and SearchCodeFragmentModule stay out of reach of these two
     * search ViewModels.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SearchUsernameFragmentViewModel::class)
    abstract fun bindSearchUsernameFragmentViewModel(viewModel: SearchUsernameFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SearchCodeFragmentViewModel::class)
    abstract fun bindSearchCodeFragmentViewModel(viewModel: SearchCodeFragmentViewModel): ViewModel

    /**
     * The three friends ViewModels are separate keys and separate classes. FriendsFragmentModule,
     * installed for their fragments, is visible to none of them.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FacebookFriendsFragmentViewModel::class)
    abstract fun bindFacebookFriendsFragmentViewModel(viewModel: FacebookFriendsFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VKontakteFriendsFragmentViewModel::class)
    abstract fun bindVKontakteFriendsFragmentViewModel(viewModel: VKontakteFriendsFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TwitterFriendsFragmentViewModel::class)
    abstract fun bindTwitterFriendsFragmentViewModel(viewModel: TwitterFriendsFragmentViewModel): ViewModel

    /**
     * A new ViewModel needs an entry like this one. Without it, the factory's map has no key for
     * that class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AnswerCoolDialogFragmentViewModel::class)
    abstract fun bindAnswerCoolDialogFragmentViewModel(viewModel: AnswerCoolDialogFragmentViewModel): ViewModel
}
