/*
 * Fills every dependency field of MqttActionHandlingService: data helpers for bff, chat, messages,
 * feed, notifications and questions, the database, a typing tracker, a broadcast manager, and a
 * long run of preferences and in-memory holders. The constructor stores each provider in the field
 * of the same name, and injectMembers reads them in declaration order, passing each value to a
 * public static setter. Several providers share one type, eight Integer preferences, two String
 * preferences and two Boolean holders, so the link from a constructor slot to a service field
 * rests only on those setters. The numbered names give no hint of meaning; the setter bodies do.
 */
package cool.f3.service;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cool.app.F3Functions;
import cool.app.InMemory;
import cool.data.bff.BffFriendRequestsSummary;
import cool.data.bff.BffFunctions;
import cool.f3.data.chat.ChatFunctions;
import cool.f3.data.chat.ChatMessagesFunctions;
import cool.f3.data.chat.TypingTracker;
import cool.f3.data.feed.FeedFunctions;
import cool.f3.data.notifications.NotificationsFunctions;
import cool.f3.data.questions.QuestionsFunctions;
import cool.f3.db.F3Database;
import cool.f3.ui.common.AndroidNotificationsFunctions;

import com.f2prateek.rx.preferences3.Preference;

import javax.inject.Provider;

/**
 * Holds 25 providers, many of them the same type. Only position links each provider to its service
 * field.
 */
public final class MqttActionHandlingServiceMembersInjector implements dagger.MembersInjector<MqttActionHandlingService> {
  private final Provider<BffFunctions> bffFunctionsProvider;

  private final Provider<ChatFunctions> chatFunctionsProvider;

  private final Provider<ChatMessagesFunctions> chatMessagesFunctionsProvider;

  private final Provider<F3Database> databaseProvider;

  private final Provider<FeedFunctions> feedFunctionsProvider;

  private final Provider<NotificationsFunctions> notificationsFunctionsProvider;

  private final Provider<AndroidNotificationsFunctions> androidNotificationsFunctionsProvider;

  private final Provider<QuestionsFunctions> questionsFunctionsProvider;

  private final Provider<TypingTracker> typingTrackerProvider;

  private final Provider<F3Functions> f3FunctionsProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  /**
   * Its value ends up in newChatRequestCount.
   */
  private final Provider<Preference<Integer>> firstIntegerPreferenceProvider;

  /**
   * Its value ends up in followRequestCount.
   */
  private final Provider<Preference<Integer>> secondIntegerPreferenceProvider;

  /**
   * Its value ends up in newFollowRequestCount.
   */
  private final Provider<Preference<Integer>> thirdIntegerPreferenceProvider;

  /**
   * Its value ends up in unseenBffCount.
   */
  private final Provider<Preference<Integer>> fourthIntegerPreferenceProvider;

  /**
   * Its value ends up in unseenNotificationsCount.
   */
  private final Provider<Preference<Integer>> fifthIntegerPreferenceProvider;

  /**
   * Its value ends up in followRequestUserCredentials; it sits between the fifth and sixth Integer
   * slots in the constructor.
   */
  private final Provider<Preference<String>> firstStringPreferenceProvider;

  /**
   * Its value ends up in unseenQuestionsCount.
   */
  private final Provider<Preference<Integer>> sixthIntegerPreferenceProvider;

  /**
   * Its value ends up in unseenChatsCount.
   */
  private final Provider<Preference<Integer>> seventhIntegerPreferenceProvider;

  /**
   * Its value ends up in chatRequestUserCredentials; it sits between the seventh and eighth
   * Integer slots.
   */
  private final Provider<Preference<String>> secondStringPreferenceProvider;

  /**
   * Its value ends up in chatRequestCount.
   */
  private final Provider<Preference<Integer>> eighthIntegerPreferenceProvider;

  /**
   * Its value ends up in shouldFetchBff.
   */
  private final Provider<InMemory<Boolean>> firstBooleanValueHolderProvider;

  /**
   * Its value ends up in shouldFetchCoolAnswer.
   */
  private final Provider<InMemory<Boolean>> secondBooleanValueHolderProvider;

