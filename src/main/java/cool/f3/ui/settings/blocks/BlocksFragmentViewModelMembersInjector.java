/*
 * Injects the API functions and the block repository into an existing BlocksFragmentViewModel.
 * injectMembers reads each provider once and passes the values to two static setters that assign
 * the fields directly. The view-model factory calls the same setters right after construction, so
 * both paths keep the fields in step.
 */
package cool.f3.ui.settings.blocks;

import cool.f3.data.api.ApiFunctions;
import cool.f3.repo.BlockRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlocksFragmentViewModelMembersInjector implements MembersInjector<BlocksFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<BlockRepo> blockRepoProvider;

  public BlocksFragmentViewModelMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<BlockRepo> blockRepoProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.blockRepoProvider = blockRepoProvider;
  }

  @Override
  public void injectMembers(BlocksFragmentViewModel instance) {
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectBlocksRepo(instance, blockRepoProvider.get());
  }

  public static void injectApiFunctions(BlocksFragmentViewModel instance,
      ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectBlocksRepo(BlocksFragmentViewModel instance, BlockRepo blocksRepo) {
    instance.blocksRepo = blocksRepo;
  }
}
