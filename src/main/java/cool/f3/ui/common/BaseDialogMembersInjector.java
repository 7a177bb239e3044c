/*
 * Injects a BaseDialogFragment with an ObjectWatcher, an AnalyticsFunctions and one
 * InMemory<String>. Each is taken from its provider when injectMembers runs and stored through a
 * public static setter.
 */
package cool.f3.ui.common;

import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class BaseDialogMembersInjector implements dagger.MembersInjector<BaseDialogFragment> {
  private final Provider<ObjectWatcher> refWatcherProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  /**
   * Despite its name, this single string-state provider feeds currentlyOpenScreenName. A dialog
   * gets no fragment-class-name holder from this class, unlike the BaseFragment injector, which
   * takes two string providers.
   */
  private final Provider<InMemory<String>> firstStringStateProvider;

  public BaseDialogMembersInjector(Provider<ObjectWatcher> refWatcherProvider,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider,
      Provider<InMemory<String>> firstStringStateProvider) {
    this.refWatcherProvider = refWatcherProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.firstStringStateProvider = firstStringStateProvider;
  }

  @Override
  public void injectMembers(BaseDialogFragment instance) {
    injectObjectWatcher(instance, refWatcherProvider.get());
    injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
    injectCurrentScreenName(instance, firstStringStateProvider.get());
  }

  public static void injectAnalyticsFunctions(BaseDialogFragment instance,
      AnalyticsFunctions analyticsFunctions) {
    instance.analyticsFunctions = analyticsFunctions;
  }

  public static void injectCurrentScreenName(BaseDialogFragment instance,
      InMemory<String> currentScreenName) {
    instance.currentlyOpenScreenName = currentScreenName;
  }

  /**
   * Static setters let a subclass injector reuse them for the inherited fields without creating
   * this injector.
   */
  public static void injectObjectWatcher(BaseDialogFragment instance, ObjectWatcher objectWatcher) {
    instance.objectWatcher = objectWatcher;
  }
}
