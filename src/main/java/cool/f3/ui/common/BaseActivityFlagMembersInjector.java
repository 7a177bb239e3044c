/*
 * Gives an AlertDialogFragment its alertIsShownState, an InMemory wrapper around an AtomicBoolean,
 * taken from atomicFlagStateProvider when injectMembers runs.
 */
package cool.f3.ui.common;

import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class BaseActivityFlagMembersInjector implements dagger.MembersInjector<AlertDialogFragment> {
  private final Provider<ObjectWatcher> refWatcherProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  private final Provider<InMemory<String>> stringStateProvider;

  /**
   * Supplies the InMemory<AtomicBoolean> that injectMembers assigns. get() is called once per
   * injection.
   */
  private final Provider<InMemory<AtomicBoolean>> atomicFlagStateProvider;

  public BaseActivityFlagMembersInjector(Provider<ObjectWatcher> refWatcherProvider,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider,
      Provider<InMemory<String>> stringStateProvider,
      Provider<InMemory<AtomicBoolean>> atomicFlagStateProvider) {
    this.refWatcherProvider = refWatcherProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.stringStateProvider = stringStateProvider;
    this.atomicFlagStateProvider = atomicFlagStateProvider;
  }

  @Override
  public void injectMembers(AlertDialogFragment instance) {
    injectAlertIsShownState(instance, atomicFlagStateProvider.get());
  }

  /**
   * Public and static so the flag holder can be set on an AlertDialogFragment without an injector
   * instance. The holder object itself is stored, not a copy of its boolean.
   */
  public static void injectAlertIsShownState(AlertDialogFragment instance,
      InMemory<AtomicBoolean> alertIsShownState) {
    instance.alertIsShownState = alertIsShownState;
  }
}
