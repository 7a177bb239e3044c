/*
 * Builds a FriendsAdapter for injection by calling FriendsFragmentModule.provideFriendsAdapter
 * with a LayoutInflater and a Picasso instance taken from providers. get fetches both values on
 * every call and then hands off to the static provideAdapter, which can also be called without a
 * factory instance.
 */
package cool.f3.ui.search.common.friends;

import android.view.LayoutInflater;

import com.squareup.picasso.Picasso;

import cool.f3.ui.search.common.friends.adapter.FriendsAdapter;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendsAdapterFactory implements Factory<FriendsAdapter> {
  private final FriendsFragmentModule module;

  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<Picasso> picassoProvider;

  public FriendsAdapterFactory(FriendsFragmentModule module, Provider<LayoutInflater> layoutInflaterProvider, Provider<Picasso> picassoProvider) {
    this.module = module;
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public FriendsAdapter get() {
    return provideAdapter(module, layoutInflaterProvider.get(), picassoProvider.get());
  }

  public static FriendsAdapter provideAdapter(FriendsFragmentModule instance, LayoutInflater inflater, Picasso picasso) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null adapter fails here and not later, when the fragment first uses it.
    return Preconditions.checkNotNullFromProvides(instance.provideFriendsAdapter(inflater, picasso));
  }
}
