/*
 * Fills the injectable fields of an AskQuestionAddAskeesFragment from providers. injectMembers
 * resolves each provider once per call. It routes base-class values to the setters of
 * BaseBottomSheetMembersInjector and BaseViewModelActivityMembersInjector, and the rest to the
 * static setters declared here, each of which assigns exactly one fragment field. Because those
 * setters are public and static, a single field can also be set directly with an already-resolved
 * value, without going through a provider.
 */
package cool.f3.ui.question.broad;

import androidx.lifecycle.ViewModelProvider;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.data.location.LocationFunctions;
import cool.f3.data.questions.QuestionsFunctions;
import cool.f3.repo.InterestGroupsRepo;
import cool.f3.ui.common.MainNavigator;

import app.ui.profiles.ProfilesAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

/**
 * Holds fifteen providers for the broad-question fragment. The static setters assign fragment
 * fields directly, so those fields cannot be private.
 */
public final class AskQuestionAddAskeesFragmentMembersInjector implements MembersInjector<AskQuestionAddAskeesFragment> {
  private final Provider<ObjectWatcher> refWatcher;

  private final Provider<AnalyticsFunctions> analytics;

  /**
   * Supplies an InMemory<String>, not a Preference. injectMembers passes its value to
   * injectCurrentFragmentClassName, so despite its name this provider feeds the fragment class
   * name.
   */
  private final Provider<InMemory<String>> userIdPreference;

  /**
   * Supplies the InMemory<String> that injectMembers passes to injectCurrentScreenName. It has the
   * same type as the provider above, so only the wiring in injectMembers decides which value
   * becomes the class name and which becomes the screen name.
   */
  private final Provider<InMemory<String>> interestGroupsPreference;

  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  /**
   * Provides a ProfilesAdapter, not an image loader; injectImageLoader stores it in the fragment's
   * adapter field.
   */
  private final Provider<ProfilesAdapter> imageLoader;

  private final Provider<F3ErrorFunctions> errorFunctions;

  private final Provider<LocationFunctions> locationFunctions;

  private final Provider<MainNavigator> navigator;

  private final Provider<QuestionsFunctions> questionsFunctions;

  private final Provider<InterestGroupsRepo> interestGroupsRepo;

  /**
   * The four Integer preference providers all share one type. Their position in the constructor is
   * therefore the only thing that decides which preference reaches which fragment field.
   */
  private final Provider<Preference<Integer>> pageSizePreference;

  private final Provider<Preference<Integer>> limitPreference;

  private final Provider<Preference<Integer>> countPreference;

  private final Provider<Preference<Integer>> indexPreference;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs. Several parameters
   * share a type, so callers must keep this exact parameter order.
   */
  public AskQuestionAddAskeesFragmentMembersInjector(Provider<ObjectWatcher> refWatcher,
      Provider<AnalyticsFunctions> analytics, Provider<InMemory<String>> userIdPreference,
      Provider<InMemory<String>> interestGroupsPreference,
      Provider<ViewModelProvider.Factory> viewModelFactory, Provider<ProfilesAdapter> imageLoader,
      Provider<F3ErrorFunctions> errorFunctions, Provider<LocationFunctions> locationFunctions,
      Provider<MainNavigator> navigator, Provider<QuestionsFunctions> questionsFunctions,
      Provider<InterestGroupsRepo> interestGroupsRepo,
      Provider<Preference<Integer>> pageSizePreference,
      Provider<Preference<Integer>> limitPreference,
      Provider<Preference<Integer>> countPreference,
      Provider<Preference<Integer>> indexPreference) {
    this.refWatcher = refWatcher;
    this.analytics = analytics;
    this.userIdPreference = userIdPreference;
    this.interestGroupsPreference = interestGroupsPreference;
    this.viewModelFactory = viewModelFactory;
    this.imageLoader = imageLoader;
    this.errorFunctions = errorFunctions;
    this.locationFunctions = locationFunctions;
    this.navigator = navigator;
    this.questionsFunctions = questionsFunctions;
    this.interestGroupsRepo = interestGroupsRepo;
    this.pageSizePreference = pageSizePreference;
    this.limitPreference = limitPreference;
    this.countPreference = countPreference;
    this.indexPreference = indexPreference;
  }

