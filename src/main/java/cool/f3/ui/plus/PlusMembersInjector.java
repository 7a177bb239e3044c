/*
 * Sets the fields a PlusSubscriptionChecklistFragment needs from eight providers captured in the
 * constructor. Each injectMembers call reads every provider once. It routes the leak watcher,
 * analytics and current-screen store through the shared dialog-base helpers, then assigns the
 * navigator, the snackbar and three Integer preferences through this class's static setters.
 * Values are stored as the providers return them, so whether two fragments share an object depends
 * on how the providers are bound.
 */
package cool.f3.ui.plus;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.ui.boomsnackbar.BoomSnackbar;
import cool.f3.ui.common.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class PlusMembersInjector implements MembersInjector<PlusSubscriptionChecklistFragment> {
  private final Provider<ObjectWatcher> watcher;

  private final Provider<AnalyticsFunctions> analytics;

  private final Provider<InMemory<String>> stringStore;

  private final Provider<MainNavigator> commonFunctions;

  private final Provider<BoomSnackbar> bffFunctions;

  /**
   * Three providers share the type Preference<Integer>, so only argument position tells them
   * apart. The first becomes bffSuperRequestFreeCount, the second superRequestsFreeRemaining and
   * the third superRequestConsumableRemainingCount. Swapping two of them in a call still compiles
   * but wires the wrong counter to each field.
   */
  private final Provider<Preference<Integer>> intPreference;

  private final Provider<Preference<Integer>> secondIntPreference;

  private final Provider<Preference<Integer>> thirdIntPreference;

  public PlusMembersInjector(Provider<ObjectWatcher> watcher, Provider<AnalyticsFunctions> analytics,
      Provider<InMemory<String>> stringStore, Provider<MainNavigator> commonFunctions,
      Provider<BoomSnackbar> bffFunctions, Provider<Preference<Integer>> intPreference,
      Provider<Preference<Integer>> secondIntPreference,
      Provider<Preference<Integer>> thirdIntPreference) {
    this.watcher = watcher;
    this.analytics = analytics;
    this.stringStore = stringStore;
    this.commonFunctions = commonFunctions;
    this.bffFunctions = bffFunctions;
    this.intPreference = intPreference;
    this.secondIntPreference = secondIntPreference;
    this.thirdIntPreference = thirdIntPreference;
  }

  /**
   * Base-class fields are set first and subclass fields after. None of the setters reads another
   * field, so the order only matters if a get() has side effects or throws, which leaves earlier
   * fields set and later ones empty.
   */
  @Override
  public void injectMembers(PlusSubscriptionChecklistFragment instance) {
    cool.f3.ui.common.BaseDialogMembersInjector.injectObjectWatcher(instance, watcher.get());
    cool.f3.ui.common.BaseDialogMembersInjector.injectAnalyticsFunctions(instance, analytics.get());
    cool.f3.ui.common.BaseDialogMembersInjector.injectCurrentScreenName(instance, stringStore.get());
    injectCommonFunctions(instance, commonFunctions.get());
    injectBffFunctions(instance, bffFunctions.get());
    injectIntPreference(instance, intPreference.get());
    injectSecondIntPreference(instance, secondIntPreference.get());
    injectThirdIntPreference(instance, thirdIntPreference.get());
  }

  /**
   * The BoomSnackbar lands in bffMatchFlyoutNotification, and the navigator lands in
   * navigationController. Setter names do not match field names, so check each body before reusing
   * one.
   */
  public static void injectBffFunctions(PlusSubscriptionChecklistFragment instance,
      BoomSnackbar bffFunctions) {
    instance.bffMatchFlyoutNotification = bffFunctions;
  }

  public static void injectIntPreference(PlusSubscriptionChecklistFragment instance,
      Preference<Integer> bffSuperRequestFreeCount) {
    instance.bffSuperRequestFreeCount = bffSuperRequestFreeCount;
  }

  public static void injectCommonFunctions(PlusSubscriptionChecklistFragment instance,
      MainNavigator navigationController) {
    instance.navigationController = navigationController;
  }

  public static void injectThirdIntPreference(PlusSubscriptionChecklistFragment instance,
      Preference<Integer> superRequestConsumableRemainingCount) {
    instance.superRequestConsumableRemainingCount = superRequestConsumableRemainingCount;
  }

  public static void injectSecondIntPreference(PlusSubscriptionChecklistFragment instance,
      Preference<Integer> superRequestsFreeRemaining) {
    instance.superRequestsFreeRemaining = superRequestsFreeRemaining;
  }
}
