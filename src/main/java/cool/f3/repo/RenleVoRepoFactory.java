package cool.f3.repo;

import cool.f3.data.renlevo.RenleVoFunctions;
import cool.f3.data.api.ApiFunctions;
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new RenleVoRepo and asks every provider again; nothing is cached
 * here.
 */
public final class RenleVoRepoFactory implements Factory<RenleVoRepo> {
    private final Provider<RenleVoFunctions> renleVoFunctionsProvider;

    private final Provider<ApiFunctions> apiFunctionsProvider;

    private final Provider<F3Database> f3DatabaseProvider;

    public RenleVoRepoFactory(Provider<RenleVoFunctions> renleVoFunctionsProvider,
                                       Provider<ApiFunctions> apiFunctionsProvider,
                                       Provider<F3Database> f3DatabaseProvider) {
        this.renleVoFunctionsProvider = renleVoFunctionsProvider;
        this.apiFunctionsProvider = apiFunctionsProvider;
        this.f3DatabaseProvider = f3DatabaseProvider;
    }

    @Override
    public RenleVoRepo get() {
        // Fields are injected only after the no-argument constructor returns, so they are unset
        // while it runs.
        RenleVoRepo instance = new RenleVoRepo();
        RenleVoRepoMembersInjector.injectRenleVoFunctions(instance, renleVoFunctionsProvider.get());
        RenleVoRepoMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
        RenleVoRepoMembersInjector.injectF3Database(instance, f3DatabaseProvider.get());
        return instance;
    }

    /**
     * Returns an instance with no fields injected; callers must inject all three themselves.
     */
    public static RenleVoRepo newRenleVoRepo() {
        return new RenleVoRepo();
    }
}
