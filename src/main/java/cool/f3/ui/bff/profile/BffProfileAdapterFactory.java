/*
 * Builds a BffProfileAdapter by delegating to BffProfileFragmentModule.provideBffProfileAdapter,
 * which receives the module's own arguments plus the values of nine providers. get pulls each
 * provider's value and hands everything to the static provideBffProfileAdapter. That method calls
 * the module method and rejects a null result through dagger's
 * Preconditions.checkNotNullFromProvides. The static form lets callers that already hold the
 * values build the adapter without going through providers.
 */
package cool.f3.ui.bff.profile;

import android.content.res.Resources;
import android.view.LayoutInflater;

import com.f2prateek.rx.preferences3.Preference;
import com.squareup.picasso.Picasso;

import cool.app.InMemory;
import cool.f3.ui.bff.profile.adapter.BffProfileAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BffProfileAdapterFactory implements Factory<BffProfileAdapter> {
  private final BffProfileFragmentModule module;

  private final Provider<LayoutInflater> inflater;

  private final Provider<Resources> resources;

  /**
   * Four providers share the Picasso type and two share InMemory<Integer>, so they are told apart
   * only by position: swapping arguments in the constructor or in get compiles but passes the
   * wrong image loader or dimension.
   */
  private final Provider<Picasso> picassoForAvatars;

  private final Provider<Picasso> picassoForProfilePhotos;

  private final Provider<Picasso> picassoForPhotos;

  private final Provider<Picasso> picassoForBackgroundImages;

  private final Provider<InMemory<Integer>> pictureWidth;

  private final Provider<InMemory<Integer>> pictureHeight;

  private final Provider<Preference<String>> userAvatarUrl;

  public BffProfileAdapterFactory(BffProfileFragmentModule module,
      Provider<LayoutInflater> inflater, Provider<Resources> resources,
      Provider<Picasso> picassoForAvatars, Provider<Picasso> picassoForProfilePhotos,
      Provider<Picasso> picassoForPhotos, Provider<Picasso> picassoForBackgroundImages,
      Provider<InMemory<Integer>> pictureWidth, Provider<InMemory<Integer>> pictureHeight,
      Provider<Preference<String>> userAvatarUrl) {
    this.module = module;
    this.inflater = inflater;
    this.resources = resources;
    this.picassoForAvatars = picassoForAvatars;
    this.picassoForProfilePhotos = picassoForProfilePhotos;
    this.picassoForPhotos = picassoForPhotos;
    this.picassoForBackgroundImages = picassoForBackgroundImages;
    this.pictureWidth = pictureWidth;
    this.pictureHeight = pictureHeight;
    this.userAvatarUrl = userAvatarUrl;
  }

  public static BffProfileAdapter provideBffProfileAdapter(BffProfileFragmentModule instance,
      LayoutInflater inflater, Resources resources, Picasso picassoForAvatars,
      Picasso picassoForProfilePhotos, Picasso picassoForPhotos, Picasso picassoForBackgroundImages,
      InMemory<Integer> pictureWidth, InMemory<Integer> pictureHeight,
      Preference<String> userAvatarUrl) {
    // A null returned by the module method raises a NullPointerException here instead of being
    // handed to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideBffProfileAdapter(inflater, resources, picassoForAvatars, picassoForProfilePhotos, picassoForPhotos, picassoForBackgroundImages, pictureWidth, pictureHeight, userAvatarUrl));
  }

  @Override
  public BffProfileAdapter get() {
    // Width is read before height here, matching the module method's parameter order.
    return provideBffProfileAdapter(module, inflater.get(), resources.get(), picassoForAvatars.get(), picassoForProfilePhotos.get(), picassoForPhotos.get(), picassoForBackgroundImages.get(), pictureWidth.get(), pictureHeight.get(), userAvatarUrl.get());
  }
}
