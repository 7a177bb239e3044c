/*
 * Fills the injectable fields of an AskQuestionDirectFragment in layers. Bottom-sheet base fields
 * come first, then the view-model factory, then the question-base fields through
 * BaseQuestionFragmentMembersInjector, and last the field declared by the direct fragment itself.
 * Each provider is resolved once per injectMembers call.
 */
package cool.f3.ui.question.direct;

import androidx.lifecycle.ViewModelProvider;

import com.f2prateek.rx.preferences3.Preference;
import com.squareup.picasso.Picasso;

import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.ui.common.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

/**
 * Carries eight providers for the direct-question fragment. The one static setter here writes the
 * fragment's picassoForAvatars field directly, so that field cannot be private.
 */
public final class AskQuestionDirectFragmentMembersInjector implements MembersInjector<AskQuestionDirectFragment> {
  private final Provider<ObjectWatcher> refWatcher;

  private final Provider<AnalyticsFunctions> analytics;

  /**
   * Supplies the InMemory<String> that injectMembers passes to injectCurrentFragmentClassName,
   * whatever its name suggests.
   */
  private final Provider<InMemory<String>> userIdPreference;

  private final Provider<InMemory<String>> interestGroupsPreference;

  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  /**
   * Its MainNavigator value is handed to injectCommonDelegate, not to a setter named for a
   * navigator.
   */
  private final Provider<MainNavigator> navigator;

  private final Provider<Preference<Boolean>> booleanPreference;

  private final Provider<Picasso> picasso;

  /**
   * The two InMemory<String> parameters share a type. Swapping them at the call site still
   * compiles, but it would exchange the fragment class name and the screen name.
   */
  public AskQuestionDirectFragmentMembersInjector(Provider<ObjectWatcher> refWatcher,
      Provider<AnalyticsFunctions> analytics, Provider<InMemory<String>> userIdPreference,
      Provider<InMemory<String>> interestGroupsPreference,
      Provider<ViewModelProvider.Factory> viewModelFactory, Provider<MainNavigator> navigator,
      Provider<Preference<Boolean>> booleanPreference, Provider<Picasso> picasso) {
    this.refWatcher = refWatcher;
    this.analytics = analytics;
    this.userIdPreference = userIdPreference;
    this.interestGroupsPreference = interestGroupsPreference;
    this.viewModelFactory = viewModelFactory;
    this.navigator = navigator;
    this.booleanPreference = booleanPreference;
    this.picasso = picasso;
  }

  @Override
  public void injectMembers(AskQuestionDirectFragment instance) {
    // Each call resolves every provider again and overwrites the fields set by any earlier
    // injection.
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcher.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analytics.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, userIdPreference.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, interestGroupsPreference.get());
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactory.get());
    // The navigator and the Boolean preference are set through
    // BaseQuestionFragmentMembersInjector's setters, not through setters in this class.
    cool.f3.ui.question.BaseQuestionFragmentMembersInjector.injectCommonDelegate(instance, navigator.get());
    cool.f3.ui.question.BaseQuestionFragmentMembersInjector.injectBooleanPreference(instance, booleanPreference.get());
    injectPicasso(instance, picasso.get());
  }

  public static void injectPicasso(AskQuestionDirectFragment instance, Picasso picasso) {
    instance.picassoForAvatars = picasso;
  }
}
