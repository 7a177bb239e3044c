/*
 * Fills the dependency fields of a LoginWithEmailFragment that already exists. The constructor
 * only stores seven providers. Each injectMembers call asks every provider for a value and passes
 * it to a static setter: the first five setters belong to the injectors of the base types and the
 * last two live here. Base-type fields are set before the fragment's own fields.
 */
package cool.f3.ui.login.email;

import androidx.lifecycle.ViewModelProvider;

import cool.app.F3ErrorFunctions;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.app.InMemory;
import cool.f3.ui.common.MainNavigator;

import dagger.MembersInjector;

import leakcanary.ObjectWatcher;

import javax.inject.Provider;

public final class LoginWithEmailFragmentMembersInjector implements MembersInjector<LoginWithEmailFragment> {
	private final Provider<ObjectWatcher> leakCanaryProvider;

	private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

	/**
	 * Two providers share the InMemory<String> type, so only their constructor position tells them
	 * apart. The first becomes the current fragment class name and the second the current screen
	 * name; swapping the arguments still compiles.
	 */
	private final Provider<InMemory<String>> firstStringPreferenceProvider;

	private final Provider<InMemory<String>> secondStringPreferenceProvider;

	private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

	private final Provider<MainNavigator> navigatorProvider;

	private final Provider<F3ErrorFunctions> errorFunctionsProvider;

	public LoginWithEmailFragmentMembersInjector(Provider<ObjectWatcher> leakCanaryProvider,
			Provider<AnalyticsFunctions> analyticsFunctionsProvider,
			Provider<InMemory<String>> firstStringPreferenceProvider,
			Provider<InMemory<String>> secondStringPreferenceProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
			Provider<MainNavigator> navigatorProvider, Provider<F3ErrorFunctions> errorFunctionsProvider) {
		this.leakCanaryProvider = leakCanaryProvider;
		this.analyticsFunctionsProvider = analyticsFunctionsProvider;
		this.firstStringPreferenceProvider = firstStringPreferenceProvider;
		this.secondStringPreferenceProvider = secondStringPreferenceProvider;
		this.viewModelFactoryProvider = viewModelFactoryProvider;
		this.navigatorProvider = navigatorProvider;
		this.errorFunctionsProvider = errorFunctionsProvider;
	}

	@Override
	public void injectMembers(LoginWithEmailFragment instance) {
		cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, leakCanaryProvider.get());
		cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
		cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, firstStringPreferenceProvider.get());
		cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, secondStringPreferenceProvider.get());
		cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
		injectNavigator(instance, navigatorProvider.get());
		injectErrorFunctions(instance, errorFunctionsProvider.get());
	}

	/**
	 * Public and static so the field can be set without an injector instance; it assigns directly,
	 * which needs the field to be visible from this package.
	 */
	public static void injectErrorFunctions(LoginWithEmailFragment instance, F3ErrorFunctions errorFunctions) {
		instance.f3ErrorFunctions = errorFunctions;
	}

	/**
	 * The navigator is written into navigationController, replacing any value it held.
	 */
	public static void injectNavigator(LoginWithEmailFragment instance, MainNavigator navigator) {
		instance.navigationController = navigator;
	}
}
