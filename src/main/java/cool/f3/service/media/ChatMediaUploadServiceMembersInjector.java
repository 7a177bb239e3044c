/*
 * Sets four dependency fields of a ChatMediaUploadService. The constructor only keeps the
 * providers. injectMembers calls get() on each once, in a fixed order, and passes each value to a
 * static setter that assigns one field directly, which compiles because the service is in the same
 * package.
 */
package cool.f3.service.media;

import cool.f3.data.chat.ChatFunctions;
import cool.f3.data.chat.ChatMessagesFunctions;
import cool.f3.data.upload.UploadFunctions;
import cool.f3.db.F3Database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatMediaUploadServiceMembersInjector implements MembersInjector<ChatMediaUploadService> {
  private final Provider<UploadFunctions> uploadFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<ChatMessagesFunctions> chatMessagesFunctionsProvider;

  private final Provider<ChatFunctions> chatFunctionsProvider;

  public ChatMediaUploadServiceMembersInjector(Provider<UploadFunctions> uploadFunctionsProvider,
      Provider<F3Database> f3DatabaseProvider,
      Provider<ChatMessagesFunctions> chatMessagesFunctionsProvider,
      Provider<ChatFunctions> chatFunctionsProvider) {
    this.uploadFunctionsProvider = uploadFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.chatMessagesFunctionsProvider = chatMessagesFunctionsProvider;
    this.chatFunctionsProvider = chatFunctionsProvider;
  }

  @Override
  public void injectMembers(ChatMediaUploadService instance) {
    // Each injection asks the providers again, so every service instance receives whatever each
    // provider yields at that moment. A throwing get() leaves the later fields unassigned.
    injectUploadFunctions(instance, uploadFunctionsProvider.get());
    injectDatabase(instance, f3DatabaseProvider.get());
    injectChatMessagesFunctions(instance, chatMessagesFunctionsProvider.get());
    injectChatFunctions(instance, chatFunctionsProvider.get());
  }

  public static void injectChatFunctions(ChatMediaUploadService instance,
      ChatFunctions chatFunctions) {
    instance.chatFunctions = chatFunctions;
  }

  public static void injectChatMessagesFunctions(ChatMediaUploadService instance,
      ChatMessagesFunctions chatMessagesFunctions) {
    // The target field is chatMessageFunctions, while the type and setter say ChatMessages.
    // Renaming either side must keep this assignment matched.
    instance.chatMessageFunctions = chatMessagesFunctions;
  }

  public static void injectDatabase(ChatMediaUploadService instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  public static void injectUploadFunctions(ChatMediaUploadService instance,
      UploadFunctions uploadFunctions) {
    instance.uploadFunctions = uploadFunctions;
  }
}
