/*
 * Builds a UserFunctions and supplies its dependencies. The constructor only stores providers. get
 * creates an instance through newUserFunctions, then reads each provider once and passes the value
 * to the matching static method of UserFunctions_MembersInjector. The dependencies are other
 * feature function objects, platform objects such as the database, Android shared preferences and
 * the Google sign-in client, and many rx preferences, InMemory values and PreferenceHolder
 * objects. Many providers share the same generic type, so the position of each constructor
 * argument alone decides which value reaches which inject method.
 */
package cool.f3.data.user;

import android.content.SharedPreferences;

import com.f2prateek.rx.preferences3.Preference;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import cool.app.F3App;
import cool.app.InMemory;
import cool.f3.data.api.ApiFunctions;
import cool.data.bff.BffFriendRequestsSummary;
import cool.f3.data.chat.ChatFunctions;
import cool.f3.data.device.DeviceFunctions;
import cool.f3.data.feed.FeedFunctions;
import cool.f3.data.notifications.NotificationsFunctions;
import cool.f3.data.profile.ProfileFunctions;
import cool.f3.data.questions.QuestionsFunctions;
import cool.f3.data.system.configuration.SystemConfigurationFunctions;
import cool.f3.data.user.alerts.AlertsFunctions;
import cool.f3.data.user.connections.ConnectionsFunctions;
import cool.f3.data.user.features.UserFeaturesFunctions;
import cool.app.data.user.settings.SettingsFunctions;
import cool.f3.db.F3Database;
import cool.app.utils.PreferenceHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

import mqtt.MqttServiceController;

public final class UserFunctionsFactory implements Factory<UserFunctions> {
  /**
   * The application object and the feature function objects that follow are resolved only inside
   * get, so building this factory creates none of them.
   */
  private final Provider<F3App> f3App;

  private final Provider<AlertsFunctions> alertsFunctions;

  private final Provider<ApiFunctions> apiFunctions;

  private final Provider<ChatFunctions> chatFunctions;

  private final Provider<ConnectionsFunctions> connectionsFunctions;

  /**
   * F3Database and the Google sign-in client are passed along as their providers yield them; this
   * factory neither opens nor configures them.
   */
  private final Provider<F3Database> database;

  private final Provider<DeviceFunctions> deviceFunctions;

  private final Provider<UserFeaturesFunctions> featuresFunctions;

  private final Provider<FeedFunctions> feedFunctions;

  /**
   * This field is typed MqttServiceController but named mqttServiceMediator. It goes to
   * injectMqttServiceMediator, so renaming either side must keep the pair together.
   */
  private final Provider<MqttServiceController> mqttServiceMediator;

  private final Provider<NotificationsFunctions> notificationsFunctions;

  private final Provider<SettingsFunctions> settingsFunctions;

  /**
   * This is the plain Android SharedPreferences, handed over unwrapped, unlike the Preference<T>
   * providers that follow.
   */
  private final Provider<SharedPreferences> sharedPreferences;

  private final Provider<SystemConfigurationFunctions> systemConfigurationFunctions;

  private final Provider<QuestionsFunctions> questionsFunctions;

  private final Provider<GoogleSignInClient> googleSignInClient;

  private final Provider<ProfileFunctions> profileFunctions;

  /**
   * String preferences start here. authToken, chatRequestUserCredentials, deviceId, mqttClientId
   * and the user profile fields all have type Provider<Preference<String>>, so swapping any two of
   * them in the constructor still compiles but stores the wrong preference.
   */
  private final Provider<Preference<String>> authToken;

  /**
   * The Long preferences share one type and are told apart only by argument position: this one,
   * the last-seen times, superRequestFreeDisabledUntilTime and redButtonDisabledUntilTime.
   */
  private final Provider<Preference<Long>> newBffFriendsBlockedUntil;

  /**
   * The Integer preferences share a type in the same way: chatRequestCount, newChatRequestsCount,
   * the unseen counts, badge and the two super request remaining counts.
   */
  private final Provider<Preference<Integer>> chatRequestCount;

  private final Provider<Preference<String>> chatRequestUserCredentials;

