/*
 * Produces the blocks screen's BlocksAdapter by delegating to the module's provideAdapter. On each
 * get() call it passes in a LayoutInflater and a Picasso instance fetched from their providers.
 */
package cool.f3.ui.settings.blocks;

import android.view.LayoutInflater;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import cool.f3.ui.settings.blocks.adapter.BlocksAdapter;

/**
 * Supplies the BlocksAdapter built by BlocksFragmentModule. The module is fixed at construction.
 */
public final class BlocksFragmentModuleProvideFactory implements Factory<BlocksAdapter> {
  private final BlocksFragmentModule fragmentModule;

  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<Picasso> picassoProvider;

  public BlocksFragmentModuleProvideFactory(BlocksFragmentModule fragmentModule,
      Provider<LayoutInflater> layoutInflaterProvider, Provider<Picasso> picassoProvider) {
    this.fragmentModule = fragmentModule;
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public BlocksAdapter get() {
    return provideBlocks(fragmentModule, layoutInflaterProvider.get(), picassoProvider.get());
  }

  public static BlocksAdapter provideBlocks(BlocksFragmentModule instance,
      LayoutInflater layoutInflater, Picasso picasso) {
    // checkNotNullFromProvides throws a NullPointerException if provideAdapter returns null, so
    // get() never hands out a null adapter.
    return Preconditions.checkNotNullFromProvides(instance.provideAdapter(layoutInflater, picasso));
  }
}
