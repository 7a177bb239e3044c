/*
 * Builds a BffFunctions through its no-argument constructor and then fills its five dependency
 * fields by calling the static setters of BffFunctionsMembersInjector with values from the
 * matching providers. Each get() makes a new instance and asks every provider once, so instance
 * sharing depends entirely on how those providers are scoped.
 */
package cool.data.bff;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.InMemory;
import cool.f3.data.profile.ProfileFunctions;
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BffFunctionsFactory implements Factory<BffFunctions> {
  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<ProfileFunctions> profileFunctionsProvider;

  private final Provider<InMemory<String>> currentlyOpenScreenNameProvider;

  private final Provider<Preference<String>> lastSeenBffUserIdProvider;

  private final Provider<InMemory<Boolean>> shouldFetchBffProvider;

  /**
   * Only stores the providers; nothing is fetched until get() runs.
   */
  public BffFunctionsFactory(Provider<F3Database> f3DatabaseProvider,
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
   * The returned object has every injected field unset (null); using it alone requires injecting
   * the fields afterwards, for example through BffFunctionsMembersInjector.injectMembers.
   */
  public static BffFunctions create() {
    return new BffFunctions();
  }

  @Override
  public BffFunctions get() {
    // Fields are assigned only after construction finishes, so the BffFunctions constructor cannot
    // rely on any of them.
    BffFunctions instance = create();
    BffFunctionsMembersInjector.setF3Database(instance, f3DatabaseProvider.get());
    BffFunctionsMembersInjector.setProfileFunctions(instance, profileFunctionsProvider.get());
    BffFunctionsMembersInjector.setCurrentlyOpenScreenName(instance, currentlyOpenScreenNameProvider.get());
    BffFunctionsMembersInjector.setLastSeenBffUserId(instance, lastSeenBffUserIdProvider.get());
    BffFunctionsMembersInjector.setShouldFetchBff(instance, shouldFetchBffProvider.get());
    // Returned only after all five setters ran, so callers of get() always see every field filled.
    return instance;
  }
}