  /**
   * One of two Boolean preference providers; the other is showBffRequestsBadgeBottomMenu. The
   * constructor keeps them apart only by argument order.
   */
  private final Provider<Preference<Boolean>> dataPrivacyIsAgreedToPersonalisedAds;

  private final Provider<Preference<String>> deviceId;

  /**
   * This is InMemory<String> rather than a Preference, like vKontakteAccessToken. The two share a
   * type, so their constructor slots must not be swapped.
   */
  private final Provider<InMemory<String>> facebookAccessToken;

  private final Provider<Preference<String>> mqttClientId;

  /**
   * The last-seen times for chats, bff, notifications and questions sit together as
   * Provider<Preference<Long>>; keep their order the same in the fields, the constructor and get.
   */
  private final Provider<Preference<Long>> lastSeenChatsTime;

  private final Provider<Preference<Long>> lastSeenBffTime;

  private final Provider<Preference<Long>> lastSeenNotificationTime;

  private final Provider<Preference<Long>> lastSeenQuestionsTime;

  /**
   * newChatRequestsCount is separate from chatRequestCount above; both are Integer preferences
   * injected through different methods.
   */
  private final Provider<Preference<Integer>> newChatRequestsCount;

  private final Provider<Preference<Integer>> unseenBffCount;

  private final Provider<Preference<Integer>> unseenChatsCount;

  private final Provider<Preference<Integer>> unseenNotificationsCount;

  private final Provider<Preference<Integer>> unseenQuestionsCount;

  private final Provider<Preference<Integer>> badge;

  /**
   * The user profile strings (avatar URL, birthday, credentials, gender, id, language, username)
   * are all Preference<String>. They appear in alphabetical order in the fields, the constructor
   * and get.
   */
  private final Provider<Preference<String>> userAvatarUrl;

  private final Provider<Preference<String>> userBirthday;

  private final Provider<Preference<String>> userCredentials;

  private final Provider<Preference<String>> userGender;

  private final Provider<Preference<String>> userId;

  private final Provider<Preference<String>> userLanguage;

  private final Provider<Preference<String>> userUsername;

  private final Provider<InMemory<String>> vKontakteAccessToken;

  /**
   * Two PreferenceHolder providers, one for notifications and one for questions. They share a
   * type, so only their position keeps them apart.
   */
  private final Provider<PreferenceHolder> notificationRateLimiter;

  private final Provider<PreferenceHolder> questionRateLimiter;

  /**
   * Super request state is injected in this order: free remaining count (Integer), free
   * disabled-until time (Long), consumable remaining count (Integer).
   */
  private final Provider<Preference<Integer>> superRequestFreeRemainingCount;

  private final Provider<Preference<Long>> superRequestFreeDisabledUntilTime;

  private final Provider<Preference<Integer>> superRequestConsumableRemainingCount;

  /**
   * The only Preference provider here whose value type is BffFriendRequestsSummary rather than
   * String, Integer, Long or Boolean.
   */
  private final Provider<Preference<BffFriendRequestsSummary>> bffRequestsSummary;

  private final Provider<Preference<Boolean>> showBffRequestsBadgeBottomMenu;

  /**
   * Kept apart from unseenBffCount; both are Integer preferences, and each goes to its own inject
   * method.
   */
  private final Provider<Preference<Integer>> unseenBffCountOld;

  /**
   * This is the last field, the last constructor argument and the last injection in get. A new
   * dependency added here must be added at the matching place in all three.
   */
  private final Provider<Preference<Long>> redButtonDisabledUntilTime;

