/*
 * Supplies a Preference<Boolean> by passing the RxSharedPreferences from its provider to
 * CoreModule.provideDirtyChatsFlag, repeating both steps on each get().
 */
package cool.f3.data.core;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModuleThirdBooleanPreferenceFactory implements Factory<Preference<Boolean>> {
  private final CoreModule coreModule;

  private final Provider<RxSharedPreferences> rxPreferencesProvider;

  public CoreModuleThirdBooleanPreferenceFactory(CoreModule coreModule,
      Provider<RxSharedPreferences> rxPreferencesProvider) {
    this.coreModule = coreModule;
    this.rxPreferencesProvider = rxPreferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    return provideBooleanPreference(coreModule, rxPreferencesProvider.get());
  }

  /**
   * Its Preference<Boolean> type is shared with five sibling factories, so only the module method
   * here tells it apart. A null from that method raises a NullPointerException.
   */
  public static Preference<Boolean> provideBooleanPreference(CoreModule instance,
      RxSharedPreferences rxPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideDirtyChatsFlag(rxPreferences));
  }
}
