/*
 * Builds a SpotifyFunctions for Dagger's object graph in two stages. The constructor receives only
 * the F3App, and the other six dependencies are written into its fields afterwards through the
 * static setters of SpotifyFunctionsMembersInjector. The seven providers are kept from
 * construction, and each one is asked for a value only when get() runs, so this class holds no
 * instance of its own.
 */
package cool.f3.data.spotify;

import android.content.res.Resources;

import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import cool.app.F3App;
import cool.f3.data.api.ApiFunctions;

import com.f2prateek.rx.preferences3.Preference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpotifyFunctionsFactory implements Factory<SpotifyFunctions> {
  private final Provider<F3App> appProvider;

  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<ProgressiveMediaSource.Factory> progressiveMediaSourceFactoryProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Preference<String>> authTokenProvider;

  private final Provider<Preference<String>> refreshTokenProvider;

  private final Provider<Preference<Long>> expirationTimeProvider;

  public SpotifyFunctionsFactory(Provider<F3App> appProvider,
      Provider<ApiFunctions> apiFunctionsProvider,
      Provider<ProgressiveMediaSource.Factory> progressiveMediaSourceFactoryProvider,
      Provider<Resources> resourcesProvider, Provider<Preference<String>> authTokenProvider,
      Provider<Preference<String>> refreshTokenProvider,
      Provider<Preference<Long>> expirationTimeProvider) {
    this.appProvider = appProvider;
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.progressiveMediaSourceFactoryProvider = progressiveMediaSourceFactoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.authTokenProvider = authTokenProvider;
    this.refreshTokenProvider = refreshTokenProvider;
    this.expirationTimeProvider = expirationTimeProvider;
  }

  /**
   * Each call creates a new SpotifyFunctions and calls every provider once, so two calls give two
   * distinct objects.
   */
  @Override
  public SpotifyFunctions get() {
    SpotifyFunctions instance = newInstance(appProvider.get());
    // Fields are set only after the constructor has returned, so the SpotifyFunctions constructor
    // cannot use apiFunctions, resources or the three preferences; they are still null at that
    // point.
    SpotifyFunctionsMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    SpotifyFunctionsMembersInjector.injectProgressiveMediaSourceFactory(instance, progressiveMediaSourceFactoryProvider.get());
    SpotifyFunctionsMembersInjector.injectResources(instance, resourcesProvider.get());
    SpotifyFunctionsMembersInjector.injectAuthToken(instance, authTokenProvider.get());
    SpotifyFunctionsMembersInjector.injectRefreshToken(instance, refreshTokenProvider.get());
    SpotifyFunctionsMembersInjector.injectExpirationTime(instance, expirationTimeProvider.get());
    return instance;
  }

  /**
   * Constructs the object without injecting any fields; a caller that uses this directly must set
   * all six fields itself, as get() does.
   */
  public static SpotifyFunctions newInstance(F3App app) {
    return new SpotifyFunctions(app);
  }
}
