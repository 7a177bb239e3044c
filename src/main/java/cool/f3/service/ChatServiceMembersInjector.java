/*
 * Fills the eight dependency fields of a ChatService. The constructor stores providers;
 * injectMembers fetches each value once per call and passes it to a public static setter that
 * assigns one service field. Several providers have generic names, and the setters decide which
 * field each value reaches: the ServerTimeProvider goes to timeProvider, the string preference to
 * userId, the AtomicLong holder to chatMessagePacketId and the Uri holder to uriProvider.
 */
package cool.f3.service;

import android.net.Uri;

import cool.app.InMemory;
import cool.f3.data.answers.AnswersFunctions;
import cool.f3.data.chat.ChatFunctions;
import cool.f3.data.chat.ChatMessagesFunctions;
import cool.f3.data.core.ServerTimeProvider;
import cool.f3.data.giphy.GiphyFunctions;

import com.f2prateek.rx.preferences3.Preference;

import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Provider;

public final class ChatServiceMembersInjector implements dagger.MembersInjector<ChatService> {
  private final Provider<AnswersFunctions> answersFunctionsProvider;

  private final Provider<ChatFunctions> chatFunctionsProvider;

  private final Provider<ChatMessagesFunctions> chatMessagesFunctionsProvider;

  private final Provider<GiphyFunctions> giphyFunctionsProvider;

  /**
   * Typed ServerTimeProvider even though its name says core repository; its value is stored as
   * timeProvider.
   */
  private final Provider<ServerTimeProvider> coreRepositoryProvider;

  private final Provider<Preference<String>> stringPreferenceProvider;

  /**
   * Holds an AtomicLong inside an InMemory holder, so the service gets a mutable counter object
   * rather than a plain number.
   */
  private final Provider<InMemory<AtomicLong>> longValueHolderProvider;

  /**
   * Its value becomes the field uriProvider, an InMemory holder, not a javax Provider.
   */
  private final Provider<InMemory<Uri>> uriValueHolderProvider;

  public ChatServiceMembersInjector(Provider<AnswersFunctions> answersFunctionsProvider,
      Provider<ChatFunctions> chatFunctionsProvider,
      Provider<ChatMessagesFunctions> chatMessagesFunctionsProvider,
      Provider<GiphyFunctions> giphyFunctionsProvider,
      Provider<ServerTimeProvider> coreRepositoryProvider,
      Provider<Preference<String>> stringPreferenceProvider,
      Provider<InMemory<AtomicLong>> longValueHolderProvider,
      Provider<InMemory<Uri>> uriValueHolderProvider) {
    this.answersFunctionsProvider = answersFunctionsProvider;
    this.chatFunctionsProvider = chatFunctionsProvider;
    this.chatMessagesFunctionsProvider = chatMessagesFunctionsProvider;
    this.giphyFunctionsProvider = giphyFunctionsProvider;
    this.coreRepositoryProvider = coreRepositoryProvider;
    this.stringPreferenceProvider = stringPreferenceProvider;
    this.longValueHolderProvider = longValueHolderProvider;
    this.uriValueHolderProvider = uriValueHolderProvider;
  }

  @Override
  public void injectMembers(ChatService instance) {
    // Each provider's get() is called once per injectMembers call, in declaration order,
    // immediately before the setter that uses it.
    injectAnswersFunctions(instance, answersFunctionsProvider.get());
    injectChatFunctions(instance, chatFunctionsProvider.get());
    injectChatMessagesFunctions(instance, chatMessagesFunctionsProvider.get());
    injectGiphyFunctions(instance, giphyFunctionsProvider.get());
    injectCoreRepository(instance, coreRepositoryProvider.get());
    injectStringPreference(instance, stringPreferenceProvider.get());
    injectAtomicLongValueHolder(instance, longValueHolderProvider.get());
    injectUriValueHolder(instance, uriValueHolderProvider.get());
  }

  public static void injectAnswersFunctions(ChatService instance,
      AnswersFunctions answersFunctions) {
    instance.answersFunctions = answersFunctions;
  }

  public static void injectChatFunctions(ChatService instance,
      ChatFunctions chatFunctions) {
    instance.chatFunctions = chatFunctions;
  }

  public static void injectChatMessagesFunctions(ChatService instance,
      ChatMessagesFunctions chatMessagesFunctions) {
    instance.chatMessagesFunctions = chatMessagesFunctions;
  }

  public static void injectGiphyFunctions(ChatService instance,
      GiphyFunctions giphyFunctions) {
    instance.giphyFunctions = giphyFunctions;
  }

  public static void injectCoreRepository(ChatService instance,
      ServerTimeProvider timeProvider) {
    // The setter name mentions a core repository, but the field written is timeProvider.
    instance.timeProvider = timeProvider;
  }

  public static void injectStringPreference(ChatService instance,
      Preference<String> userId) {
    instance.userId = userId;
  }

  public static void injectAtomicLongValueHolder(ChatService instance,
      InMemory<AtomicLong> chatMessagePacketId) {
    // The AtomicLong is stored by reference inside its holder, so increments made through it are
    // seen by everyone holding the same holder.
    instance.chatMessagePacketId = chatMessagePacketId;
  }

  /**
   * The field uriProvider receives an InMemory holder for a Uri.
   */
  public static void injectUriValueHolder(ChatService instance,
      InMemory<Uri> uriProvider) {
    instance.uriProvider = uriProvider;
  }
}
