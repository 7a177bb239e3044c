/*
 * Injects six dependencies into an existing ProfilesRepo, following Dagger's MembersInjector
 * contract. They are API functions, the database, feed functions, profile functions, Android
 * Resources and a Preference for the current user id. The constructor only stores the Providers.
 * injectMembers reads each one and assigns the result through a public static setter.
 * ProfilesRepoFactory uses the same setters, so a factory-built repo and an injected repo end up
 * with the same fields filled.
 */
package cool.f3.repo;

import android.content.res.Resources;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.feed.FeedFunctions;
import cool.f3.data.profile.ProfileFunctions;
import cool.f3.db.F3Database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilesRepoMembersInjector implements MembersInjector<ProfilesRepo> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<FeedFunctions> feedFunctionsProvider;

  private final Provider<ProfileFunctions> profileFunctionsProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Preference<String>> currentUserIdProvider;

  public ProfilesRepoMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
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
  public void injectMembers(ProfilesRepo instance) {
    // Fields are set in declaration order, from API functions through to the current user id. A
    // throwing Provider leaves the fields before it assigned and those after it unchanged.
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectF3Database(instance, f3DatabaseProvider.get());
    injectFeedFunctions(instance, feedFunctionsProvider.get());
    injectProfileFunctions(instance, profileFunctionsProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectCurrentUserId(instance, currentUserIdProvider.get());
  }

  public static void injectApiFunctions(ProfilesRepo instance, ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectF3Database(ProfilesRepo instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  public static void injectFeedFunctions(ProfilesRepo instance, FeedFunctions feedFunctions) {
    instance.feedFunctions = feedFunctions;
  }

  public static void injectProfileFunctions(ProfilesRepo instance,
      ProfileFunctions profileFunctions) {
    instance.profileFunctions = profileFunctions;
  }

  /**
   * Assigns the given Resources as is, null included. A later call replaces the previous value.
   */
  public static void injectResources(ProfilesRepo instance, Resources resources) {
    instance.resources = resources;
  }

  /**
   * Stores the Preference handle itself. Later edits to the stored id are seen through it without
   * injecting again.
   */
  public static void injectCurrentUserId(ProfilesRepo instance,
      Preference<String> currentUserId) {
    instance.currentUserId = currentUserId;
  }
}
