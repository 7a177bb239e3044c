/*
 * Assigns the four dependency fields of an existing MyFollowersRepo. injectMembers reads each
 * provider once and hands the value to a public static setter, and MyFollowersRepoFactory uses the
 * same setters after it constructs a repo. A new field on the repo therefore needs a provider, a
 * constructor parameter and a setter here, plus a matching line in the factory.
 */
package cool.f3.repo;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.follow.FollowFunctions;
import cool.f3.db.F3Database;

import com.f2prateek.rx.preferences3.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFollowersRepoMembersInjector implements MembersInjector<MyFollowersRepo> {
    private final Provider<ApiFunctions> apiFunctionsProvider;

    private final Provider<F3Database> f3DatabaseProvider;

    private final Provider<FollowFunctions> followFunctionsProvider;

    private final Provider<Preference<String>> currentUserIdProvider;

    /**
     * Parameters arrive in the order API, database, follow, current user id and are stored
     * unchanged. None is read until injectMembers runs.
     */
    public MyFollowersRepoMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
                                          Provider<F3Database> f3DatabaseProvider,
                                          Provider<FollowFunctions> followFunctionsProvider,
                                          Provider<Preference<String>> currentUserIdProvider) {
        this.apiFunctionsProvider = apiFunctionsProvider;
        this.f3DatabaseProvider = f3DatabaseProvider;
        this.followFunctionsProvider = followFunctionsProvider;
        this.currentUserIdProvider = currentUserIdProvider;
    }

    @Override
    public void injectMembers(MyFollowersRepo instance) {
        // Calling injectMembers again overwrites all four fields with fresh provider values.
        injectApiFunctions(instance, apiFunctionsProvider.get());
        injectF3Database(instance, f3DatabaseProvider.get());
        injectFollowFunctions(instance, followFunctionsProvider.get());
        injectCurrentUserId(instance, currentUserIdProvider.get());
    }

    public static void injectApiFunctions(MyFollowersRepo instance,
                                          ApiFunctions apiFunctions) {
        instance.apiFunctions = apiFunctions;
    }

    public static void injectF3Database(MyFollowersRepo instance, F3Database f3Database) {
        instance.f3Database = f3Database;
    }

    public static void injectFollowFunctions(MyFollowersRepo instance,
                                             FollowFunctions followFunctions) {
        instance.followFunctions = followFunctions;
    }

    /**
     * Stores the Preference handle itself, which the repo can query later for the current user id.
     */
    public static void injectCurrentUserId(MyFollowersRepo instance,
                                           Preference<String> currentUserId) {
        instance.currentUserId = currentUserId;
    }
}