  @Override
  public void injectMembers(AskQuestionAddAskeesFragment instance) {
    // Base-class fields are filled first. Every provider's get() is called on each injectMembers
    // call, so injecting a second fragment resolves all providers again.
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcher.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analytics.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, userIdPreference.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, interestGroupsPreference.get());
    // The view-model factory is set through
    // BaseViewModelActivityMembersInjector.setViewModelFactory, with the fragment as the target.
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactory.get());
    // The ProfilesAdapter ends up in the fragment's adapter field.
    injectImageLoader(instance, imageLoader.get());
    injectErrorFunctions(instance, errorFunctions.get());
    injectLocationFunctions(instance, locationFunctions.get());
    injectNavigator(instance, navigator.get());
    injectQuestionsFunctions(instance, questionsFunctions.get());
    injectInterestGroupsRepo(instance, interestGroupsRepo.get());
    // Each of these four setters writes a different field, so their relative order does not change
    // the result.
    injectPageSizePreference(instance, pageSizePreference.get());
    injectLimitPreference(instance, limitPreference.get());
    injectCountPreference(instance, countPreference.get());
    injectIndexPreference(instance, indexPreference.get());
  }

  /**
   * Assigns the value unchanged; a second call overwrites the adapter set earlier.
   */
  public static void injectImageLoader(AskQuestionAddAskeesFragment instance,
      ProfilesAdapter imageLoader) {
    instance.adapter = imageLoader;
  }

  public static void injectErrorFunctions(AskQuestionAddAskeesFragment instance,
      F3ErrorFunctions errorFunctions) {
    instance.f3ErrorFunctions = errorFunctions;
  }

  public static void injectInterestGroupsRepo(AskQuestionAddAskeesFragment instance,
      InterestGroupsRepo interestGroupsRepo) {
    instance.interestGroupsRepo = interestGroupsRepo;
  }

  public static void injectLocationFunctions(AskQuestionAddAskeesFragment instance,
      LocationFunctions locationFunctions) {
    instance.locationFunctions = locationFunctions;
  }

  /**
   * These four Integer setters do not share names with their targets. pageSize goes to
   * maxFollowingsForSelectAll, limit to maxFollowingsMediaSelectAll, count to
   * maxNewFollowingsPerMediaRequest, and index to maxNewFollowingsPerRequest. Because all four
   * have the same type, a swapped argument still compiles, so match callers by target field.
   */
  public static void injectPageSizePreference(AskQuestionAddAskeesFragment instance,
      Preference<Integer> pageSizePreference) {
    instance.maxFollowingsForSelectAll = pageSizePreference;
  }

  public static void injectLimitPreference(AskQuestionAddAskeesFragment instance,
      Preference<Integer> limitPreference) {
    instance.maxFollowingsMediaSelectAll = limitPreference;
  }

  public static void injectCountPreference(AskQuestionAddAskeesFragment instance,
      Preference<Integer> countPreference) {
    instance.maxNewFollowingsPerMediaRequest = countPreference;
  }

  public static void injectIndexPreference(AskQuestionAddAskeesFragment instance,
      Preference<Integer> indexPreference) {
    instance.maxNewFollowingsPerRequest = indexPreference;
  }

  /**
   * Stores the navigator in the fragment's navigationController field, whose name differs from the
   * setter's.
   */
  public static void injectNavigator(AskQuestionAddAskeesFragment instance, MainNavigator navigator) {
    instance.navigationController = navigator;
  }

  public static void injectQuestionsFunctions(AskQuestionAddAskeesFragment instance,
      QuestionsFunctions questionsFunctions) {
    instance.questionsFunctions = questionsFunctions;
  }
}
