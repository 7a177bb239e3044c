/*
 * Fills the injectable fields of a MediaQuestionViewFragment from fourteen providers. The first
 * five values go into fields shared with the common bottom-sheet and view-model bases, through
 * those bases' injectors' static helpers. The other nine are written by the static helpers
 * declared here: a navigator, a media source factory, a FullscreenHelper, error functions, two
 * Picasso instances, two integer holders and the user id preference. The constructor only stores
 * the providers, and each is resolved once per injectMembers call.
 */
package cool.f3.ui.question;

import androidx.lifecycle.ViewModelProvider;
import androidx.media3.exoplayer.source.MediaSource;

import com.f2prateek.rx.preferences3.Preference;
import com.squareup.picasso.Picasso;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.ui.common.FullscreenHelper;
import cool.f3.ui.common.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class QuestionFragmentMembersInjector implements MembersInjector<MediaQuestionViewFragment> {
  private final Provider<ObjectWatcher> refWatcher;

  private final Provider<AnalyticsFunctions> analyticsFunctions;

  /**
   * stringRelayOne feeds currentFragmentClassName and stringRelayTwo feeds currentScreenName.
   * Swapping these same-typed arguments would swap the values without any compile error.
   */
  private final Provider<InMemory<String>> stringRelayOne;

  private final Provider<InMemory<String>> stringRelayTwo;

  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  /**
   * Unlike the share and question-base injectors, this one writes a field named commonDelegate
   * rather than navigationController.
   */
  private final Provider<MainNavigator> commonDelegate;

  private final Provider<MediaSource.Factory> mediaSourceFactory;

  private final Provider<FullscreenHelper> playerController;

  private final Provider<F3ErrorFunctions> f3ErrorFunctions;

  /**
   * picassoA and picassoB have the same type, so only the constructor argument order decides which
   * Picasso instance lands in which field.
   */
  private final Provider<Picasso> picassoA;

  private final Provider<Picasso> picassoB;

  /**
   * The same holds for the two InMemory<Integer> holders: integerRelayOne feeds integerRelayOne
   * and integerRelayTwo feeds integerRelayTwo, matched purely by position.
   */
  private final Provider<InMemory<Integer>> integerRelayOne;

  private final Provider<InMemory<Integer>> integerRelayTwo;

  private final Provider<Preference<String>> userIdPreference;

  /**
   * Stores the fourteen providers as given without resolving any of them.
   */
  public QuestionFragmentMembersInjector(Provider<ObjectWatcher> refWatcher,
      Provider<AnalyticsFunctions> analyticsFunctions,
      Provider<InMemory<String>> stringRelayOne, Provider<InMemory<String>> stringRelayTwo,
      Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<MainNavigator> commonDelegate,
      Provider<MediaSource.Factory> mediaSourceFactory,
      Provider<FullscreenHelper> playerController, Provider<F3ErrorFunctions> f3ErrorFunctions,
      Provider<Picasso> picassoA, Provider<Picasso> picassoB,
      Provider<InMemory<Integer>> integerRelayOne, Provider<InMemory<Integer>> integerRelayTwo,
      Provider<Preference<String>> userIdPreference) {
    this.refWatcher = refWatcher;
    this.analyticsFunctions = analyticsFunctions;
    this.stringRelayOne = stringRelayOne;
    this.stringRelayTwo = stringRelayTwo;
    this.viewModelFactory = viewModelFactory;
    this.commonDelegate = commonDelegate;
    this.mediaSourceFactory = mediaSourceFactory;
    this.playerController = playerController;
    this.f3ErrorFunctions = f3ErrorFunctions;
    this.picassoA = picassoA;
    this.picassoB = picassoB;
    this.integerRelayOne = integerRelayOne;
    this.integerRelayTwo = integerRelayTwo;
    this.userIdPreference = userIdPreference;
  }

  /**
   * The base-class fields are written first and the user id preference last. If a get() throws
   * partway, the fields before it stay set.
   */
  @Override
  public void injectMembers(MediaQuestionViewFragment instance) {
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcher.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctions.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, stringRelayOne.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, stringRelayTwo.get());
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactory.get());
    injectCommonDelegate(instance, commonDelegate.get());
    injectMediaSourceFactory(instance, mediaSourceFactory.get());
    injectPlayerController(instance, playerController.get());
    injectF3ErrorFunctions(instance, f3ErrorFunctions.get());
    injectPicassoA(instance, picassoA.get());
    injectPicassoB(instance, picassoB.get());
    injectIntegerRelayOne(instance, integerRelayOne.get());
    injectIntegerRelayTwo(instance, integerRelayTwo.get());
    injectUserIdPreference(instance, userIdPreference.get());
  }

  /**
   * Stores the Preference object, so the fragment reads the user id at use time; the field is
   * named userId.
   */
  public static void injectUserIdPreference(MediaQuestionViewFragment instance,
      Preference<String> userIdPreference) {
    instance.userId = userIdPreference;
  }

  /**
   * The media source factory is stored as is; this injector builds no media source itself.
   */
  public static void injectMediaSourceFactory(MediaQuestionViewFragment instance,
      MediaSource.Factory mediaSourceFactory) {
    instance.mediaSourceFactory = mediaSourceFactory;
  }

  public static void injectF3ErrorFunctions(MediaQuestionViewFragment instance,
      F3ErrorFunctions f3ErrorFunctions) {
    instance.f3ErrorFunctions = f3ErrorFunctions;
  }

  /**
   * The FullscreenHelper goes into a field named playerController.
   */
  public static void injectPlayerController(MediaQuestionViewFragment instance,
      FullscreenHelper playerController) {
    instance.playerController = playerController;
  }

  public static void injectCommonDelegate(MediaQuestionViewFragment instance,
      MainNavigator commonDelegate) {
    instance.commonDelegate = commonDelegate;
  }

  public static void injectPicassoA(MediaQuestionViewFragment instance, Picasso picassoA) {
    instance.picassoA = picassoA;
  }

  public static void injectPicassoB(MediaQuestionViewFragment instance, Picasso picassoB) {
    instance.picassoB = picassoB;
  }

  public static void injectIntegerRelayOne(MediaQuestionViewFragment instance,
      InMemory<Integer> integerRelayOne) {
    instance.integerRelayOne = integerRelayOne;
  }

  public static void injectIntegerRelayTwo(MediaQuestionViewFragment instance,
      InMemory<Integer> integerRelayTwo) {
    instance.integerRelayTwo = integerRelayTwo;
  }
}
