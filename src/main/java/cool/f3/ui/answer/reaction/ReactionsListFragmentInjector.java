/*
 * Fills the dependency fields of an existing ReactionsListFragment rather than creating one.
 * injectMembers first hands five values to the static setters of BaseBottomSheetMembersInjector
 * and BaseViewModelActivityMembersInjector. It then sets the fragment's own five fields through
 * the static setters declared here, which other code can also call to inject a single field.
 */
package cool.f3.ui.answer.reaction;

import androidx.lifecycle.ViewModelProvider;

import com.f2prateek.rx.preferences3.Preference;
import com.squareup.picasso.Picasso;

import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.data.answers.AnswersFunctions;
import cool.f3.ui.common.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class ReactionsListFragmentInjector implements MembersInjector<ReactionsListFragment> {
  private final Provider<ObjectWatcher> refWatcherProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  /**
   * This provider and nullableStringProvider2 share a type. The first feeds
   * injectCurrentFragmentClassName and the second feeds injectCurrentScreenName, so the
   * constructor argument order alone decides which is which.
   */
  private final Provider<InMemory<String>> nullableStringProvider;

  private final Provider<InMemory<String>> nullableStringProvider2;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<MainNavigator> commonHelperProvider;

  private final Provider<AnswersFunctions> answersFunctionsProvider;

  /**
   * Two Picasso providers. As the setters below show, picassoProvider ends up in
   * picassoForBackgroundImages and picassoProvider2 in picassoForPhotos.
   */
  private final Provider<Picasso> picassoProvider;

  private final Provider<Picasso> picassoProvider2;

  private final Provider<Preference<String>> stringPreferenceProvider;

  /**
   * No provider is checked for null here; a null one fails only when injectMembers calls get() on
   * it.
   */
  public ReactionsListFragmentInjector(Provider<ObjectWatcher> refWatcherProvider,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider,
      Provider<InMemory<String>> nullableStringProvider,
      Provider<InMemory<String>> nullableStringProvider2,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MainNavigator> commonHelperProvider,
      Provider<AnswersFunctions> answersFunctionsProvider, Provider<Picasso> picassoProvider,
      Provider<Picasso> picassoProvider2, Provider<Preference<String>> stringPreferenceProvider) {
    this.refWatcherProvider = refWatcherProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.nullableStringProvider = nullableStringProvider;
    this.nullableStringProvider2 = nullableStringProvider2;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.commonHelperProvider = commonHelperProvider;
    this.answersFunctionsProvider = answersFunctionsProvider;
    this.picassoProvider = picassoProvider;
    this.picassoProvider2 = picassoProvider2;
    this.stringPreferenceProvider = stringPreferenceProvider;
  }

  /**
   * Must be called on a fragment that is already constructed. Fields from the base injectors are
   * assigned before this class's own, and each provider is queried exactly once per call.
   */
  @Override
  public void injectMembers(ReactionsListFragment instance) {
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcherProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, nullableStringProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, nullableStringProvider2.get());
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    setCommonHelper(instance, commonHelperProvider.get());
    setAnswersFunctions(instance, answersFunctionsProvider.get());
    setPicasso(instance, picassoProvider.get());
    setThumbnailPicasso(instance, picassoProvider2.get());
    setPreference(instance, stringPreferenceProvider.get());
  }

  /**
   * Each setter writes one field directly with no check, so passing null leaves that field null.
   * The setters return nothing and do not depend on one another.
   */
  public static void setAnswersFunctions(ReactionsListFragment instance,
      AnswersFunctions answerFunctions) {
    instance.answerFunctions = answerFunctions;
  }

  public static void setPreference(ReactionsListFragment instance,
      Preference<String> currentUserId) {
    instance.currentUserId = currentUserId;
  }

  public static void setCommonHelper(ReactionsListFragment instance,
      MainNavigator navigationController) {
    instance.navigationController = navigationController;
  }

  /**
   * Assigns the instance used as picassoForBackgroundImages; the photo instance goes in through
   * setThumbnailPicasso.
   */
  public static void setPicasso(ReactionsListFragment instance,
      Picasso picassoForBackgroundImages) {
    instance.picassoForBackgroundImages = picassoForBackgroundImages;
  }

  public static void setThumbnailPicasso(ReactionsListFragment instance,
      Picasso picassoForPhotos) {
    instance.picassoForPhotos = picassoForPhotos;
  }
}
