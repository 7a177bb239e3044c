/*
 * Builds a SearchSongsFragmentViewModel in two steps, plain construction and then field injection.
 * get creates the instance through newInstance, then sets its five fields through the static
 * setters of SearchSongsFragmentViewModelMembersInjector, in the same order that injector's
 * injectMembers uses. Each get call yields a new view model and asks every provider again.
 */
package cool.f3.ui.profile.me.spotify;

import android.content.res.Resources;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.spotify.SpotifyFunctions;
import cool.f3.db.F3Database;

import com.f2prateek.rx.preferences3.Preference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchSongsFragmentViewModelFactory implements Factory<SearchSongsFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<SpotifyFunctions> spotifyFunctionsProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Preference<String>> currentUserIdProvider;

  public SearchSongsFragmentViewModelFactory(Provider<ApiFunctions> apiFunctionsProvider,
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
   * The fields are set only after the no-argument constructor returns. Any constructor or
   * initializer code in SearchSongsFragmentViewModel therefore runs before these dependencies are
   * assigned.
   */
  @Override
  public SearchSongsFragmentViewModel get() {
    SearchSongsFragmentViewModel instance = newInstance();
    SearchSongsFragmentViewModelMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    SearchSongsFragmentViewModelMembersInjector.injectF3Database(instance, f3DatabaseProvider.get());
    SearchSongsFragmentViewModelMembersInjector.injectSpotifyFunctions(instance, spotifyFunctionsProvider.get());
    SearchSongsFragmentViewModelMembersInjector.injectResources(instance, resourcesProvider.get());
    SearchSongsFragmentViewModelMembersInjector.injectCurrentUserId(instance, currentUserIdProvider.get());
    return instance;
  }

  /**
   * This is static, so callers can obtain a bare view model whose five injected fields are not set
   * here. They stay unset until the inject calls in get, or equivalent ones, run.
   */
  public static SearchSongsFragmentViewModel newInstance() {
    return new SearchSongsFragmentViewModel();
  }
}
