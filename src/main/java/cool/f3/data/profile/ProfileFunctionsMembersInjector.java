/*
 * Injects the five field dependencies of an already constructed ProfileFunctions. The constructor
 * stores one provider per field. injectMembers resolves each provider in a fixed order (database,
 * feed, API, Spotify, time) and hands each value to the matching static setter.
 * ProfileFunctionsFactory calls the same setters in the same order after it creates the instance,
 * so adding a dependency means a new provider, constructor parameter, setter and call in both
 * classes.
 */
package cool.f3.data.profile;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.core.ServerTimeProvider;
import cool.f3.data.feed.FeedFunctions;
import cool.f3.data.spotify.SpotifyFunctions;
import cool.f3.db.F3Database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFunctionsMembersInjector implements MembersInjector<ProfileFunctions> {
  private final Provider<F3Database> f3Database;

  private final Provider<FeedFunctions> feedFunctions;

  private final Provider<ApiFunctions> apiFunctions;

  private final Provider<SpotifyFunctions> spotifyFunctions;

  private final Provider<ServerTimeProvider> timeProvider;

  public ProfileFunctionsMembersInjector(Provider<F3Database> f3Database,
      Provider<FeedFunctions> feedFunctions, Provider<ApiFunctions> apiFunctions,
      Provider<SpotifyFunctions> spotifyFunctions, Provider<ServerTimeProvider> timeProvider) {
    this.f3Database = f3Database;
    this.feedFunctions = feedFunctions;
    this.apiFunctions = apiFunctions;
    this.spotifyFunctions = spotifyFunctions;
    this.timeProvider = timeProvider;
  }

  @Override
  public void injectMembers(ProfileFunctions instance) {
    // Every provider is queried on each injectMembers call, so injecting two instances requests
    // all values twice. A provider that throws leaves the fields after it unassigned.
    injectF3Database(instance, f3Database.get());
    injectFeedFunctions(instance, feedFunctions.get());
    injectApiFunctions(instance, apiFunctions.get());
    injectSpotifyFunctions(instance, spotifyFunctions.get());
    injectTimeProvider(instance, timeProvider.get());
  }

  /**
   * Each setter writes one field directly with no null check, so the target fields must be
   * reachable from this package.
   */
  public static void injectF3Database(ProfileFunctions instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  public static void injectFeedFunctions(ProfileFunctions instance, FeedFunctions feedFunctions) {
    instance.feedFunctions = feedFunctions;
  }

  public static void injectApiFunctions(ProfileFunctions instance, ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectSpotifyFunctions(ProfileFunctions instance,
      SpotifyFunctions spotifyFunctions) {
    instance.spotifyFunctions = spotifyFunctions;
  }

  public static void injectTimeProvider(ProfileFunctions instance, ServerTimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }
}
