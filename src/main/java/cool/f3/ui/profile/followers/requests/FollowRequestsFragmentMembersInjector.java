/*
 * Sets the injectable fields of a FollowRequestsFragment. injectMembers resolves eight providers
 * once each. Four base-fragment fields go through BaseViewBindingFragment_MembersInjector and two
 * paged-list fields through PagedListFragment_MembersInjector. The navigator and the adapter are
 * set last through this class's own setters. Unlike the followers injector, it injects no
 * preference values.
 */
package cool.f3.ui.profile.followers.requests;

import androidx.lifecycle.ViewModelProvider;

import cool.app.F3ErrorFunctions;
import cool.app.FilterRelay;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.ui.common.MainNavigator;
import cool.f3.ui.profile.followers.requests.adapter.FollowRequestsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.RefWatcher;

public final class FollowRequestsFragmentMembersInjector implements MembersInjector<FollowRequestsFragment> {
    private final Provider<RefWatcher> refWatcherProvider;

    private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

    /**
     * The two FilterRelay<String> providers have the same type. Only their constructor position
     * keeps the first and second helpers from trading places.
     */
    private final Provider<FilterRelay<String>> firstStringUiHelperProvider;

    private final Provider<FilterRelay<String>> secondStringUiHelperProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<F3ErrorFunctions> errorFunctionsProvider;

    private final Provider<FollowRequestsAdapter> adapterProvider;

    private final Provider<MainNavigator> errorHandlerProvider;

    /**
     * Here the adapter provider comes before the navigator provider, the reverse of
     * MyFollowersFragmentMembersInjector's constructor. The two have different types, so a mix-up
     * between them fails to compile.
     */
    public FollowRequestsFragmentMembersInjector(Provider<RefWatcher> refWatcherProvider,
                                                 Provider<AnalyticsFunctions> analyticsFunctionsProvider,
                                                 Provider<FilterRelay<String>> firstStringUiHelperProvider,
                                                 Provider<FilterRelay<String>> secondStringUiHelperProvider,
                                                 Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
                                                 Provider<F3ErrorFunctions> errorFunctionsProvider,
                                                 Provider<FollowRequestsAdapter> adapterProvider,
                                                 Provider<MainNavigator> errorHandlerProvider) {
        this.refWatcherProvider = refWatcherProvider;
        this.analyticsFunctionsProvider = analyticsFunctionsProvider;
        this.firstStringUiHelperProvider = firstStringUiHelperProvider;
        this.secondStringUiHelperProvider = secondStringUiHelperProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.errorFunctionsProvider = errorFunctionsProvider;
        this.adapterProvider = adapterProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public void injectMembers(FollowRequestsFragment instance) {
        // Base-class fields are filled before the fields the fragment declares, through the base
        // injectors' static setters.
        BaseViewBindingFragment_MembersInjector.injectRefWatcher(instance, refWatcherProvider.get());
        BaseViewBindingFragment_MembersInjector.injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
        BaseViewBindingFragment_MembersInjector.injectFirstStringUiHelper(instance, firstStringUiHelperProvider.get());
        BaseViewBindingFragment_MembersInjector.injectSecondStringUiHelper(instance, secondStringUiHelperProvider.get());
        PagedListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        PagedListFragment_MembersInjector.injectErrorFunctions(instance, errorFunctionsProvider.get());
        // The navigator is set before the adapter. Each write is a plain field assignment, so
        // neither step needs the other to have run.
        injectErrorHandler(instance, errorHandlerProvider.get());
        injectAdapter(instance, adapterProvider.get());
    }

    public static void injectAdapter(FollowRequestsFragment instance, FollowRequestsAdapter adapter) {
        instance.adapter = adapter;
    }

    /**
     * The MainNavigator passed in as errorHandler is stored in the fragment's navigationController
     * field.
     */
    public static void injectErrorHandler(FollowRequestsFragment instance, MainNavigator errorHandler) {
        instance.navigationController = errorHandler;
    }
}
