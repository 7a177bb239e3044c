/*
 * Sets the five dependency fields of an existing SearchSongsFragmentViewModel. injectMembers reads
 * each provider once per call and passes the value to the matching static setter.
 * SearchSongsFragmentViewModelFactory calls the same setters directly, so full injection and
 * factory construction share one assignment path.
 */
package cool.f3.ui.profile.me.spotify;

import android.content.res.Resources;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.spotify.SpotifyFunctions;
import cool.f3.db.F3Database;

import com.f2prateek.rx.preferences3.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchSongsFragmentViewModelMembersInjector implements MembersInjector<SearchSongsFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<SpotifyFunctions> spotifyFunctionsProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Preference<String>> currentUserIdProvider;

  public SearchSongsFragmentViewModelMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> f3DatabaseProvider,
      Provider<SpotifyFunctions> spotifyFunctionsProvider, Provider<Resources> resourcesProvider,
      Provider<Preference<String>> currentUserIdProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.spotifyFunctionsProvider = spotifyFunctionsProvider;
    this.resourcesProvider = resourcesProvider;
    this.currentUserIdProvider = currentUserIdProvider;
  }

  /**
   * Calling this twice on one instance overwrites every field with fresh provider values, because
   * nothing here records that the instance was already injected.
   */
  @Override
  public void injectMembers(SearchSongsFragmentViewModel instance) {
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectF3Database(instance, f3DatabaseProvider.get());
    injectSpotifyFunctions(instance, spotifyFunctionsProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectCurrentUserId(instance, currentUserIdProvider.get());
  }

  /**
   * Each setter writes straight into a non-private field of the view model, which only works while
   * this class shares its package. No null check is done, so a null argument is stored unchanged.
   */
  public static void injectApiFunctions(SearchSongsFragmentViewModel instance,
      ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectF3Database(SearchSongsFragmentViewModel instance,
      F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  public static void injectSpotifyFunctions(SearchSongsFragmentViewModel instance,
      SpotifyFunctions spotifyFunctions) {
    instance.spotifyFunctions = spotifyFunctions;
  }

  public static void injectResources(SearchSongsFragmentViewModel instance,
      Resources resources) {
    instance.resources = resources;
  }

  /**
   * The setter takes the Preference object itself rather than its current string. The view model
   * can then read the user id at the moment it needs it and see later changes to the stored value.
   */
  public static void injectCurrentUserId(SearchSongsFragmentViewModel instance,
      Preference<String> currentUserId) {
    instance.currentUserId = currentUserId;
  }
}
