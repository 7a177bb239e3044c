/*
 * Fills the dependency fields of an existing FeedPrefetchManager by direct assignment, either all
 * at once through injectMembers, which pulls one value from each of eleven providers, or one field
 * at a time through the static setters that FeedPrefetchManagerFactory also calls. Because the
 * setters write the fields from another class, those fields in FeedPrefetchManager must stay
 * visible within the package and cannot be private.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedPrefetchManagerMembersInjector implements MembersInjector<FeedPrefetchManager> {
  private final Provider<AnswersFunctions> answersFunctionsProvider;

  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<FeedFunctions> feedFunctionsProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ServerTimeProvider> timeProviderProvider;

  private final Provider<ProfileFunctions> profileFunctionsProvider;

  /**
   * Same type as the next provider; only the constructor parameter position decides which Picasso
   * ends up in which field.
   */
  private final Provider<Picasso> picassoForPhotosProvider;

  private final Provider<Picasso> picassoForBackgroundImagesProvider;

  /**
   * Same type as the next provider; only the constructor parameter position separates the width
   * holder from the height holder.
   */
  private final Provider<InMemory<Integer>> pictureWidthProvider;

  private final Provider<InMemory<Integer>> pictureHeightProvider;

  /**
   * Stores the providers without calling them; values are fetched only when injectMembers runs.
   */
  public FeedPrefetchManagerMembersInjector(Provider<AnswersFunctions> answersFunctionsProvider,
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
   * Plain assignment: it replaces any earlier value and accepts null without complaint.
   */
  public static void setAnswersFunctions(FeedPrefetchManager instance,
      AnswersFunctions answersFunctions) {
    instance.answersFunctions = answersFunctions;
  }

  public static void setApiFunctions(FeedPrefetchManager instance, ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void setF3Database(FeedPrefetchManager instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  public static void setFeedFunctions(FeedPrefetchManager instance, FeedFunctions feedFunctions) {
    instance.feedFunctions = feedFunctions;
  }

  /**
   * Stores the Resources object itself; its values are read later, when the manager uses the
   * field.
   */
  public static void setResources(FeedPrefetchManager instance, Resources resources) {
    instance.resources = resources;
  }

  public static void setTimeProvider(FeedPrefetchManager instance, ServerTimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }

  public static void setProfileFunctions(FeedPrefetchManager instance,
      ProfileFunctions profileFunctions) {
    instance.profileFunctions = profileFunctions;
  }

  /**
   * Both Picasso setters take the same type, so passing the photo loader here compiles and
   * silently swaps the two fields.
   */
  public static void setPicassoForBackgroundImages(FeedPrefetchManager instance,
      Picasso picassoForBackgroundImages) {
    instance.picassoForBackgroundImages = picassoForBackgroundImages;
  }

  public static void setPicassoForPhotos(FeedPrefetchManager instance, Picasso picassoForPhotos) {
    instance.picassoForPhotos = picassoForPhotos;
  }

  /**
   * Stores the holder rather than a number, so later changes to the holder's value are seen
   * through this field.
   */
  public static void setPictureWidth(FeedPrefetchManager instance, InMemory<Integer> pictureWidth) {
    instance.pictureWidth = pictureWidth;
  }

  /**
   * Width and height setters share a signature, so a swapped call compiles and exchanges the two
   * dimensions.
   */
  public static void setPictureHeight(FeedPrefetchManager instance, InMemory<Integer> pictureHeight) {
    instance.pictureHeight = pictureHeight;
  }

  /**
   * Every call fetches fresh values from all eleven providers and overwrites all eleven fields, so
   * injecting the same instance twice replaces its dependencies with whatever the providers return
   * at that moment.
   */
  @Override
  public void injectMembers(FeedPrefetchManager instance) {
    setAnswersFunctions(instance, answersFunctionsProvider.get());
    setApiFunctions(instance, apiFunctionsProvider.get());
    setF3Database(instance, f3DatabaseProvider.get());
    setFeedFunctions(instance, feedFunctionsProvider.get());
    setResources(instance, resourcesProvider.get());
    setTimeProvider(instance, timeProviderProvider.get());
    setProfileFunctions(instance, profileFunctionsProvider.get());
    // Each Picasso field is paired with its own provider here; keeping this pairing intact is what
    // separates the two loaders.
    setPicassoForBackgroundImages(instance, picassoForBackgroundImagesProvider.get());
    setPicassoForPhotos(instance, picassoForPhotosProvider.get());
    // Width and height are paired with their own providers; swapping these two lines would
    // exchange the dimensions without any compile error.
    setPictureWidth(instance, pictureWidthProvider.get());
    setPictureHeight(instance, pictureHeightProvider.get());
  }
}
