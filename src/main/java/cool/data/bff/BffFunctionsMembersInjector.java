/*
 * Fills the dependency fields of an existing BffFunctions by direct assignment, either all at once
 * through injectMembers, which pulls one value from each of five providers, or one field at a time
 * through the static setters that BffFunctionsFactory also calls. Because the setters write the
 * fields from another class, those fields in BffFunctions must stay visible within the package and
 * cannot be private.
 */
package cool.data.bff;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.InMemory;
import cool.f3.data.profile.ProfileFunctions;
import cool.f3.db.F3Database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BffFunctionsMembersInjector implements MembersInjector<BffFunctions> {
  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<ProfileFunctions> profileFunctionsProvider;

  private final Provider<InMemory<String>> currentlyOpenScreenNameProvider;

  private final Provider<Preference<String>> lastSeenBffUserIdProvider;

  private final Provider<InMemory<Boolean>> shouldFetchBffProvider;

  /**
   * Stores the providers without calling them; values are fetched only when injectMembers runs.
   */
  public BffFunctionsMembersInjector(Provider<F3Database> f3DatabaseProvider,
      Provider<ProfileFunctions> profileFunctionsProvider,
      Provider<InMemory<String>> currentlyOpenScreenNameProvider,
      Provider<Preference<String>> lastSeenBffUserIdProvider,
      Provider<InMemory<Boolean>> shouldFetchBffProvider) {
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.profileFunctionsProvider = profileFunctionsProvider;
    this.currentlyOpenScreenNameProvider = currentlyOpenScreenNameProvider;
    this.lastSeenBffUserIdProvider = lastSeenBffUserIdProvider;
    this.shouldFetchBffProvider = shouldFetchBffProvider;
  }

  /**
   * Plain assignment: it replaces any earlier value and accepts null without complaint.
   */
  public static void setF3Database(BffFunctions instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  public static void setProfileFunctions(BffFunctions instance, ProfileFunctions profileFunctions) {
    instance.profileFunctions = profileFunctions;
  }

  /**
   * The String holder and the String preference below are different types, so the compiler keeps
   * these two from being mixed up.
   */
  public static void setCurrentlyOpenScreenName(BffFunctions instance,
      InMemory<String> currentlyOpenScreenName) {
    instance.currentlyOpenScreenName = currentlyOpenScreenName;
  }

  public static void setLastSeenBffUserId(BffFunctions instance,
      Preference<String> lastSeenBffUserId) {
    instance.lastSeenBffUserId = lastSeenBffUserId;
  }

  /**
   * Like the other setters, it replaces whatever value the field held before.
   */
  public static void setShouldFetchBff(BffFunctions instance, InMemory<Boolean> shouldFetchBff) {
    instance.shouldFetchBff = shouldFetchBff;
  }

  /**
   * Every call fetches fresh values from all five providers and overwrites all five fields, so
   * injecting the same instance twice replaces its dependencies with whatever the providers return
   * at that moment.
   */
  @Override
  public void injectMembers(BffFunctions instance) {
    setF3Database(instance, f3DatabaseProvider.get());
    setProfileFunctions(instance, profileFunctionsProvider.get());
    setCurrentlyOpenScreenName(instance, currentlyOpenScreenNameProvider.get());
    setLastSeenBffUserId(instance, lastSeenBffUserIdProvider.get());
    setShouldFetchBff(instance, shouldFetchBffProvider.get());
  }
}
