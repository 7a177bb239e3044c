/*
 * Fills the dependency fields of an already constructed UserFunctions. The constructor stores one
 * Provider per dependency, and injectMembers asks every provider for a value and passes it to a
 * matching static setter that writes the field directly. The injector keeps no reference to its
 * target, so one injector can fill any number of UserFunctions objects, and each call invokes
 * every provider again. The dependencies include collaborators such as the database and the
 * various Functions objects, rx Preference handles for stored strings, counters and timestamps,
 * and InMemory holders for access tokens.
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

import dagger.MembersInjector;

import javax.inject.Provider;

import mqtt.MqttServiceController;

/**
 * As a Dagger MembersInjector it sets fields rather than constructing UserFunctions. The target
 * must be created first and receives its values only when injectMembers runs.
 */
public final class UserFunctions_MembersInjector implements MembersInjector<UserFunctions> {
  /**
   * Each field is a Provider rather than a value, so a dependency is not resolved when this
   * injector is built, only when injectMembers calls get().
   */
  private final Provider<F3App> f3App;

  private final Provider<AlertsFunctions> alertsFunctions;

  private final Provider<ApiFunctions> apiFunctions;

  /**
   * Several fields share the type Provider<Preference<String>>, including the auth token, device
   * id, MQTT client id and the user profile strings. Only their position in the constructor tells
   * them apart.
   */
  private final Provider<Preference<String>> authToken;

  /**
   * Like the other Preference<Long> providers, this one is stored untouched. The values they yield
   * are only passed on to UserFunctions, which does any reading or comparing.
   */
  private final Provider<Preference<Long>> lastSeenBffTime;

  /**
   * The Preference<Integer> providers, from badge to the unseen and remaining counts, are also
   * interchangeable by type, so a swapped constructor argument would still compile.
   */
  private final Provider<Preference<Integer>> badge;

  private final Provider<ChatFunctions> chatFunctions;

  private final Provider<Preference<Integer>> chatRequestCount;

  private final Provider<ConnectionsFunctions> connectionsFunctions;

  /**
   * The F3Database provider is resolved only inside injectMembers. If that get() throws, injection
   * stops at that step.
   */
  private final Provider<F3Database> database;

  private final Provider<Preference<String>> deviceId;

  private final Provider<DeviceFunctions> deviceFunctions;

  private final Provider<Preference<Boolean>> dataPrivacyIsAgreedToPersonalisedAds;

  private final Provider<Preference<String>> chatRequestUserCredentials;

  /**
   * The Facebook and VKontakte tokens arrive as InMemory<String> rather than Preference, so their
   * providers yield a different holder type from the preference fields.
   */
  private final Provider<InMemory<String>> facebookAccessToken;

  private final Provider<UserFeaturesFunctions> featuresFunctions;

  private final Provider<FeedFunctions> feedFunctions;

  private final Provider<GoogleSignInClient> googleSignInClient;

  private final Provider<MqttServiceController> mqttServiceMediator;

  private final Provider<Preference<String>> mqttClientId;

  private final Provider<NotificationsFunctions> notificationsFunctions;

  private final Provider<Preference<Long>> lastSeenQuestionsTime;

  private final Provider<ProfileFunctions> profileFunctions;

  private final Provider<QuestionsFunctions> questionsFunctions;

  /**
   * Two PreferenceHolder providers, for questions and for notifications, share one type. Their
   * order in the constructor alone decides which one UserFunctions receives as each rate limiter.
   */
  private final Provider<PreferenceHolder> questionRateLimiter;

  private final Provider<PreferenceHolder> notificationRateLimiter;

  private final Provider<Preference<Long>> newBffFriendsBlockedUntil;

  private final Provider<Preference<Long>> lastSeenNotificationTime;

  private final Provider<Preference<Long>> redButtonDisabledUntilTime;

  private final Provider<Preference<Integer>> newChatRequestsCount;