  /**
   * Stores each provider without calling it, so resolution, and any failure inside a provider,
   * happens later in get. The parameter order must match what callers pass, because many
   * parameters share a type.
   */
  public UserFunctionsFactory(Provider<F3App> f3App,
      Provider<AlertsFunctions> alertsFunctions, Provider<ApiFunctions> apiFunctions,
      Provider<ChatFunctions> chatFunctions, Provider<ConnectionsFunctions> connectionsFunctions,
      Provider<F3Database> database, Provider<DeviceFunctions> deviceFunctions,
      Provider<UserFeaturesFunctions> featuresFunctions, Provider<FeedFunctions> feedFunctions,
      Provider<MqttServiceController> mqttServiceMediator,
      Provider<NotificationsFunctions> notificationsFunctions,
      Provider<SettingsFunctions> settingsFunctions, Provider<SharedPreferences> sharedPreferences,
      Provider<SystemConfigurationFunctions> systemConfigurationFunctions,
      Provider<QuestionsFunctions> questionsFunctions,
      Provider<GoogleSignInClient> googleSignInClient,
      Provider<ProfileFunctions> profileFunctions, Provider<Preference<String>> authToken,
      Provider<Preference<Long>> newBffFriendsBlockedUntil,
      Provider<Preference<Integer>> chatRequestCount,
      Provider<Preference<String>> chatRequestUserCredentials,
      Provider<Preference<Boolean>> dataPrivacyIsAgreedToPersonalisedAds,
      Provider<Preference<String>> deviceId, Provider<InMemory<String>> facebookAccessToken,
      Provider<Preference<String>> mqttClientId, Provider<Preference<Long>> lastSeenChatsTime,
      Provider<Preference<Long>> lastSeenBffTime, Provider<Preference<Long>> lastSeenNotificationTime,
      Provider<Preference<Long>> lastSeenQuestionsTime,
      Provider<Preference<Integer>> newChatRequestsCount,
      Provider<Preference<Integer>> unseenBffCount,
      Provider<Preference<Integer>> unseenChatsCount,
      Provider<Preference<Integer>> unseenNotificationsCount,
      Provider<Preference<Integer>> unseenQuestionsCount, Provider<Preference<Integer>> badge,
      Provider<Preference<String>> userAvatarUrl, Provider<Preference<String>> userBirthday,
      Provider<Preference<String>> userCredentials, Provider<Preference<String>> userGender,
      Provider<Preference<String>> userId, Provider<Preference<String>> userLanguage,
      Provider<Preference<String>> userUsername, Provider<InMemory<String>> vKontakteAccessToken,
      Provider<PreferenceHolder> notificationRateLimiter,
      Provider<PreferenceHolder> questionRateLimiter,
      Provider<Preference<Integer>> superRequestFreeRemainingCount,
      Provider<Preference<Long>> superRequestFreeDisabledUntilTime,
      Provider<Preference<Integer>> superRequestConsumableRemainingCount,
      Provider<Preference<BffFriendRequestsSummary>> bffRequestsSummary,
      Provider<Preference<Boolean>> showBffRequestsBadgeBottomMenu,
      Provider<Preference<Integer>> unseenBffCountOld,
      Provider<Preference<Long>> redButtonDisabledUntilTime) {
    this.f3App = f3App;
    this.alertsFunctions = alertsFunctions;
    this.apiFunctions = apiFunctions;
    this.chatFunctions = chatFunctions;
    this.connectionsFunctions = connectionsFunctions;
    this.database = database;
    this.deviceFunctions = deviceFunctions;
    this.featuresFunctions = featuresFunctions;
    this.feedFunctions = feedFunctions;
    this.mqttServiceMediator = mqttServiceMediator;
    this.notificationsFunctions = notificationsFunctions;
    this.settingsFunctions = settingsFunctions;
    this.sharedPreferences = sharedPreferences;
    this.systemConfigurationFunctions = systemConfigurationFunctions;
    this.questionsFunctions = questionsFunctions;
    this.googleSignInClient = googleSignInClient;
    this.profileFunctions = profileFunctions;
    this.authToken = authToken;
    this.newBffFriendsBlockedUntil = newBffFriendsBlockedUntil;
    this.chatRequestCount = chatRequestCount;
    this.chatRequestUserCredentials = chatRequestUserCredentials;
    this.dataPrivacyIsAgreedToPersonalisedAds = dataPrivacyIsAgreedToPersonalisedAds;
    this.deviceId = deviceId;
    this.facebookAccessToken = facebookAccessToken;
    this.mqttClientId = mqttClientId;
    this.lastSeenChatsTime = lastSeenChatsTime;
    this.lastSeenBffTime = lastSeenBffTime;
    this.lastSeenNotificationTime = lastSeenNotificationTime;
    this.lastSeenQuestionsTime = lastSeenQuestionsTime;
    this.newChatRequestsCount = newChatRequestsCount;
    this.unseenBffCount = unseenBffCount;
    this.unseenChatsCount = unseenChatsCount;
    this.unseenNotificationsCount = unseenNotificationsCount;
    this.unseenQuestionsCount = unseenQuestionsCount;
    this.badge = badge;
    this.userAvatarUrl = userAvatarUrl;
    this.userBirthday = userBirthday;
    this.userCredentials = userCredentials;
    this.userGender = userGender;
    this.userId = userId;
    this.userLanguage = userLanguage;
    this.userUsername = userUsername;
    this.vKontakteAccessToken = vKontakteAccessToken;
    this.notificationRateLimiter = notificationRateLimiter;
    this.questionRateLimiter = questionRateLimiter;
    this.superRequestFreeRemainingCount = superRequestFreeRemainingCount;
    this.superRequestFreeDisabledUntilTime = superRequestFreeDisabledUntilTime;
    this.superRequestConsumableRemainingCount = superRequestConsumableRemainingCount;
    this.bffRequestsSummary = bffRequestsSummary;
    this.showBffRequestsBadgeBottomMenu = showBffRequestsBadgeBottomMenu;
    this.unseenBffCountOld = unseenBffCountOld;
    this.redButtonDisabledUntilTime = redButtonDisabledUntilTime;
  }

