/*
 * Fills the injectable fields of a BaseAskQuestionFragment whose view model type is T from seven
 * providers. The first five values go into fields shared with the common bottom-sheet and
 * view-model bases, through those bases' injectors' static helpers. The last two are written by
 * the static helpers declared here. The constructor only stores the providers, and each is
 * resolved once per injectMembers call.
 */
package cool.f3.ui.question;

import androidx.lifecycle.ViewModelProvider;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.ui.common.BaseViewModel;
import cool.f3.ui.common.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

/**
 * T only types the fragment parameter, so the same injector works for any view model type bounded
 * by BaseViewModel.
 */
public final class BaseQuestionFragmentMembersInjector<T extends BaseViewModel> implements MembersInjector<BaseAskQuestionFragment<T>> {
  private final Provider<ObjectWatcher> refWatcher;

  private final Provider<AnalyticsFunctions> analyticsFunctions;

  /**
   * stringRelayOne feeds currentFragmentClassName and stringRelayTwo feeds currentScreenName. Both
   * share one type, so argument order decides which is which.
   */
  private final Provider<InMemory<String>> stringRelayOne;

  private final Provider<InMemory<String>> stringRelayTwo;

  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  private final Provider<MainNavigator> commonDelegate;

  /**
   * Feeds anonymityDisclaimerIsShownState, the only preference this base fragment receives.
   */
  private final Provider<Preference<Boolean>> booleanPreference;

  public BaseQuestionFragmentMembersInjector(Provider<ObjectWatcher> refWatcher,
      Provider<AnalyticsFunctions> analyticsFunctions,
      Provider<InMemory<String>> stringRelayOne, Provider<InMemory<String>> stringRelayTwo,
      Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<MainNavigator> commonDelegate,
      Provider<Preference<Boolean>> booleanPreference) {
    this.refWatcher = refWatcher;
    this.analyticsFunctions = analyticsFunctions;
    this.stringRelayOne = stringRelayOne;
    this.stringRelayTwo = stringRelayTwo;
    this.viewModelFactory = viewModelFactory;
    this.commonDelegate = commonDelegate;
    this.booleanPreference = booleanPreference;
  }

  /**
   * A throwing get() leaves the earlier fields set; the last two steps write fields declared for
   * question fragments.
   */
  @Override
  public void injectMembers(BaseAskQuestionFragment<T> instance) {
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcher.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctions.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, stringRelayOne.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, stringRelayTwo.get());
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactory.get());
    injectCommonDelegate(instance, commonDelegate.get());
    injectBooleanPreference(instance, booleanPreference.get());
  }

  /**
   * Static so injectors of subclasses can reuse it without an instance. It stores the Preference
   * object, so the flag is read at use time.
   */
  public static <T extends BaseViewModel> void injectBooleanPreference(
      BaseAskQuestionFragment<T> instance, Preference<Boolean> booleanPreference) {
    instance.anonymityDisclaimerIsShownState = booleanPreference;
  }

  /**
   * The parameter is named commonDelegate, but the value lands in navigationController.
   */
  public static <T extends BaseViewModel> void injectCommonDelegate(
      BaseAskQuestionFragment<T> instance, MainNavigator commonDelegate) {
    instance.navigationController = commonDelegate;
  }
}