  private final Provider<Preference<Integer>> unseenBffCount;

  private final Provider<Preference<Integer>> unseenBffCountOld;

  private final Provider<Preference<Integer>> unseenChatsCount;

  private final Provider<Preference<Integer>> unseenNotificationsCount;

  private final Provider<Preference<String>> userAvatarUrl;

  private final Provider<Preference<String>> userBirthday;

  private final Provider<Preference<String>> userCredentials;

  private final Provider<Preference<String>> userGender;

  private final Provider<Preference<String>> userId;

  private final Provider<Preference<String>> userLanguage;

  private final Provider<Preference<String>> userUsername;

  private final Provider<InMemory<String>> vKontakteAccessToken;

  /**
   * The unseen-questions provider sits apart from the other unseen counters, both here and in the
   * constructor list.
   */
  private final Provider<Preference<Integer>> unseenQuestionsCount;

  private final Provider<Preference<Long>> superRequestFreeDisabledUntilTime;

  private final Provider<Preference<Integer>> superRequestFreeRemainingCount;

  /**
   * The BFF summary here is a Preference of BffFriendRequestsSummary, an object-valued preference.
   * It differs from the InMemory<SyncStatus> produced by BffRequestsSummaryFactory.
   */
  private final Provider<Preference<BffFriendRequestsSummary>> bffRequestsSummary;

  private final Provider<Preference<Boolean>> showBffRequestsBadgeBottomMenu;

  private final Provider<Preference<Integer>> superRequestConsumableRemainingCount;

  private final Provider<Preference<Long>> lastSeenChatsTime;

  private final Provider<SettingsFunctions> settingsFunctions;

  /**
   * Raw Android SharedPreferences is injected as well, giving UserFunctions direct key access in
   * addition to the typed Preference handles.
   */
  private final Provider<SharedPreferences> sharedPreferences;

  private final Provider<SystemConfigurationFunctions> systemConfigurationFunctions;

