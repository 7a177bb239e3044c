/*
 * Fills the three dependency fields of an already constructed BackgroundRepo: injectMembers takes
 * one value from each held provider and hands it to the matching static setter, which assigns the
 * field directly.
 */
package cool.f3.repo;

import cool.f3.data.background.BackgroundFunctions;
import cool.f3.data.api.ApiFunctions;
import cool.f3.db.F3Database;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Static inject methods write BackgroundRepo's fields directly, so those fields cannot be
 * private.
 */
public final class BackgroundRepoMembersInjector implements MembersInjector<BackgroundRepo> {
    /**
     * Providers are kept instead of values so that each injectMembers call asks them again rather
     * than reusing one earlier result.
     */
    private final Provider<BackgroundFunctions> backgroundFunctionsProvider;

    private final Provider<ApiFunctions> apiFunctionsProvider;

    private final Provider<F3Database> f3DatabaseProvider;

    public BackgroundRepoMembersInjector(Provider<BackgroundFunctions> backgroundFunctionsProvider,
                                               Provider<ApiFunctions> apiFunctionsProvider,
                                               Provider<F3Database> f3DatabaseProvider) {
        this.backgroundFunctionsProvider = backgroundFunctionsProvider;
        this.apiFunctionsProvider = apiFunctionsProvider;
        this.f3DatabaseProvider = f3DatabaseProvider;
    }

    @Override
    public void injectMembers(BackgroundRepo instance) {
        // The fields are set one after another in this order, with a separate get per field; each
        // static setter below can also be called alone to set just one field.
        injectBackgroundFunctions(instance, backgroundFunctionsProvider.get());
        injectApiFunctions(instance, apiFunctionsProvider.get());
        injectF3Database(instance, f3DatabaseProvider.get());
    }

    /**
     * Static, so a caller that already holds the value can set the field without building an
     * injector.
     */
    public static void injectBackgroundFunctions(BackgroundRepo instance,
                                                       BackgroundFunctions backgroundFunctions) {
        instance.backgroundFunctions = backgroundFunctions;
    }

    public static void injectApiFunctions(BackgroundRepo instance,
                                          ApiFunctions apiFunctions) {
        instance.apiFunctions = apiFunctions;
    }

    /**
     * BackgroundRepoFactory.get() calls this last of the three, after the constructor has
     * run.
     */
    public static void injectF3Database(BackgroundRepo instance, F3Database f3Database) {
        instance.f3Database = f3Database;
    }
}
