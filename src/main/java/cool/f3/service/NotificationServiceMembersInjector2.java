/*
 * Fills the dependency fields of a MessageHandler. The constructor only stores 27 providers.
 * injectMembers then calls get() on each provider once, in a fixed order, and passes each value to
 * a static setter that assigns exactly one field of the handler. Several providers share a type:
 * four Preference<String>, six Preference<Integer>, four Preference<Boolean>, two
 * InMemory<Boolean> and two PreferenceHolder. For these, the pairing between provider and field
 * rests only on constructor argument order and on which setter injectMembers calls. The static
 * setters can also be called alone to set a single field.
 */
package cool.f3.service;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.InMemory;
import cool.f3.data.api.ApiFunctions;
import cool.data.bff.BffFriendRequestsSummary;
import cool.data.bff.BffFunctions;
import cool.f3.data.chat.ChatFunctions;
import cool.f3.data.chat.ChatMessagesFunctions;
import cool.f3.data.notifications.NotificationsFunctions;
import cool.f3.data.questions.QuestionsFunctions;
import cool.f3.ui.common.AndroidNotificationsFunctions;
import cool.app.utils.PreferenceHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per dependency of MessageHandler and offers a static setter per field.
 * Nothing here calls get(), so building this injector creates none of the dependencies.
 */
public final class NotificationServiceMembersInjector2 implements MembersInjector<MessageHandler> {
  /**
   * Each provider is read only inside injectMembers. This one feeds androidNotificationsFunctions,
   * and each of the six after it feeds the field of matching name, up to questionsFunctions.
   */
  private final Provider<AndroidNotificationsFunctions> androidNotificationsFunctionsProvider;

  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<BffFunctions> bffFunctionsProvider;

  private final Provider<ChatFunctions> chatFunctionsProvider;

  private final Provider<ChatMessagesFunctions> chatMessagesFunctionsProvider;

  private final Provider<NotificationsFunctions> notificationsFunctionsProvider;

  private final Provider<QuestionsFunctions> questionsFunctionsProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  /**
   * First of four Preference<String> providers. This one ends up in chatRequestUserCredentials.
   * stringPreferenceProviderB goes to pendingNotificationTitle, stringPreferenceProviderC to
   * dailyTopicId and preferenceProviderD to dailyTopicText.
   */
  private final Provider<Preference<String>> stringPreferenceProvider;

  private final Provider<Preference<String>> stringPreferenceProviderB;

  /**
   * Becomes appInForeground. booleanSubjectProviderB, of the same InMemory<Boolean> type, becomes
   * shouldFetchBff.
   */
  private final Provider<InMemory<Boolean>> booleanSubjectProvider;

  /**
   * First of six Preference<Integer> providers. The unlettered one and B, C, D, E and F feed
   * chatRequestCount, newChatRequestCount, unseenBffCount, unseenChatsCount,
   * unseenNotificationsCount and unseenQuestionsCount, in that order.
   */
  private final Provider<Preference<Integer>> integerPreferenceProvider;

  private final Provider<Preference<String>> stringPreferenceProviderC;

  private final Provider<Preference<Integer>> integerPreferenceProviderB;

  private final Provider<Preference<Integer>> integerPreferenceProviderC;

  private final Provider<Preference<Integer>> integerPreferenceProviderD;

  /**
   * Passed through injectDispatcher into notificationsRateLimiter. preferenceHolderProviderB goes
   * through injectSecondDispatcher into questionsRateLimiter.
   */
  private final Provider<PreferenceHolder> preferenceHolderProvider;

  private final Provider<Preference<Integer>> integerPreferenceProviderE;

  private final Provider<Preference<Integer>> integerPreferenceProviderF;

  private final Provider<PreferenceHolder> preferenceHolderProviderB;

  /**
   * Holds a Preference<BffFriendRequestsSummary> and fills bffFriendRequestsSummary. Its lettered
   * siblings below are Boolean or String preferences, not more of this type.
   */
  private final Provider<Preference<BffFriendRequestsSummary>> preferenceProvider;

