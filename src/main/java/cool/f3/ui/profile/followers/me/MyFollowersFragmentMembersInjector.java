/*
 * Fills the injectable fields of a MyFollowersFragment that already exists. injectMembers resolves
 * each of twelve providers once and writes the values in layers. Four fields go through
 * BaseViewBindingFragment_MembersInjector and two through PagedListFragment_MembersInjector. The
 * remaining six go through this class's static setters, which assign straight to fields of the
 * fragment. Those fields must therefore be visible from this package.
 */
package cool.f3.ui.profile.followers.me;

import androidx.lifecycle.ViewModelProvider;

import cool.app.F3ErrorFunctions;
import cool.app.FilterRelay;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.ui.common.MainNavigator;
import cool.f3.ui.profile.followers.me.adapter.MyFollowersAdapter;

import com.f2prateek.rx.preferences3.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.RefWatcher;

public final class MyFollowersFragmentMembersInjector implements MembersInjector<MyFollowersFragment> {
    private final Provider<RefWatcher> refWatcherProvider;

    private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

    /**
     * Both string relays share the type FilterRelay<String>. Only their position in the
     * constructor decides which becomes the first helper and which the second.
     */
    private final Provider<FilterRelay<String>> firstStringUiHelperProvider;

    private final Provider<FilterRelay<String>> secondStringUiHelperProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<F3ErrorFunctions> errorFunctionsProvider;

    private final Provider<MyFollowersAdapter> adapterProvider;

    /**
     * The MainNavigator this provider returns is written to the fragment's errorHandler field.
     */
    private final Provider<MainNavigator> errorHandlerProvider;

    /**
     * Two String and two Integer preference providers follow. Fields of equal type are told apart
     * only by where they sit in the constructor's parameter list.
     */
    private final Provider<Preference<String>> currentUserIdProvider;

    private final Provider<Preference<Integer>> newFollowRequestsCountProvider;

    private final Provider<Preference<Integer>> followRequestCountProvider;

    private final Provider<Preference<String>> userCredentialsProvider;

    /**
     * Parameter order differs from field order: errorHandlerProvider comes before adapterProvider,
     * and followRequestCountProvider comes before userCredentialsProvider. Callers must follow the
     * parameter list, not the field list. Swapping the same-typed preference arguments would still
     * compile and would cross the fields.
     */
    public MyFollowersFragmentMembersInjector(Provider<RefWatcher> refWatcherProvider,
                                              Provider<AnalyticsFunctions> analyticsFunctionsProvider,
                                              Provider<FilterRelay<String>> firstStringUiHelperProvider,
                                              Provider<FilterRelay<String>> secondStringUiHelperProvider,
                                              Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
                                              Provider<F3ErrorFunctions> errorFunctionsProvider,
                                              Provider<MainNavigator> errorHandlerProvider,
                                              Provider<MyFollowersAdapter> adapterProvider,
                                              Provider<Preference<String>> currentUserIdProvider,
                                              Provider<Preference<Integer>> newFollowRequestsCountProvider,
                                              Provider<Preference<Integer>> followRequestCountProvider,
                                              Provider<Preference<String>> userCredentialsProvider) {
        this.refWatcherProvider = refWatcherProvider;
        this.analyticsFunctionsProvider = analyticsFunctionsProvider;
        this.firstStringUiHelperProvider = firstStringUiHelperProvider;
        this.secondStringUiHelperProvider = secondStringUiHelperProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.errorFunctionsProvider = errorFunctionsProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.adapterProvider = adapterProvider;
        this.currentUserIdProvider = currentUserIdProvider;
        this.newFollowRequestsCountProvider = newFollowRequestsCountProvider;
        this.followRequestCountProvider = followRequestCountProvider;
        this.userCredentialsProvider = userCredentialsProvider;
    }

    /**
     * Each provider's get() is called once per injection. Whether that returns a shared object or
     * a new one depends on the provider.
     */
    @Override
    public void injectMembers(MyFollowersFragment instance) {
        // Fields inherited from the base fragment layers are set first through their injectors'
        // static setters. The fields this fragment declares come after.
        BaseViewBindingFragment_MembersInjector.injectRefWatcher(instance, refWatcherProvider.get());
        BaseViewBindingFragment_MembersInjector.injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
        BaseViewBindingFragment_MembersInjector.injectFirstStringUiHelper(instance, firstStringUiHelperProvider.get());
        BaseViewBindingFragment_MembersInjector.injectSecondStringUiHelper(instance, secondStringUiHelperProvider.get());
        // The view model factory and the error functions belong to the paged-list layer, so they
        // go through that layer's injector.
        PagedListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        PagedListFragment_MembersInjector.injectErrorFunctions(instance, errorFunctionsProvider.get());
        injectErrorHandler(instance, errorHandlerProvider.get());
        injectAdapter(instance, adapterProvider.get());
        injectCurrentUserId(instance, currentUserIdProvider.get());
        injectNewFollowRequestsCount(instance, newFollowRequestsCountProvider.get());
        injectFollowRequestCount(instance, followRequestCountProvider.get());
        injectUserCredentials(instance, userCredentialsProvider.get());
    }

    /**
     * A plain assignment with no null check: whatever the caller passes, including null, lands in
     * the field.
     */
    public static void injectAdapter(MyFollowersFragment instance, MyFollowersAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectCurrentUserId(MyFollowersFragment instance, Preference<String> currentUserId) {
        instance.currentUserId = currentUserId;
    }

    /**
     * Stores the preference object itself, not a snapshot of its value, so the fragment reads the
     * stored count whenever it asks.
     */
    public static void injectNewFollowRequestsCount(MyFollowersFragment instance,
                                                    Preference<Integer> newFollowRequestsCount) {
        instance.newFollowRequestsCount = newFollowRequestsCount;
    }

    public static void injectUserCredentials(MyFollowersFragment instance,
                                             Preference<String> userCredentials) {
        instance.userCredentials = userCredentials;
    }

    public static void injectErrorHandler(MyFollowersFragment instance, MainNavigator errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectFollowRequestCount(MyFollowersFragment instance,
                                                Preference<Integer> followRequestCount) {
        // Holds the Preference handle, so later reads reflect whatever is stored at that moment.
        instance.followRequestCount = followRequestCount;
    }
}
