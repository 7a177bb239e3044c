/*
 * Builds a BlockRepo by constructing it empty and then passing an API facade, block helpers and
 * the database through static inject helpers on BlockRepoMembersInjector. The providers are only
 * queried when get() runs, once each per call, so every call yields a new repo.
 */
package cool.f3.repo;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.blocks.BlocksFunctions;
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockRepoFactory implements Factory<BlockRepo> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<BlocksFunctions> blocksFunctionsProvider;

  private final Provider<F3Database> f3DatabaseProvider;

  public BlockRepoFactory(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<BlocksFunctions> blocksFunctionsProvider, Provider<F3Database> f3DatabaseProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.blocksFunctionsProvider = blocksFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
  }

  @Override
  public BlockRepo get() {
    // The constructor runs before injection, so it cannot use any of the three dependencies.
    BlockRepo instance = newInstance();
    BlockRepoMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    BlockRepoMembersInjector.injectBlockFunctions(instance, blocksFunctionsProvider.get());
    BlockRepoMembersInjector.injectF3Database(instance, f3DatabaseProvider.get());
    return instance;
  }

  /**
   * Returns a repo with no dependencies set.
   */
  public static BlockRepo newInstance() {
    return new BlockRepo();
  }
}
