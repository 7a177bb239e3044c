package cool.f3.repo;

import cool.f3.data.renlevo.RenleVoFunctions;
import cool.f3.data.api.ApiFunctions;
import cool.f3.db.F3Database;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Static inject methods write RenleVoRepo's fields directly, so those fields cannot be
 * private.
 */
public final class RenleVoRepoMembersInjector implements MembersInjector<RenleVoRepo> {
    private final Provider<RenleVoFunctions> renleVoFunctionsProvider;

    private final Provider<ApiFunctions> apiFunctionsProvider;

    private final Provider<F3Database> f3DatabaseProvider;

    public RenleVoRepoMembersInjector(Provider<RenleVoFunctions> renleVoFunctionsProvider,
                                               Provider<ApiFunctions> apiFunctionsProvider,
                                               Provider<F3Database> f3DatabaseProvider) {
        this.renleVoFunctionsProvider = renleVoFunctionsProvider;
        this.apiFunctionsProvider = apiFunctionsProvider;
        this.f3DatabaseProvider = f3DatabaseProvider;
    }

    @Override
    public void injectMembers(RenleVoRepo instance) {
        injectRenleVoFunctions(instance, renleVoFunctionsProvider.get());
        injectApiFunctions(instance, apiFunctionsProvider.get());
        injectF3Database(instance, f3DatabaseProvider.get());
    }

    /**
     * Plain field assignment: a second call replaces the earlier value, and null is stored
     * unchanged.
     */
    public static void injectRenleVoFunctions(RenleVoRepo instance,
                                                       RenleVoFunctions renleVoFunctions) {
        instance.renleVoFunctions = renleVoFunctions;
    }

    public static void injectApiFunctions(RenleVoRepo instance,
                                          ApiFunctions apiFunctions) {
        instance.apiFunctions = apiFunctions;
    }

    /**
     * RenleVoRepoFactory.get() calls this last of the three, after the constructor has
     * run.
     */
    public static void injectF3Database(RenleVoRepo instance, F3Database f3Database) {
        instance.f3Database = f3Database;
    }
}
