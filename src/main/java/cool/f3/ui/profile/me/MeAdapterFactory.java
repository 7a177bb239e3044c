/*
 * Supplies the profile adapter on demand. The constructor stores one module and five providers.
 * Each get() call takes a value from every provider, in field order, and passes them to the
 * module's provideAdapter. The static provideAdapter makes the module call itself, so the adapter
 * can be built without a factory instance. It sends the result through
 * Preconditions.checkNotNullFromProvides, so a module method that returns null fails here rather
 * than later in the fragment.
 */
package cool.f3.ui.profile.me;

import android.content.res.Resources;
import android.view.LayoutInflater;

import com.squareup.picasso.Picasso;

import cool.f3.ui.profile.me.adapter.ProfileMeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeAdapterFactory implements Factory<ProfileMeAdapter> {
   private final MeFragmentModule module;

   private final Provider<LayoutInflater> layoutInflater;

   private final Provider<Resources> resources;

   private final Provider<Picasso> picasso;

   /**
    * Three providers share the type Provider<Picasso>, so only their constructor position tells
    * them apart; swapping two arguments still compiles but hands the adapter the wrong instance.
    */
   private final Provider<Picasso> avatarPicasso;

   private final Provider<Picasso> thumbnailPicasso;

   public MeAdapterFactory(MeFragmentModule module, Provider<LayoutInflater> layoutInflater,
                           Provider<Resources> resources, Provider<Picasso> picasso,
                           Provider<Picasso> avatarPicasso, Provider<Picasso> thumbnailPicasso) {
       this.module = module;
       this.layoutInflater = layoutInflater;
       this.resources = resources;
       this.picasso = picasso;
       this.avatarPicasso = avatarPicasso;
       this.thumbnailPicasso = thumbnailPicasso;
   }

   public static ProfileMeAdapter provideAdapter(MeFragmentModule instance,
                                                 LayoutInflater layoutInflater,
                                                 Resources resources,
                                                 Picasso picasso,
                                                 Picasso avatarPicasso,
                                                 Picasso thumbnailPicasso) {
       return Preconditions.checkNotNullFromProvides(instance.provideAdapter(layoutInflater, resources, picasso, avatarPicasso, thumbnailPicasso));
   }

   @Override public ProfileMeAdapter get() {
       // Nothing is cached here: every call asks all providers again, so whether the adapter and
       // its Picasso instances are shared depends on the scope behind each provider.
       return provideAdapter(module, layoutInflater.get(), resources.get(), picasso.get(), avatarPicasso.get(), thumbnailPicasso.get());
   }
}
