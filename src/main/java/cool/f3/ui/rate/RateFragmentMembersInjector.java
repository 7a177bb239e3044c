/*
 * Sets a RateAppDialogFragment's commonDependency field to a MainNavigator taken from a provider.
 * The constructor stores five providers, and injectMembers reads only commonDependency before
 * passing it to the static setter, which can also be called on its own.
 */
package cool.f3.ui.rate;

import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.ui.common.MainNavigator;

import dagger.MembersInjector;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class RateFragmentMembersInjector implements MembersInjector<RateAppDialogFragment> {
  private final Provider<ObjectWatcher> refWatcher;

  private final Provider<AnalyticsFunctions> analyticsFunctions;

  private final Provider<InMemory<String>> stringPreference;

  private final Provider<InMemory<AtomicBoolean>> flagPreference;

  private final Provider<MainNavigator> commonDependency;

  public RateFragmentMembersInjector(Provider<ObjectWatcher> refWatcher,
      Provider<AnalyticsFunctions> analyticsFunctions,
      Provider<InMemory<String>> stringPreference,
      Provider<InMemory<AtomicBoolean>> flagPreference,
      Provider<MainNavigator> commonDependency) {
    this.refWatcher = refWatcher;
    this.analyticsFunctions = analyticsFunctions;
    this.stringPreference = stringPreference;
    this.flagPreference = flagPreference;
    this.commonDependency = commonDependency;
  }

  @Override
  public void injectMembers(RateAppDialogFragment instance) {
    // The provider is read when the fragment is injected, not when the injector is built, so each
    // injection makes its own get call.
    injectCommonDependency(instance, commonDependency.get());
  }

  /**
   * Plain field assignment with no check, so a null navigator is stored unchanged.
   */
  public static void injectCommonDependency(RateAppDialogFragment instance,
      MainNavigator commonDependency) {
    instance.commonDependency = commonDependency;
  }
}
