/*
 * Supplies a Preference<Integer> by passing the RxSharedPreferences from its provider to the
 * module's provideLastSessionMode. Callers that already hold both arguments can use the static
 * provideInteger directly; get() resolves the preferences store on each call and delegates to it.
 */
package cool.app.ui.capture;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CaptureIntegerFactory implements Factory<Preference<Integer>> {
  private final CaptureFragmentModule module;

  private final Provider<RxSharedPreferences> preferenceProvider;

  public CaptureIntegerFactory(CaptureFragmentModule module,
      Provider<RxSharedPreferences> preferenceProvider) {
    this.module = module;
    this.preferenceProvider = preferenceProvider;
  }

  public static Preference<Integer> provideInteger(CaptureFragmentModule instance,
      RxSharedPreferences preference) {
    // checkNotNullFromProvides throws when the module returns null, so consumers never receive a
    // null preference from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideLastSessionMode(preference));
  }

  @Override
  public Preference<Integer> get() {
    return provideInteger(module, preferenceProvider.get());
  }
}
