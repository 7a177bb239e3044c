/*
 * Creates a ProfileFunctions with its no-argument constructor, then fills five dependency fields
 * through ProfileFunctionsMembersInjector's static setters: database, feed, API, Spotify and
 * server time. Each get() call requests every provider again, so whether the dependencies are
 * shared depends on what the providers return.
 */
package cool.f3.data.profile;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.core.ServerTimeProvider;
import cool.f3.data.feed.FeedFunctions;
import cool.f3.data.spotify.SpotifyFunctions;
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileFunctionsFactory implements Factory<ProfileFunctions> {
  private final Provider<F3Database> f3Database;

  private final Provider<FeedFunctions> feedFunctions;

  private final Provider<ApiFunctions> apiFunctions;

  private final Provider<SpotifyFunctions> spotifyFunctions;

  private final Provider<ServerTimeProvider> timeProvider;

  public ProfileFunctionsFactory(Provider<F3Database> f3Database,
      Provider<FeedFunctions> feedFunctions, Provider<ApiFunctions> apiFunctions,
      Provider<SpotifyFunctions> spotifyFunctions, Provider<ServerTimeProvider> timeProvider) {
    this.f3Database = f3Database;
    this.feedFunctions = feedFunctions;
    this.apiFunctions = apiFunctions;
    this.spotifyFunctions = spotifyFunctions;
    this.timeProvider = timeProvider;
  }

  @Override
  public ProfileFunctions get() {
    // The fields are assigned only after construction, so the ProfileFunctions constructor cannot
    // rely on any of them; none is set by this factory until the setter calls below run.
    ProfileFunctions instance = newInstance();
    ProfileFunctionsMembersInjector.injectF3Database(instance, f3Database.get());
    ProfileFunctionsMembersInjector.injectFeedFunctions(instance, feedFunctions.get());
    ProfileFunctionsMembersInjector.injectApiFunctions(instance, apiFunctions.get());
    ProfileFunctionsMembersInjector.injectSpotifyFunctions(instance, spotifyFunctions.get());
    ProfileFunctionsMembersInjector.injectTimeProvider(instance, timeProvider.get());
    return instance;
  }

  /**
   * Static so that a bare instance can be made without any providers; its injected fields stay
   * unset until the setters are called.
   */
  public static ProfileFunctions newInstance() {
    return new ProfileFunctions();
  }
}
