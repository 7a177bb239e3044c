/*
 * Sets the dependency fields of a BlockRepo that already exists. injectMembers takes one value
 * from each provider per call and hands it to a static setter, which writes the field directly.
 */
package cool.f3.repo;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.blocks.BlocksFunctions;
import cool.f3.db.F3Database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlockRepoMembersInjector implements MembersInjector<BlockRepo> {
    private final Provider<ApiFunctions> apiFunctionsProvider;

    private final Provider<BlocksFunctions> blockFunctionsProvider;

    private final Provider<F3Database> f3DatabaseProvider;

    public BlockRepoMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
                                    Provider<BlocksFunctions> blockFunctionsProvider,
                                    Provider<F3Database> f3DatabaseProvider) {
        this.apiFunctionsProvider = apiFunctionsProvider;
        this.blockFunctionsProvider = blockFunctionsProvider;
        this.f3DatabaseProvider = f3DatabaseProvider;
    }

    @Override
    public void injectMembers(BlockRepo instance) {
        // Every call invokes get() again, so whether repeated injections share one object depends
        // on how that binding is scoped.
        injectApiFunctions(instance, apiFunctionsProvider.get());
        injectBlockFunctions(instance, blockFunctionsProvider.get());
        injectF3Database(instance, f3DatabaseProvider.get());
    }

    /**
     * The setter writes the field directly, so apiFunctions, blockFunctions and f3Database on
     * BlockRepo must stay visible to this package.
     */
    public static void injectApiFunctions(BlockRepo instance, ApiFunctions apiFunctions) {
        instance.apiFunctions = apiFunctions;
    }

    public static void injectBlockFunctions(BlockRepo instance, BlocksFunctions blockFunctions) {
        instance.blockFunctions = blockFunctions;
    }

    public static void injectF3Database(BlockRepo instance, F3Database f3Database) {
        instance.f3Database = f3Database;
    }
}
