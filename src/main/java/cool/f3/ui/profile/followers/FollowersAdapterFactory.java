/*
 * Provides a FollowerAdapter by delegating to FollowersFragmentModule.provideFollowersAdapter with
 * a layout inflater, a Picasso instance and the user-id preference. The module is held directly,
 * not behind a provider. The other three inputs are read from their providers on every get(), so
 * each call asks the module for an adapter again.
 */
package cool.f3.ui.profile.followers;

import android.view.LayoutInflater;

import app.ui.followers.FollowerAdapter;

import com.f2prateek.rx.preferences3.Preference;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowersAdapterFactory implements Factory<FollowerAdapter> {
    private final FollowersFragmentModule module;

    private final Provider<LayoutInflater> layoutInflaterProvider;

    private final Provider<Picasso> picassoProvider;

    private final Provider<Preference<String>> userIdPreferenceProvider;

    public FollowersAdapterFactory(FollowersFragmentModule module,
                                   Provider<LayoutInflater> layoutInflaterProvider,
                                   Provider<Picasso> picassoProvider,
                                   Provider<Preference<String>> userIdPreferenceProvider) {
        this.module = module;
        this.layoutInflaterProvider = layoutInflaterProvider;
        this.picassoProvider = picassoProvider;
        this.userIdPreferenceProvider = userIdPreferenceProvider;
    }

    /**
     * The static form lets callers pass values directly. checkNotNullFromProvides throws
     * NullPointerException if the module method returns null, so a null adapter never leaves this
     * method.
     */
    public static FollowerAdapter provideAdapter(
            FollowersFragmentModule instance,
            LayoutInflater layoutInflater,
            Picasso picasso,
            Preference<String> userId) {
        return Preconditions
                .checkNotNullFromProvides(instance.provideFollowersAdapter(layoutInflater, picasso, userId));
    }

    @Override
    public FollowerAdapter get() {
        // Arguments go in module, inflater, Picasso, user id order, matching provideAdapter's
        // parameters.
        return provideAdapter(this.module, this.layoutInflaterProvider.get(), this.picassoProvider.get(), this.userIdPreferenceProvider.get());
    }
}
