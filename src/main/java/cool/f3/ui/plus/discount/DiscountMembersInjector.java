/*
 * Injects a DiscountConfirmationDialog from six providers captured in the constructor. Each
 * injectMembers call reads every provider once. It sets the three dialog-base fields through the
 * shared helpers and sets yooKassaIsEnabled through PlusActivityMembersInjector's setter. It then
 * fills f3Plus1MonthWithDiscountSkuDetails and yooKassa1MonthDiscountSubscription with its own two
 * setters.
 */
package cool.f3.ui.plus.discount;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.app.data.billing.Billing;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class DiscountMembersInjector implements MembersInjector<DiscountConfirmationDialog> {
  private final Provider<ObjectWatcher> watcher;

  private final Provider<AnalyticsFunctions> analytics;

  private final Provider<InMemory<String>> stringStore;

  private final Provider<Preference<Boolean>> booleanPreference;

  private final Provider<Preference<Billing.SkuDetails>> skuPreference;

  private final Provider<Preference<Billing.YooKassaProduct>> yooKassaPreference;

  public DiscountMembersInjector(Provider<ObjectWatcher> watcher,
      Provider<AnalyticsFunctions> analytics, Provider<InMemory<String>> stringStore,
      Provider<Preference<Boolean>> booleanPreference,
      Provider<Preference<Billing.SkuDetails>> skuPreference,
      Provider<Preference<Billing.YooKassaProduct>> yooKassaPreference) {
    this.watcher = watcher;
    this.analytics = analytics;
    this.stringStore = stringStore;
    this.booleanPreference = booleanPreference;
    this.skuPreference = skuPreference;
    this.yooKassaPreference = yooKassaPreference;
  }

  @Override
  public void injectMembers(DiscountConfirmationDialog instance) {
    cool.f3.ui.common.BaseDialogMembersInjector.injectObjectWatcher(instance, watcher.get());
    cool.f3.ui.common.BaseDialogMembersInjector.injectAnalyticsFunctions(instance, analytics.get());
    cool.f3.ui.common.BaseDialogMembersInjector.injectCurrentScreenName(instance, stringStore.get());
    // That setter takes a BaseConfirmOfferDialog, so this call compiles only while
    // DiscountConfirmationDialog is one. Changing the dialog's parent type breaks this line.
    cool.f3.ui.plus.PlusActivityMembersInjector.injectPreference(instance, booleanPreference.get());
    injectSkuPreference(instance, skuPreference.get());
    injectYooKassaPreference(instance, yooKassaPreference.get());
  }

  /**
   * These setters share field names with DiscountPlusMembersInjector's, but they are typed for the
   * dialog, so neither pair can stand in for the other.
   */
  public static void injectSkuPreference(DiscountConfirmationDialog instance,
      Preference<Billing.SkuDetails> skuDetails) {
    instance.f3Plus1MonthWithDiscountSkuDetails = skuDetails;
  }

  public static void injectYooKassaPreference(DiscountConfirmationDialog instance,
      Preference<Billing.YooKassaProduct> yooKassaProduct) {
    instance.yooKassa1MonthDiscountSubscription = yooKassaProduct;
  }
}
