package cool.f3.ui.bff.friends;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.data.share.ShareFunctions;
import cool.f3.data.share.snapchat.SnapchatBackgroundsFunctions;
import cool.f3.ui.common.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

/**
 * This injector targets UnlockDisclaimerDialog, and its setters write fields of that class.
 */
public final class BffSnapchatShareFragmentMembersInjector implements MembersInjector<UnlockDisclaimerDialog> {
  private final Provider<ObjectWatcher> refWatcherProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  private final Provider<InMemory<String>> stringValueProvider;

  private final Provider<MainNavigator> navigationControllerProvider;

  private final Provider<ShareFunctions> shareFunctionsProvider;

  private final Provider<SnapchatBackgroundsFunctions> snapchatBackgroundsFunctionsProvider;

  private final Provider<Preference<String>> preferredGenderFilterProvider;

  /**
   * Unlike the other fragment injectors here, it takes a single InMemory<String> provider and no
   * view model factory. Argument order still decides which provider fills which field.
   */
  public BffSnapchatShareFragmentMembersInjector(Provider<ObjectWatcher> refWatcherProvider,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider,
      Provider<InMemory<String>> stringValueProvider,
      Provider<MainNavigator> navigationControllerProvider,
      Provider<ShareFunctions> shareFunctionsProvider,
      Provider<SnapchatBackgroundsFunctions> snapchatBackgroundsFunctionsProvider,
      Provider<Preference<String>> preferredGenderFilterProvider) {
    this.refWatcherProvider = refWatcherProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.stringValueProvider = stringValueProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.shareFunctionsProvider = shareFunctionsProvider;
    this.snapchatBackgroundsFunctionsProvider = snapchatBackgroundsFunctionsProvider;
    this.preferredGenderFilterProvider = preferredGenderFilterProvider;
  }

  @Override
  public void injectMembers(UnlockDisclaimerDialog instance) {
    cool.f3.ui.common.BaseDialogMembersInjector.injectObjectWatcher(instance, refWatcherProvider.get());
    cool.f3.ui.common.BaseDialogMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
    cool.f3.ui.common.BaseDialogMembersInjector.injectCurrentScreenName(instance, stringValueProvider.get());
    injectNavigationController(instance, navigationControllerProvider.get());
    injectShareFunctions(instance, shareFunctionsProvider.get());
    injectSnapchatBackgroundsFunctions(instance, snapchatBackgroundsFunctionsProvider.get());
    injectPreferredGenderFilter(instance, preferredGenderFilterProvider.get());
  }

  /**
   * Each setter is a plain assignment with no null check. A later call overwrites the field.
   */
  public static void injectNavigationController(UnlockDisclaimerDialog instance,
      MainNavigator navigationController) {
    instance.navigationController = navigationController;
  }

  public static void injectShareFunctions(UnlockDisclaimerDialog instance,
      ShareFunctions shareFunctions) {
    instance.shareFunctions = shareFunctions;
  }

  public static void injectSnapchatBackgroundsFunctions(UnlockDisclaimerDialog instance,
      SnapchatBackgroundsFunctions snapchatBackgroundsFunctions) {
    instance.snapchatBackgroundsFunctions = snapchatBackgroundsFunctions;
  }

  /**
   * The preferred gender filter preference is stored in the field named preference.
   */
  public static void injectPreferredGenderFilter(UnlockDisclaimerDialog instance,
      Preference<String> preference) {
    instance.preference = preference;
  }
}
