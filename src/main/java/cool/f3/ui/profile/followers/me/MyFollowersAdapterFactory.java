/*
 * Supplies a MyFollowersAdapter for dependency injection by handing construction to
 * MyFollowersFragmentModule. The module is held as a plain instance, and the six other inputs are
 * held as providers. Each get() call resolves every provider once and passes the values to the
 * static provideAdapter. provideAdapter calls the module method and refuses a null result, so the
 * injector never receives a null adapter.
 */
package cool.f3.ui.profile.followers.me;

import android.view.LayoutInflater;

import com.f2prateek.rx.preferences3.Preference;
import com.squareup.picasso.Picasso;

import cool.f3.ui.profile.followers.me.adapter.MyFollowersAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyFollowersAdapterFactory implements Factory<MyFollowersAdapter> {
    private final MyFollowersFragmentModule module;

    private final Provider<LayoutInflater> layoutInflaterProvider;

    private final Provider<Picasso> picassoProvider;

    /**
     * Two Preference<String> providers and two Preference<Integer> providers are held here. Their
     * types cannot tell them apart, so only the constructor's argument order ties each one to its
     * role.
     */
    private final Provider<Preference<String>> currentUserIdProvider;

    private final Provider<Preference<Integer>> newFollowRequestsCountProvider;

    private final Provider<Preference<String>> userCredentialsProvider;

    private final Provider<Preference<Integer>> followRequestCountProvider;

    public MyFollowersAdapterFactory(MyFollowersFragmentModule module,
                                     Provider<LayoutInflater> layoutInflaterProvider,
                                     Provider<Picasso> picassoProvider,
                                     Provider<Preference<String>> currentUserIdProvider,
                                     Provider<Preference<Integer>> newFollowRequestsCountProvider,
                                     Provider<Preference<String>> userCredentialsProvider,
                                     Provider<Preference<Integer>> followRequestCountProvider) {
        this.module = module;
        this.layoutInflaterProvider = layoutInflaterProvider;
        this.picassoProvider = picassoProvider;
        this.currentUserIdProvider = currentUserIdProvider;
        this.newFollowRequestsCountProvider = newFollowRequestsCountProvider;
        this.userCredentialsProvider = userCredentialsProvider;
        this.followRequestCountProvider = followRequestCountProvider;
    }

    @Override
    public MyFollowersAdapter get() {
        // Arguments follow the parameter order of provideAdapter, where the credentials string
        // sits between the two Integer preferences. Swapping the two counts would still compile.
        return provideAdapter(module, layoutInflaterProvider.get(), picassoProvider.get(), currentUserIdProvider.get(), newFollowRequestsCountProvider.get(), userCredentialsProvider.get(), followRequestCountProvider.get());
    }

    public static MyFollowersAdapter provideAdapter(MyFollowersFragmentModule module, LayoutInflater layoutInflater, Picasso picasso, Preference<String> currentUserId, Preference<Integer> newFollowRequestsCount, Preference<String> userCredentials, Preference<Integer> followRequestCount) {
        // checkNotNullFromProvides throws a NullPointerException when the module method returns
        // null, so callers of provideAdapter never get null back.
        return Preconditions.checkNotNullFromProvides(module.provideMyFollowersAdapter(layoutInflater, picasso, currentUserId, newFollowRequestsCount, userCredentials, followRequestCount));
    }
}
