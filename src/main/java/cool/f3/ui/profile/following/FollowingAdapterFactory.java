/*
 * Supplies a FollowingUserAdapter by calling FollowingFragmentModule.provideFollowingAdapter with
 * an inflater, a Picasso instance and the current user id preference. get() pulls each provider
 * once per call and passes the results through the static provideAdapter. provideAdapter rejects a
 * null from the module.
 */
package cool.f3.ui.profile.following;

import app.follow.FollowingUserAdapter;

import android.view.LayoutInflater;

import com.f2prateek.rx.preferences3.Preference;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowingAdapterFactory implements Factory<FollowingUserAdapter> {
    /**
     * Held directly rather than through a provider, so every adapter this factory returns comes
     * from the same module instance.
     */
    private final FollowingFragmentModule module;

    private final Provider<LayoutInflater> layoutInflaterProvider;

    private final Provider<Picasso> picassoProvider;

    private final Provider<Preference<String>> currentUserIdProvider;

    public FollowingAdapterFactory(FollowingFragmentModule module,
                                   Provider<LayoutInflater> layoutInflaterProvider,
                                   Provider<Picasso> picassoProvider,
                                   Provider<Preference<String>> currentUserIdProvider) {
        this.module = module;
        this.layoutInflaterProvider = layoutInflaterProvider;
        this.picassoProvider = picassoProvider;
        this.currentUserIdProvider = currentUserIdProvider;
    }

    @Override
    public FollowingUserAdapter get() {
        // Every call to get() invokes the module method again with freshly resolved arguments.
        return provideAdapter(module, layoutInflaterProvider.get(), picassoProvider.get(), currentUserIdProvider.get());
    }

    public static FollowingUserAdapter provideAdapter(FollowingFragmentModule module, LayoutInflater layoutInflater, Picasso picasso, Preference<String> currentUserId) {
        // A null result from the module becomes a NullPointerException here rather than a null
        // adapter.
        return Preconditions.checkNotNullFromProvides(module.provideFollowingAdapter(layoutInflater, picasso, currentUserId));
    }
}
