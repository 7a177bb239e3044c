/*
 * Fills the fields of a TagFriendsFragment after it has been constructed. injectMembers asks each
 * of the eight providers for one value, in a fixed order. The first five go through setters owned
 * by the base-class injectors: the object watcher, analytics, the two InMemory<String> holders and
 * the view-model factory. The last three are written straight into the fragment's own fields by
 * the static setters declared here.
 */
package cool.f3.ui.capture.tagfriends;

import androidx.lifecycle.ViewModelProvider;

import com.f2prateek.rx.preferences3.Preference;
import com.squareup.picasso.Picasso;

import cool.f3.data.analytics.AnalyticsFunctions;
import cool.app.InMemory;
import cool.f3.ui.common.FullscreenHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class TagFriendsFragmentMembersInjector implements MembersInjector<TagFriendsFragment> {
  private final Provider<ObjectWatcher> refWatcherProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  /**
   * This field and secondOptionalProvider have the same type, so only their constructor position
   * decides which one becomes the current fragment class name and which the current screen name.
   */
  private final Provider<InMemory<String>> optionalProvider;

  private final Provider<InMemory<String>> secondOptionalProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Despite the name, this provider yields the FullscreenHelper that injectFeatureFlags stores in
   * the fragment's fullscreenHelper field.
   */
  private final Provider<FullscreenHelper> featureFlagsProvider;

  /**
   * Its value ends up in the fragment's currentUserId field through injectStringPreference.
   */
  private final Provider<Preference<String>> stringPreferenceProvider;

  private final Provider<Picasso> picassoProvider;

  public TagFriendsFragmentMembersInjector(Provider<ObjectWatcher> refWatcherProvider,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider,
      Provider<InMemory<String>> optionalProvider,
      Provider<InMemory<String>> secondOptionalProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FullscreenHelper> featureFlagsProvider,
      Provider<Preference<String>> stringPreferenceProvider,
      Provider<Picasso> picassoProvider) {
    this.refWatcherProvider = refWatcherProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.optionalProvider = optionalProvider;
    this.secondOptionalProvider = secondOptionalProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.stringPreferenceProvider = stringPreferenceProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public void injectMembers(TagFriendsFragment instance) {
    // Inherited fields are set through the same base setters that ChatFragmentMembersInjector and
    // ChatsListFragmentMembersInjector use. This keeps every subclass wired the same way.
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcherProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, optionalProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, secondOptionalProvider.get());
    // The view-model factory setter belongs to the activity base injector but is applied here to a
    // fragment.
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    // Fields declared by the fragment itself are set only after all inherited ones.
    injectFeatureFlags(instance, featureFlagsProvider.get());
    injectStringPreference(instance, stringPreferenceProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * Static, so a caller that already holds the value can assign the field without building an
   * injector. Each call overwrites any earlier value with no null check.
   */
  public static void injectStringPreference(TagFriendsFragment instance,
      Preference<String> stringPreference) {
    instance.currentUserId = stringPreference;
  }

  public static void injectFeatureFlags(TagFriendsFragment instance,
      FullscreenHelper fullscreenHelper) {
    instance.fullscreenHelper = fullscreenHelper;
  }

  public static void injectPicasso(TagFriendsFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
