/*
 * Builds an AnswersFunctions through its no-argument constructor and then fills eight dependency
 * fields by calling the static setters of AnswersFunctionsMembersInjector with values from the
 * matching providers. Each get() makes a new instance and asks every provider once, so any sharing
 * of AnswersFunctions or its dependencies depends on how the providers are scoped.
 */
package cool.f3.data.answers;

import android.content.res.Resources;

import com.f2prateek.rx.preferences3.Preference;
import com.squareup.picasso.Picasso;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.core.ServerTimeProvider;
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AnswersFunctionsFactory implements Factory<AnswersFunctions> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<ServerTimeProvider> timeProviderProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Preference<String>> userIdProvider;

  private final Provider<OkHttpClient> videoHttpClientProvider;

  /**
   * This provider and the next have the same Picasso type, so only their position in the
   * constructor tells them apart; swapping the arguments still compiles but hands each field the
   * other image loader.
   */
  private final Provider<Picasso> picassoForBackgroundImagesProvider;

  private final Provider<Picasso> picassoForPhotosProvider;

  /**
   * Only stores the providers; nothing is fetched until get() runs.
   */
  public AnswersFunctionsFactory(Provider<ApiFunctions> apiFunctionsProvider,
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
   * The returned object has every injected field unset (null); using it alone requires injecting
   * the fields afterwards, for example through AnswersFunctionsMembersInjector.injectMembers.
   */
  public static AnswersFunctions create() {
    return new AnswersFunctions();
  }

  @Override
  public AnswersFunctions get() {
    // Fields are assigned only after construction finishes, so the AnswersFunctions constructor
    // cannot rely on any of them.
    AnswersFunctions instance = create();
    AnswersFunctionsMembersInjector.setApiFunctions(instance, apiFunctionsProvider.get());
    AnswersFunctionsMembersInjector.setF3Database(instance, f3DatabaseProvider.get());
    AnswersFunctionsMembersInjector.setTimeProvider(instance, timeProviderProvider.get());
    AnswersFunctionsMembersInjector.setResources(instance, resourcesProvider.get());
    AnswersFunctionsMembersInjector.setUserId(instance, userIdProvider.get());
    AnswersFunctionsMembersInjector.setVideoHttpClient(instance, videoHttpClientProvider.get());
    // The two Picasso setters must receive their own providers; the shared type means a mix-up is
    // not caught at compile time.
    AnswersFunctionsMembersInjector.setPicassoForBackgroundImages(instance, picassoForBackgroundImagesProvider.get());
    AnswersFunctionsMembersInjector.setPicassoForPhotos(instance, picassoForPhotosProvider.get());
    // Returned only after all eight setters ran, so callers of get() always see every field
    // filled.
    return instance;
  }
}
