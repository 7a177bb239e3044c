/*
 * Fills the dependency fields of a BffFriendsLimitDialog from six providers. The first three
 * values go through the static helpers of BaseDialogMembersInjector, which set fields the dialog
 * shares with its base dialog type. The last three go through this class's own static setters,
 * which assign fields declared on the dialog itself. The providers are stored at construction and
 * only queried when injectMembers runs.
 */
package cool.f3.ui.bff.limit;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.data.core.ServerTimeProvider;
import cool.f3.ui.common.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class BffLimitFragmentMembersInjector implements MembersInjector<BffFriendsLimitDialog> {
  private final Provider<ObjectWatcher> refWatcher;

  private final Provider<AnalyticsFunctions> analyticsFunctions;

  private final Provider<InMemory<String>> stringStore;

  private final Provider<MainNavigator> uiHelper;

  private final Provider<ServerTimeProvider> dataStore;

  private final Provider<Preference<Long>> longPreference;

  public BffLimitFragmentMembersInjector(Provider<ObjectWatcher> refWatcher,
      Provider<AnalyticsFunctions> analyticsFunctions, Provider<InMemory<String>> stringStore,
      Provider<MainNavigator> uiHelper, Provider<ServerTimeProvider> dataStore,
      Provider<Preference<Long>> longPreference) {
    this.refWatcher = refWatcher;
    this.analyticsFunctions = analyticsFunctions;
    this.stringStore = stringStore;
    this.uiHelper = uiHelper;
    this.dataStore = dataStore;
    this.longPreference = longPreference;
  }

  @Override
  public void injectMembers(BffFriendsLimitDialog instance) {
    // Each provider is queried here, once per injection, so an injector built once can fill any
    // number of dialogs.
    cool.f3.ui.common.BaseDialogMembersInjector.injectObjectWatcher(instance, refWatcher.get());
    cool.f3.ui.common.BaseDialogMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctions.get());
    cool.f3.ui.common.BaseDialogMembersInjector.injectCurrentScreenName(instance, stringStore.get());
    // Provider and field names differ: uiHelper feeds navigationController, dataStore feeds
    // timeProvider and longPreference feeds newBffFriendsBlockedUntil.
    injectUiHelper(instance, uiHelper.get());
    injectDataStore(instance, dataStore.get());
    injectLongPreference(instance, longPreference.get());
  }

  public static void injectUiHelper(BffFriendsLimitDialog instance,
      MainNavigator navigationController) {
    instance.navigationController = navigationController;
  }

  public static void injectLongPreference(BffFriendsLimitDialog instance,
      Preference<Long> blockedUntilPreference) {
    instance.newBffFriendsBlockedUntil = blockedUntilPreference;
  }

  public static void injectDataStore(BffFriendsLimitDialog instance,
      ServerTimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }
}