  /**
   * Parameter order differs from both the field declaration order and the injectMembers order, and
   * it is the order callers must follow. Because many parameters share a type, a misplaced
   * argument compiles yet wires the wrong value into a field.
   */
  public UserFunctions_MembersInjector(Provider<F3App> f3App,
      Provider<AlertsFunctions> alertsFunctions, Provider<ApiFunctions> apiFunctions,
      Provider<ChatFunctions> chatFunctions, Provider<ConnectionsFunctions> connectionsFunctions,
      Provider<F3Database> database, Provider<DeviceFunctions> deviceFunctions,
      Provider<UserFeaturesFunctions> featuresFunctions, Provider<FeedFunctions> feedFunctions,
      Provider<MqttServiceController> mqttServiceMediator,
      Provider<NotificationsFunctions> notificationsFunctions,
      Provider<SettingsFunctions> settingsFunctions, Provider<SharedPreferences> sharedPreferences,
      Provider<SystemConfigurationFunctions> systemConfigurationFunctions,
      Provider<QuestionsFunctions> questionsFunctions,
      Provider<GoogleSignInClient> googleSignInClient, Provider<ProfileFunctions> profileFunctions,
      Provider<Preference<String>> authToken, Provider<Preference<Long>> lastSeenBffTime,
      Provider<Preference<Integer>> badge, Provider<Preference<String>> deviceId,
      Provider<Preference<Boolean>> dataPrivacyIsAgreedToPersonalisedAds,
      Provider<Preference<String>> chatRequestUserCredentials,
      Provider<InMemory<String>> facebookAccessToken, Provider<Preference<String>> mqttClientId,
      Provider<Preference<Long>> lastSeenQuestionsTime,
      Provider<Preference<Long>> newBffFriendsBlockedUntil,
      Provider<Preference<Long>> lastSeenNotificationTime,
      Provider<Preference<Long>> redButtonDisabledUntilTime,
      Provider<Preference<Integer>> chatRequestCount,
      Provider<Preference<Integer>> newChatRequestsCount,
      Provider<Preference<Integer>> unseenBffCount,
      Provider<Preference<Integer>> unseenBffCountOld,
      Provider<Preference<Integer>> unseenChatsCount,
      Provider<Preference<Integer>> unseenNotificationsCount,
      Provider<Preference<String>> userAvatarUrl, Provider<Preference<String>> userBirthday,
      Provider<Preference<String>> userCredentials, Provider<Preference<String>> userGender,
      Provider<Preference<String>> userId, Provider<Preference<String>> userLanguage,
      Provider<Preference<String>> userUsername, Provider<InMemory<String>> vKontakteAccessToken,
      Provider<PreferenceHolder> questionRateLimiter,
      Provider<PreferenceHolder> notificationRateLimiter,
      Provider<Preference<Integer>> unseenQuestionsCount,
      Provider<Preference<Long>> superRequestFreeDisabledUntilTime,
      Provider<Preference<Integer>> superRequestFreeRemainingCount,
      Provider<Preference<BffFriendRequestsSummary>> bffRequestsSummary,
      Provider<Preference<Boolean>> showBffRequestsBadgeBottomMenu,
      Provider<Preference<Integer>> superRequestConsumableRemainingCount,
      Provider<Preference<Long>> lastSeenChatsTime) {
    // Only stores the providers. No get() is called here, so constructing the injector triggers no
    // dependency creation.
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
    this.lastSeenBffTime = lastSeenBffTime;
    this.badge = badge;
    this.deviceId = deviceId;
    this.dataPrivacyIsAgreedToPersonalisedAds = dataPrivacyIsAgreedToPersonalisedAds;
    this.chatRequestUserCredentials = chatRequestUserCredentials;
    this.facebookAccessToken = facebookAccessToken;
    this.mqttClientId = mqttClientId;
    this.lastSeenQuestionsTime = lastSeenQuestionsTime;
    this.newBffFriendsBlockedUntil = newBffFriendsBlockedUntil;
    this.lastSeenNotificationTime = lastSeenNotificationTime;
    this.redButtonDisabledUntilTime = redButtonDisabledUntilTime;
    this.chatRequestCount = chatRequestCount;
    this.newChatRequestsCount = newChatRequestsCount;
    this.unseenBffCount = unseenBffCount;
    this.unseenBffCountOld = unseenBffCountOld;
    this.unseenChatsCount = unseenChatsCount;
    this.unseenNotificationsCount = unseenNotificationsCount;
    this.userAvatarUrl = userAvatarUrl;
    this.userBirthday = userBirthday;
    this.userCredentials = userCredentials;
    this.userGender = userGender;
    this.userId = userId;
    this.userLanguage = userLanguage;
    this.userUsername = userUsername;
    this.vKontakteAccessToken = vKontakteAccessToken;
    this.questionRateLimiter = questionRateLimiter;
    this.notificationRateLimiter = notificationRateLimiter;
    this.unseenQuestionsCount = unseenQuestionsCount;
    this.superRequestFreeDisabledUntilTime = superRequestFreeDisabledUntilTime;
    this.superRequestFreeRemainingCount = superRequestFreeRemainingCount;
    this.bffRequestsSummary = bffRequestsSummary;
    this.showBffRequestsBadgeBottomMenu = showBffRequestsBadgeBottomMenu;
    this.superRequestConsumableRemainingCount = superRequestConsumableRemainingCount;
    this.lastSeenChatsTime = lastSeenChatsTime;
  }