  private final Provider<InMemory<Boolean>> booleanSubjectProviderB;

  /**
   * Preference<Boolean> providers B, C, E and F fill hasUnseenInterestGroupsQuestions,
   * hasUnseenNearbyQuestions, showBffRequestsBadgeBottomMenu and topicAsPostEnabled, respectively.
   */
  private final Provider<Preference<Boolean>> preferenceProviderB;

  private final Provider<Preference<Boolean>> preferenceProviderC;

  /**
   * Unlike its Boolean neighbours, this is a Preference<String>. Its value is written to
   * dailyTopicText by injectThirdStringPreference.
   */
  private final Provider<Preference<String>> preferenceProviderD;

  private final Provider<Preference<Boolean>> preferenceProviderE;

  private final Provider<Preference<Boolean>> preferenceProviderF;

  /**
   * Arguments are stored by position with no null checks. Swapping two arguments of the same type,
   * for example two Preference<Integer> providers, still compiles and binds the wrong preference
   * to the handler field.
   */
  public NotificationServiceMembersInjector2(
      Provider<AndroidNotificationsFunctions> androidNotificationsFunctionsProvider,
      Provider<ApiFunctions> apiFunctionsProvider, Provider<BffFunctions> bffFunctionsProvider,
      Provider<ChatFunctions> chatFunctionsProvider,
      Provider<ChatMessagesFunctions> chatMessagesFunctionsProvider,
      Provider<NotificationsFunctions> notificationsFunctionsProvider,
      Provider<QuestionsFunctions> questionsFunctionsProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<Preference<String>> stringPreferenceProvider,
      Provider<Preference<String>> stringPreferenceProviderB,
      Provider<InMemory<Boolean>> booleanSubjectProvider,
      Provider<Preference<Integer>> integerPreferenceProvider,
      Provider<Preference<String>> stringPreferenceProviderC,
      Provider<Preference<Integer>> integerPreferenceProviderB,
      Provider<Preference<Integer>> integerPreferenceProviderC,
      Provider<Preference<Integer>> integerPreferenceProviderD,
      Provider<PreferenceHolder> preferenceHolderProvider,
      Provider<Preference<Integer>> integerPreferenceProviderE,
      Provider<Preference<Integer>> integerPreferenceProviderF,
      Provider<PreferenceHolder> preferenceHolderProviderB,
      Provider<Preference<BffFriendRequestsSummary>> preferenceProvider,
      Provider<InMemory<Boolean>> booleanSubjectProviderB,
      Provider<Preference<Boolean>> preferenceProviderB,
      Provider<Preference<Boolean>> preferenceProviderC,
      Provider<Preference<String>> preferenceProviderD,
      Provider<Preference<Boolean>> preferenceProviderE,
      Provider<Preference<Boolean>> preferenceProviderF) {
    // The order of these assignments has no effect. Only the order of get() calls in injectMembers
    // can be observed.
    this.androidNotificationsFunctionsProvider = androidNotificationsFunctionsProvider;
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.bffFunctionsProvider = bffFunctionsProvider;
    this.chatFunctionsProvider = chatFunctionsProvider;
    this.chatMessagesFunctionsProvider = chatMessagesFunctionsProvider;
    this.notificationsFunctionsProvider = notificationsFunctionsProvider;
    this.questionsFunctionsProvider = questionsFunctionsProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.stringPreferenceProvider = stringPreferenceProvider;
    this.stringPreferenceProviderB = stringPreferenceProviderB;
    this.booleanSubjectProvider = booleanSubjectProvider;
    this.integerPreferenceProvider = integerPreferenceProvider;
    this.stringPreferenceProviderC = stringPreferenceProviderC;
    this.integerPreferenceProviderB = integerPreferenceProviderB;
    this.integerPreferenceProviderC = integerPreferenceProviderC;
    this.integerPreferenceProviderD = integerPreferenceProviderD;
    this.preferenceHolderProvider = preferenceHolderProvider;
    this.integerPreferenceProviderE = integerPreferenceProviderE;
    this.integerPreferenceProviderF = integerPreferenceProviderF;
    this.preferenceHolderProviderB = preferenceHolderProviderB;
    this.preferenceProvider = preferenceProvider;
    this.booleanSubjectProviderB = booleanSubjectProviderB;
    this.preferenceProviderB = preferenceProviderB;
    this.preferenceProviderC = preferenceProviderC;
    this.preferenceProviderD = preferenceProviderD;
    this.preferenceProviderE = preferenceProviderE;
    this.preferenceProviderF = preferenceProviderF;
  }

