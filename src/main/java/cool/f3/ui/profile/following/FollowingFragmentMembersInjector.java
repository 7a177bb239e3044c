/*
 * Fills the injectable fields of a FollowingFragment from nine providers, resolving each provider
 * once. The object watcher, the analytics functions and the two InMemory<String> values go to
 * BaseBottomSheetMembersInjector. The view model factory goes to
 * BaseViewModelActivityMembersInjector, and the error functions go to
 * BaseListFragmentMembersInjector. The navigator, the adapter and the current user id preference
 * are then set through this class's own setters. The helper injectors from cool.f3.ui.common are
 * called by their full package paths.
 */
package cool.f3.ui.profile.following;

import app.follow.FollowingUserAdapter;

import androidx.lifecycle.ViewModelProvider;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.ui.common.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class FollowingFragmentMembersInjector implements MembersInjector<FollowingFragment> {
    /**
     * Named refWatcherProvider but typed as a LeakCanary ObjectWatcher. Its value reaches the
     * fragment through injectObjectWatcher.
     */
    private final Provider<ObjectWatcher> refWatcherProvider;

    private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

    /**
     * This provider feeds injectCurrentFragmentClassName and the next one feeds
     * injectCurrentScreenName. Their constructor positions fix which string lands in which field.
     */
    private final Provider<InMemory<String>> firstStringUiHelperProvider;

    private final Provider<InMemory<String>> secondStringUiHelperProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<F3ErrorFunctions> errorFunctionsProvider;

    private final Provider<FollowingUserAdapter> adapterProvider;

    /**
     * The MainNavigator from this provider ends up in the fragment's navigationController field.
     */
    private final Provider<MainNavigator> errorHandlerProvider;

    private final Provider<Preference<String>> currentUserIdProvider;

    /**
     * errorHandlerProvider precedes adapterProvider in the parameters but not in the fields. The
     * two InMemory<String> providers share a type, so swapping them compiles and crosses the
     * fields.
     */
    public FollowingFragmentMembersInjector(Provider<ObjectWatcher> refWatcherProvider,
                                            Provider<AnalyticsFunctions> analyticsFunctionsProvider,
                                            Provider<InMemory<String>> firstStringUiHelperProvider,
                                            Provider<InMemory<String>> secondStringUiHelperProvider,
                                            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
                                            Provider<F3ErrorFunctions> errorFunctionsProvider,
                                            Provider<MainNavigator> errorHandlerProvider,
                                            Provider<FollowingUserAdapter> adapterProvider,
                                            Provider<Preference<String>> currentUserIdProvider) {
        this.refWatcherProvider = refWatcherProvider;
        this.analyticsFunctionsProvider = analyticsFunctionsProvider;
        this.firstStringUiHelperProvider = firstStringUiHelperProvider;
        this.secondStringUiHelperProvider = secondStringUiHelperProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.errorFunctionsProvider = errorFunctionsProvider;
        this.adapterProvider = adapterProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.currentUserIdProvider = currentUserIdProvider;
    }

    /**
     * Providers are resolved once each per call, in the same order as the fields are set.
     */
    @Override
    public void injectMembers(FollowingFragment instance) {
        cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcherProvider.get());
        cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
        cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, firstStringUiHelperProvider.get());
        cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, secondStringUiHelperProvider.get());
        // The view model factory goes through a setter on BaseViewModelActivityMembersInjector, so
        // that setter's parameter type has to accept a FollowingFragment.
        cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
        cool.f3.ui.common.BaseListFragmentMembersInjector.injectErrorFunctions(instance, errorFunctionsProvider.get());
        // The fragment's own three fields come last, after every inherited field is in place.
        injectErrorHandler(instance, errorHandlerProvider.get());
        injectAdapter(instance, adapterProvider.get());
        injectCurrentUserId(instance, currentUserIdProvider.get());
    }

    public static void injectAdapter(FollowingFragment instance, FollowingUserAdapter adapter) {
        instance.adapter = adapter;
    }

    /**
     * Stores the preference object rather than a string. The fragment then sees the current user
     * id as it is when read, not as it was at injection.
     */
    public static void injectCurrentUserId(FollowingFragment instance,
                                           Preference<String> currentUserId) {
        instance.currentUserId = currentUserId;
    }

    public static void injectErrorHandler(FollowingFragment instance, MainNavigator errorHandler) {
        instance.navigationController = errorHandler;
    }
}
