/*
 * Injects the dependencies of an existing QuestionRepliesFragment. injectMembers passes five
 * values to the shared base injectors for the bottom sheet and the view-model factory. It then
 * sets six of the fragment's own fields with the static setters below, three of which take a
 * Picasso. Each call asks every one of the eleven providers once, and each setter can also be used
 * alone for a single field.
 */
package cool.f3.ui.answer.replies;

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

public final class QuestionRepliesFragmentInjector implements MembersInjector<QuestionRepliesFragment> {
  private final Provider<ObjectWatcher> refWatcherProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  /**
   * Paired with nullableStringProvider2 of the same type: the first value goes to
   * injectCurrentFragmentClassName and the second to injectCurrentScreenName.
   */
  private final Provider<InMemory<String>> nullableStringProvider;

  private final Provider<InMemory<String>> nullableStringProvider2;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AnswersFunctions> answersFunctionsProvider;

  private final Provider<MainNavigator> commonHelperProvider;

  /**
   * The setters below map the three Picasso providers: picassoProvider to picassoForAvatars,
   * picassoProvider2 to picassoForBackgroundImages and picassoProvider3 to picassoForPhotos.
   * Reordering the constructor arguments would change which Picasso each field gets, with no
   * compile error.
   */
  private final Provider<Picasso> picassoProvider;

  private final Provider<Picasso> picassoProvider2;

  private final Provider<Picasso> picassoProvider3;

  private final Provider<Preference<String>> stringPreferenceProvider;

  /**
   * Here answersFunctionsProvider comes before commonHelperProvider, the reverse of
   * ReactionsListFragmentInjector's constructor, so callers of the two must order their arguments
   * differently.
   */
  public QuestionRepliesFragmentInjector(Provider<ObjectWatcher> refWatcherProvider,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider,
      Provider<InMemory<String>> nullableStringProvider,
      Provider<InMemory<String>> nullableStringProvider2,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AnswersFunctions> answersFunctionsProvider,
      Provider<MainNavigator> commonHelperProvider, Provider<Picasso> picassoProvider,
      Provider<Picasso> picassoProvider2, Provider<Picasso> picassoProvider3,
      Provider<Preference<String>> stringPreferenceProvider) {
    this.refWatcherProvider = refWatcherProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.nullableStringProvider = nullableStringProvider;
    this.nullableStringProvider2 = nullableStringProvider2;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.answersFunctionsProvider = answersFunctionsProvider;
    this.commonHelperProvider = commonHelperProvider;
    this.picassoProvider = picassoProvider;
    this.picassoProvider2 = picassoProvider2;
    this.picassoProvider3 = picassoProvider3;
    this.stringPreferenceProvider = stringPreferenceProvider;
  }

  /**
   * The fragment must already exist. Fields handled by the base injectors are written before the
   * fragment's own fields.
   */
  @Override
  public void injectMembers(QuestionRepliesFragment instance) {
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcherProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, nullableStringProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, nullableStringProvider2.get());
    // The view-model factory is set through
    // BaseViewModelActivityMembersInjector.setViewModelFactory, which accepts this fragment.
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    setAnswersFunctions(instance, answersFunctionsProvider.get());
    setCommonHelper(instance, commonHelperProvider.get());
    setPicasso(instance, picassoProvider.get());
    setThumbnailPicasso(instance, picassoProvider2.get());
    setAvatarPicasso(instance, picassoProvider3.get());
    setPreference(instance, stringPreferenceProvider.get());
  }

  /**
   * Plain assignment without a null check, so a null argument leaves the field null.
   */
  public static void setAnswersFunctions(QuestionRepliesFragment instance,
      AnswersFunctions answersFunctions) {
    instance.answersFunctions = answersFunctions;
  }

  public static void setPreference(QuestionRepliesFragment instance,
      Preference<String> currentUserId) {
    instance.currentUserId = currentUserId;
  }

  public static void setCommonHelper(QuestionRepliesFragment instance,
      MainNavigator navigationController) {
    instance.navigationController = navigationController;
  }

  /**
   * Writes picassoForAvatars. The photo instance arrives through setAvatarPicasso and the
   * background instance through setThumbnailPicasso.
   */
  public static void setPicasso(QuestionRepliesFragment instance, Picasso picassoForAvatars) {
    instance.picassoForAvatars = picassoForAvatars;
  }

  public static void setThumbnailPicasso(QuestionRepliesFragment instance,
      Picasso picassoForBackgroundImages) {
    instance.picassoForBackgroundImages = picassoForBackgroundImages;
  }

  public static void setAvatarPicasso(QuestionRepliesFragment instance, Picasso picassoForPhotos) {
    instance.picassoForPhotos = picassoForPhotos;
  }
}
