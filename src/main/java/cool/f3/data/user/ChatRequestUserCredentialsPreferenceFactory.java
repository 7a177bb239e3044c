/*
 * Supplies the chat-request user-credentials string preference, built by a CoreModule from
 * RxSharedPreferences, and fails with NullPointerException if the module returns null.
 */
package cool.f3.data.user;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cool.f3.data.core.CoreModule;
import javax.inject.Provider;

public final class ChatRequestUserCredentialsPreferenceFactory implements Factory<Preference<String>> {
  /**
   * Holds a CoreModule, and provideChatRequestUserCredentials is called on it.
   */
  private final CoreModule userModule;

  private final Provider<RxSharedPreferences> rxPreferencesProvider;

  public ChatRequestUserCredentialsPreferenceFactory(CoreModule userModule,
      Provider<RxSharedPreferences> rxPreferencesProvider) {
    this.userModule = userModule;
    this.rxPreferencesProvider = rxPreferencesProvider;
  }

  public static Preference<String> provideChatRequestUserCredentials(CoreModule instance,
      RxSharedPreferences rxPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatRequestUserCredentials(rxPreferences));
  }

  @Override
  public Preference<String> get() {
    // Resolves the preferences provider on each call and hands the result to the static method,
    // which does the null check.
    return provideChatRequestUserCredentials(userModule, rxPreferencesProvider.get());
  }
}
