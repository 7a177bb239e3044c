/*
 * Fills every injected field of an existing FollowersFragment. Shared injectors set the
 * bottom-sheet base fields (object watcher, analytics, two InMemory<String> values), the
 * view-model factory and the list base's error functions. This class's own static setters then set
 * three fields that belong to the fragment itself. Each injectMembers call reads every provider
 * afresh. The injected adapter has the FollowerAdapter type that FollowersAdapterFactory produces,
 * and both this fragment and that factory take a Preference<String> for the user id.
 */
package cool.f3.ui.profile.followers;

import androidx.lifecycle.ViewModelProvider;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.ui.common.MainNavigator;

import app.ui.followers.FollowerAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class FollowersFragmentMembersInjector implements MembersInjector<FollowersFragment> {
    private final Provider<ObjectWatcher> refWatcherProvider;

    private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

    /**
     * Feeds injectCurrentFragmentClassName; secondStringPreferenceProvider, of the same type,
     * feeds injectCurrentScreenName.
     */
    private final Provider<InMemory<String>> firstStringPreferenceProvider;

    private final Provider<InMemory<String>> secondStringPreferenceProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Goes to BaseListFragmentMembersInjector.injectErrorFunctions, not to a fragment-level setter
     * as in the edit-bio and social-username injectors.
     */
    private final Provider<F3ErrorFunctions> f3ErrorFunctionsProvider;

    /**
     * Feeds injectNavigationController, which stores the MainNavigator in the fragment's
     * navigationController field.
     */
    private final Provider<MainNavigator> navigationControllerProvider;

    private final Provider<FollowerAdapter> adapterProvider;

    /**
     * Feeds injectCurrentUserId; it has the same Preference<String> type that
     * FollowersAdapterFactory takes for its user id.
     */
    private final Provider<Preference<String>> userIdPreferenceProvider;

    public FollowersFragmentMembersInjector(Provider<ObjectWatcher> refWatcherProvider,
                                            Provider<AnalyticsFunctions> analyticsFunctionsProvider,
                                            Provider<InMemory<String>> firstStringPreferenceProvider,
                                            Provider<InMemory<String>> secondStringPreferenceProvider,
                                            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
                                            Provider<F3ErrorFunctions> f3ErrorFunctionsProvider,
                                            Provider<MainNavigator> navigationControllerProvider,
                                            Provider<FollowerAdapter> adapterProvider,
                                            Provider<Preference<String>> userIdPreferenceProvider) {
        this.refWatcherProvider = refWatcherProvider;
        this.analyticsFunctionsProvider = analyticsFunctionsProvider;
        this.firstStringPreferenceProvider = firstStringPreferenceProvider;
        this.secondStringPreferenceProvider = secondStringPreferenceProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.f3ErrorFunctionsProvider = f3ErrorFunctionsProvider;
        this.navigationControllerProvider = navigationControllerProvider;
        this.adapterProvider = adapterProvider;
        this.userIdPreferenceProvider = userIdPreferenceProvider;
    }

    @Override
    public void injectMembers(FollowersFragment instance) {
        // Base-type fields are set first, in the same order as the edit-bio and social-username
        // fragment injectors.
        cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcherProvider.get());
        cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
        cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, firstStringPreferenceProvider.get());
        cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, secondStringPreferenceProvider.get());
        cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
        // The error functions reach the fragment through its list base, so they are set with the
        // other base fields before the fragment's own ones.
        cool.f3.ui.common.BaseListFragmentMembersInjector.injectErrorFunctions(instance, f3ErrorFunctionsProvider.get());
        // The fragment's own fields come last: navigator, then adapter, then user id.
        injectNavigationController(instance, navigationControllerProvider.get());
        injectFollowersAdapter(instance, adapterProvider.get());
        injectCurrentUserId(instance, userIdPreferenceProvider.get());
    }

    /**
     * Direct field write: the parameter followersAdapter ends up in the field named adapter, which
     * must be reachable from this package.
     */
    public static void injectFollowersAdapter(FollowersFragment instance,
                                              FollowerAdapter followersAdapter) {
        instance.adapter = followersAdapter;
    }

    /**
     * Stores the Preference itself, so the fragment reads the current user id when it needs it
     * rather than a copy taken at injection time.
     */
    public static void injectCurrentUserId(FollowersFragment instance,
                                           Preference<String> currentUserId) {
        instance.currentUserId = currentUserId;
    }

    /**
     * Static like the other two setters, so the field can be set without going through a provider.
     */
    public static void injectNavigationController(FollowersFragment instance,
                                                  MainNavigator navigationController) {
        instance.navigationController = navigationController;
    }
}
