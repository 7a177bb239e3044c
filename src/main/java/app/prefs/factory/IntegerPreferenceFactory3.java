/*
 * Dagger factory for an Integer Preference, built by passing RxSharedPreferences to
 * SystemConfigurationModule.Y.
 */
package app.prefs.factory;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import cool.f3.data.system.configuration.SystemConfigurationModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntegerPreferenceFactory3 implements Factory<Preference<Integer>> {
	private final SystemConfigurationModule module;
	private final Provider<RxSharedPreferences> rxPreferences;

	public IntegerPreferenceFactory3(SystemConfigurationModule module, Provider<RxSharedPreferences> rxPreferences) {
		this.module = module;
		this.rxPreferences = rxPreferences;
	}

	public static Preference<Integer> create(SystemConfigurationModule module, RxSharedPreferences rxPreferences) {
		// A null returned by the module throws NullPointerException rather than being injected.
		return Preconditions.checkNotNullFromProvides(module.Y(rxPreferences));
	}

	@Override
	public Preference<Integer> get() {
		// Each get fetches RxSharedPreferences afresh and hands it to create, which injected code
		// may also call directly.
		return create(this.module, this.rxPreferences.get());
	}
}
