/*
 * Supplies the ProfileAdapter by delegating to ProfileFragmentModule.provideProfileAdapter. get
 * gathers one value from each provider and calls the static provideAdapter, which rejects a null
 * result. The three Picasso providers share one type, so only argument position tells them apart.
 * By the parameter names of provideAdapter, the first serves avatars, the second photos and the
 * third post photos.
 */
package cool.f3.ui.profile.profile;

import android.content.res.Resources;
import android.view.LayoutInflater;

import com.f2prateek.rx.preferences3.Preference;
import com.squareup.picasso.Picasso;

import cool.f3.ui.profile.profile.adapter.ProfileAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileAdapterFactory implements Factory<ProfileAdapter> {
  private final ProfileFragmentModule module;

  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<Picasso> picassoProvider2;

  private final Provider<Picasso> picassoProvider3;

  private final Provider<Preference<String>> currentUserIdProvider;

  public ProfileAdapterFactory(ProfileFragmentModule module,
      Provider<LayoutInflater> layoutInflaterProvider, Provider<Resources> resourcesProvider,
      Provider<Picasso> picassoProvider, Provider<Picasso> picassoProvider2,
      Provider<Picasso> picassoProvider3, Provider<Preference<String>> currentUserIdProvider) {
    this.module = module;
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.resourcesProvider = resourcesProvider;
    this.picassoProvider = picassoProvider;
    this.picassoProvider2 = picassoProvider2;
    this.picassoProvider3 = picassoProvider3;
    this.currentUserIdProvider = currentUserIdProvider;
  }

  @Override
  public ProfileAdapter get() {
    // Every get gathers new arguments and calls the module again. Swapping picassoProvider2 and
    // picassoProvider3 would still compile, but photo and post-photo images would then load
    // through each other's Picasso.
    return provideAdapter(module, layoutInflaterProvider.get(), resourcesProvider.get(), picassoProvider.get(), picassoProvider2.get(), picassoProvider3.get(), currentUserIdProvider.get());
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
   * caller of this method never receives a null adapter.
   */
  public static ProfileAdapter provideAdapter(ProfileFragmentModule instance,
      LayoutInflater layoutInflater, Resources resources, Picasso avatarPicasso,
      Picasso photoPicasso, Picasso postPhotoPicasso, Preference<String> currentUserId) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileAdapter(layoutInflater, resources, avatarPicasso, photoPicasso, postPhotoPicasso, currentUserId));
  }
}