  /**
   * Calls get() on each provider once per invocation and assigns the result. Passing the same
   * instance twice overwrites its fields with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(UserFunctions instance) {
    // Assignments run in a fixed sequence with no rollback. If one provider's get() throws, fields
    // set before it keep their new values and the rest keep their old ones.
    setF3App(instance, f3App.get());
    setAlertsFunctions(instance, alertsFunctions.get());
    setApiFunctions(instance, apiFunctions.get());
    // Values are assigned without any null check, unlike the factories, which guard their module
    // results. A provider that yields null leaves the field null.
    setAuthToken(instance, authToken.get());
    setLastSeenBffTime(instance, lastSeenBffTime.get());
    setBadge(instance, badge.get());
    setChatFunctions(instance, chatFunctions.get());
    setChatRequestCount(instance, chatRequestCount.get());
    setConnectionsFunctions(instance, connectionsFunctions.get());
    setDatabase(instance, database.get());
    // The device id is set after the database and before device functions. The sequence is fixed,
    // but no step depends on another, since each setter only assigns one field.
    setDeviceId(instance, deviceId.get());
    setDeviceFunctions(instance, deviceFunctions.get());
    setDataPrivacyIsAgreedToPersonalisedAds(instance, dataPrivacyIsAgreedToPersonalisedAds.get());
    setChatRequestUserCredentials(instance, chatRequestUserCredentials.get());
    // Token holders are fetched like every other dependency. Whether a holder is shared with other
    // consumers depends on the provider's binding, not on this injector.
    setFacebookAccessToken(instance, facebookAccessToken.get());
    setFeaturesFunctions(instance, featuresFunctions.get());
    setFeedFunctions(instance, feedFunctions.get());
    setGoogleSignInClient(instance, googleSignInClient.get());
    setMqttServiceMediator(instance, mqttServiceMediator.get());
    setMqttClientId(instance, mqttClientId.get());
    setNotificationsFunctions(instance, notificationsFunctions.get());
    setLastSeenQuestionsTime(instance, lastSeenQuestionsTime.get());
    setProfileFunctions(instance, profileFunctions.get());
    setQuestionsFunctions(instance, questionsFunctions.get());
    setQuestionRateLimiter(instance, questionRateLimiter.get());
    setNotificationRateLimiter(instance, notificationRateLimiter.get());
    setNewBffFriendsBlockedUntil(instance, newBffFriendsBlockedUntil.get());
    setLastSeenNotificationTime(instance, lastSeenNotificationTime.get());
    setRedButtonDisabledUntilTime(instance, redButtonDisabledUntilTime.get());
    setNewChatRequestsCount(instance, newChatRequestsCount.get());
    // The two unseen-BFF counters are filled from separate providers, so they may be different
    // preferences, and nothing here keeps them in step.
    setUnseenBffCount(instance, unseenBffCount.get());
    setUnseenBffCountOld(instance, unseenBffCountOld.get());
    setUnseenChatsCount(instance, unseenChatsCount.get());
    setUnseenNotificationsCount(instance, unseenNotificationsCount.get());
    setUserAvatarUrl(instance, userAvatarUrl.get());
    setUserBirthday(instance, userBirthday.get());
    // userCredentials and chatRequestUserCredentials come from different providers and land in
    // different fields, even though both are String preferences.
    setUserCredentials(instance, userCredentials.get());
    setUserGender(instance, userGender.get());
    setUserId(instance, userId.get());
    setUserLanguage(instance, userLanguage.get());
    setUserUsername(instance, userUsername.get());
    setVKontakteAccessToken(instance, vKontakteAccessToken.get());
    // The questions counter is set apart from the other unseen counts. This has no effect on the
    // result, because the assignments are independent.
    setUnseenQuestionsCount(instance, unseenQuestionsCount.get());
    setSuperRequestFreeDisabledUntilTime(instance, superRequestFreeDisabledUntilTime.get());
    setSuperRequestFreeRemainingCount(instance, superRequestFreeRemainingCount.get());
    // Stores the Preference handle, not its current summary value, so later writes to the
    // preference are visible through the field.
    setBffRequestsSummary(instance, bffRequestsSummary.get());
    setShowBffRequestsBadgeBottomMenu(instance, showBffRequestsBadgeBottomMenu.get());
    setSuperRequestConsumableRemainingCount(instance, superRequestConsumableRemainingCount.get());
    setLastSeenChatsTime(instance, lastSeenChatsTime.get());
    setSettingsFunctions(instance, settingsFunctions.get());
    setSharedPreferences(instance, sharedPreferences.get());
    // This is the last assignment. When it returns without an exception, every field listed above
    // has been set on the instance.
    setSystemConfigurationFunctions(instance, systemConfigurationFunctions.get());
  }

  /**
   * Each static setter writes straight into a UserFunctions field. This works only because this
   * class shares the package and those fields are not private, so making a field private or
   * renaming it breaks these setters.
   */
  public static void setNotificationsFunctions(UserFunctions instance,
      NotificationsFunctions notificationsFunctions) {
    instance.notificationsFunctions = notificationsFunctions;
  }

