/*
 * Injects a SuperRequestsFragment, a bottom-sheet type, from twenty providers captured in the
 * constructor. Each injectMembers call reads every provider once. Four values go through the
 * shared bottom-sheet helpers, and the other sixteen go through this class's public static
 * setters, ending with the image loader. Several providers share a type: two in-memory string
 * stores, three SKU-detail preferences and three YooKassa product preferences. Only constructor
 * argument order fixes which stored value reaches which of those fields. Every setter assigns its
 * argument as given, without checking or converting it.
 */
package cool.f3.ui.plus.requests;

import com.f2prateek.rx.preferences3.Preference;
import com.squareup.picasso.Picasso;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.app.data.billing.Billing;
import cool.app.data.billing.BillingManager;
import cool.f3.data.billing.yoo_kassa.YooKassaFunctions;
import cool.f3.data.core.ServerTimeProvider;
import cool.f3.data.user.features.UserFeaturesFunctions;
import cool.f3.ui.common.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class PlusRequestsMembersInjector implements MembersInjector<SuperRequestsFragment> {
  private final Provider<ObjectWatcher> watcher;

  private final Provider<AnalyticsFunctions> analytics;

  private final Provider<InMemory<String>> stringStore;

  /**
   * The first string store is passed as the current fragment class name and this one as the
   * current screen name. The two are interchangeable by type, so their order must be kept.
   */
  private final Provider<InMemory<String>> secondaryStringStore;

  private final Provider<BillingManager> billingManager;

  /**
   * F3ErrorFunctions is stored in f3ErrorFunctions through injectErrorFunctions.
   */
  private final Provider<F3ErrorFunctions> errorFunctions;

  /**
   * Provider and field names differ. commonFunctions fills navigationController, and
   * coreFunctions, a ServerTimeProvider, fills timeProvider, so follow the setter bodies when
   * rewiring.
   */
  private final Provider<MainNavigator> commonFunctions;

  private final Provider<ServerTimeProvider> coreFunctions;

  private final Provider<YooKassaFunctions> yooKassaFunctions;

  private final Provider<UserFeaturesFunctions> userFeaturesFunctions;

  /**
   * The Integer preference is the only one of its type here and becomes bffSuperRequestFreeCount.
   * The Long preference becomes superRequestFreeDisabledUntilTime.
   */
  private final Provider<Preference<Integer>> intPreference;

  private final Provider<Preference<Long>> longPreference;

  /**
   * Order maps to field. skuPreference feeds superRequest10SkuDetails, secondSkuPreference feeds
   * superRequest25SkuDetails, and thirdSkuPreference feeds superRequest50SkuDetails. A swap
   * compiles but attaches one option's details to another option's field.
   */
  private final Provider<Preference<Billing.SkuDetails>> skuPreference;

  private final Provider<Preference<Billing.SkuDetails>> secondSkuPreference;

  private final Provider<Preference<Billing.SkuDetails>> thirdSkuPreference;

  /**
   * The Boolean preference becomes yooKassaIsEnabled, the same field name
   * PlusPaymentMembersInjector fills on its fragment.
   */
  private final Provider<Preference<Boolean>> booleanPreference;

  /**
   * YooKassa products follow the same ordinal rule. The first, second and third go to
   * yooKassaSuperRequest10Product, yooKassaSuperRequest25Product and
   * yooKassaSuperRequest50Product, so these three positions must stay aligned with the three
   * SKU-detail positions above.
   */
  private final Provider<Preference<Billing.YooKassaProduct>> yooKassaPreference;

  private final Provider<Preference<Billing.YooKassaProduct>> secondYooKassaPreference;

  private final Provider<Preference<Billing.YooKassaProduct>> thirdYooKassaPreference;

  /**
   * The Picasso instance is stored in the field picassoForAvatars.
   */
  private final Provider<Picasso> picasso;

  public PlusRequestsMembersInjector(Provider<ObjectWatcher> watcher,
      Provider<AnalyticsFunctions> analytics, Provider<InMemory<String>> stringStore,
      Provider<InMemory<String>> secondaryStringStore, Provider<BillingManager> billingManager,
      Provider<F3ErrorFunctions> errorFunctions, Provider<MainNavigator> commonFunctions,
      Provider<ServerTimeProvider> coreFunctions, Provider<YooKassaFunctions> yooKassaFunctions,
      Provider<UserFeaturesFunctions> userFeaturesFunctions,
      Provider<Preference<Integer>> intPreference,
      Provider<Preference<Long>> longPreference,
      Provider<Preference<Billing.SkuDetails>> skuPreference,
      Provider<Preference<Billing.SkuDetails>> secondSkuPreference,
      Provider<Preference<Billing.SkuDetails>> thirdSkuPreference,
      Provider<Preference<Boolean>> booleanPreference,
      Provider<Preference<Billing.YooKassaProduct>> yooKassaPreference,
      Provider<Preference<Billing.YooKassaProduct>> secondYooKassaPreference,
      Provider<Preference<Billing.YooKassaProduct>> thirdYooKassaPreference,
      Provider<Picasso> picasso) {
    this.watcher = watcher;
    this.analytics = analytics;
    this.stringStore = stringStore;
    this.secondaryStringStore = secondaryStringStore;
    this.billingManager = billingManager;
    this.errorFunctions = errorFunctions;
    this.commonFunctions = commonFunctions;
    this.coreFunctions = coreFunctions;
    this.yooKassaFunctions = yooKassaFunctions;
    this.userFeaturesFunctions = userFeaturesFunctions;
    this.intPreference = intPreference;
    this.longPreference = longPreference;
    this.skuPreference = skuPreference;
    this.secondSkuPreference = secondSkuPreference;
    this.thirdSkuPreference = thirdSkuPreference;
    this.booleanPreference = booleanPreference;
    this.yooKassaPreference = yooKassaPreference;
    this.secondYooKassaPreference = secondYooKassaPreference;
    this.thirdYooKassaPreference = thirdYooKassaPreference;
    this.picasso = picasso;
  }

  /**
   * Every provider is read, whether or not the fragment later uses the field. If one get() throws,
   * the fields before it stay set and those after it, down to picassoForAvatars, stay unassigned.
   */
  @Override
  public void injectMembers(SuperRequestsFragment instance) {
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, watcher.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analytics.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, stringStore.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, secondaryStringStore.get());
    injectBillingManager(instance, billingManager.get());
    injectErrorFunctions(instance, errorFunctions.get());
    injectCommonFunctions(instance, commonFunctions.get());
    injectCoreFunctions(instance, coreFunctions.get());
    injectYooKassaFunctions(instance, yooKassaFunctions.get());
    injectUserFeaturesFunctions(instance, userFeaturesFunctions.get());
    injectIntPreference(instance, intPreference.get());
    injectLongPreference(instance, longPreference.get());
    injectSkuPreference(instance, skuPreference.get());
    injectSecondSkuPreference(instance, secondSkuPreference.get());
    injectThirdSkuPreference(instance, thirdSkuPreference.get());
    injectBooleanPreference(instance, booleanPreference.get());
    injectYooKassaPreference(instance, yooKassaPreference.get());
    injectSecondYooKassaPreference(instance, secondYooKassaPreference.get());
    injectThirdYooKassaPreference(instance, thirdYooKassaPreference.get());
    injectPicasso(instance, picasso.get());
  }

  public static void injectIntPreference(SuperRequestsFragment instance,
      Preference<Integer> bffSuperRequestFreeCount) {
    instance.bffSuperRequestFreeCount = bffSuperRequestFreeCount;
  }

  public static void injectBillingManager(SuperRequestsFragment instance,
      BillingManager billingManager) {
    instance.billingManager = billingManager;
  }

  public static void injectErrorFunctions(SuperRequestsFragment instance,
      F3ErrorFunctions f3ErrorFunctions) {
    instance.f3ErrorFunctions = f3ErrorFunctions;
  }

  public static void injectCommonFunctions(SuperRequestsFragment instance,
      MainNavigator navigationController) {
    instance.navigationController = navigationController;
  }

  public static void injectPicasso(SuperRequestsFragment instance, Picasso picassoForAvatars) {
    instance.picassoForAvatars = picassoForAvatars;
  }

  public static void injectSkuPreference(SuperRequestsFragment instance,
      Preference<Billing.SkuDetails> superRequest10SkuDetails) {
    instance.superRequest10SkuDetails = superRequest10SkuDetails;
  }

  public static void injectSecondSkuPreference(SuperRequestsFragment instance,
      Preference<Billing.SkuDetails> superRequest25SkuDetails) {
    instance.superRequest25SkuDetails = superRequest25SkuDetails;
  }

  public static void injectThirdSkuPreference(SuperRequestsFragment instance,
      Preference<Billing.SkuDetails> superRequest50SkuDetails) {
    instance.superRequest50SkuDetails = superRequest50SkuDetails;
  }

  /**
   * The Long preference object itself is stored. Its value is not read during injection.
   */
  public static void injectLongPreference(SuperRequestsFragment instance,
      Preference<Long> superRequestFreeDisabledUntilTime) {
    instance.superRequestFreeDisabledUntilTime = superRequestFreeDisabledUntilTime;
  }

  /**
   * The parameter here matches the field name timeProvider, unlike the coreFunctions provider that
   * supplies it.
   */
  public static void injectCoreFunctions(SuperRequestsFragment instance,
      ServerTimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }

  public static void injectUserFeaturesFunctions(SuperRequestsFragment instance,
      UserFeaturesFunctions userFeaturesFunctions) {
    instance.userFeaturesFunctions = userFeaturesFunctions;
  }

  public static void injectYooKassaFunctions(SuperRequestsFragment instance,
      YooKassaFunctions yooKassaFunctions) {
    instance.yooKassaFunctions = yooKassaFunctions;
  }

  public static void injectBooleanPreference(SuperRequestsFragment instance,
      Preference<Boolean> yooKassaIsEnabled) {
    instance.yooKassaIsEnabled = yooKassaIsEnabled;
  }

  /**
   * Each of the three YooKassa setters writes one field, named by its number, and none reads
   * another. Their call order in injectMembers has no effect beyond the throw case.
   */
  public static void injectYooKassaPreference(SuperRequestsFragment instance,
      Preference<Billing.YooKassaProduct> yooKassaSuperRequest10Product) {
    instance.yooKassaSuperRequest10Product = yooKassaSuperRequest10Product;
  }

  public static void injectSecondYooKassaPreference(SuperRequestsFragment instance,
      Preference<Billing.YooKassaProduct> yooKassaSuperRequest25Product) {
    instance.yooKassaSuperRequest25Product = yooKassaSuperRequest25Product;
  }

  public static void injectThirdYooKassaPreference(SuperRequestsFragment instance,
      Preference<Billing.YooKassaProduct> yooKassaSuperRequest50Product) {
    instance.yooKassaSuperRequest50Product = yooKassaSuperRequest50Product;
  }
}
