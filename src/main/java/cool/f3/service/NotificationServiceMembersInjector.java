/*
 * Gives a NotificationService one string preference, which is stored as its deviceId field each
 * time injectMembers runs.
 */
package cool.f3.service;

import com.f2prateek.rx.preferences3.Preference;

import javax.inject.Provider;

public final class NotificationServiceMembersInjector implements dagger.MembersInjector<NotificationService> {
  private final Provider<Preference<String>> stringPreferenceProvider;

  public NotificationServiceMembersInjector(
      Provider<Preference<String>> stringPreferenceProvider) {
    this.stringPreferenceProvider = stringPreferenceProvider;
  }

  @Override
  public void injectMembers(NotificationService instance) {
    injectStringPreference(instance, stringPreferenceProvider.get());
  }

  public static void injectStringPreference(NotificationService instance,
      Preference<String> deviceId) {
    // The preference object is stored, not its current value.
    instance.deviceId = deviceId;
  }
}
