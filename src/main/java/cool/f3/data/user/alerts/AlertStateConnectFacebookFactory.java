/*
 * Returns a Preference<String> built by AlertsModule.provideConnectFacebookAlertState from the
 * RxSharedPreferences that preferencesProvider supplies. It is separate from the bottom-menu
 * variant, which calls a different module method.
 */
package cool.f3.data.user.alerts;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertStateConnectFacebookFactory implements Factory<Preference<String>> {
  private final AlertsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public AlertStateConnectFacebookFactory(AlertsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<String> get() {
    return provideAlertStateConnectFacebook(module, preferencesProvider.get());
  }

  public static Preference<String> provideAlertStateConnectFacebook(AlertsModule instance,
      RxSharedPreferences preferences) {
    // checkNotNullFromProvides passes a non-null Preference straight through and throws
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectFacebookAlertState(preferences));
  }
}
