/*
 * Creates MyFollowersRepo instances. get() builds an empty repo and assigns the API functions,
 * database, follow functions and current user id preference through
 * MyFollowersRepoMembersInjector's static setters. Each of the four providers is read once per
 * get() call.
 */
package cool.f3.repo;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.follow.FollowFunctions;
import cool.f3.db.F3Database;

import com.f2prateek.rx.preferences3.Preference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyFollowersRepoFactory implements Factory<MyFollowersRepo> {
    private final Provider<ApiFunctions> apiFunctionsProvider;

    private final Provider<F3Database> f3DatabaseProvider;

    private final Provider<FollowFunctions> followFunctionsProvider;

    /**
     * Supplies the Preference wrapper rather than a string, so the repo keeps a handle it can read
     * later instead of one fixed value.
     */
    private final Provider<Preference<String>> currentUserIdProvider;

    public MyFollowersRepoFactory(Provider<ApiFunctions> apiFunctionsProvider,
                                  Provider<F3Database> f3DatabaseProvider,
                                  Provider<FollowFunctions> followFunctionsProvider,
                                  Provider<Preference<String>> currentUserIdProvider) {
        this.apiFunctionsProvider = apiFunctionsProvider;
        this.f3DatabaseProvider = f3DatabaseProvider;
        this.followFunctionsProvider = followFunctionsProvider;
        this.currentUserIdProvider = currentUserIdProvider;
    }

    @Override
    public MyFollowersRepo get() {
        // Fields are assigned after no-argument construction, so the repo's constructor runs
        // before any dependency is present.
        MyFollowersRepo instance = new MyFollowersRepo();
        MyFollowersRepoMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
        MyFollowersRepoMembersInjector.injectF3Database(instance, f3DatabaseProvider.get());
        MyFollowersRepoMembersInjector.injectFollowFunctions(instance, followFunctionsProvider.get());
        MyFollowersRepoMembersInjector.injectCurrentUserId(instance, currentUserIdProvider.get());
        return instance;
    }

    /**
     * Returns the repo with all four fields unassigned.
     */
    public static MyFollowersRepo newMyFollowersRepo() {
        return new MyFollowersRepo();
    }
}
