/*
 * Fills the dependency fields of an existing AnswersFunctions by direct assignment, either all at
 * once through injectMembers, which pulls one value from each of eight providers, or one field at
 * a time through the static setters that AnswersFunctionsFactory also calls. Because the setters
 * write the fields from another class, those fields in AnswersFunctions must stay visible within
 * the package and cannot be private.
 */
package cool.f3.data.answers;

import android.content.res.Resources;

import com.f2prateek.rx.preferences3.Preference;
import com.squareup.picasso.Picasso;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.core.ServerTimeProvider;
import cool.f3.db.F3Database;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AnswersFunctionsMembersInjector implements MembersInjector<AnswersFunctions> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<ServerTimeProvider> timeProviderProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Preference<String>> userIdProvider;

  private final Provider<OkHttpClient> videoHttpClientProvider;

  /**
   * Same type as the next provider; only the constructor parameter position decides which Picasso
   * ends up in which field.
   */
  private final Provider<Picasso> picassoForBackgroundImagesProvider;

  private final Provider<Picasso> picassoForPhotosProvider;

  /**
   * Stores the providers without calling them; values are fetched only when injectMembers runs.
   */
  public AnswersFunctionsMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> f3DatabaseProvider, Provider<ServerTimeProvider> timeProviderProvider,
      Provider<Resources> resourcesProvider, Provider<Preference<String>> userIdProvider,
      Provider<OkHttpClient> videoHttpClientProvider,
      Provider<Picasso> picassoForBackgroundImagesProvider,
      Provider<Picasso> picassoForPhotosProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.resourcesProvider = resourcesProvider;
    this.userIdProvider = userIdProvider;
    this.videoHttpClientProvider = videoHttpClientProvider;
    this.picassoForBackgroundImagesProvider = picassoForBackgroundImagesProvider;
    this.picassoForPhotosProvider = picassoForPhotosProvider;
  }

  /**
   * Plain assignment: it replaces any earlier value and accepts null without complaint.
   */
  public static void setApiFunctions(AnswersFunctions instance, ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void setF3Database(AnswersFunctions instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  public static void setTimeProvider(AnswersFunctions instance, ServerTimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }

  public static void setResources(AnswersFunctions instance, Resources resources) {
    instance.resources = resources;
  }

  /**
   * Takes the String preference itself rather than its current value, so later reads through the
   * field see updates to the stored preference.
   */
  public static void setUserId(AnswersFunctions instance, Preference<String> userId) {
    instance.userId = userId;
  }

  public static void setVideoHttpClient(AnswersFunctions instance, OkHttpClient videoHttpClient) {
    instance.videoHttpClient = videoHttpClient;
  }

  /**
   * Both Picasso setters take the same type, so passing the photo loader here compiles and
   * silently swaps the two fields.
   */
  public static void setPicassoForBackgroundImages(AnswersFunctions instance,
      Picasso picassoForBackgroundImages) {
    instance.picassoForBackgroundImages = picassoForBackgroundImages;
  }

  public static void setPicassoForPhotos(AnswersFunctions instance, Picasso picassoForPhotos) {
    instance.picassoForPhotos = picassoForPhotos;
  }

  /**
   * Every call fetches fresh values from all eight providers and overwrites all eight fields, so
   * injecting the same instance twice replaces its dependencies with whatever the providers return
   * at that moment.
   */
  @Override
  public void injectMembers(AnswersFunctions instance) {
    setApiFunctions(instance, apiFunctionsProvider.get());
    setF3Database(instance, f3DatabaseProvider.get());
    setTimeProvider(instance, timeProviderProvider.get());
    setResources(instance, resourcesProvider.get());
    setUserId(instance, userIdProvider.get());
    setVideoHttpClient(instance, videoHttpClientProvider.get());
    // Each Picasso field is paired with its own provider here; keeping this pairing intact is what
    // separates the two loaders.
    setPicassoForBackgroundImages(instance, picassoForBackgroundImagesProvider.get());
    setPicassoForPhotos(instance, picassoForPhotosProvider.get());
  }
}
