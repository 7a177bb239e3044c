/*
 * Sets the timeProvider field of an existing TypingTracker. injectMembers takes the value from the
 * held provider, and the static setter, which TypingTrackerFactory also uses, takes it as an
 * argument. Each call overwrites the field with no null check.
 */
package cool.f3.data.chat;

import cool.f3.data.core.ServerTimeProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TypingTrackerMembersInjector implements MembersInjector<TypingTracker> {
  private final Provider<ServerTimeProvider> timeProviderProvider;

  public TypingTrackerMembersInjector(Provider<ServerTimeProvider> timeProviderProvider) {
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public void injectMembers(TypingTracker instance) {
    injectTimeProvider(instance, timeProviderProvider.get());
  }

  public static void injectTimeProvider(TypingTracker instance,
      ServerTimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }
}
