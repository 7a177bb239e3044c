/*
 * Exposes the Preference<String> from ConnectionsModule.provideConnectionFacebook as a Factory. It
 * keeps the module and a provider of RxSharedPreferences, combining them only when a value is
 * requested.
 */
package cool.f3.data.user.connections;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionsPreferenceFactory2 implements Factory<Preference<String>> {
  private final ConnectionsModule module;

  private final Provider<RxSharedPreferences> rxPreferences;

  public ConnectionsPreferenceFactory2(ConnectionsModule module, Provider<RxSharedPreferences> rxPreferences) {
    this.module = module;
    this.rxPreferences = rxPreferences;
  }

  /**
   * Callable statically with already resolved arguments. checkNotNullFromProvides turns a null
   * module result into NullPointerException, so callers can rely on a non-null preference.
   */
  public static Preference<String> provide(ConnectionsModule module, RxSharedPreferences rxPreferences) {
    return Preconditions.checkNotNullFromProvides(module.provideConnectionFacebook(rxPreferences));
  }

  @Override
  public Preference<String> get() {
    // Every get() fetches RxSharedPreferences again and calls provideConnectionFacebook anew.
    // Nothing is cached in this factory.
    return provide(module, rxPreferences.get());
  }
}
