/*
 * Hands out the InMemory<AtomicLong> returned by ChatModule.provideChatIdCounter, calling that
 * module method again on every get(). If the method returns null, checkNotNullFromProvides throws
 * a NullPointerException.
 */
package cool.f3.data.chat;

import cool.app.InMemory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.atomic.AtomicLong;

public final class ChatModuleAtomicLongFactory implements Factory<InMemory<AtomicLong>> {
  private final ChatModule chatModule;

  public ChatModuleAtomicLongFactory(ChatModule chatModule) {
    this.chatModule = chatModule;
  }

  @Override
  public InMemory<AtomicLong> get() {
    return provideOptionalAtomicLong(chatModule);
  }

  public static InMemory<AtomicLong> provideOptionalAtomicLong(ChatModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatIdCounter());
  }
}
