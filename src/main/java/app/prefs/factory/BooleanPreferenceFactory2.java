/*
 * Dagger factory for a Boolean Preference, built by passing RxSharedPreferences to
 * SystemConfigurationModule.x.
 */
package app.prefs.factory;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import cool.f3.data.system.configuration.SystemConfigurationModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BooleanPreferenceFactory2 implements Factory<Preference<Boolean>> {
	private final SystemConfigurationModule module;
	private final Provider<RxSharedPreferences> rxPreferences;

	public BooleanPreferenceFactory2(SystemConfigurationModule module, Provider<RxSharedPreferences> rxPreferences) {
		this.module = module;
		this.rxPreferences = rxPreferences;
	}

	public static Preference<Boolean> create(SystemConfigurationModule module, RxSharedPreferences rxPreferences) {
		// A null result from the module throws NullPointerException instead of reaching the
		// caller.
		return Preconditions.checkNotNullFromProvides(module.x(rxPreferences));
	}

	@Override
	public Preference<Boolean> get() {
		// get resolves the provider on every call, then delegates to create, which also works
		// without a factory instance.
		return create(this.module, this.rxPreferences.get());
	}
}
