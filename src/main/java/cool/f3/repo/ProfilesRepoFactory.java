/*
 * Produces a fully injected ProfilesRepo from each get(). After newInstance creates the object,
 * six Providers are read in turn: API functions, database, feed functions, profile functions,
 * Android Resources and a current user id Preference. Each value goes to the matching static
 * setter of ProfilesRepoMembersInjector. A failure in any Provider aborts get() with an exception
 * before the repo is returned. Each successful call yields a distinct object.
 */
package cool.f3.repo;

import android.content.res.Resources;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.feed.FeedFunctions;
import cool.f3.data.profile.ProfileFunctions;
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilesRepoFactory implements Factory<ProfilesRepo> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<FeedFunctions> feedFunctionsProvider;

  private final Provider<ProfileFunctions> profileFunctionsProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Preference<String>> currentUserIdProvider;

  public ProfilesRepoFactory(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> f3DatabaseProvider, Provider<FeedFunctions> feedFunctionsProvider,
      Provider<ProfileFunctions> profileFunctionsProvider, Provider<Resources> resourcesProvider,
      Provider<Preference<String>> currentUserIdProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.feedFunctionsProvider = feedFunctionsProvider;
    this.profileFunctionsProvider = profileFunctionsProvider;
    this.resourcesProvider = resourcesProvider;
    this.currentUserIdProvider = currentUserIdProvider;
  }

  @Override
  public ProfilesRepo get() {
    ProfilesRepo instance = newInstance();
    ProfilesRepoMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    ProfilesRepoMembersInjector.injectF3Database(instance, f3DatabaseProvider.get());
    ProfilesRepoMembersInjector.injectFeedFunctions(instance, feedFunctionsProvider.get());
    ProfilesRepoMembersInjector.injectProfileFunctions(instance, profileFunctionsProvider.get());
    // Android Resources give the repo access to the app's strings and other resources. The value
    // is taken from its Provider on every get().
    ProfilesRepoMembersInjector.injectResources(instance, resourcesProvider.get());
    // The Preference handle, not a String, is injected, so the repo reads the current user id when
    // it needs it rather than at build time.
    ProfilesRepoMembersInjector.injectCurrentUserId(instance, currentUserIdProvider.get());
    return instance;
  }

  public static ProfilesRepo newInstance() {
    return new ProfilesRepo();
  }
}
