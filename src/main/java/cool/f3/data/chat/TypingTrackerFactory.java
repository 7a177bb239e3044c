/*
 * Builds a TypingTracker with its no-argument constructor and then sets its single timeProvider
 * field from the held provider through TypingTrackerMembersInjector. Because of that order, the
 * constructor runs while timeProvider is still null.
 */
package cool.f3.data.chat;

import cool.f3.data.core.ServerTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TypingTrackerFactory implements Factory<TypingTracker> {
  private final Provider<ServerTimeProvider> timeProviderProvider;

  public TypingTrackerFactory(Provider<ServerTimeProvider> timeProviderProvider) {
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public TypingTracker get() {
    TypingTracker instance = newInstance();
    TypingTrackerMembersInjector.injectTimeProvider(instance, timeProviderProvider.get());
    return instance;
  }

  public static TypingTracker newInstance() {
    return new TypingTracker();
  }
}
