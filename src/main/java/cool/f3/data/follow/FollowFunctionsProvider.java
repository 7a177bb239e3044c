/*
 * Constructs a new FollowFunctions on every get() and fills its seven fields by calling
 * FollowFunctionsMembersInjector's static setters with values from the stored providers. Nothing
 * is cached, so repeated calls return distinct objects, each holding whatever its providers
 * returned at that moment.
 */
package cool.f3.data.follow;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.profile.ProfileFunctions;
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowFunctionsProvider implements Factory<FollowFunctions> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<ProfileFunctions> profileFunctionsProvider;

  private final Provider<Preference<Integer>> followRequestCountProvider;

  private final Provider<Preference<Integer>> newFollowRequestCountProvider;

  private final Provider<Preference<String>> followRequestUserCredentialsProvider;

  private final Provider<Preference<String>> currentUserIdProvider;

  /**
   * Providers must arrive in the same order as in FollowFunctionsMembersInjector's constructor.
   * The paired Integer and String preference providers share types, so a mixed-up order still
   * compiles.
   */
  public FollowFunctionsProvider(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> f3DatabaseProvider, Provider<ProfileFunctions> profileFunctionsProvider,
      Provider<Preference<Integer>> followRequestCountProvider,
      Provider<Preference<Integer>> newFollowRequestCountProvider,
      Provider<Preference<String>> followRequestUserCredentialsProvider,
      Provider<Preference<String>> currentUserIdProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.profileFunctionsProvider = profileFunctionsProvider;
    this.followRequestCountProvider = followRequestCountProvider;
    this.newFollowRequestCountProvider = newFollowRequestCountProvider;
    this.followRequestUserCredentialsProvider = followRequestUserCredentialsProvider;
    this.currentUserIdProvider = currentUserIdProvider;
  }

  @Override
  public FollowFunctions get() {
    // The instance is built before any provider runs. If one throws, get() passes the exception on
    // and the partly filled object is dropped.
    FollowFunctions instance = createFollowFunctions();
    // This sequence mirrors FollowFunctionsMembersInjector.injectMembers instead of calling it, so
    // a new field needs a setter call added in both places.
    FollowFunctionsMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    FollowFunctionsMembersInjector.injectF3Database(instance, f3DatabaseProvider.get());
    FollowFunctionsMembersInjector.injectProfileFunctions(instance, profileFunctionsProvider.get());
    FollowFunctionsMembersInjector.injectFollowRequestCount(instance, followRequestCountProvider.get());
    FollowFunctionsMembersInjector.injectNewFollowRequestCount(instance, newFollowRequestCountProvider.get());
    FollowFunctionsMembersInjector.injectFollowRequestUserCredentials(instance, followRequestUserCredentialsProvider.get());
    FollowFunctionsMembersInjector.injectCurrentUserId(instance, currentUserIdProvider.get());
    return instance;
  }

  public static FollowFunctions createFollowFunctions() {
    return new FollowFunctions();
  }
}
