/*
 * Injects six dependencies into a SendPhotoFragment that already exists. injectMembers asks each
 * provider for a value in turn. The first four go to the shared base-class setters: object
 * watcher, analytics, current fragment class name and current screen name. fullscreenHelper and
 * picasso are then set through this class's own static setters. Unlike the tag-friends and
 * chats-list injectors, it sets no view-model factory.
 */
package cool.f3.ui.chat;

import com.squareup.picasso.Picasso;

import cool.f3.data.analytics.AnalyticsFunctions;
import cool.app.InMemory;
import cool.f3.ui.common.FullscreenHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class ChatFragmentMembersInjector implements MembersInjector<SendPhotoFragment> {
  private final Provider<ObjectWatcher> refWatcherProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  /**
   * This field and secondOptionalProvider share a type, so only their constructor position tells
   * the fragment class name apart from the screen name.
   */
  private final Provider<InMemory<String>> optionalProvider;

  private final Provider<InMemory<String>> secondOptionalProvider;

  /**
   * Despite the name, this provider yields the FullscreenHelper stored in fullscreenHelper.
   */
  private final Provider<FullscreenHelper> featureFlagsProvider;

  private final Provider<Picasso> picassoProvider;

  public ChatFragmentMembersInjector(Provider<ObjectWatcher> refWatcherProvider,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider,
      Provider<InMemory<String>> optionalProvider,
      Provider<InMemory<String>> secondOptionalProvider,
      Provider<FullscreenHelper> featureFlagsProvider,
      Provider<Picasso> picassoProvider) {
    this.refWatcherProvider = refWatcherProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.optionalProvider = optionalProvider;
    this.secondOptionalProvider = secondOptionalProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public void injectMembers(SendPhotoFragment instance) {
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcherProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, optionalProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, secondOptionalProvider.get());
    // The fragment's own fields are assigned after the inherited ones.
    injectFeatureFlags(instance, featureFlagsProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectFeatureFlags(SendPhotoFragment instance,
      FullscreenHelper fullscreenHelper) {
    instance.fullscreenHelper = fullscreenHelper;
  }

  /**
   * Static, so the field can be set from a value already in hand without an injector instance.
   */
  public static void injectPicasso(SendPhotoFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