  /**
   * Its value ends up in bffRequestsSummary.
   */
  private final Provider<Preference<BffFriendRequestsSummary>> bffStatePreferenceProvider;

  /**
   * Its value ends up in showBffRequestsBadgeBottomMenu.
   */
  private final Provider<Preference<Boolean>> booleanPreferenceProvider;

  public MqttActionHandlingServiceMembersInjector(
      Provider<BffFunctions> bffFunctionsProvider,
      Provider<ChatFunctions> chatFunctionsProvider,
      Provider<ChatMessagesFunctions> chatMessagesFunctionsProvider,
      Provider<F3Database> databaseProvider,
      Provider<FeedFunctions> feedFunctionsProvider,
      Provider<NotificationsFunctions> notificationsFunctionsProvider,
      Provider<AndroidNotificationsFunctions> androidNotificationsFunctionsProvider,
      Provider<QuestionsFunctions> questionsFunctionsProvider,
      Provider<TypingTracker> typingTrackerProvider,
      Provider<F3Functions> f3FunctionsProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<Preference<Integer>> firstIntegerPreferenceProvider,
      Provider<Preference<Integer>> secondIntegerPreferenceProvider,
      Provider<Preference<Integer>> thirdIntegerPreferenceProvider,
      Provider<Preference<Integer>> fourthIntegerPreferenceProvider,
      Provider<Preference<Integer>> fifthIntegerPreferenceProvider,
      Provider<Preference<String>> firstStringPreferenceProvider,
      Provider<Preference<Integer>> sixthIntegerPreferenceProvider,
      Provider<Preference<Integer>> seventhIntegerPreferenceProvider,
      Provider<Preference<String>> secondStringPreferenceProvider,
      Provider<Preference<Integer>> eighthIntegerPreferenceProvider,
      Provider<InMemory<Boolean>> firstBooleanValueHolderProvider,
      Provider<InMemory<Boolean>> secondBooleanValueHolderProvider,
      Provider<Preference<BffFriendRequestsSummary>> bffStatePreferenceProvider,
      Provider<Preference<Boolean>> booleanPreferenceProvider) {
    // A caller must pass the arguments in exactly the declared order. Trading two same-typed
    // arguments, for example the first and second Integer preferences, still compiles and would
    // route followRequestCount's preference into newChatRequestCount and the reverse.
    this.bffFunctionsProvider = bffFunctionsProvider;
    this.chatFunctionsProvider = chatFunctionsProvider;
    this.chatMessagesFunctionsProvider = chatMessagesFunctionsProvider;
    this.databaseProvider = databaseProvider;
    this.feedFunctionsProvider = feedFunctionsProvider;
    this.notificationsFunctionsProvider = notificationsFunctionsProvider;
    this.androidNotificationsFunctionsProvider = androidNotificationsFunctionsProvider;
    this.questionsFunctionsProvider = questionsFunctionsProvider;
    this.typingTrackerProvider = typingTrackerProvider;
    this.f3FunctionsProvider = f3FunctionsProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.firstIntegerPreferenceProvider = firstIntegerPreferenceProvider;
    this.secondIntegerPreferenceProvider = secondIntegerPreferenceProvider;
    this.thirdIntegerPreferenceProvider = thirdIntegerPreferenceProvider;
    this.fourthIntegerPreferenceProvider = fourthIntegerPreferenceProvider;
    this.fifthIntegerPreferenceProvider = fifthIntegerPreferenceProvider;
    this.firstStringPreferenceProvider = firstStringPreferenceProvider;
    this.sixthIntegerPreferenceProvider = sixthIntegerPreferenceProvider;
    this.seventhIntegerPreferenceProvider = seventhIntegerPreferenceProvider;
    this.secondStringPreferenceProvider = secondStringPreferenceProvider;
    this.eighthIntegerPreferenceProvider = eighthIntegerPreferenceProvider;
    this.firstBooleanValueHolderProvider = firstBooleanValueHolderProvider;
    this.secondBooleanValueHolderProvider = secondBooleanValueHolderProvider;
    this.bffStatePreferenceProvider = bffStatePreferenceProvider;
    this.booleanPreferenceProvider = booleanPreferenceProvider;
  }