  /**
   * Every call asks each provider for a value again. Injecting a second MessageHandler therefore
   * receives fresh or shared instances, according to how each provider is bound. If any get()
   * throws, the fields set by earlier lines stay assigned and the later ones keep whatever they
   * held before.
   */
  @Override
  public void injectMembers(MessageHandler instance) {
    injectAndroidNotificationsFunctions(instance, androidNotificationsFunctionsProvider.get());
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectBffFunctions(instance, bffFunctionsProvider.get());
    injectChatFunctions(instance, chatFunctionsProvider.get());
    injectChatMessagesFunctions(instance, chatMessagesFunctionsProvider.get());
    injectNotificationsFunctions(instance, notificationsFunctionsProvider.get());
    injectQuestionsFunctions(instance, questionsFunctionsProvider.get());
    injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    // Setter names do not track field names. injectStringPreference writes
    // chatRequestUserCredentials, and the next line feeds stringPreferenceProviderB into
    // pendingNotificationTitle.
    injectStringPreference(instance, stringPreferenceProvider.get());
    injectPendingNotificationTitle(instance, stringPreferenceProviderB.get());
    injectBooleanSubject(instance, booleanSubjectProvider.get());
    injectIntegerPreference(instance, integerPreferenceProvider.get());
    // stringPreferenceProviderC goes to dailyTopicId through injectSecondStringPreference. The
    // fourth String preference comes much later, from preferenceProviderD.
    injectSecondStringPreference(instance, stringPreferenceProviderC.get());
    injectIntegerPreferenceB(instance, integerPreferenceProviderB.get());
    injectIntegerPreferenceC(instance, integerPreferenceProviderC.get());
    injectIntegerPreferenceD(instance, integerPreferenceProviderD.get());
    // Both PreferenceHolder values are delivered by the Dispatcher-named setters: this one to
    // notificationsRateLimiter, and three lines later the other to questionsRateLimiter.
    injectDispatcher(instance, preferenceHolderProvider.get());
    injectIntegerPreferenceE(instance, integerPreferenceProviderE.get());
    injectIntegerPreferenceF(instance, integerPreferenceProviderF.get());
    injectSecondDispatcher(instance, preferenceHolderProviderB.get());
    injectBffPreference(instance, preferenceProvider.get());
    injectBooleanSubjectB(instance, booleanSubjectProviderB.get());
    injectBooleanPreferenceA(instance, preferenceProviderB.get());
    injectBooleanPreferenceB(instance, preferenceProviderC.get());
    injectThirdStringPreference(instance, preferenceProviderD.get());
    injectBooleanPreferenceC(instance, preferenceProviderE.get());
    injectBooleanPreferenceD(instance, preferenceProviderF.get());
  }

  /**
   * Assigns the handler's field directly, which compiles because MessageHandler is in the same
   * package. There is no null check, so a null argument simply leaves the field null.
   */
  public static void injectPendingNotificationTitle(MessageHandler instance,
      Preference<String> pendingNotificationTitle) {
    instance.pendingNotificationTitle = pendingNotificationTitle;
  }

  public static void injectAndroidNotificationsFunctions(MessageHandler instance,
      AndroidNotificationsFunctions androidNotificationsFunctions) {
    instance.androidNotificationsFunctions = androidNotificationsFunctions;
  }

