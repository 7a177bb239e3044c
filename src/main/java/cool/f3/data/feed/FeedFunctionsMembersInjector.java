/*
 * Sets the three injectable fields of a FeedFunctions: the API functions, the F3Database and the
 * user id preference. injectMembers takes one value from each provider and passes it to a static
 * setter, and FeedFunctionsProvider uses the same setters after it constructs an instance.
 */
package cool.f3.data.feed;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.api.ApiFunctions;
import cool.f3.db.F3Database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedFunctionsMembersInjector implements MembersInjector<FeedFunctions> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<Preference<String>> userIdProvider;

  public FeedFunctionsMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> f3DatabaseProvider, Provider<Preference<String>> userIdProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public void injectMembers(FeedFunctions instance) {
    // Fields are set in the order API, database, user id. A provider that throws stops the
    // sequence and leaves the later fields unassigned.
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectF3Database(instance, f3DatabaseProvider.get());
    injectUserId(instance, userIdProvider.get());
  }

  public static void injectApiFunctions(FeedFunctions instance, ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectF3Database(FeedFunctions instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  /**
   * Stores the Preference object itself rather than a string read from it.
   */
  public static void injectUserId(FeedFunctions instance, Preference<String> userId) {
    instance.userId = userId;
  }
}
