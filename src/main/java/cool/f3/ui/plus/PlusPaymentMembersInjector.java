/*
 * Populates a PlusSlidesFragment, a bottom-sheet type, from ten providers stored by the
 * constructor. Each injectMembers call reads every provider once. The leak watcher, analytics and
 * the two in-memory string stores go to the shared bottom-sheet helpers. Billing, the YooKassa
 * helper, the alert-shown flag and three preferences are then set through this class's public
 * static setters. DiscountPlusMembersInjector calls those same setters to fill the matching fields
 * on a DiscountOfferFragment.
 */
package cool.f3.ui.plus;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.app.data.billing.BillingManager;
import cool.f3.data.billing.yoo_kassa.YooKassaFunctions;

import dagger.MembersInjector;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class PlusPaymentMembersInjector implements MembersInjector<PlusSlidesFragment> {
  private final Provider<ObjectWatcher> watcher;

  private final Provider<AnalyticsFunctions> analytics;

  private final Provider<InMemory<String>> stringStore;

  /**
   * Both string stores are InMemory<String>. The first is passed as the current fragment class
   * name and this one as the current screen name, so swapping their constructor arguments compiles
   * but crosses the two values.
   */
  private final Provider<InMemory<String>> secondaryStringStore;

  private final Provider<BillingManager> billingManager;

  private final Provider<YooKassaFunctions> yooKassaFunctions;

  /**
   * Only the holder is passed on. The AtomicBoolean inside is neither read nor reset during
   * injection, so the fragment sees whatever state the provided object already has.
   */
  private final Provider<InMemory<AtomicBoolean>> atomicFlag;

  private final Provider<Preference<String>> stringPreference;

  private final Provider<Preference<Boolean>> booleanPreference;

  private final Provider<Preference<Integer>> intPreference;

  public PlusPaymentMembersInjector(Provider<ObjectWatcher> watcher,
      Provider<AnalyticsFunctions> analytics, Provider<InMemory<String>> stringStore,
      Provider<InMemory<String>> secondaryStringStore, Provider<BillingManager> billingManager,
      Provider<YooKassaFunctions> yooKassaFunctions,
      Provider<InMemory<AtomicBoolean>> atomicFlag,
      Provider<Preference<String>> stringPreference,
      Provider<Preference<Boolean>> booleanPreference,
      Provider<Preference<Integer>> intPreference) {
    this.watcher = watcher;
    this.analytics = analytics;
    this.stringStore = stringStore;
    this.secondaryStringStore = secondaryStringStore;
    this.billingManager = billingManager;
    this.yooKassaFunctions = yooKassaFunctions;
    this.atomicFlag = atomicFlag;
    this.stringPreference = stringPreference;
    this.booleanPreference = booleanPreference;
    this.intPreference = intPreference;
  }

  /**
   * If a get() throws partway through, the base fields and the setters before it keep their
   * values, and the later fields stay unassigned.
   */
  @Override
  public void injectMembers(PlusSlidesFragment instance) {
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, watcher.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analytics.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, stringStore.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, secondaryStringStore.get());
    injectBillingManager(instance, billingManager.get());
    injectYooKassaFunctions(instance, yooKassaFunctions.get());
    injectAtomicFlag(instance, atomicFlag.get());
    injectStringPreference(instance, stringPreference.get());
    injectBooleanPreference(instance, booleanPreference.get());
    injectIntPreference(instance, intPreference.get());
  }

  /**
   * These setters are public and static because DiscountPlusMembersInjector passes a
   * DiscountOfferFragment to them. Changing a setter's target field here also changes what that
   * injector fills.
   */
  public static void injectAtomicFlag(PlusSlidesFragment instance,
      InMemory<AtomicBoolean> alertIsShownState) {
    instance.alertIsShownState = alertIsShownState;
  }

  public static void injectIntPreference(PlusSlidesFragment instance,
      Preference<Integer> bffSuperRequestFreeCount) {
    instance.bffSuperRequestFreeCount = bffSuperRequestFreeCount;
  }

  public static void injectBillingManager(PlusSlidesFragment instance,
      BillingManager billingManager) {
    instance.billingManager = billingManager;
  }

  public static void injectStringPreference(PlusSlidesFragment instance,
      Preference<String> userGender) {
    instance.userGender = userGender;
  }

  public static void injectYooKassaFunctions(PlusSlidesFragment instance,
      YooKassaFunctions yooKassaFunctions) {
    instance.yooKassaFunctions = yooKassaFunctions;
  }

  /**
   * The single Boolean preference becomes yooKassaIsEnabled here, and the single String preference
   * becomes userGender. Each preference type appears once, so type alone fixes the mapping.
   */
  public static void injectBooleanPreference(PlusSlidesFragment instance,
      Preference<Boolean> yooKassaIsEnabled) {
    instance.yooKassaIsEnabled = yooKassaIsEnabled;
  }
}
