/*
 * Creates a BlocksFragmentViewModel with its no-argument constructor, then fills its API and
 * block-repository fields. It does this by reusing the static setters of
 * BlocksFragmentViewModelMembersInjector, so creation and later member injection write the same
 * fields the same way.
 */
package cool.f3.ui.settings.blocks;

import cool.f3.data.api.ApiFunctions;
import cool.f3.repo.BlockRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlocksFragmentViewModelFactory implements Factory<BlocksFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<BlockRepo> blockRepoProvider;

  public BlocksFragmentViewModelFactory(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<BlockRepo> blockRepoProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.blockRepoProvider = blockRepoProvider;
  }

  @Override
  public BlocksFragmentViewModel get() {
    // The fields are assigned only after construction, so any constructor code in the view model
    // sees them unset.
    BlocksFragmentViewModel instance = newInstance();
    BlocksFragmentViewModelMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    BlocksFragmentViewModelMembersInjector.injectBlocksRepo(instance, blockRepoProvider.get());
    return instance;
  }

  public static BlocksFragmentViewModel newInstance() {
    return new BlocksFragmentViewModel();
  }
}
