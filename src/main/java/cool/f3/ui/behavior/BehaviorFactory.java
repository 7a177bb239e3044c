/*
 * Injects a BeNiceDialogFragment by writing a Preference<String> into its termsUrl field. Each
 * time injectMembers runs, it reads one object from stringPreferenceProvider and passes it to the
 * static setPreference.
 */
package cool.f3.ui.behavior;

import dagger.MembersInjector;

public final class BehaviorFactory implements MembersInjector<BeNiceDialogFragment> {
  private final javax.inject.Provider<leakcanary.ObjectWatcher> refWatcherProvider;

  private final javax.inject.Provider<cool.f3.data.analytics.AnalyticsFunctions> analyticsFunctionsProvider;

  private final javax.inject.Provider<cool.app.InMemory<java.lang.String>> stringFilterRelayProvider;

  private final javax.inject.Provider<cool.app.InMemory<java.util.concurrent.atomic.AtomicBoolean>> atomicBooleanFilterRelayProvider;

  private final javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.String>> stringPreferenceProvider;

  public BehaviorFactory(
      javax.inject.Provider<leakcanary.ObjectWatcher> refWatcherProvider,
      javax.inject.Provider<cool.f3.data.analytics.AnalyticsFunctions> analyticsFunctionsProvider,
      javax.inject.Provider<cool.app.InMemory<java.lang.String>> stringFilterRelayProvider,
      javax.inject.Provider<cool.app.InMemory<java.util.concurrent.atomic.AtomicBoolean>> atomicBooleanFilterRelayProvider,
      javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.String>> stringPreferenceProvider) {
    this.refWatcherProvider = refWatcherProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.stringFilterRelayProvider = stringFilterRelayProvider;
    this.atomicBooleanFilterRelayProvider = atomicBooleanFilterRelayProvider;
    this.stringPreferenceProvider = stringPreferenceProvider;
  }

  @Override
  public void injectMembers(BeNiceDialogFragment instance) {
    setPreference(instance, stringPreferenceProvider.get());
  }

  /**
   * Because it is static, it sets termsUrl without needing an injector object. It overwrites
   * whatever the fragment held before, and stores a null argument as null.
   */
  public static void setPreference(BeNiceDialogFragment instance,
      com.f2prateek.rx.preferences3.Preference<java.lang.String> termsUrl) {
    instance.termsUrl = termsUrl;
  }
}
