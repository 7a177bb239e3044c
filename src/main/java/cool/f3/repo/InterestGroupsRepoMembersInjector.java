/*
 * Fills an existing InterestGroupsRepo with its API functions, its database and a
 * Preference<String> for the current user id. injectMembers gets one value from each provider and
 * writes it through a static setter.
 */
package cool.f3.repo;

import cool.f3.data.api.ApiFunctions;
import cool.f3.db.F3Database;

import com.f2prateek.rx.preferences3.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterestGroupsRepoMembersInjector implements MembersInjector<InterestGroupsRepo> {
    private final Provider<ApiFunctions> apiFunctionsProvider;

    private final Provider<F3Database> f3DatabaseProvider;

    private final Provider<Preference<String>> currentUserIdProvider;

    public InterestGroupsRepoMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
                                             Provider<F3Database> f3DatabaseProvider,
                                             Provider<Preference<String>> currentUserIdProvider) {
        this.apiFunctionsProvider = apiFunctionsProvider;
        this.f3DatabaseProvider = f3DatabaseProvider;
        this.currentUserIdProvider = currentUserIdProvider;
    }

    @Override
    public void injectMembers(InterestGroupsRepo instance) {
        injectApiFunctions(instance, apiFunctionsProvider.get());
        injectF3Database(instance, f3DatabaseProvider.get());
        // The repo receives the Preference object itself, not a string, so it can read the current
        // user id when needed rather than keep a value fixed at injection time.
        injectCurrentUserId(instance, currentUserIdProvider.get());
    }

    public static void injectApiFunctions(InterestGroupsRepo instance,
                                          ApiFunctions apiFunctions) {
        instance.apiFunctions = apiFunctions;
    }

    /**
     * Assigns the field directly, so currentUserId must be reachable from this package. The static
     * form lets callers set it without a provider.
     */
    public static void injectCurrentUserId(InterestGroupsRepo instance,
                                           Preference<String> currentUserId) {
        instance.currentUserId = currentUserId;
    }

    public static void injectF3Database(InterestGroupsRepo instance, F3Database f3Database) {
        instance.f3Database = f3Database;
    }
}
