/*
 * Fills the two function fields of a view model that already exists. injectMembers pulls one value
 * from each provider and passes it to the public static setters, which
 * LoginWithEmailViewModelFactory also calls right after construction.
 */
package cool.f3.ui.login.email;

import cool.app.F3ErrorFunctions;
import cool.app.F3Functions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginWithEmailViewModelMembersInjector implements MembersInjector<LoginWithEmailFragmentViewModel> {
	private final Provider<F3Functions> f3FunctionsProvider;

	private final Provider<F3ErrorFunctions> f3ErrorFunctionsProvider;

	public LoginWithEmailViewModelMembersInjector(Provider<F3Functions> f3FunctionsProvider,
			Provider<F3ErrorFunctions> f3ErrorFunctionsProvider) {
		this.f3FunctionsProvider = f3FunctionsProvider;
		this.f3ErrorFunctionsProvider = f3ErrorFunctionsProvider;
	}

	@Override
	public void injectMembers(LoginWithEmailFragmentViewModel instance) {
		injectF3Functions(instance, f3FunctionsProvider.get());
		injectF3ErrorFunctions(instance, f3ErrorFunctionsProvider.get());
	}

	/**
	 * Assigns the field directly, so the field must be reachable from this package.
	 */
	public static void injectF3ErrorFunctions(LoginWithEmailFragmentViewModel instance,
			F3ErrorFunctions f3ErrorFunctions) {
		instance.f3ErrorFunctions = f3ErrorFunctions;
	}

	public static void injectF3Functions(LoginWithEmailFragmentViewModel instance, F3Functions f3Functions) {
		instance.f3Functions = f3Functions;
	}
}