  @Override
  public UserFunctions get() {
    // Each call to get builds a new UserFunctions. Its constructor runs before any dependency is
    // supplied, so it cannot use them.
    UserFunctions instance = newUserFunctions();
    // Every provider is read exactly once per get, in field order. If a provider throws, the build
    // stops and the partly filled instance is never returned.
    UserFunctions_MembersInjector.injectF3App(instance, f3App.get());
    UserFunctions_MembersInjector.injectAlertsFunctions(instance, alertsFunctions.get());
    UserFunctions_MembersInjector.injectApiFunctions(instance, apiFunctions.get());
    UserFunctions_MembersInjector.injectChatFunctions(instance, chatFunctions.get());
    UserFunctions_MembersInjector.injectConnectionsFunctions(instance, connectionsFunctions.get());
    UserFunctions_MembersInjector.injectDatabase(instance, database.get());
    UserFunctions_MembersInjector.injectDeviceFunctions(instance, deviceFunctions.get());
    UserFunctions_MembersInjector.injectFeaturesFunctions(instance, featuresFunctions.get());
    UserFunctions_MembersInjector.injectFeedFunctions(instance, feedFunctions.get());
    UserFunctions_MembersInjector.injectMqttServiceMediator(instance, mqttServiceMediator.get());
    UserFunctions_MembersInjector.injectNotificationsFunctions(instance, notificationsFunctions.get());
    UserFunctions_MembersInjector.injectSettingsFunctions(instance, settingsFunctions.get());
    UserFunctions_MembersInjector.injectSharedPreferences(instance, sharedPreferences.get());
    UserFunctions_MembersInjector.injectSystemConfigurationFunctions(instance, systemConfigurationFunctions.get());
    UserFunctions_MembersInjector.injectQuestionsFunctions(instance, questionsFunctions.get());
    UserFunctions_MembersInjector.injectGoogleSignInClient(instance, googleSignInClient.get());
    UserFunctions_MembersInjector.injectProfileFunctions(instance, profileFunctions.get());
    // From here on the values are preferences and in-memory holders; the function objects and
    // platform objects above are already set by the time these are assigned.
    UserFunctions_MembersInjector.injectAuthToken(instance, authToken.get());
    UserFunctions_MembersInjector.injectNewBffFriendsBlockedUntil(instance, newBffFriendsBlockedUntil.get());
    UserFunctions_MembersInjector.injectChatRequestCount(instance, chatRequestCount.get());
    UserFunctions_MembersInjector.injectChatRequestUserCredentials(instance, chatRequestUserCredentials.get());
    UserFunctions_MembersInjector.injectDataPrivacyIsAgreedToPersonalisedAds(instance, dataPrivacyIsAgreedToPersonalisedAds.get());
    UserFunctions_MembersInjector.injectDeviceId(instance, deviceId.get());
    // facebookAccessToken and vKontakteAccessToken both take InMemory<String>, so check that the
    // provider passed matches the method name.
    UserFunctions_MembersInjector.injectFacebookAccessToken(instance, facebookAccessToken.get());
    UserFunctions_MembersInjector.injectMqttClientId(instance, mqttClientId.get());
    UserFunctions_MembersInjector.injectLastSeenChatsTime(instance, lastSeenChatsTime.get());
    UserFunctions_MembersInjector.injectLastSeenBffTime(instance, lastSeenBffTime.get());
    UserFunctions_MembersInjector.injectLastSeenNotificationTime(instance, lastSeenNotificationTime.get());
    UserFunctions_MembersInjector.injectLastSeenQuestionsTime(instance, lastSeenQuestionsTime.get());
    UserFunctions_MembersInjector.injectNewChatRequestsCount(instance, newChatRequestsCount.get());
    UserFunctions_MembersInjector.injectUnseenBffCount(instance, unseenBffCount.get());
    UserFunctions_MembersInjector.injectUnseenChatsCount(instance, unseenChatsCount.get());
    UserFunctions_MembersInjector.injectUnseenNotificationsCount(instance, unseenNotificationsCount.get());
    UserFunctions_MembersInjector.injectUnseenQuestionsCount(instance, unseenQuestionsCount.get());
    UserFunctions_MembersInjector.injectBadge(instance, badge.get());
    UserFunctions_MembersInjector.injectUserAvatarUrl(instance, userAvatarUrl.get());
    UserFunctions_MembersInjector.injectUserBirthday(instance, userBirthday.get());
    UserFunctions_MembersInjector.injectUserCredentials(instance, userCredentials.get());
    UserFunctions_MembersInjector.injectUserGender(instance, userGender.get());
    UserFunctions_MembersInjector.injectUserId(instance, userId.get());
    UserFunctions_MembersInjector.injectUserLanguage(instance, userLanguage.get());
    UserFunctions_MembersInjector.injectUserUsername(instance, userUsername.get());
    UserFunctions_MembersInjector.injectVKontakteAccessToken(instance, vKontakteAccessToken.get());
    // The two PreferenceHolder values go to distinct methods; passing the same provider to both
    // would still compile.
    UserFunctions_MembersInjector.injectNotificationRateLimiter(instance, notificationRateLimiter.get());
    UserFunctions_MembersInjector.injectQuestionRateLimiter(instance, questionRateLimiter.get());
    UserFunctions_MembersInjector.injectSuperRequestFreeRemainingCount(instance, superRequestFreeRemainingCount.get());
    UserFunctions_MembersInjector.injectSuperRequestFreeDisabledUntilTime(instance, superRequestFreeDisabledUntilTime.get());
    UserFunctions_MembersInjector.injectSuperRequestConsumableRemainingCount(instance, superRequestConsumableRemainingCount.get());
    UserFunctions_MembersInjector.injectBffRequestsSummary(instance, bffRequestsSummary.get());
    UserFunctions_MembersInjector.injectShowBffRequestsBadgeBottomMenu(instance, showBffRequestsBadgeBottomMenu.get());
    UserFunctions_MembersInjector.injectUnseenBffCountOld(instance, unseenBffCountOld.get());
    // This last injection must stay paired with the last constructor argument. Adding a dependency
    // means adding a field, a parameter, an assignment and a call here.
    UserFunctions_MembersInjector.injectRedButtonDisabledUntilTime(instance, redButtonDisabledUntilTime.get());
    // The instance is returned with every inject call above applied; the factory keeps no
    // reference, so later get calls never share it.
    return instance;
  }

  /**
   * A public static creation hook; the object it returns has none of the dependencies above
   * supplied until the inject methods run.
   */
  public static UserFunctions newUserFunctions() {
    return new UserFunctions();
  }
}