  @Override
  public void injectMembers(MqttActionHandlingService instance) {
    // Each provider is read once per call, in field order. If a provider throws, say the fifth
    // Integer one, the fields before it are already written and the ones after it keep their
    // earlier values.
    injectBffFunctions(instance, bffFunctionsProvider.get());
    injectChatFunctions(instance, chatFunctionsProvider.get());
    injectChatMessagesFunctions(instance, chatMessagesFunctionsProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectFeedFunctions(instance, feedFunctionsProvider.get());
    injectNotificationsFunctions(instance, notificationsFunctionsProvider.get());
    injectAndroidNotificationsFunctions(instance, androidNotificationsFunctionsProvider.get());
    injectQuestionsFunctions(instance, questionsFunctionsProvider.get());
    injectTypingTracker(instance, typingTrackerProvider.get());
    injectF3Functions(instance, f3FunctionsProvider.get());
    injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    injectFirstIntegerPreference(instance, firstIntegerPreferenceProvider.get());
    injectSecondIntegerPreference(instance, secondIntegerPreferenceProvider.get());
    injectThirdIntegerPreference(instance, thirdIntegerPreferenceProvider.get());
    injectFourthIntegerPreference(instance, fourthIntegerPreferenceProvider.get());
    injectFifthIntegerPreference(instance, fifthIntegerPreferenceProvider.get());
    injectFirstStringPreference(instance, firstStringPreferenceProvider.get());
    injectSixthIntegerPreference(instance, sixthIntegerPreferenceProvider.get());
    injectSeventhIntegerPreference(instance, seventhIntegerPreferenceProvider.get());
    injectSecondStringPreference(instance, secondStringPreferenceProvider.get());
    injectEighthIntegerPreference(instance, eighthIntegerPreferenceProvider.get());
    injectFirstBooleanValueHolder(instance, firstBooleanValueHolderProvider.get());
    injectSecondBooleanValueHolder(instance, secondBooleanValueHolderProvider.get());
    injectBffStatePreference(instance, bffStatePreferenceProvider.get());
    injectBooleanPreference(instance, booleanPreferenceProvider.get());
  }

  public static void injectBffFunctions(MqttActionHandlingService instance,
      BffFunctions bffFunctions) {
    instance.bffFunctions = bffFunctions;
  }

  public static void injectChatFunctions(MqttActionHandlingService instance,
      ChatFunctions chatFunctions) {
    instance.chatFunctions = chatFunctions;
  }

  public static void injectChatMessagesFunctions(MqttActionHandlingService instance,
      ChatMessagesFunctions chatMessagesFunctions) {
    // The service field is chatMessageFunctions, with no s after Message, unlike the provider and
    // setter.
    instance.chatMessageFunctions = chatMessagesFunctions;
  }

  public static void injectDatabase(MqttActionHandlingService instance, F3Database database) {
    // The parameter here is database, while the service field is f3Database.
    instance.f3Database = database;
  }

  public static void injectFeedFunctions(MqttActionHandlingService instance,
      FeedFunctions feedFunctions) {
    instance.feedFunctions = feedFunctions;
  }

  public static void injectNotificationsFunctions(MqttActionHandlingService instance,
      NotificationsFunctions notificationsFunctions) {
    instance.notificationsFunctions = notificationsFunctions;
  }

  public static void injectAndroidNotificationsFunctions(MqttActionHandlingService instance,
      AndroidNotificationsFunctions androidNotificationsFunctions) {
    instance.androidNotificationsFunctions = androidNotificationsFunctions;
  }

  public static void injectQuestionsFunctions(MqttActionHandlingService instance,
      QuestionsFunctions questionsFunctions) {
    instance.questionsFunctions = questionsFunctions;
  }

  public static void injectTypingTracker(MqttActionHandlingService instance,
      TypingTracker typingTracker) {
    instance.typingTracker = typingTracker;
  }

  public static void injectF3Functions(MqttActionHandlingService instance,
      F3Functions f3Functions) {
    instance.f3Functions = f3Functions;
  }

  public static void injectLocalBroadcastManager(MqttActionHandlingService instance,
      LocalBroadcastManager localBroadcastManager) {
    instance.localBroadcastManager = localBroadcastManager;
  }

  /**
   * The inject methods appear out of numeric order. Each one writes only its own field, so the
   * order in which they are called does not change the result.
   */
  public static void injectSixthIntegerPreference(MqttActionHandlingService instance,
      Preference<Integer> sixthIntegerPreference) {
    // The sixth Integer slot comes after the first String slot in the constructor, so counting
    // Integer slots alone is what gives it the number six.
    instance.unseenQuestionsCount = sixthIntegerPreference;
  }

  public static void injectSeventhIntegerPreference(MqttActionHandlingService instance,
      Preference<Integer> seventhIntegerPreference) {
    instance.unseenChatsCount = seventhIntegerPreference;
  }

  public static void injectEighthIntegerPreference(MqttActionHandlingService instance,
      Preference<Integer> eighthIntegerPreference) {
    // This is the last Integer slot; it follows the second String slot.
    instance.chatRequestCount = eighthIntegerPreference;
  }

  public static void injectFirstIntegerPreference(MqttActionHandlingService instance,
      Preference<Integer> firstIntegerPreference) {
    // The first Integer slot feeds newChatRequestCount, not the count of all chat requests, which
    // comes from the eighth slot.
    instance.newChatRequestCount = firstIntegerPreference;
  }

  public static void injectSecondIntegerPreference(MqttActionHandlingService instance,
      Preference<Integer> secondIntegerPreference) {
    // Paired with the third slot: second gives followRequestCount, third gives
    // newFollowRequestCount.
    instance.followRequestCount = secondIntegerPreference;
  }

  /**
   * Writes chatRequestUserCredentials, which has the same type as followRequestUserCredentials.
   * Calling the wrong method compiles silently.
   */
  public static void injectSecondStringPreference(MqttActionHandlingService instance,
      Preference<String> secondStringPreference) {
    instance.chatRequestUserCredentials = secondStringPreference;
  }

  public static void injectThirdIntegerPreference(MqttActionHandlingService instance,
      Preference<Integer> thirdIntegerPreference) {
    // Third slot, newFollowRequestCount; compare the second slot just above.
    instance.newFollowRequestCount = thirdIntegerPreference;
  }

  public static void injectFourthIntegerPreference(MqttActionHandlingService instance,
      Preference<Integer> fourthIntegerPreference) {
    // Fourth slot, the unseen bff count.
    instance.unseenBffCount = fourthIntegerPreference;
  }

  public static void injectFifthIntegerPreference(MqttActionHandlingService instance,
      Preference<Integer> fifthIntegerPreference) {
    // Fifth slot, the unseen notifications count.
    instance.unseenNotificationsCount = fifthIntegerPreference;
  }

  public static void injectFirstStringPreference(MqttActionHandlingService instance,
      Preference<String> firstStringPreference) {
    // The first String slot writes followRequestUserCredentials.
    instance.followRequestUserCredentials = firstStringPreference;
  }

  public static void injectFirstBooleanValueHolder(MqttActionHandlingService instance,
      InMemory<Boolean> firstBooleanValueHolder) {
    // The first Boolean holder slot writes shouldFetchBff; the second writes
    // shouldFetchCoolAnswer, and both share InMemory<Boolean>.
    instance.shouldFetchBff = firstBooleanValueHolder;
  }

  public static void injectSecondBooleanValueHolder(MqttActionHandlingService instance,
      InMemory<Boolean> secondBooleanValueHolder) {
    instance.shouldFetchCoolAnswer = secondBooleanValueHolder;
  }

  public static void injectBffStatePreference(MqttActionHandlingService instance,
      Preference<BffFriendRequestsSummary> bffStatePreference) {
    // The only slot of type Preference<BffFriendRequestsSummary>, so the compiler does catch a
    // misplaced argument here.
    instance.bffRequestsSummary = bffStatePreference;
  }

  public static void injectBooleanPreference(MqttActionHandlingService instance,
      Preference<Boolean> booleanPreference) {
    // The only Preference<Boolean> slot; its type keeps it apart from the two InMemory<Boolean>
    // holders.
    instance.showBffRequestsBadgeBottomMenu = booleanPreference;
  }
}
