/*
 * Fills six fields of a BaseActivity from providers: a ContentViewProvider, a
 * LocalBroadcastManager, an AnimatorScaleController, an InMemory<Integer> and two preferences.
 * injectMembers fetches each value once per call and passes it to the matching public static
 * setter. The order is app container, broadcast manager, animator helper, picture height,
 * analytics consent, then user id.
 */
package cool.f3.ui.common;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.ContentViewProvider;
import cool.app.InMemory;

import javax.inject.Provider;

import app.animation.AnimatorScaleController;

public final class BaseFragmentMembersInjector implements dagger.MembersInjector<BaseActivity> {
  /**
   * Its value is stored in the activity's appContainer field.
   */
  private final Provider<ContentViewProvider> appFunctionsProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  /**
   * The AnimatorScaleController from this provider is stored as animatorScaleDurationHelper.
   */
  private final Provider<AnimatorScaleController> trackerProvider;

  /**
   * The only integer state in this class; it ends up as pictureHeight.
   */
  private final Provider<InMemory<Integer>> integerStateProvider;

  /**
   * The Boolean preference becomes isAgreedToThirdPartyAnalytics and the String preference below
   * becomes userId. Each is stored as the Preference object, so its value is read through it later
   * rather than copied now.
   */
  private final Provider<Preference<Boolean>> booleanPreferenceProvider;

  private final Provider<Preference<String>> stringPreferenceProvider;

  public BaseFragmentMembersInjector(Provider<ContentViewProvider> appFunctionsProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<AnimatorScaleController> trackerProvider,
      Provider<InMemory<Integer>> integerStateProvider,
      Provider<Preference<Boolean>> booleanPreferenceProvider,
      Provider<Preference<String>> stringPreferenceProvider) {
    this.appFunctionsProvider = appFunctionsProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.trackerProvider = trackerProvider;
    this.integerStateProvider = integerStateProvider;
    this.booleanPreferenceProvider = booleanPreferenceProvider;
    this.stringPreferenceProvider = stringPreferenceProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectAppContainer(instance, appFunctionsProvider.get());
    injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    injectAnimatorScaleDurationHelper(instance, trackerProvider.get());
    injectPictureHeight(instance, integerStateProvider.get());
    injectIsAgreedToThirdPartyAnalytics(instance, booleanPreferenceProvider.get());
    injectUserId(instance, stringPreferenceProvider.get());
  }

  public static void injectAnimatorScaleDurationHelper(BaseActivity instance,
      AnimatorScaleController animatorScaleDurationHelper) {
    instance.animatorScaleDurationHelper = animatorScaleDurationHelper;
  }

  public static void injectAppContainer(BaseActivity instance,
      ContentViewProvider appContainer) {
    instance.appContainer = appContainer;
  }

  public static void injectIsAgreedToThirdPartyAnalytics(BaseActivity instance,
      Preference<Boolean> isAgreedToThirdPartyAnalytics) {
    instance.isAgreedToThirdPartyAnalytics = isAgreedToThirdPartyAnalytics;
  }

  public static void injectLocalBroadcastManager(BaseActivity instance,
      LocalBroadcastManager localBroadcastManager) {
    instance.localBroadcastManager = localBroadcastManager;
  }

  public static void injectPictureHeight(BaseActivity instance,
      InMemory<Integer> pictureHeight) {
    instance.pictureHeight = pictureHeight;
  }

  /**
   * Like every setter in this class, it is public and static with no null check, so another
   * injector can set just this field on a BaseActivity.
   */
  public static void injectUserId(BaseActivity instance, Preference<String> userId) {
    instance.userId = userId;
  }
}
