/*
 * Supplies a FollowRequestsAdapter by passing a layout inflater and a Picasso instance to
 * FollowRequestsFragmentModule.provideAdapter. get() resolves both providers on every call. The
 * static provideAdapter refuses a null result from the module.
 */
package cool.f3.ui.profile.followers.requests;

import android.view.LayoutInflater;

import com.squareup.picasso.Picasso;

import cool.f3.ui.profile.followers.requests.adapter.FollowRequestsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowRequestsAdapterFactory implements Factory<FollowRequestsAdapter> {
    /**
     * Held as a plain instance rather than a provider, so every adapter comes from this same
     * module object.
     */
    private final FollowRequestsFragmentModule module;

    private final Provider<LayoutInflater> layoutInflaterProvider;

    private final Provider<Picasso> picassoProvider;

    public FollowRequestsAdapterFactory(FollowRequestsFragmentModule module,
                                        Provider<LayoutInflater> layoutInflaterProvider,
                                        Provider<Picasso> picassoProvider) {
        this.module = module;
        this.layoutInflaterProvider = layoutInflaterProvider;
        this.picassoProvider = picassoProvider;
    }

    @Override
    public FollowRequestsAdapter get() {
        return provideAdapter(module, layoutInflaterProvider.get(), picassoProvider.get());
    }

    public static FollowRequestsAdapter provideAdapter(FollowRequestsFragmentModule module,
                                                       LayoutInflater layoutInflater,
                                                       Picasso picasso) {
        // A null from the module method surfaces here as a NullPointerException instead of
        // reaching the fragment.
        return Preconditions.checkNotNullFromProvides(module.provideAdapter(layoutInflater, picasso));
    }
}
