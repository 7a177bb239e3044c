/*
 * Supplies a Preference<Boolean> by giving the RxSharedPreferences from its provider to
 * CoreModule.provideTutorialHintAnswerWithoutQuestion, asking both again on each get().
 */
package cool.f3.data.core;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModuleSecondBooleanPreferenceFactory implements Factory<Preference<Boolean>> {
  private final CoreModule coreModule;

  private final Provider<RxSharedPreferences> rxPreferencesProvider;

  public CoreModuleSecondBooleanPreferenceFactory(CoreModule coreModule,
      Provider<RxSharedPreferences> rxPreferencesProvider) {
    this.coreModule = coreModule;
    this.rxPreferencesProvider = rxPreferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    return provideBooleanPreference(coreModule, rxPreferencesProvider.get());
  }

  /**
   * Shares the Preference<Boolean> type with five other factories in this package, so only this
   * module call distinguishes it. A null from the module throws a NullPointerException.
   */
  public static Preference<Boolean> provideBooleanPreference(CoreModule instance,
      RxSharedPreferences rxPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideTutorialHintAnswerWithoutQuestion(rxPreferences));
  }
}
