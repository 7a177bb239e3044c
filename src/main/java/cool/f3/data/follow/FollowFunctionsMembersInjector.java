/*
 * Writes seven dependencies into a FollowFunctions: the API functions, the F3Database,
 * ProfileFunctions, two Integer preferences for follow request counts, and two String preferences
 * for request credentials and the current user id. injectMembers takes each value from its
 * provider once and passes it to a static setter that assigns the field directly.
 * FollowFunctionsProvider reuses those setters after constructing an instance.
 */
package cool.f3.data.follow;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.profile.ProfileFunctions;
import cool.f3.db.F3Database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowFunctionsMembersInjector implements MembersInjector<FollowFunctions> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<ProfileFunctions> profileFunctionsProvider;

  private final Provider<Preference<Integer>> followRequestCountProvider;

  private final Provider<Preference<Integer>> newFollowRequestCountProvider;

  private final Provider<Preference<String>> followRequestUserCredentialsProvider;

  private final Provider<Preference<String>> currentUserIdProvider;

  /**
   * Arguments are matched to fields only by position. The two Provider<Preference<Integer>> and
   * the two Provider<Preference<String>> can be swapped without a compile error, which would, for
   * example, put the new-request count into followRequestCount.
   */
  public FollowFunctionsMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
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

  /**
   * Each provider's get() runs once per call, in parameter order. If profileFunctionsProvider
   * throws, the API and database fields are already set while the four preference fields keep
   * their earlier values.
   */
  @Override
  public void injectMembers(FollowFunctions instance) {
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectF3Database(instance, f3DatabaseProvider.get());
    injectProfileFunctions(instance, profileFunctionsProvider.get());
    injectFollowRequestCount(instance, followRequestCountProvider.get());
    injectNewFollowRequestCount(instance, newFollowRequestCountProvider.get());
    injectFollowRequestUserCredentials(instance, followRequestUserCredentialsProvider.get());
    injectCurrentUserId(instance, currentUserIdProvider.get());
  }

  public static void injectApiFunctions(FollowFunctions instance, ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectF3Database(FollowFunctions instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  /**
   * Takes ProfileFunctions as a finished object. Nothing here checks for null, so a null argument
   * is simply stored.
   */
  public static void injectProfileFunctions(FollowFunctions instance,
      ProfileFunctions profileFunctions) {
    instance.profileFunctions = profileFunctions;
  }

  public static void injectFollowRequestCount(FollowFunctions instance,
      Preference<Integer> followRequestCount) {
    instance.followRequestCount = followRequestCount;
  }

  public static void injectNewFollowRequestCount(FollowFunctions instance,
      Preference<Integer> newFollowRequestCount) {
    instance.newFollowRequestCount = newFollowRequestCount;
  }

  public static void injectFollowRequestUserCredentials(FollowFunctions instance,
      Preference<String> followRequestUserCredentials) {
    instance.followRequestUserCredentials = followRequestUserCredentials;
  }

  /**
   * Stores the Preference object itself rather than a string read from it.
   */
  public static void injectCurrentUserId(FollowFunctions instance,
      Preference<String> currentUserId) {
    instance.currentUserId = currentUserId;
  }
}
