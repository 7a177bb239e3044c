/*
 * Creates a new FeedFunctions with its no-argument constructor on each get(), then assigns its API
 * functions, database and user id preference through FeedFunctionsMembersInjector's static
 * setters. No instance is cached here, so each call returns a separate object.
 */
package cool.f3.data.feed;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.api.ApiFunctions;
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedFunctionsProvider implements Factory<FeedFunctions> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<Preference<String>> userIdProvider;

  public FeedFunctionsProvider(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<F3Database> f3DatabaseProvider, Provider<Preference<String>> userIdProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public FeedFunctions get() {
    // Construction comes first, and the object is not returned until all three fields are set, so
    // callers of get() never receive it half-injected.
    FeedFunctions instance = createFeedFunctions();
    FeedFunctionsMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    FeedFunctionsMembersInjector.injectF3Database(instance, f3DatabaseProvider.get());
    FeedFunctionsMembersInjector.injectUserId(instance, userIdProvider.get());
    return instance;
  }

  public static FeedFunctions createFeedFunctions() {
    return new FeedFunctions();
  }
}
