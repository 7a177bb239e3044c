/*
 * Builds a FeedPrefetchManager through its no-argument constructor and then fills eleven
 * dependency fields, among them an AnswersFunctions, two image loaders and two integer holders, by
 * calling the static setters of FeedPrefetchManagerMembersInjector with values from the matching
 * providers. Each get() makes a new instance and asks every provider once, so sharing of any
 * dependency depends on how its provider is scoped. Several dependencies share a type, so their
 * pairing with providers rests only on parameter position.
 */
package cool.f3.data.answers;

import android.content.res.Resources;

import com.squareup.picasso.Picasso;

import cool.app.InMemory;
import cool.f3.data.api.ApiFunctions;
import cool.f3.data.core.ServerTimeProvider;
import cool.f3.data.feed.FeedFunctions;
import cool.f3.data.profile.ProfileFunctions;
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedPrefetchManagerFactory implements Factory<FeedPrefetchManager> {
  private final Provider<AnswersFunctions> answersFunctionsProvider;

  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<FeedFunctions> feedFunctionsProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ServerTimeProvider> timeProviderProvider;

  private final Provider<ProfileFunctions> profileFunctionsProvider;

  /**
   * This provider and the next are both Picasso providers, so swapping them in the constructor
   * call compiles but gives the manager the wrong loader for photos and for backgrounds.
   */
  private final Provider<Picasso> picassoForPhotosProvider;

  private final Provider<Picasso> picassoForBackgroundImagesProvider;

  /**
   * Width and height holders share the InMemory<Integer> type, so only their parameter order keeps
   * them from being swapped.
   */
  private final Provider<InMemory<Integer>> pictureWidthProvider;

  private final Provider<InMemory<Integer>> pictureHeightProvider;

  /**
   * Only stores the providers; nothing is fetched until get() runs.
   */
  public FeedPrefetchManagerFactory(Provider<AnswersFunctions> answersFunctionsProvider,
      Provider<ApiFunctions> apiFunctionsProvider, Provider<F3Database> f3DatabaseProvider,
      Provider<FeedFunctions> feedFunctionsProvider, Provider<Resources> resourcesProvider,
      Provider<ServerTimeProvider> timeProviderProvider,
      Provider<ProfileFunctions> profileFunctionsProvider,
      Provider<Picasso> picassoForPhotosProvider,
      Provider<Picasso> picassoForBackgroundImagesProvider,
      Provider<InMemory<Integer>> pictureWidthProvider,
      Provider<InMemory<Integer>> pictureHeightProvider) {
    this.answersFunctionsProvider = answersFunctionsProvider;
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.feedFunctionsProvider = feedFunctionsProvider;
    this.resourcesProvider = resourcesProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.profileFunctionsProvider = profileFunctionsProvider;
    this.picassoForPhotosProvider = picassoForPhotosProvider;
    this.picassoForBackgroundImagesProvider = picassoForBackgroundImagesProvider;
    this.pictureWidthProvider = pictureWidthProvider;
    this.pictureHeightProvider = pictureHeightProvider;
  }

  /**
   * The returned object has every injected field unset (null); using it alone requires injecting
   * the fields afterwards, for example through FeedPrefetchManagerMembersInjector.injectMembers.
   */
  public static FeedPrefetchManager create() {
    return new FeedPrefetchManager();
  }

  @Override
  public FeedPrefetchManager get() {
    // Fields are assigned only after construction finishes, so the FeedPrefetchManager constructor
    // cannot rely on any of them.
    FeedPrefetchManager instance = create();
    // Fetching AnswersFunctions here may itself build a whole AnswersFunctions object, depending
    // on what the provider is bound to.
    FeedPrefetchManagerMembersInjector.setAnswersFunctions(instance, answersFunctionsProvider.get());
    FeedPrefetchManagerMembersInjector.setApiFunctions(instance, apiFunctionsProvider.get());
    FeedPrefetchManagerMembersInjector.setF3Database(instance, f3DatabaseProvider.get());
    FeedPrefetchManagerMembersInjector.setFeedFunctions(instance, feedFunctionsProvider.get());
    FeedPrefetchManagerMembersInjector.setResources(instance, resourcesProvider.get());
    FeedPrefetchManagerMembersInjector.setTimeProvider(instance, timeProviderProvider.get());
    FeedPrefetchManagerMembersInjector.setProfileFunctions(instance, profileFunctionsProvider.get());
    // Photos are set before background images here while injectMembers sets them the other way
    // round; the two setters are independent, so the order has no effect.
    FeedPrefetchManagerMembersInjector.setPicassoForPhotos(instance, picassoForPhotosProvider.get());
    FeedPrefetchManagerMembersInjector.setPicassoForBackgroundImages(instance, picassoForBackgroundImagesProvider.get());
    // Width and height must go to their own setters; the shared type means a mix-up is not caught
    // at compile time.
    FeedPrefetchManagerMembersInjector.setPictureWidth(instance, pictureWidthProvider.get());
    FeedPrefetchManagerMembersInjector.setPictureHeight(instance, pictureHeightProvider.get());
    // Returned only after all eleven setters ran, so callers of get() always see every field
    // filled.
    return instance;
  }
}