  public static void injectApiFunctions(MessageHandler instance, ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  /**
   * The InMemory<Boolean> is stored as appInForeground without being read, so its current value
   * plays no part at injection time.
   */
  public static void injectBooleanSubject(MessageHandler instance, InMemory<Boolean> value) {
    instance.appInForeground = value;
  }

  public static void injectBffPreference(MessageHandler instance,
      Preference<BffFriendRequestsSummary> value) {
    instance.bffFriendRequestsSummary = value;
  }

  public static void injectBffFunctions(MessageHandler instance, BffFunctions bffFunctions) {
    instance.bffFunctions = bffFunctions;
  }

  public static void injectChatFunctions(MessageHandler instance, ChatFunctions chatFunctions) {
    instance.chatFunctions = chatFunctions;
  }

  public static void injectChatMessagesFunctions(MessageHandler instance,
      ChatMessagesFunctions chatMessagesFunctions) {
    instance.chatMessagesFunctions = chatMessagesFunctions;
  }

  /**
   * Writes chatRequestCount. injectIntegerPreferenceB through injectIntegerPreferenceF write the
   * other five integer preferences.
   */
  public static void injectIntegerPreference(MessageHandler instance,
      Preference<Integer> value) {
    instance.chatRequestCount = value;
  }

  public static void injectStringPreference(MessageHandler instance,
      Preference<String> value) {
    instance.chatRequestUserCredentials = value;
  }

  public static void injectSecondStringPreference(MessageHandler instance,
      Preference<String> value) {
    instance.dailyTopicId = value;
  }

  public static void injectThirdStringPreference(MessageHandler instance,
      Preference<String> value) {
    instance.dailyTopicText = value;
  }

  public static void injectBooleanPreferenceA(MessageHandler instance,
      Preference<Boolean> value) {
    instance.hasUnseenInterestGroupsQuestions = value;
  }

  public static void injectBooleanPreferenceB(MessageHandler instance,
      Preference<Boolean> value) {
    instance.hasUnseenNearbyQuestions = value;
  }

  public static void injectLocalBroadcastManager(MessageHandler instance,
      LocalBroadcastManager localBroadcastManager) {
    instance.localBroadcastManager = localBroadcastManager;
  }

  public static void injectIntegerPreferenceB(MessageHandler instance,
      Preference<Integer> value) {
    instance.newChatRequestCount = value;
  }

  public static void injectNotificationsFunctions(MessageHandler instance,
      NotificationsFunctions notificationsFunctions) {
    instance.notificationsFunctions = notificationsFunctions;
  }

  /**
   * Receives a PreferenceHolder and stores it as notificationsRateLimiter. injectSecondDispatcher
   * does the same for questionsRateLimiter.
   */
  public static void injectDispatcher(MessageHandler instance,
      PreferenceHolder notificationsRateLimiter) {
    instance.notificationsRateLimiter = notificationsRateLimiter;
  }

  public static void injectQuestionsFunctions(MessageHandler instance,
      QuestionsFunctions questionsFunctions) {
    instance.questionsFunctions = questionsFunctions;
  }

  public static void injectSecondDispatcher(MessageHandler instance,
      PreferenceHolder questionsRateLimiter) {
    instance.questionsRateLimiter = questionsRateLimiter;
  }

  public static void injectBooleanSubjectB(MessageHandler instance, InMemory<Boolean> value) {
    instance.shouldFetchBff = value;
  }

  public static void injectBooleanPreferenceC(MessageHandler instance,
      Preference<Boolean> value) {
    instance.showBffRequestsBadgeBottomMenu = value;
  }

  public static void injectBooleanPreferenceD(MessageHandler instance,
      Preference<Boolean> value) {
    instance.topicAsPostEnabled = value;
  }

  public static void injectIntegerPreferenceC(MessageHandler instance,
      Preference<Integer> value) {
    instance.unseenBffCount = value;
  }

  public static void injectIntegerPreferenceD(MessageHandler instance,
      Preference<Integer> value) {
    instance.unseenChatsCount = value;
  }

  public static void injectIntegerPreferenceE(MessageHandler instance,
      Preference<Integer> value) {
    instance.unseenNotificationsCount = value;
  }

  public static void injectIntegerPreferenceF(MessageHandler instance,
      Preference<Integer> value) {
    instance.unseenQuestionsCount = value;
  }
}
