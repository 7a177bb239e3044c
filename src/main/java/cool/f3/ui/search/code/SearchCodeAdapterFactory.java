/*
 * Supplies PhotoAdapter instances by delegating to
 * SearchCodeFragmentModule.provideSearchCodeAdapter with a LayoutInflater and a Picasso taken from
 * providers. The module object is fixed at construction, while both providers are read on every
 * get.
 */
package cool.f3.ui.search.code;

import android.view.LayoutInflater;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.photo.ui.PhotoAdapter;

public final class SearchCodeAdapterFactory implements Factory<PhotoAdapter> {
  private final SearchCodeFragmentModule searchCodeFragmentModule;

  private final Provider<LayoutInflater> layoutInflater;

  private final Provider<Picasso> picasso;

  public SearchCodeAdapterFactory(SearchCodeFragmentModule searchCodeFragmentModule,
      Provider<LayoutInflater> layoutInflater, Provider<Picasso> picasso) {
    this.searchCodeFragmentModule = searchCodeFragmentModule;
    this.layoutInflater = layoutInflater;
    this.picasso = picasso;
  }

  public static PhotoAdapter provideAdapter(SearchCodeFragmentModule instance,
      LayoutInflater layoutInflater, Picasso picasso) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // adapter is never handed back.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchCodeAdapter(layoutInflater, picasso));
  }

  @Override
  public PhotoAdapter get() {
    return provideAdapter(searchCodeFragmentModule, layoutInflater.get(), picasso.get());
  }
}
