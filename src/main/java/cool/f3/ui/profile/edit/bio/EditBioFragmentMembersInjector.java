/*
 * Fills the injected fields of an EditBioFragment that already exists; injectMembers receives a
 * built instance and does not create one. The first five values go through shared injectors for
 * the bottom-sheet and view-model base fields. Only f3ErrorFunctions is set by this class's own
 * static method. Each call to injectMembers asks every provider again, so injecting the same
 * fragment twice overwrites each field with whatever the providers return at that time.
 */
package cool.f3.ui.profile.edit.bio;

import androidx.lifecycle.ViewModelProvider;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class EditBioFragmentMembersInjector implements MembersInjector<EditBioFragment> {
    private final Provider<ObjectWatcher> refWatcherProvider;

    private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

    /**
     * Supplies the InMemory<String> passed to injectCurrentFragmentClassName.
     * secondStringPreferenceProvider has the same type and goes to injectCurrentScreenName, so the
     * two must not be swapped.
     */
    private final Provider<InMemory<String>> firstStringPreferenceProvider;

    private final Provider<InMemory<String>> secondStringPreferenceProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<F3ErrorFunctions> f3ErrorFunctionsProvider;

    public EditBioFragmentMembersInjector(Provider<ObjectWatcher> refWatcherProvider,
                                          Provider<AnalyticsFunctions> analyticsFunctionsProvider,
                                          Provider<InMemory<String>> firstStringPreferenceProvider,
                                          Provider<InMemory<String>> secondStringPreferenceProvider,
                                          Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
                                          Provider<F3ErrorFunctions> f3ErrorFunctionsProvider) {
        this.refWatcherProvider = refWatcherProvider;
        this.analyticsFunctionsProvider = analyticsFunctionsProvider;
        this.firstStringPreferenceProvider = firstStringPreferenceProvider;
        this.secondStringPreferenceProvider = secondStringPreferenceProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.f3ErrorFunctionsProvider = f3ErrorFunctionsProvider;
    }

    @Override
    public void injectMembers(EditBioFragment instance) {
        // Fields inherited from the base types are set before the fragment's own field.
        cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcherProvider.get());
        cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
        cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, firstStringPreferenceProvider.get());
        cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, secondStringPreferenceProvider.get());
        cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
        injectF3ErrorFunctions(instance, f3ErrorFunctionsProvider.get());
    }

    /**
     * Static, so other wiring code can set the field without going through a provider. It writes
     * the field directly, which needs f3ErrorFunctions to be visible from this package.
     */
    public static void injectF3ErrorFunctions(EditBioFragment instance, F3ErrorFunctions f3ErrorFunctions) {
        instance.f3ErrorFunctions = f3ErrorFunctions;
    }
}