  public static void setProfileFunctions(UserFunctions instance,
      ProfileFunctions profileFunctions) {
    instance.profileFunctions = profileFunctions;
  }

  /**
   * Setters can be called on their own to set one field, such as a single collaborator, without
   * building the whole injector.
   */
  public static void setQuestionRateLimiter(UserFunctions instance,
      PreferenceHolder questionRateLimiter) {
    instance.questionRateLimiter = questionRateLimiter;
  }

  public static void setQuestionsFunctions(UserFunctions instance,
      QuestionsFunctions questionsFunctions) {
    instance.questionsFunctions = questionsFunctions;
  }

  public static void setRedButtonDisabledUntilTime(UserFunctions instance,
      Preference<Long> redButtonDisabledUntilTime) {
    instance.redButtonDisabledUntilTime = redButtonDisabledUntilTime;
  }

  public static void setSettingsFunctions(UserFunctions instance,
      SettingsFunctions settingsFunctions) {
    instance.settingsFunctions = settingsFunctions;
  }

  /**
   * The Android SharedPreferences is assigned as given. The setter neither copies it nor registers
   * listeners.
   */
  public static void setSharedPreferences(UserFunctions instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void setShowBffRequestsBadgeBottomMenu(UserFunctions instance,
      Preference<Boolean> showBffRequestsBadgeBottomMenu) {
    instance.showBffRequestsBadgeBottomMenu = showBffRequestsBadgeBottomMenu;
  }

  public static void setSuperRequestConsumableRemainingCount(UserFunctions instance,
      Preference<Integer> superRequestConsumableRemainingCount) {
    instance.superRequestConsumableRemainingCount = superRequestConsumableRemainingCount;
  }

  public static void setSuperRequestFreeDisabledUntilTime(UserFunctions instance,
      Preference<Long> superRequestFreeDisabledUntilTime) {
    instance.superRequestFreeDisabledUntilTime = superRequestFreeDisabledUntilTime;
  }

  public static void setSuperRequestFreeRemainingCount(UserFunctions instance,
      Preference<Integer> superRequestFreeRemainingCount) {
    instance.superRequestFreeRemainingCount = superRequestFreeRemainingCount;
  }

  public static void setSystemConfigurationFunctions(UserFunctions instance,
      SystemConfigurationFunctions systemConfigurationFunctions) {
    instance.systemConfigurationFunctions = systemConfigurationFunctions;
  }

  public static void setLastSeenChatsTime(UserFunctions instance,
      Preference<Long> lastSeenChatsTime) {
    instance.lastSeenChatsTime = lastSeenChatsTime;
  }

  /**
   * Each setter touches only one field. Calling them in any order therefore gives the same final
   * state as injectMembers, given the same values.
   */
  public static void setUnseenBffCount(UserFunctions instance,
      Preference<Integer> unseenBffCount) {
    instance.unseenBffCount = unseenBffCount;
  }

  public static void setUnseenBffCountOld(UserFunctions instance,
      Preference<Integer> unseenBffCountOld) {
    instance.unseenBffCountOld = unseenBffCountOld;
  }

  public static void setUnseenChatsCount(UserFunctions instance,
      Preference<Integer> unseenChatsCount) {
    instance.unseenChatsCount = unseenChatsCount;
  }

  public static void setUnseenNotificationsCount(UserFunctions instance,
      Preference<Integer> unseenNotificationsCount) {
    instance.unseenNotificationsCount = unseenNotificationsCount;
  }

  public static void setUnseenQuestionsCount(UserFunctions instance,
      Preference<Integer> unseenQuestionsCount) {
    instance.unseenQuestionsCount = unseenQuestionsCount;
  }

  public static void setUserAvatarUrl(UserFunctions instance,
      Preference<String> userAvatarUrl) {
    instance.userAvatarUrl = userAvatarUrl;
  }

  /**
   * The profile-string setters differ only in the field they write. Passing one profile Preference
   * to another's setter compiles, because the types match.
   */
  public static void setUserBirthday(UserFunctions instance, Preference<String> userBirthday) {
    instance.userBirthday = userBirthday;
  }

  public static void setUserCredentials(UserFunctions instance,
      Preference<String> userCredentials) {
    instance.userCredentials = userCredentials;
  }

  public static void setUserGender(UserFunctions instance, Preference<String> userGender) {
    instance.userGender = userGender;
  }

  public static void setUserId(UserFunctions instance, Preference<String> userId) {
    instance.userId = userId;
  }

  public static void setUserLanguage(UserFunctions instance, Preference<String> userLanguage) {
    instance.userLanguage = userLanguage;
  }

  public static void setUserUsername(UserFunctions instance, Preference<String> userUsername) {
    instance.userUsername = userUsername;
  }

  /**
   * The VKontakte holder replaces whatever the field held before, and the setter keeps no prior
   * value.
   */
  public static void setVKontakteAccessToken(UserFunctions instance,
      InMemory<String> vKontakteAccessToken) {
    instance.vKontakteAccessToken = vKontakteAccessToken;
  }

  public static void setAlertsFunctions(UserFunctions instance, AlertsFunctions alertsFunctions) {
    instance.alertsFunctions = alertsFunctions;
  }

  public static void setApiFunctions(UserFunctions instance, ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  /**
   * Sets the auth-token Preference, which AuthTokenPreferenceFactory can supply. Which binding
   * actually reaches this field is decided where the injector is built.
   */
  public static void setAuthToken(UserFunctions instance, Preference<String> authToken) {
    instance.authToken = authToken;
  }

  public static void setBadge(UserFunctions instance, Preference<Integer> badge) {
    instance.badge = badge;
  }

  /**
   * Takes the object-valued summary Preference. Its type differs from every other field here, so a
   * mix-up with another dependency fails to compile.
   */
  public static void setBffRequestsSummary(UserFunctions instance,
      Preference<BffFriendRequestsSummary> bffRequestsSummary) {
    instance.bffRequestsSummary = bffRequestsSummary;
  }

  public static void setChatFunctions(UserFunctions instance, ChatFunctions chatFunctions) {
    instance.chatFunctions = chatFunctions;
  }

  /**
   * Counters such as this one are set as Preference handles, so UserFunctions can read and update
   * the stored count later without going back through the injector.
   */
  public static void setChatRequestCount(UserFunctions instance,
      Preference<Integer> chatRequestCount) {
    instance.chatRequestCount = chatRequestCount;
  }

  /**
   * Takes a Preference<String>, the same type the CoreModule factory returns for chat-request
   * credentials. Both credentials setters therefore accept each other's values without complaint.
   */
  public static void setChatRequestUserCredentials(UserFunctions instance,
      Preference<String> chatRequestUserCredentials) {
    instance.chatRequestUserCredentials = chatRequestUserCredentials;
  }

  public static void setConnectionsFunctions(UserFunctions instance,
      ConnectionsFunctions connectionsFunctions) {
    instance.connectionsFunctions = connectionsFunctions;
  }

  public static void setDataPrivacyIsAgreedToPersonalisedAds(UserFunctions instance,
      Preference<Boolean> dataPrivacyIsAgreedToPersonalisedAds) {
    instance.dataPrivacyIsAgreedToPersonalisedAds = dataPrivacyIsAgreedToPersonalisedAds;
  }

  /**
   * The database handle is assigned as is, and this setter neither opens nor closes it.
   */
  public static void setDatabase(UserFunctions instance, F3Database database) {
    instance.database = database;
  }

  public static void setDeviceFunctions(UserFunctions instance, DeviceFunctions deviceFunctions) {
    instance.deviceFunctions = deviceFunctions;
  }

  public static void setDeviceId(UserFunctions instance, Preference<String> deviceId) {
    instance.deviceId = deviceId;
  }

  /**
   * Stores the application object. injectMembers runs this setter first, but no setter depends on
   * another having run.
   */
  public static void setF3App(UserFunctions instance, F3App f3App) {
    instance.f3App = f3App;
  }

  public static void setFacebookAccessToken(UserFunctions instance,
      InMemory<String> facebookAccessToken) {
    instance.facebookAccessToken = facebookAccessToken;
  }

  public static void setFeaturesFunctions(UserFunctions instance,
      UserFeaturesFunctions featuresFunctions) {
    instance.featuresFunctions = featuresFunctions;
  }

  public static void setFeedFunctions(UserFunctions instance, FeedFunctions feedFunctions) {
    instance.feedFunctions = feedFunctions;
  }

  public static void setGoogleSignInClient(UserFunctions instance,
      GoogleSignInClient googleSignInClient) {
    instance.googleSignInClient = googleSignInClient;
  }

  /**
   * Stores a timestamp preference handle. No conversion or clamping of the Long value happens
   * during injection.
   */
  public static void setLastSeenBffTime(UserFunctions instance,
      Preference<Long> lastSeenBffTime) {
    instance.lastSeenBffTime = lastSeenBffTime;
  }

  public static void setLastSeenNotificationTime(UserFunctions instance,
      Preference<Long> lastSeenNotificationTime) {
    instance.lastSeenNotificationTime = lastSeenNotificationTime;
  }

  public static void setLastSeenQuestionsTime(UserFunctions instance,
      Preference<Long> lastSeenQuestionsTime) {
    instance.lastSeenQuestionsTime = lastSeenQuestionsTime;
  }

  /**
   * Receives the client-id Preference, one of the values MqttClientIdPreferenceFactory can
   * produce.
   */
  public static void setMqttClientId(UserFunctions instance, Preference<String> mqttClientId) {
    instance.mqttClientId = mqttClientId;
  }

  public static void setMqttServiceMediator(UserFunctions instance,
      MqttServiceController mqttServiceMediator) {
    instance.mqttServiceMediator = mqttServiceMediator;
  }

  /**
   * The blocked-until handle is stored as given. Interpreting a past or future time is left to
   * UserFunctions.
   */
  public static void setNewBffFriendsBlockedUntil(UserFunctions instance,
      Preference<Long> newBffFriendsBlockedUntil) {
    instance.newBffFriendsBlockedUntil = newBffFriendsBlockedUntil;
  }

  public static void setNewChatRequestsCount(UserFunctions instance,
      Preference<Integer> newChatRequestsCount) {
    instance.newChatRequestsCount = newChatRequestsCount;
  }

  /**
   * Like the other setters it returns nothing and validates nothing, so callers rely on the
   * provider for a usable limiter.
   */
  public static void setNotificationRateLimiter(UserFunctions instance,
      PreferenceHolder notificationRateLimiter) {
    instance.notificationRateLimiter = notificationRateLimiter;
  }
}
