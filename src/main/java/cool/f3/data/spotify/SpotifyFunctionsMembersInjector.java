/*
 * Writes six dependencies into the fields of an existing SpotifyFunctions, either all at once
 * through injectMembers or one at a time through the static setters that SpotifyFunctionsFactory
 * calls after construction. Each setter assigns a field directly, so those fields must stay
 * visible to this package and non-final for this code to compile.
 */
package cool.f3.data.spotify;

import android.content.res.Resources;

import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import cool.f3.data.api.ApiFunctions;

import com.f2prateek.rx.preferences3.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpotifyFunctionsMembersInjector implements MembersInjector<SpotifyFunctions> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<ProgressiveMediaSource.Factory> progressiveMediaSourceFactoryProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Preference<String>> authTokenProvider;

  private final Provider<Preference<String>> refreshTokenProvider;

  private final Provider<Preference<Long>> expirationTimeProvider;

  public SpotifyFunctionsMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<ProgressiveMediaSource.Factory> progressiveMediaSourceFactoryProvider,
      Provider<Resources> resourcesProvider, Provider<Preference<String>> authTokenProvider,
      Provider<Preference<String>> refreshTokenProvider,
      Provider<Preference<Long>> expirationTimeProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.progressiveMediaSourceFactoryProvider = progressiveMediaSourceFactoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.authTokenProvider = authTokenProvider;
    this.refreshTokenProvider = refreshTokenProvider;
    this.expirationTimeProvider = expirationTimeProvider;
  }

  /**
   * Asks every provider at call time, in the same order as the factory's get(). Calling it twice
   * on one instance replaces all six fields with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(SpotifyFunctions instance) {
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectProgressiveMediaSourceFactory(instance, progressiveMediaSourceFactoryProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectAuthToken(instance, authTokenProvider.get());
    injectRefreshToken(instance, refreshTokenProvider.get());
    injectExpirationTime(instance, expirationTimeProvider.get());
  }

  /**
   * Plain assignment with no check: a null argument is stored as it is, and any earlier value is
   * overwritten.
   */
  public static void injectApiFunctions(SpotifyFunctions instance, ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectProgressiveMediaSourceFactory(SpotifyFunctions instance,
      ProgressiveMediaSource.Factory progressiveMediaSourceFactory) {
    instance.progressiveMediaSourceFactory = progressiveMediaSourceFactory;
  }

  public static void injectResources(SpotifyFunctions instance, Resources resources) {
    instance.resources = resources;
  }

  /**
   * The token arrives as a Preference handle rather than a String, so the handle itself is stored,
   * and the value it holds is read through it later rather than fixed at injection time.
   */
  public static void injectAuthToken(SpotifyFunctions instance,
      Preference<String> authToken) {
    instance.authToken = authToken;
  }

  public static void injectRefreshToken(SpotifyFunctions instance,
      Preference<String> refreshToken) {
    instance.refreshToken = refreshToken;
  }

  /**
   * Like the two token setters, this stores a Preference, here of Long, and both injectMembers and
   * the factory set it last of the six.
   */
  public static void injectExpirationTime(SpotifyFunctions instance,
      Preference<Long> expirationTime) {
    instance.expirationTime = expirationTime;
  }
}
