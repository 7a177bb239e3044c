/*
 * Fills the injectable fields of a BaseConfirmOfferDialog from four providers kept since
 * construction. Each injectMembers call reads every provider once, passes the first three values
 * to the shared dialog-base helpers, and sets yooKassaIsEnabled itself through injectPreference,
 * which DiscountMembersInjector also calls.
 */
package cool.f3.ui.plus;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class PlusActivityMembersInjector implements MembersInjector<BaseConfirmOfferDialog> {
  private final Provider<ObjectWatcher> watcher;

  private final Provider<AnalyticsFunctions> analytics;

  private final Provider<InMemory<String>> stringStore;

  private final Provider<Preference<Boolean>> booleanPreference;

  public PlusActivityMembersInjector(Provider<ObjectWatcher> watcher,
      Provider<AnalyticsFunctions> analytics, Provider<InMemory<String>> stringStore,
      Provider<Preference<Boolean>> booleanPreference) {
    this.watcher = watcher;
    this.analytics = analytics;
    this.stringStore = stringStore;
    this.booleanPreference = booleanPreference;
  }

  /**
   * If any get() throws, the fields set before it keep their values and the rest stay unassigned.
   */
  @Override
  public void injectMembers(BaseConfirmOfferDialog instance) {
    cool.f3.ui.common.BaseDialogMembersInjector.injectObjectWatcher(instance, watcher.get());
    cool.f3.ui.common.BaseDialogMembersInjector.injectAnalyticsFunctions(instance, analytics.get());
    cool.f3.ui.common.BaseDialogMembersInjector.injectCurrentScreenName(instance, stringStore.get());
    injectPreference(instance, booleanPreference.get());
  }

  /**
   * Public and static so another injector can fill the same field on a compatible dialog. It
   * stores the preference as given and does not read it.
   */
  public static void injectPreference(BaseConfirmOfferDialog instance,
      Preference<Boolean> yooKassaIsEnabled) {
    instance.yooKassaIsEnabled = yooKassaIsEnabled;
  }
}
