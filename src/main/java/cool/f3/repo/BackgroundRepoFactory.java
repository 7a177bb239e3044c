/*
 * Supplies BackgroundRepo objects to Dagger by creating each one with its no-argument constructor
 * and then filling its background, API and database fields from the three providers held since
 * construction, through BackgroundRepoMembersInjector.
 */
package cool.f3.repo;

import cool.f3.data.background.BackgroundFunctions;
import cool.f3.data.api.ApiFunctions;
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new BackgroundRepo and asks every provider again; nothing is cached
 * here.
 */
public final class BackgroundRepoFactory implements Factory<BackgroundRepo> {
    private final Provider<BackgroundFunctions> backgroundFunctionsProvider;

    private final Provider<ApiFunctions> apiFunctionsProvider;

    private final Provider<F3Database> f3DatabaseProvider;

    public BackgroundRepoFactory(Provider<BackgroundFunctions> backgroundFunctionsProvider,
                                       Provider<ApiFunctions> apiFunctionsProvider,
                                       Provider<F3Database> f3DatabaseProvider) {
        this.backgroundFunctionsProvider = backgroundFunctionsProvider;
        this.apiFunctionsProvider = apiFunctionsProvider;
        this.f3DatabaseProvider = f3DatabaseProvider;
    }

    @Override
    public BackgroundRepo get() {
        BackgroundRepo instance = new BackgroundRepo();
        // The repo is only complete after all three injections below have run, since its
        // dependencies arrive as fields rather than constructor arguments.
        BackgroundRepoMembersInjector.injectBackgroundFunctions(instance, backgroundFunctionsProvider.get());
        BackgroundRepoMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
        BackgroundRepoMembersInjector.injectF3Database(instance, f3DatabaseProvider.get());
        return instance;
    }

    /**
     * Unlike get(), this returns a repo with none of the three fields set.
     */
    public static BackgroundRepo newBackgroundRepo() {
        return new BackgroundRepo();
    }
}
