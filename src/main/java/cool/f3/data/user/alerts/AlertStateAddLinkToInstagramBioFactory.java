/*
 * Produces the Preference<String> injected as the add-link-to-Instagram-bio alert state. The value
 * comes from AlertsModule.provideOpenInstagramAlertState, called with the RxSharedPreferences that
 * its provider yields.
 */
package cool.f3.data.user.alerts;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertStateAddLinkToInstagramBioFactory implements Factory<Preference<String>> {
  private final AlertsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public AlertStateAddLinkToInstagramBioFactory(AlertsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<String> get() {
    return provideAlertStateAddLinkToInstagramBio(module, preferencesProvider.get());
  }

  public static Preference<String> provideAlertStateAddLinkToInstagramBio(AlertsModule instance,
      RxSharedPreferences preferences) {
    // The delegate here is provideOpenInstagramAlertState, not a method named after this factory.
    // A null return makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOpenInstagramAlertState(preferences));
  }
}
