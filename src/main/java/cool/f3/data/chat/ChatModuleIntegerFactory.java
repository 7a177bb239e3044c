/*
 * Supplies the InMemory<Integer> from ChatModule.provideTypingTimeout and calls the module anew on
 * each get(). A null result is rejected by checkNotNullFromProvides with a NullPointerException.
 */
package cool.f3.data.chat;

import cool.app.InMemory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModuleIntegerFactory implements Factory<InMemory<Integer>> {
  private final ChatModule chatModule;

  public ChatModuleIntegerFactory(ChatModule chatModule) {
    this.chatModule = chatModule;
  }

  @Override
  public InMemory<Integer> get() {
    return provideOptionalInteger(chatModule);
  }

  public static InMemory<Integer> provideOptionalInteger(ChatModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTypingTimeout());
  }
}
